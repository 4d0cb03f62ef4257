/*
 * Creates one TopOn in onCreate, after the engine's own setup, and stores it statically, so each
 * new activity replaces the previous instance.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: it starts the ad layer and keeps it for the game's calls.
 */
public class AppActivity extends Cocos2dxActivity {
    public static TopOn topOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topOn = new TopOn(this);
    }
}
