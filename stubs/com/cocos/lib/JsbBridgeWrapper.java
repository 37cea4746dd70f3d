/*
 * Stand-in for the Cocos engine's Java-to-script bridge. The engine and the game script are not
 * rebuilt here, so each event sent to script is written to the Android log under this class's name.
 */
package com.cocos.lib;

import android.util.Log;

public class JsbBridgeWrapper {

    private static final String TAG = "JsbBridgeWrapper";
    private static final JsbBridgeWrapper INSTANCE = new JsbBridgeWrapper();

    public static JsbBridgeWrapper getInstance() {
        return INSTANCE;
    }

    public void dispatchEventToScript(String eventName) {
        Log.d(TAG, eventName);
    }

    public void dispatchEventToScript(String eventName, String arg) {
        Log.d(TAG, eventName + " " + arg);
    }
}
