/*
 * The game's launcher activity. The Cocos engine view that the full game adds is not part of this
 * layer; the activity registers itself as the running one so NetSeekSdk can hand it to the SDK and
 * finish it on exit.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;

public class AppActivity extends Activity {

    private static AppActivity sAppActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sAppActivity = this;
    }

    public static AppActivity getAppContext() {
        return sAppActivity;
    }
}
