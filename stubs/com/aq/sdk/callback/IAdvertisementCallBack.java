/* Stand-in for the publisher SDK's reward-video callback (the SDK is not rebuilt here). */
package com.aq.sdk.callback;

public interface IAdvertisementCallBack {
    void onCloseAd();

    void onLoadFail(String code, String message);

    void onLoadSuccess();

    void onReward();

    void onShowAd();
}
