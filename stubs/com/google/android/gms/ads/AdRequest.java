/*
 * Stand-in for the Google Mobile Ads request, which can't be had here: the stand-in ads serve no
 * test ads, so a test device changes nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
