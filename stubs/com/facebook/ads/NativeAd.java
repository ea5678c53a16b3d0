/*
 * Stand-in for the Facebook Audience Network native ad, which can't be had here. No ad network is
 * reachable, so a load fails with no fill unless a test has set fill, the headline of the ad that
 * loads then get. Like the real SDK it answers later on the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    /** Test hook: the headline of the ad that loads get; null (no fill) by default. */
    public static String fill = null;
    private NativeAdListener listener;
    private String headline;

    /**
     * The placement id is ignored; the real SDK requests ads for it.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final String filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            headline = filled;
            if (filled != null) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return headline != null;
    }

    public String getAdHeadline() {
        return headline;
    }

    public void destroy() {
        headline = null;
    }
}
