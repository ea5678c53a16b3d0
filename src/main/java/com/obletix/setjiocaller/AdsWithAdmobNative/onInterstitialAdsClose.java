package com.obletix.setjiocaller.AdsWithAdmobNative;

/**
 * Called when an interstitial flow lets the caller go on: the ad was closed or none could be shown.
 */
public interface onInterstitialAdsClose {
    /**
     * The same call covers a closed ad and no ad, so the caller cannot tell them apart.
     */
    void onAdsClose();
}
