/* Stand-in for the publisher SDK's bound third-party account (the SDK is not rebuilt here). */
package com.aq.sdk.model;

public class ThirdAccount {
}
