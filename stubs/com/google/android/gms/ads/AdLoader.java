/*
 * Stand-in for the Google Mobile Ads native-ad loader, which can't be had here. No ad network is
 * reachable, so a load fails with no fill unless a test has set fill, the headline of the ad that
 * loads then get. Like the real SDK it answers later on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    /** Test hook: the headline of the ad that loads get; null (no fill) by default. */
    public static String fill = null;
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        final String filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (filled != null) {
                builder.onLoaded.onUnifiedNativeAdLoaded(new UnifiedNativeAd(filled));
            } else {
                builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onLoaded;
        private AdListener adListener;

        /**
         * The ad unit id is ignored; the real loader requests ads for it.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            onLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
