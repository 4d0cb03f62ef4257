package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Cocos2d-x engine's helper: there is no GL thread, so its tasks run on the main looper. */
public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
