/* Stand-in for the publisher SDK's currency-table callback (the SDK is not rebuilt here). */
package com.aq.sdk.callback;

import org.json.JSONObject;

public interface ICurrencyCallBack {
    void onCurrencySuccess(JSONObject jsonObject);
}
