package com.ads.moreapp.InterstitialAdsDesign;

/**
 * Listener types of the interstitial designs D01 to D19.
 */
public class InterstitialAdsListener {
    /** Called when the design's close control is tapped. */
    public interface OnCloseListener {
        /**
         * In ShowInterstitialAds, the implementation dismisses the dialog and then tells its own
         * listener.
         */
        void onAdsClose();
    }
}
