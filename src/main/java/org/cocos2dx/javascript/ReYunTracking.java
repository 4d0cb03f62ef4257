/*
 * Static pass-throughs with no state: each argument reaches the Tracking call unchanged and in
 * order, so the callers choose every value.
 */
package org.cocos2dx.javascript;

import com.reyun.tracking.sdk.Tracking;

/**
 * Hands the ad shows and clicks on to the ReYun tracking SDK.
 */
public class ReYunTracking {
    public static void setAdShow(String adSourceId, String placementId, String isSuccess){
        Tracking.setAdShow(adSourceId, placementId, isSuccess);
    }

    public static void setAdClick(String adSourceId, String placementId){
        Tracking.setAdClick(adSourceId, placementId);
    }
}
