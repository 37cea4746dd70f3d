/*
 * Robolectric tests of NetSeekSdk, the static bridge from game script to AbMixSdk. Events meant
 * for script are read back as messages under the JsbBridgeWrapper log tag, while SDK-side traces
 * are counted by substring over every log line. setUp resets NetSeekSdk.isInit and, through
 * reflection, the AbMixSdk singleton, then builds a new AppActivity, so each test starts
 * uninitialised. Two tests swap in an anonymous AbMixSdk subclass to reach the paid and
 * finished-exit paths that the plain AbMixSdk never takes.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.aq.sdk.AbMixSdk;
import com.aq.sdk.callback.IExitAppCallBack;
import com.aq.sdk.callback.IPayCallBack;
import com.aq.sdk.model.PayInfo;
import com.aq.sdk.model.PayResult;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class NetSeekSdkTest {

    /**
     * The payFillsTheOrder check shows that sId fills both cpServerId and cpZoneId, and that
     * sdkOrderId is a required key.
     */
    private static final String PAY_JSON = "{\"id\":\"gold_60\",\"price\":600,\"currency\":\"USD\",\"productName\":\"60 Gold\","
            + "\"sId\":\"7\",\"roleId\":\"r1\",\"extra\":\"x\",\"payback\":\"https://example.com/pay\",\"sdkParam\":\"p\",\"sdkOrderId\":\"o1\"}";
    /**
     * zoneId and serverId are JSON numbers here, and roleCreateTime is a millisecond value;
     * setEventPassesRoleFields also sends these fields as strings.
     */
    private static final String EVENT_JSON = "{\"type\":1,\"eventName\":\"levelUp\",\"roleId\":\"r1\",\"roleName\":\"Rex\",\"roleLevel\":\"5\","
            + "\"zoneId\":2,\"zoneName\":\"Z2\",\"serverId\":3,\"serverName\":\"S3\",\"roleCreateTime\":1700000000000}";

    private AppActivity activity;

    @Before
    public void setUp() throws Exception {
        // The SDK singleton and NetSeekSdk's flag are static and outlive a test.
        NetSeekSdk.isInit = false;
        // With the field null, the next getInstance builds a new AbMixSdk, so no uid, reward video
        // or listener carries over from an earlier test.
        setStatic(AbMixSdk.class, "instance", null);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Writes a private static field; the receiver is null because the field belongs to the class.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static List<String> events() {
        return ShadowLog.getLogsForTag("JsbBridgeWrapper").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Counts matches across all tags, so the text must be specific enough to match only the
     * intended line.
     */
    private static long logged(String text) {
        return ShadowLog.getLogs().stream().filter(item -> item.msg.contains(text)).count();
    }

    /**
     * Assumes the newest script event is a login event, strips its prefix and parses the rest as
     * JSON.
     */
    private static JSONObject lastLogin() throws Exception {
        List<String> events = events();
        return new JSONObject(events.get(events.size() - 1).substring("OnLoginCallback ".length()));
    }

    @Test
    public void initSendsIsInitAndCurrencyThenRepeatOnlyAnswersIsInit() {
        NetSeekSdk.init();
        // A first init sends two events: the init result, then the currency table from the SDK's
        // currency callback, which is also kept in SdkHelper.currency.
        assertEquals(List.of("OnInitSdkCallback isInit", "OnCurrencyCallBack {\"currency\":\"USD\"}"), events());
        assertEquals("{\"currency\":\"USD\"}", SdkHelper.currency);
        assertTrue(NetSeekSdk.isPreloadAd());

        // A repeat init answers only isInit, so the total becomes 3 and no second currency event
        // appears.
        NetSeekSdk.init();
        assertEquals("OnInitSdkCallback isInit", events().get(2));
        assertEquals(3, events().size());
    }

    @Test
    public void initWithoutActivityFails() throws Exception {
        // With no running activity, AbMixSdk.init calls onInitFail, which script sees as 0, and
        // the flag stays false.
        setStatic(AppActivity.class, "sAppActivity", null);
        NetSeekSdk.init();
        assertEquals(List.of("OnInitSdkCallback 0"), events());
        assertFalse(NetSeekSdk.isInit);
    }

    @Test
    public void loginFailsBeforeInitThenSignsInAGuest() throws Exception {
        // Before init, AbMixSdk.login fails with code -1, which is passed on as errCode.
        NetSeekSdk.login();
        assertEquals("-1", lastLogin().getString("errCode"));

        NetSeekSdk.init();
        NetSeekSdk.login();
        JSONObject first = lastLogin();
        assertEquals("banfu", first.getString("loginType"));
        assertEquals("standin-game", first.getString("gameId"));
        assertEquals("standin", first.getString("channelId"));
        // AbMixSdk keeps the guest uid until logout but draws a new random token on every login.
        NetSeekSdk.login();
        assertEquals(first.getString("uid"), lastLogin().getString("uid"));
        assertNotEquals(first.getString("token"), lastLogin().getString("token"));
    }

    @Test
    public void logoutEndsTheSessionAndTellsScript() throws Exception {
        NetSeekSdk.init();
        NetSeekSdk.login();
        String uid = lastLogin().getString("uid");
        // Logout clears the uid in AbMixSdk, so the following login creates a different guest.
        NetSeekSdk.logout();
        assertTrue(events().contains("OnLogoutCallback"));
        NetSeekSdk.login();
        assertNotEquals(uid, lastLogin().getString("uid"));
    }

    @Test
    public void accountCenterOpensTheSdkPage() {
        NetSeekSdk.accountCenter();
        assertEquals(1, logged("showAccountCenter: no account centre page"));
    }

    @Test
    public void payFillsTheOrderAndReportsUnpaid() {
        NetSeekSdk.init();
        NetSeekSdk.pay(PAY_JSON);
        // The trace shows sId copied into both the server and zone fields.
        assertEquals(1, logged("cpProductId=gold_60, cpPrice=600, currency=USD, cpProductName=60 Gold, cpServerId=7, cpZoneId=7, cpRoleId=r1"));
        // AbMixSdk.pay always fails, and its message reaches script after the OnPayCallback
        // prefix.
        assertEquals("OnPayCallback unpaid: no billing service in this build", events().get(events().size() - 1));
    }

    @Test
    public void payReportsOneWhenTheSdkPays() throws Exception {
        // Possible because the AbMixSdk constructor is protected; getInstance then returns this
        // subclass instead of building one.
        setStatic(AbMixSdk.class, "instance", new AbMixSdk() {
            @Override
            public void pay(PayInfo payInfo, IPayCallBack callBack) {
                callBack.onPaySuccess(new PayResult());
            }
        });
        NetSeekSdk.pay(PAY_JSON);
        // The only event is the pay result, since init was never called in this test.
        assertEquals(List.of("OnPayCallback 1"), events());
    }

    @Test
    public void payWithAMissingKeyCallsNothing() {
        // Renaming sdkOrderId leaves a required key missing, so NetSeekSdk logs its payment error
        // and never reaches AbMixSdk.pay, whose log line would start with "pay PayInfo".
        NetSeekSdk.pay(PAY_JSON.replace("\"sdkOrderId\"", "\"orderId\""));
        assertEquals(1, logged("支付异常"));
        assertEquals(0, logged("pay PayInfo"));
        assertTrue(events().isEmpty());
    }

    @Test
    public void showAdRewardsOnceThenNeedsAnotherLoad() {
        NetSeekSdk.init();
        NetSeekSdk.showAd();
        // subList(2, 5) skips the two init events; one show gives exactly show, reward and close.
        assertEquals(List.of("OnAdCallback onShowAd", "OnShowAdCallback onReward", "OnAdCallback onCloseAd"), events().subList(2, 5));
        assertFalse(NetSeekSdk.isPreloadAd());

        // The first show used up the loaded video, so AbMixSdk answers onLoadFail and script gets
        // no new event; the count stays at 5.
        NetSeekSdk.showAd();
        assertEquals(5, events().size());
        NetSeekSdk.preloadAd();
        assertTrue(NetSeekSdk.isPreloadAd());
    }

    @Test
    public void customerServiceMarksMessagesReadAndListenerCanBeRemoved() {
        NetSeekSdk.init();
        NetSeekSdk.login();
        // A new guest session sets the unread count to 1 and notifies each registered listener
        // once.
        assertTrue(NetSeekSdk.hasCustomerMsgUnread());
        assertEquals(1, logged("收到消息:"));

        NetSeekSdk.showCustomer();
        assertFalse(NetSeekSdk.hasCustomerMsgUnread());
        assertEquals(1, logged("消息已全部查看:"));

        // With the listener removed, logout to 0 and a new login back to 1 log nothing more, yet
        // the unread state is still read from the SDK.
        NetSeekSdk.removeCustomer();
        NetSeekSdk.logout();
        NetSeekSdk.login();
        assertTrue(NetSeekSdk.hasCustomerMsgUnread());
        assertEquals(1, logged("收到消息:"));
    }

    @Test
    public void exitAsksScriptToShowItsDialog() {
        // The plain AbMixSdk.exit calls showExit, which becomes a request for script to show its
        // own dialog.
        NetSeekSdk.exit();
        assertEquals(List.of("OnShowExitCallback"), events());
    }

    @Test
    public void clickExitAndSdkFinishEndTheProcessWithZero() throws Exception {
        setStatic(AbMixSdk.class, "instance", new AbMixSdk() {
            @Override
            public void exit(IExitAppCallBack callBack) {
                callBack.onFinish();
            }
        });
        // clickExit must finish the running activity and end the process with status 0.
        assertEquals(0, exitStatusOf(NetSeekSdk::clickExit));
        assertTrue(activity.isFinishing());
        // The new activity replaces the first as the running one, and exit through onFinish must
        // finish it too.
        AppActivity second = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertEquals(0, exitStatusOf(NetSeekSdk::exit));
        assertTrue(second.isFinishing());
    }

    @SuppressWarnings("removal")
    private static int exitStatusOf(Runnable call) {
        // It extends SecurityException because checkExit may only throw that type, and
        // Runtime.exit passes the exception up to the caller unchanged.
        class ExitTrapped extends SecurityException {
            final int status;

            ExitTrapped(int status) {
                this.status = status;
            }
        }
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped(status);
            }
        });
        try {
            call.run();
            throw new AssertionError("the process was not ended");
        } catch (ExitTrapped e) {
            return e.status;
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void questionnaireClosesBackToScriptAndBadJsonOpensNothing() {
        // AbMixSdk opens and closes the page at once, and only the close reaches script as an
        // event.
        NetSeekSdk.showQuestionnaire("{\"activityId\":\"a1\",\"roleId\":\"r1\",\"serverId\":\"s1\"}");
        assertEquals(List.of("OnQuestionnaireCallback"), events());
        assertEquals(1, logged("showWebActivities survey"));

        // Text that is not JSON is logged as a questionnaire error and opens nothing, so the event
        // count stays at 1.
        NetSeekSdk.showQuestionnaire("not json");
        assertEquals(1, logged("问卷异常"));
        assertEquals(1, events().size());
    }

    @Test
    public void setEventPassesRoleFieldsAndSkipsEmptyOnes() {
        NetSeekSdk.setEvent(EVENT_JSON);
        assertEquals(1, logged("setEvent type=1 eventName=levelUp UserRoleInfo{roleId=r1, roleName=Rex, roleLevel=5, zoneId=2, "
                + "zoneName=Z2, serverId=3, serverName=S3, roleCreateTime=1700000000000}"));
        // A ten-digit creation time is passed on unchanged, with no conversion between seconds and
        // milliseconds.
        NetSeekSdk.setEvent(EVENT_JSON.replace("1700000000000", "1700000000"));
        assertEquals(1, logged("roleCreateTime=1700000000}"));

        // Empty strings, including those in the numeric fields, arrive in UserRoleInfo as null
        // rather than as empty text or zero.
        NetSeekSdk.setEvent("{\"type\":2,\"eventName\":\"\",\"roleId\":\"\",\"roleName\":\"\",\"roleLevel\":\"\",\"zoneId\":\"\","
                + "\"zoneName\":\"\",\"serverId\":\"\",\"serverName\":\"\",\"roleCreateTime\":\"\"}");
        assertEquals(1, logged("setEvent type=2 eventName=null UserRoleInfo{roleId=null, roleName=null, roleLevel=null, zoneId=null, "
                + "zoneName=null, serverId=null, serverName=null, roleCreateTime=null}"));

        // Broken JSON is logged as an event error and never reaches AbMixSdk.setEvent, so the
        // three earlier calls remain the only ones.
        NetSeekSdk.setEvent("[");
        assertEquals(1, logged("埋点异常"));
        assertEquals(3, logged("setEvent type="));
    }

    @Test
    public void channelCapabilitiesAndPurchaseInfoComeFromTheSdk() throws Exception {
        // Each flag is forwarded from AbMixSdk, whose supportCustomerService, supportLogout and
        // supportAccountCenter all return true.
        assertTrue(NetSeekSdk.supportCustomerService());
        assertTrue(NetSeekSdk.supportLogout());
        assertTrue(NetSeekSdk.supportAccountCenter());
        assertEquals("com.melveria.doghw.az", new JSONObject(NetSeekSdk.getPurchaseSdkInfo()).getString("packageName"));
    }
}
