package com.anythink.core.api;

/**
 * Stand-in for the TopOn SDK's AdError. The stand-in's loads fill at once, unless the system
 * property anythink.error names an error code: then every load fails with that code.
 */
public class AdError {
    private final String code;

    public AdError(String code) {
        this.code = code;
    }

    /** The error that anythink.error asks every load to fail with, or null when loads fill. */
    public static AdError fromSetting() {
        String code = System.getProperty("anythink.error");
        return code == null ? null : new AdError(code);
    }

    public String getCode() {
        return code;
    }

    /**
     * Fixed for every code, unlike the SDK, whose text depends on the error.
     */
    public String getDesc() {
        return "no fill from the stand-in";
    }

    public String getPlatformMSG() {
        return "anythink.error=" + code;
    }

    public String getFullErrorInfo() {
        return "code[" + code + "] desc[" + getDesc() + "]";
    }
}
