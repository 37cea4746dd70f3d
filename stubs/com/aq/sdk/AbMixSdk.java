/*
 * Stand-in for the publisher's SDK (sign-in, payment, reward video, customer service and web
 * activities). The real services are not rebuilt here: this plain local version answers every call
 * through the callbacks it was handed and does no network work. Login signs in a local guest;
 * payment is a billing stand-in and always answers unpaid; pages it cannot show are only logged.
 */
package com.aq.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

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
import com.aq.sdk.model.UserRoleInfo;
import com.aq.sdk.model.WebActivitiesInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.UUID;

public class AbMixSdk {

    private static final String TAG = "AbMixSdk";
    private static final String GAME_ID = "standin-game";
    private static final String CHANNEL = "standin";

    private static AbMixSdk instance;

    private ISdkBaseCallBack baseCallBack;
    private ICurrencyCallBack currencyCallBack;
    private IAdvertisementCallBack rewardVideoCallBack;
    private final List<UnReadServiceMessageListener> unReadListeners = new ArrayList<>();
    private boolean initialized;
    private String uid;
    private boolean rewardVideoReady;
    private int unreadServiceMessages;

    protected AbMixSdk() {
    }

    public static synchronized AbMixSdk getInstance() {
        if (instance == null) {
            instance = new AbMixSdk();
        }
        return instance;
    }

    public void init(Activity activity, ISdkBaseCallBack callBack) {
        baseCallBack = callBack;
        if (activity == null) {
            callBack.onInitFail("init needs the running activity");
            return;
        }
        initialized = true;
        callBack.onInitSuccess();
        if (currencyCallBack != null) {
            String code = Currency.getInstance(activity.getResources().getConfiguration().getLocales().get(0)).getCurrencyCode();
            try {
                currencyCallBack.onCurrencySuccess(new JSONObject().put("currency", code));
            } catch (JSONException e) {
                Log.e(TAG, "currency table", e);
            }
        }
    }

    public boolean isCpDebug() {
        return false;
    }

    public void setCurrencyCallback(ICurrencyCallBack callBack) {
        currencyCallBack = callBack;
    }

    public void login(ILoginCallBack callBack) {
        if (!initialized) {
            callBack.onLoginFail("-1", "SDK not initialised");
            return;
        }
        if (uid == null) {
            // A new guest session starts with the service desk's unread greeting.
            uid = UUID.randomUUID().toString();
            setUnreadServiceMessages(1);
        }
        callBack.onLoginSuccess(new AbLoginResult(uid, UUID.randomUUID().toString(), GAME_ID, CHANNEL));
    }

    public void logout() {
        uid = null;
        setUnreadServiceMessages(0);
        if (baseCallBack != null) {
            baseCallBack.onLogout();
        }
    }

    public void pay(PayInfo payInfo, IPayCallBack callBack) {
        Log.d(TAG, "pay " + payInfo);
        callBack.onPayFail("-2", "unpaid: no billing service in this build");
    }

    public void setRewardVideoCallback(IAdvertisementCallBack callBack) {
        rewardVideoCallBack = callBack;
    }

    public void loadRewardVideo() {
        rewardVideoReady = true;
        if (rewardVideoCallBack != null) {
            rewardVideoCallBack.onLoadSuccess();
        }
    }

    public boolean isRewardVideoReady() {
        return rewardVideoReady;
    }

    public void showRewardVideo() {
        if (rewardVideoCallBack == null) {
            return;
        }
        if (!rewardVideoReady) {
            rewardVideoCallBack.onLoadFail("-3", "no reward video loaded");
            return;
        }
        rewardVideoReady = false;
        rewardVideoCallBack.onShowAd();
        rewardVideoCallBack.onReward();
        rewardVideoCallBack.onCloseAd();
    }

    public boolean supportCustomerService() {
        return true;
    }

    public boolean supportLogout() {
        return true;
    }

    public boolean supportAccountCenter() {
        return true;
    }

    public void showAccountCenter(Activity activity) {
        Log.d(TAG, "showAccountCenter: no account centre page in this build");
    }

    public void addUnReadServiceMessageListener(UnReadServiceMessageListener listener) {
        unReadListeners.add(listener);
    }

    public void removeUnReadServiceMessageListener(UnReadServiceMessageListener listener) {
        unReadListeners.remove(listener);
    }

    public void showCustomerServicePage(Activity activity) {
        Log.d(TAG, "showCustomerServicePage: no customer service page in this build; messages marked read");
        setUnreadServiceMessages(0);
    }

    public int getUnReadServiceMessageCount() {
        return unreadServiceMessages;
    }

    private void setUnreadServiceMessages(int count) {
        unreadServiceMessages = count;
        for (UnReadServiceMessageListener listener : new ArrayList<>(unReadListeners)) {
            listener.onUnreadServiceMessages(count);
        }
    }

    public void exit(IExitAppCallBack callBack) {
        // The stand-in channel has no exit dialog of its own, so the game shows its own.
        callBack.showExit();
    }

    public void release() {
        baseCallBack = null;
        currencyCallBack = null;
        rewardVideoCallBack = null;
        unReadListeners.clear();
    }

    public void showWebActivities(Activity activity, WebActivitiesInfo info, IWebActivitiesCallBack callBack) {
        Log.d(TAG, "showWebActivities " + info.category + " " + info.activityId + ": no page in this build");
        callBack.onOpenAct();
        callBack.onCloseAct();
    }

    public void setEvent(int type, String eventName, UserRoleInfo userRoleInfo) {
        Log.d(TAG, "setEvent type=" + type + " eventName=" + eventName + " " + userRoleInfo);
    }

    public String getPurchaseSdkInfo(Context context) {
        try {
            return new JSONObject().put("packageName", context.getPackageName()).put("sdk", "AbMixSdk stand-in").toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
