/* Stand-in for the publisher SDK's unread customer-service message listener (the SDK is not rebuilt here). */
package com.aq.sdk.itfaces;

public interface UnReadServiceMessageListener {
    void onUnreadServiceMessages(int count);
}
