/*
 * Static and stateless: java2JsEvent returns before the script runs, because the call is only
 * queued for the GL thread.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Sends events to the game's scripts: each one calls the script function named by
 * TopOn.jsFunctionName with the event as its argument, on the engine's GL thread.
 */
public class Jsni {
    public static void java2JsEvent(final String event){
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // An event of playADSuccess becomes the script jsFunctionName("playADSuccess").
                Cocos2dxJavascriptJavaBridge.evalString(TopOn.jsFunctionName + "(\"" + event + "\")");
            }
        });
    }
}
