/*
 * Stand-in for the Google Mobile Ads SDK entry point, which can't be had here: with no network to
 * reach there is nothing to set up, so the call only returns.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
