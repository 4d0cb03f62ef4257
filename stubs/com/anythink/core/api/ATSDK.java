package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

/** Stand-in for the TopOn SDK's entry point: there is no ad service to set up, so it only logs. */
public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
        Log.i("ATSDK", "init " + appId);
    }

    /**
     * Empty; the SDK switches network logging.
     */
    public static void setNetworkLogDebug(boolean debug) {
    }
}
