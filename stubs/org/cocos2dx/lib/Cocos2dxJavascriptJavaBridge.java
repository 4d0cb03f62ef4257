package org.cocos2dx.lib;

import android.util.Log;

/** Stand-in for the Cocos2d-x engine's script bridge: there is no script engine, so it logs each script that it is handed. */
public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
