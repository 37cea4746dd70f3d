/*
 * Bridges the Cocos script layer and AbMixSdk. Script calls the static methods here, which forward
 * to the SDK, and the SDK callbacks become named events sent back to script through
 * JsbBridgeWrapper. init must run first: its success callback sets the shared isInit flag,
 * registers the customer-service listener and the reward-video callback, and preloads an ad
 * outside CP debug mode. Pay, questionnaire and event tracking parse JSON from script into SDK
 * model objects. Results return as JSON or status strings, and the exit paths release the SDK and
 * end the process.
 */
package com.cocos.game;

import android.util.Log;

import com.aq.sdk.AbMixSdk;
import com.aq.sdk.callback.IAdvertisementCallBack;
import com.aq.sdk.callback.ICurrencyCallBack;
import com.aq.sdk.callback.IExitAppCallBack;
import com.aq.sdk.callback.ILoginCallBack;
import com.aq.sdk.callback.IPayCallBack;
import com.aq.sdk.callback.ISdkBaseCallBack;
import com.aq.sdk.callback.IWebActivitiesCallBack;
import com.aq.sdk.itfaces.UnReadServiceMessageListener;
import com.aq.sdk.model.AbLoginResult;
import com.aq.sdk.model.PayInfo;
import com.aq.sdk.model.PayResult;
import com.aq.sdk.model.ThirdAccount;
import com.aq.sdk.model.UserRoleInfo;
import com.aq.sdk.model.WebActivitiesInfo;
import com.cocos.lib.JsbBridgeWrapper;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NetSeekSdk {

    //---------日志TAG----------
    private final static String logTagSDK = "== 来自汪星球的声音-SDK ==";

    //---------SDK相关变量-----------

    //初始化
    public static boolean isInit = false;

    //初始化回调
    private final static ISdkBaseCallBack mISdkBaseCallBack = new ISdkBaseCallBack() {
        @Override
        public void onBindResult(List<ThirdAccount> list) {
            // Bound third-party accounts are only logged; nothing is sent to script.
            Log.d(logTagSDK, list.toString());
        }

        // A failure sends "0" on OnInitSdkCallback and leaves isInit false, so a later init() call
        // attempts SDK initialisation again. The message is not forwarded.
        @Override
        public void onInitFail(String message) {

            //初始化错误回调
            //0为未初始化
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnInitSdkCallback", "0");

        }

        @Override
        public void onInitSuccess() {
            //初始化成功回调

            isInit = true;
            // Success sends the literal "isInit", the same payload init() sends when already
            // initialised, so script sees one success value in both cases.
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnInitSdkCallback", "isInit");

            //初始化客服系统
            initCustomer();

            //初始化广告回调
            initAd();

            //如果不是调试模式，则直接预加载广告
            if(!AbMixSdk.getInstance().isCpDebug()){
                // In CP debug mode this code loads no reward video until script calls preloadAd
                // itself.
                preloadAd();
            }

        }

        @Override
        public void onLogout() {
            //登出回调
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnLogoutCallback");
        }
    };

    //登录回调
    private final static ILoginCallBack loginCallBack = new ILoginCallBack() {
        // Failure and success share the OnLoginCallback event, so script tells them apart by keys.
        // A failure carries errCode and errMsg; a success carries uid and token.
        @Override
        public void onLoginFail(String code, String message) {
            //-------测试打印----------
            Log.d(logTagSDK, "SDK登录失败");
            Log.d(logTagSDK, code);
            Log.d(logTagSDK, message);

            JSONObject json = new JSONObject();
            try {
                json.put("errCode",code);
                json.put("errMsg",message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnLoginCallback", json.toString());

        }

        @Override
        public void onLoginSuccess(AbLoginResult abLoginResult) {
            //登录成功

            //------关键数据---------
            String uid = abLoginResult.getUid();
            String token = abLoginResult.getToken();

            //-------测试打印----------
            Log.d(logTagSDK, "SDK登录成功");
            Log.d(logTagSDK, uid);

            //回调给脚本数据，json数据
            JSONObject json = new JSONObject();
            try {
                json.put("uid",uid);
                json.put("token",token);
                // The loginType is the fixed string "banfu" whatever platform the player used.
                json.put("loginType","banfu");
                json.put("gameId",abLoginResult.getGameId());
                json.put("channelId",abLoginResult.getChannel());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A sample payload is {"uid":..., "token":..., "loginType":"banfu", "gameId":...,
            // "channelId":...}.
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnLoginCallback", json.toString());

        }
    };

    //支付回调
    private final static IPayCallBack payCallBack = new IPayCallBack() {
        @Override
        public void onPayFail(String code, String message) {
            //-------测试打印----------
            Log.d(logTagSDK, "支付失败");
            Log.d(logTagSDK, code);
            Log.d(logTagSDK, message);

            // A failure sends only the message, while success sends "1". Script must therefore
            // treat any payload other than "1" as a failure message.
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnPayCallback", message);
        }

        @Override
        public void onPaySuccess(PayResult payResult) {
            //支付成功

            //-------测试打印----------
            Log.d(logTagSDK, "支付成功");
            Log.d(logTagSDK, payResult.toString());

            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnPayCallback", "1");
        }
    };

    //激励视频回调
    private final static IAdvertisementCallBack rewardVideoCallback = new IAdvertisementCallBack() {
        // Show and close events go to OnAdCallback, while the reward goes to OnShowAdCallback.
        @Override
        public void onCloseAd() {
            //关闭激励视频
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnAdCallback","onCloseAd");

        }

        // Load success and failure are not forwarded to script.
        @Override
        public void onLoadFail(String code, String message) {

        }

        @Override
        public void onLoadSuccess() {

        }

        @Override
        public void onReward() {
            //激励视频奖励
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnShowAdCallback","onReward");

        }

        @Override
        public void onShowAd() {
            //展示广告
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnAdCallback","onShowAd");

        }
    };

    //初始化客服系统
    private static void initCustomer() {
        // The listener is added only when the channel supports customer service. removeCustomer
        // checks the same flag, so adding and removing stay paired.
        if (supportCustomerService()) {
            //添加未读消息回调
            AbMixSdk.getInstance().addUnReadServiceMessageListener(unReadServiceMessageListener);
        }
    }

    //广告监听
    private static void initAd(){
        // This is registered from onInitSuccess before preloadAd, so the preload's results reach
        // rewardVideoCallback.
        AbMixSdk.getInstance().setRewardVideoCallback(rewardVideoCallback);
    }

    //客服消息
    private final static UnReadServiceMessageListener unReadServiceMessageListener = new UnReadServiceMessageListener() {
        @Override
        public void onUnreadServiceMessages(int count) {
            // The count only chooses which line is logged; it is never sent to script.
            Log.d(logTagSDK, count > 0 ? "收到消息:"  : "消息已全部查看:");
        }
    };

    //问卷/活动状态
    private final static IWebActivitiesCallBack iWebActivitiesCallBack = new IWebActivitiesCallBack() {
        // Closing the activity fires OnQuestionnaireCallback with no payload, while opening it
        // sends nothing.
        @Override
        public void onCloseAct() {
            //关闭活动
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnQuestionnaireCallback");
        }

        @Override
        public void onOpenAct() {
            //打开活动
        }
    };

    //---------方法集----------

    //源生层初始化SDK
    public static void init(){

        Log.d(logTagSDK, "开始初始化");

        //如过sdk已经初始化，则回调给JS
        if(isInit){
            // isInit is set only in onInitSuccess, so a call made while the first init is still
            // pending takes the else branch and starts initialisation again.
            JsbBridgeWrapper.getInstance().dispatchEventToScript("OnInitSdkCallback", "isInit");
        }else{
            //货币类型监听，在初始化前添加
            AbMixSdk.getInstance().setCurrencyCallback(new ICurrencyCallBack() {
                @Override
                public void onCurrencySuccess(JSONObject jsonObject) {

                    String payJson = jsonObject.toString();

                    //---------测试打印-----------
                    Log.d(logTagSDK, "获取支付表");
                    Log.d(logTagSDK, payJson);

                    // The currency table is cached in SdkHelper.currency as a JSON string and is
                    // also pushed to script.
                    SdkHelper.currency = payJson;

                    JsbBridgeWrapper.getInstance().dispatchEventToScript("OnCurrencyCallBack", payJson);

                }
            });

            //sdk初始化
            AbMixSdk.getInstance().init(AppActivity.getAppContext(), mISdkBaseCallBack);
        }
    }

    //打开用户中心接口
    public static void accountCenter(){
        // Without channel support, the call is only logged and script gets no event.
        if (supportAccountCenter()) {
            AbMixSdk.getInstance().showAccountCenter(AppActivity.getAppContext());
        } else {
            Log.d(logTagSDK, "showAccountCenter: 该渠道不支持用户中心");
        }
    }

    //登录接口
    public static void login() {
        // Login is not gated on isInit, and its results arrive through loginCallBack.
        AbMixSdk.getInstance().login(loginCallBack);
    }

    //登出接口
    public static void logout(){
        if (supportLogout()) {
            AbMixSdk.getInstance().logout();
        } else {
            Log.d(logTagSDK,"该渠道不支持登出");
        }
    }

    //支付接口
    public static void pay(String payJson){
        try {
            //------测试打印-----
            Log.d(logTagSDK, "调用支付准备");
            Log.d(logTagSDK, payJson);

            //----------预埋数据------------
            JSONObject payData = new JSONObject(payJson);
            PayInfo payInfo = new PayInfo();
            // The payload must hold id, price, currency, productName, sId, roleId, extra, payback,
            // sdkParam and sdkOrderId. A missing key makes get throw JSONException, and no pay
            // call is made. The price must be a JSON integer such as 600, because it is cast
            // straight to Integer.
            payInfo.setCpProductId(payData.get("id").toString());

            // 价格
            payInfo.setCpPrice((Integer) payData.get("price"));

            // 货币
            payInfo.setCurrency(payData.get("currency").toString());

            // 游戏中商品名
            payInfo.setCpProductName(payData.get("productName").toString());

            // 服id、区id、角色id
            payInfo.setCpServerId(payData.get("sId").toString());
            // The sId value fills both the server id and the zone id.
            payInfo.setCpZoneId(payData.get("sId").toString());
            payInfo.setCpRoleId(payData.get("roleId").toString());

            // 透传参数
            payInfo.setCpExtension(payData.get("extra").toString());

            // Cp回调地址
            payInfo.setCpCallbackUrl(payData.get("payback").toString());

            // sdk的参数
            payInfo.setSdkParam(payData.get("sdkParam").toString());

            //sdk订单号
            payInfo.setSdkOrderId(payData.get("sdkOrderId").toString());

            //------测试打印-----
            Log.d(logTagSDK, "调用支付开始");

            // The outcome reaches script through payCallBack as OnPayCallback.
            AbMixSdk.getInstance().pay(payInfo, payCallBack);

        } catch (JSONException e) {
            // A malformed payload is only logged, so script receives no OnPayCallback for it.
            Log.d(logTagSDK, "支付异常");
            e.printStackTrace();
        }

    }

    //广告相关
    //广告判断
    public static boolean isPreloadAd(){
        // This reports the SDK's readiness, not whether preloadAd was called.
        return AbMixSdk.getInstance().isRewardVideoReady();
    }

    //广告预加载
    public static void preloadAd(){
        AbMixSdk.getInstance().loadRewardVideo();
    }

    //广告播放
    public static void showAd(){

        // Showing is not gated on isPreloadAd, and the results arrive through rewardVideoCallback.
        AbMixSdk.getInstance().showRewardVideo();

    }

    //客服接口-显示客服
    public static void showCustomer(){
        if (supportCustomerService()) {
            AbMixSdk.getInstance().showCustomerServicePage(AppActivity.getAppContext());
        } else {
            Log.d(logTagSDK, "该渠道不支持三方客服");
        }
    }

    //客服接口-移除未读消息监听
    public static void removeCustomer(){
        if (supportCustomerService()) {
            AbMixSdk.getInstance().removeUnReadServiceMessageListener(unReadServiceMessageListener);
        }
    }

    //客服接口-判断有信息
    public static boolean hasCustomerMsgUnread(){
        // This returns true only for a positive unread count.
        return AbMixSdk.getInstance().getUnReadServiceMessageCount() > 0;
    }

    //退出游戏
    public static void exit(){

        // The SDK decides the flow. showExit hands control to the script's own exit dialog,
        // onFinish tears everything down, and onCancel does nothing.
        AbMixSdk.getInstance().exit(new IExitAppCallBack() {
            @Override
            public void showExit() {
                //显示退出自定义页面
                //cocos退出弹窗逻辑
                JsbBridgeWrapper.getInstance().dispatchEventToScript("OnShowExitCallback");
            }
            @Override
            public void onFinish() {
                //游戏最后的退出时调用
                AbMixSdk.getInstance().release();
                // The SDK is released before the activity finishes, and System.exit(0) then ends
                // the process.
                AppActivity.getAppContext().finish();
                System.exit(0);
            }
            @Override
            public void onCancel() {
                //取消退出时调用
            }
        });
    }

    //点击退出游戏
    public static void clickExit(){
        // This runs the same teardown at once, without asking the SDK's exit flow.
        AbMixSdk.getInstance().release();
        AppActivity.getAppContext().finish();
        System.exit(0);
    }

    //问卷接口
    public static void showQuestionnaire(String json){

        try {
            //------测试打印-----
            Log.d(logTagSDK, "调用问卷准备");
            Log.d(logTagSDK, json);

            // The payload must hold activityId, roleId and serverId. A missing key throws
            // JSONException and opens nothing.
            JSONObject aQData = new JSONObject(json);

            WebActivitiesInfo webActivitiesInfo = new WebActivitiesInfo();
            webActivitiesInfo.activityId = aQData.get("activityId").toString();
            webActivitiesInfo.roleId = aQData.get("roleId").toString();
            webActivitiesInfo.serverId = aQData.get("serverId").toString();
            // The category is a fixed string, so this method only ever opens survey activities.
            webActivitiesInfo.category = "survey ";
            AbMixSdk.getInstance().showWebActivities(AppActivity.getAppContext(), webActivitiesInfo, iWebActivitiesCallBack);

        } catch (JSONException e) {
            // On a parse error the callback is never invoked, so OnQuestionnaireCallback does not
            // fire.
            Log.d(logTagSDK, "问卷异常");
            e.printStackTrace();
        }


    }

    //埋点
    public static void setEvent(String json){

        try {
            //------测试打印-----
            Log.d(logTagSDK, "调用埋点准备");
            Log.d(logTagSDK, json);

            // Every key must be present, even when unused, because get throws on a missing key. An
            // empty string means the matching setter is skipped. For example, {"type":1,
            // "roleId":"", "eventName":"", ...} leaves that role field unset and passes a null
            // eventName.
            JSONObject payData = new JSONObject(json);

            // 角色信息
            UserRoleInfo userRoleInfo = new UserRoleInfo();
            //角色id
            if(!payData.get("roleId").toString().isEmpty()){
                userRoleInfo.setRoleId(payData.get("roleId").toString());
            }
            //角色名
            if(!payData.get("roleName").toString().isEmpty()){
                userRoleInfo.setRoleName(payData.get("roleName").toString());
            }

            //用户等级
            if(!payData.get("roleLevel").toString().isEmpty()) {
                userRoleInfo.setRoleLevel(payData.get("roleLevel").toString());
            }

            //区id
            if(!payData.get("zoneId").toString().isEmpty()) {
                // A non-empty zoneId, and serverId below, must be JSON integers, since both are
                // cast to Integer.
                userRoleInfo.setZoneId((Integer) payData.get("zoneId"));
            }

            //区名字
            if(!payData.get("zoneName").toString().isEmpty()) {
                userRoleInfo.setZoneName(payData.get("zoneName").toString());
            }

            //服id
            if(!payData.get("serverId").toString().isEmpty()) {
                userRoleInfo.setServerId((Integer) payData.get("serverId"));
            }

            //服名字
            if(!payData.get("serverName").toString().isEmpty()) {
                userRoleInfo.setServerName(payData.get("serverName").toString());
            }



            //角色创建的时间，需要传入时间戳
            if(!payData.get("roleCreateTime").toString().isEmpty()) {
                // A non-empty roleCreateTime is read as a long, in seconds or milliseconds alike.
                userRoleInfo.setRoleCreateTime(payData.getLong("roleCreateTime"));
            }

            //自定义埋点
            String eventName = null;
            // eventName stays null when the field is empty, and setEvent then receives null.
            if(!payData.get("eventName").toString().isEmpty()) {
                eventName = payData.get("eventName").toString();
            }

            //------测试打印-----
            Log.d(logTagSDK, "调用埋点开始");

            //埋点类型
            AbMixSdk.getInstance().setEvent((Integer) payData.get("type"), eventName, userRoleInfo);

        } catch (JSONException e) {
            // A parse error is only logged, and no event is sent to the SDK.
            Log.d(logTagSDK, "埋点异常");
            e.printStackTrace();
        }

    }

    //-----工具辅助---------

    public static boolean supportCustomerService() {
        // This and the two methods below report per-channel SDK capabilities. They gate the
        // customer-service, logout and account-centre calls above.
        return AbMixSdk.getInstance().supportCustomerService();
    }

    public static boolean supportLogout() {
        return AbMixSdk.getInstance().supportLogout();
    }

    public static boolean supportAccountCenter() {
        return AbMixSdk.getInstance().supportAccountCenter();
    }

    public static String getPurchaseSdkInfo(){
        // The SDK's purchase info string is logged and returned unchanged to the caller.
        String sdkInfo = AbMixSdk.getInstance().getPurchaseSdkInfo(AppActivity.getAppContext());
        Log.d(logTagSDK, "获取 SdkInfo");
        Log.d(logTagSDK, sdkInfo);
        return sdkInfo;
    }

}
