/* Stand-in for the publisher SDK's payment callback (the SDK is not rebuilt here). */
package com.aq.sdk.callback;

import com.aq.sdk.model.PayResult;

public interface IPayCallBack {
    void onPayFail(String code, String message);

    void onPaySuccess(PayResult payResult);
}
