package com.obletix.setjiocaller.AdsWithAdmobNative;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.obletix.setjiocaller.R;

/**
 * The native ad that a screen shows in a container of its layout.
 */
public class CommonAds {
    /**
     * Loads the native banner unit and adds its ad to container once it has loaded. With no ad the
     * container stays as it is.
     */
    public static void NativeAdd(final Activity activity, final FrameLayout container) {
        final NativeAd nativeAd = new NativeAd(activity, AllAdsKeyPlace.BG_Native_Banner_KEY);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Inflated with attachToRoot false so container supplies the layout params. The
                // view is attached only by addView below, after its headline is set.
                TextView view = (TextView) activity.getLayoutInflater().inflate(R.layout.native_ad_banner, container, false);
                view.setText(nativeAd.getAdHeadline());
                container.addView(view);
            }
        });
        // The listener is set before the load starts, so no result can arrive without it.
        nativeAd.loadAd();
    }
}
