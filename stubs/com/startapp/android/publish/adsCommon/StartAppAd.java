/*
 * Stand-in for the StartApp interstitial, which can't be had here. No ad network is reachable, so
 * a load fails with no fill unless a test has set fill. Like the real SDK it answers later on the
 * main looper. A ready ad shows as a plain full-screen dialog; its dismissal reports adHidden.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    /** Test hook: while true, loads fill. */
    public static boolean fill = false;
    private final Context context;
    private boolean ready;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void loadAd(final AdEventListener listener) {
        final boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = filled;
            if (filled) {
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Only adHidden is reported; the real SDK also reports adDisplayed when the ad shows.
     */
    public void showAd(final AdDisplayListener listener) {
        ready = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setOnDismissListener(d -> listener.adHidden(this));
        dialog.show();
    }
}
