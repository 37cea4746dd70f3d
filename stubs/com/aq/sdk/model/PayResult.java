/* Stand-in for the publisher SDK's payment result (the SDK is not rebuilt here). */
package com.aq.sdk.model;

public class PayResult {
}
