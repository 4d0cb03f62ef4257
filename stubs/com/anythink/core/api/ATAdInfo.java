package com.anythink.core.api;

/**
 * Stand-in for the TopOn SDK's ATAdInfo: it carries the placement that the ad was loaded for and
 * the stand-in's own ad source id.
 */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    public String getAdsourceId() {
        return "standin";
    }
}
