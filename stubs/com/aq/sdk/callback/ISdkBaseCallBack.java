/* Stand-in for the publisher SDK's init and account callback (the SDK is not rebuilt here). */
package com.aq.sdk.callback;

import com.aq.sdk.model.ThirdAccount;

import java.util.List;

public interface ISdkBaseCallBack {
    void onBindResult(List<ThirdAccount> list);

    void onInitFail(String message);

    void onInitSuccess();

    void onLogout();
}
