/* Stand-in for the publisher SDK's exit-flow callback (the SDK is not rebuilt here). */
package com.aq.sdk.callback;

public interface IExitAppCallBack {
    void showExit();

    void onFinish();

    void onCancel();
}
