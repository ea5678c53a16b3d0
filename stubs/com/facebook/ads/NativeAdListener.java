/*
 * Stand-in for the Facebook Audience Network native-ad listener, which can't be had here.
 */
package com.facebook.ads;

public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
