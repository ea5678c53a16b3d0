package com.obletix.setjiocaller.AdsWithAdmobNative;

import android.content.Context;

import com.facebook.ads.NativeAd;

/**
 * Native-ad dialog of the second Facebook native unit. nativeAd is shared, so an instance built
 * after the load shows the ad an earlier instance loaded.
 */
public class NativeAdsInterstitialAdsTwo extends NativeAdsDialog {
    public static NativeAd nativeAd;

    /** Starts loading the unit unless its ad is ready (AllAdsKeyPlace.NativeAddLoaded3 is 1). */
    public NativeAdsInterstitialAdsTwo(Context context, int themeResId) {
        super(context, themeResId);
        // While the flag is 1 no load starts, and nativeAd keeps the ad of the earlier load for
        // this instance to show.
        if (AllAdsKeyPlace.NativeAddLoaded3 != 1) {
            nativeAd = loadFacebook(AllAdsKeyPlace.BG_Native_KEY_ONE, new Runnable() {
                @Override
                public void run() {
                    AllAdsKeyPlace.NativeAddLoaded3 = 1;
                }
            });
        }
    }

    @Override
    String headline() {
        // Reads the shared ad. onCreate calls this, so nativeAd must hold a loaded ad by the time
        // the dialog is shown.
        return nativeAd.getAdHeadline();
    }
}
