package com.ads.moreapp.InterstitialAdsDesign;

/**
 * Listener types of ShowInterstitialAds.
 */
public class setOnBackPressListener {
    /** onAdsClose when the shown design is closed; onNoRecordFound when none can be shown. */
    public interface OnNoRecordFoundListener {
        void onAdsClose();

        /**
         * Also called for a design ID that names no design, not only for an empty store.
         */
        void onNoRecordFound();
    }
}
