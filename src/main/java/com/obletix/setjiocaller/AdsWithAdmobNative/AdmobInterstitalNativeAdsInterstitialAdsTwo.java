package com.obletix.setjiocaller.AdsWithAdmobNative;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Native-ad dialog of the second AdMob native unit. unifiedNativeAd is shared, so an instance
 * built after the load shows the ad an earlier instance loaded.
 */
public class AdmobInterstitalNativeAdsInterstitialAdsTwo extends NativeAdsDialog {
    public static UnifiedNativeAd unifiedNativeAd;

    /** Starts loading the unit unless its ad is ready (AllAdsKeyPlace.NativeAddLoaded2 is 1). */
    public AdmobInterstitalNativeAdsInterstitialAdsTwo(Context context, int themeResId) {
        super(context, themeResId);
        // Only this callback sets the flag to 1. Once it is set, later instances skip the load and
        // reuse the shared unifiedNativeAd.
        if (AllAdsKeyPlace.NativeAddLoaded2 != 1) {
            loadAdMob(AllAdsKeyPlace.AM_NATIVE_ONE, new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                    unifiedNativeAd = ad;
                    AllAdsKeyPlace.NativeAddLoaded2 = 1;
                }
            });
        }
    }

    @Override
    String headline() {
        // unifiedNativeAd is null until the load callback has run.
        return unifiedNativeAd.getHeadline();
    }
}
