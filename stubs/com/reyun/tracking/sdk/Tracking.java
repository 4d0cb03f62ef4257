package com.reyun.tracking.sdk;

import android.util.Log;

/** Stand-in for the ReYun tracking SDK: there is no tracking service, so it logs each event that it would send. */
public class Tracking {
    private static final String TAG = "Tracking";

    public static void setAdShow(String adPlatform, String adId, String isSuccess) {
        Log.i(TAG, "setAdShow adPlatform=" + adPlatform + " adId=" + adId + " isSuccess=" + isSuccess);
    }

    public static void setAdClick(String adPlatform, String adId) {
        Log.i(TAG, "setAdClick adPlatform=" + adPlatform + " adId=" + adId);
    }
}
