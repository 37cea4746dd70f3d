/* Stand-in for the publisher SDK's web-activity callback (the SDK is not rebuilt here). */
package com.aq.sdk.callback;

public interface IWebActivitiesCallBack {
    void onCloseAct();

    void onOpenAct();
}
