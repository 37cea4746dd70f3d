/* Stand-in for the publisher SDK's login callback (the SDK is not rebuilt here). */
package com.aq.sdk.callback;

import com.aq.sdk.model.AbLoginResult;

public interface ILoginCallBack {
    void onLoginFail(String code, String message);

    void onLoginSuccess(AbLoginResult abLoginResult);
}
