/*
 * Stand-in for the Facebook Audience Network interstitial, which can't be had here. No ad network
 * is reachable, so a load fails with no fill unless a test has set fill. Like the real SDK it
 * answers later on the main looper. A filled ad shows as a plain full-screen dialog; its dismissal
 * reports onInterstitialDismissed.
 */
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    /** Test hook: while true, loads fill. */
    public static boolean fill = false;
    private final Context context;
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * The placement id is ignored, whereas the real SDK requests ads for it.
     */
    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        final boolean filled = fill;
        // No network is contacted: the answer is decided by fill, read when loadAd is called.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = filled;
            if (filled) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * This shows a dialog and returns true even with nothing loaded, unlike the real show, which
     * returns false then.
     */
    public boolean show() {
        loaded = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setOnDismissListener(d -> listener.onInterstitialDismissed(this));
        dialog.show();
        return true;
    }
}
