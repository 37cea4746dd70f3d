/*
 * Values shared between NetSeekSdk and the rest of the game layer.
 */
package com.cocos.game;

public class SdkHelper {

    // The currency table from the SDK's currency callback, as a JSON string.
    public static String currency;
}
