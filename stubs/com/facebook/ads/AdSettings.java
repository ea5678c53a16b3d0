/*
 * Stand-in for the Facebook Audience Network settings, which can't be had here: the stand-in ads
 * serve no test ads, so a test device changes nothing.
 */
package com.facebook.ads;

public class AdSettings {
    /**
     * The hash is ignored, while the real call marks that device for test ads.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
