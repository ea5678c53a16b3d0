package com.obletix.setjiocaller.AdsWithAdmobNative;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Native-ad dialog of the first AdMob native unit. unifiedNativeAd is shared, so an instance built
 * after the load shows the ad an earlier instance loaded.
 */
public class AdmobInterstitalNativeAdsInterstitialAds extends NativeAdsDialog {
    public static UnifiedNativeAd unifiedNativeAd;

    /** Starts loading the unit unless its ad is ready (AllAdsKeyPlace.NativeAddLoaded1 is 1). */
    public AdmobInterstitalNativeAdsInterstitialAds(Context context, int themeResId) {
        super(context, themeResId);
        // The flag is only ever set to 1 here. Later instances skip the load and reuse the shared
        // unifiedNativeAd.
        if (AllAdsKeyPlace.NativeAddLoaded1 != 1) {
            loadAdMob(AllAdsKeyPlace.AM_NATIVE, new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                    unifiedNativeAd = ad;
                    AllAdsKeyPlace.NativeAddLoaded1 = 1;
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
