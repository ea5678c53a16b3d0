package com.obletix.setjiocaller.AdsWithAdmobNative;

import android.app.Activity;

/**
 * The app's ad ids, the ready flags of the native-ad dialogs, and the ad calls of the screens,
 * which hand on to AllInterstitialAdPriority0.
 */
public class AllAdsKeyPlace {
    // Placeholders: the app's own ids go here.
    public static String AM_AppID = "ADMOB_APP_ID";
    public static String AM_INTERTITIAL = "ADMOB_INTERSTITIAL_ID";
    public static String AM_NATIVE = "ADMOB_NATIVE_ID";
    public static String AM_NATIVE_ONE = "ADMOB_NATIVE_ID_ONE";
    public static String TestDeviceID = "ADMOB_TEST_DEVICE_ID";
    public static String BG_AppID = "FB_APP_ID";
    public static String BG_Intertitial_KEY = "FB_INTERSTITIAL_ID";
    public static String BG_Intertitial_KEY_ONE = "FB_INTERSTITIAL_ID_ONE";
    public static String BG_Native_KEY = "FB_NATIVE_ID";
    public static String BG_Native_KEY_ONE = "FB_NATIVE_ID_ONE";
    public static String BG_Native_Banner_KEY = "FB_NATIVE_BANNER_ID";
    public static String TestDeviceFB = "FB_TEST_DEVICE_HASH";

    /**
     * 1 while the dialog's unit has an ad ready: NativeAddLoaded and NativeAddLoaded3 for the
     * Facebook native dialogs, NativeAddLoaded1 and NativeAddLoaded2 for the AdMob ones.
     */
    public static int NativeAddLoaded = 0, NativeAddLoaded1 = 0, NativeAddLoaded2 = 0, NativeAddLoaded3 = 0;

    /**
     * Each call hands the same activity on to AllInterstitialAdPriority0, which does the work.
     */
    public static void LoadInterstitialAds(Activity activity) {
        // The second argument is the string "false", not a boolean. AllInterstitialAdPriority0
        // decides what it means.
        AllInterstitialAdPriority0.LoadInterstitialAd(activity, "false");
    }

    public static void ShowInterstitialAdsOnCreate(Activity activity) {
        AllInterstitialAdPriority0.ShowAdsOnCreate(activity);
    }

    /**
     * Back-press handling is left entirely to AllInterstitialAdPriority0.
     */
    public static void BackPressWithAlternate(Activity activity) {
        AllInterstitialAdPriority0.BackPressWithAlternate(activity);
    }
}
