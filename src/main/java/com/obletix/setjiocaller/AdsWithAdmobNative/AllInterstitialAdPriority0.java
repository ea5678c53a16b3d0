/*
 * Runs a chain of interstitial ads from several ad networks behind one set of static methods, and
 * moves between activities once an ad closes. LoadInterstitialAd starts the SDKs and two
 * independent loads. The main chain tries each source in turn and calls the next loader on each
 * failure: Facebook interstitial, a second Facebook interstitial, two Facebook native dialogs, an
 * AdMob interstitial, two AdMob native dialogs, and then StartApp. The second load is a StartApp
 * ad kept for back presses. ShowInterstitialAd shows the first ready source in a fixed priority
 * order. Each close path calls LoadInterstitialAd again and then the caller's listener, unless
 * FinishTag is "Fail".
 */
package com.obletix.setjiocaller.AdsWithAdmobNative;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.ads.moreapp.InterstitialAdsDesign.ShowInterstitialAds;
import com.ads.moreapp.InterstitialAdsDesign.setOnBackPressListener;
import com.obletix.setjiocaller.R;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Every member is static, so all activities share one set of flags, one pending listener and one
 * finish tag, and only one ad flow is tracked at a time.
 */
public class AllInterstitialAdPriority0 {
    private static InterstitialAd AMInterstitial;
    private static StartAppAd AMstartAppAd;
    private static StartAppAd startAppAdBackPressed;
    /**
     * The finish tag of the pending flow. It is written by LoadInterstitialAd and
     * ShowInterstitialAd. Each close handler checks it, and the value "Fail" skips both the reload
     * and the caller's listener.
     */
    private static String FinishTag = "";
    /**
     * Replaced on every load or show call. Loaders and close handlers use whichever context was
     * stored last.
     */
    private static Context mContext;
    private static com.facebook.ads.InterstitialAd ANInterstitialAd;
    private static com.facebook.ads.InterstitialAd ANInterstitialAdTwo;
    /**
     * The callback of the most recent show call. A later show call replaces it before an earlier
     * ad has closed.
     */
    private static onInterstitialAdsClose adsListener1;
    /**
     * FBCreateLoadedFlag is true from the start of a main-chain request until one of its ads is
     * shown, and blocks both new requests and shows. FBCreateRequestFlag stays true while the
     * chain is still loading; any source's load success clears it, and so does StartApp's failure
     * at the end.
     */
    public static boolean FBCreateLoadedFlag = false, FBCreateRequestFlag = false;
    /**
     * Same pair of flags for the separate StartApp back-press ad: set when its request starts,
     * cleared when it loads or fails (request) and when it is shown or skipped (loaded).
     */
    private static boolean BackPressedLoadedFlag = false, BackPressedRequestFlag = false;
    /**
     * Progress dialog shown during the 3 second delay before a Facebook interstitial. init creates
     * it and the delayed runnable dismisses it.
     */
    static ProgressDialog pd;

    /**
     * Called once at startup and again from every close handler, which keeps one ad request in
     * flight after each show. SDK setup runs on every call. New requests start only for chains
     * whose loaded flag is false.
     */
    public static void LoadInterstitialAd(Context context, String Finish) {
        mContext = context;
        MobileAds.initialize(mContext, AllAdsKeyPlace.AM_AppID);
        FacebookSdk.setApplicationId(AllAdsKeyPlace.BG_AppID);
        FacebookSdk.sdkInitialize(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        AppEventsLogger.activateApp(((Activity) context).getApplication());
        /*****************
         * Test Device ID
         ****************/
        AdSettings.addTestDevice(AllAdsKeyPlace.TestDeviceFB);
        // Skipped while a main-chain ad is pending or loaded. For example, if a call arrives while
        // the Facebook ad is still loading, only the SDK setup runs.
        if (!FBCreateLoadedFlag) {
            Log.e("Ads", "FB Req");
            // The flag is set before the load starts, so a second call made before any callback
            // returns cannot start a parallel chain.
            FinishTag = Finish;
            FBCreateLoadedFlag = true;
            FBCreateRequestFlag = true;
            loadFBInterstitialAd();

        }
        // The back-press ad is loaded on its own, so a back press can show it even when the main
        // chain's ad has been used.
        if (!BackPressedLoadedFlag) {
            Log.e("Ads", "St Back Req");
            FinishTag = Finish;
            BackPressedLoadedFlag = true;
            BackPressedRequestFlag = true;
            StartAppLoadBackPressedAds();
        }

    }

    /**
     * First link of the main chain. The new object replaces ANInterstitialAd, and
     * ShowInterstitialAd checks that object first.
     */
    private static void loadFBInterstitialAd() {

        ANInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, AllAdsKeyPlace.BG_Intertitial_KEY);
        ANInterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Runs after the user closes the ad. The chain restarts before the caller's
                // listener runs, so the next ad is already requested when navigation happens.
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }

            }


            @Override
            public void onError(Ad ad, AdError adError) {
                // A load error moves the chain to the second Facebook placement. No flag changes
                // here, so FBCreateRequestFlag stays true until a later source resolves it.
                loadFBInterstitialAdTwo();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Any successful load ends the "request pending" state, which lets
                // ChangeActivityWithAds show ads instead of navigating right away.
                FBCreateRequestFlag = false;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
        ANInterstitialAd.loadAd();
    }

    /**
     * Second link, used only after the first Facebook placement fails. Its listener has the same
     * close behaviour, but on error it moves on to the Facebook native dialog.
     */
    private static void loadFBInterstitialAdTwo() {


        ANInterstitialAdTwo = new com.facebook.ads.InterstitialAd(mContext, AllAdsKeyPlace.BG_Intertitial_KEY_ONE);
        ANInterstitialAdTwo.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }

            }


            @Override
            public void onError(Ad ad, AdError adError) {
                // Next fallback: the Facebook native ad shown in a full-screen dialog.
                LoadNativeInterstitialAd();


            }

            @Override
            public void onAdLoaded(Ad ad) {
                FBCreateRequestFlag = false;
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
        });
        ANInterstitialAdTwo.loadAd();
    }

    /**
     * AdMob interstitial link, reached after both Facebook native dialogs fail. Each try block
     * prints and absorbs its own exceptions, so an error here does not reach the caller of the
     * previous link's callback.
     */
    private static void displayAdMobInAd() {
        try {
            AMInterstitial = new InterstitialAd(mContext);
            AMInterstitial.setAdUnitId(AllAdsKeyPlace.AM_INTERTITIAL);
        } catch (NullPointerException nullPointerExceptione) {
            nullPointerExceptione.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AllAdsKeyPlace.TestDeviceID).build();
        // Begin loading your interstitial.
        try {
            // loadAd is asynchronous, so the listener attached right after it still receives this
            // load's result.
            AMInterstitial.loadAd(adRequest);

            // Set the ad listener.
            AMInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    if (!FinishTag.equals("Fail")) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener1.onAdsClose();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // A failed AdMob load moves on to the AdMob native dialogs.
                    LoadAdMobNativeInterstitialAd();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Clears the same request flag as the Facebook links, because
                    // FBCreateRequestFlag tracks the whole chain and not one network.
                    FBCreateRequestFlag = false;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last link of the main chain. Its success and its failure both clear FBCreateRequestFlag, so
     * the pending state ends here whatever the outcome.
     */
    private static void AMStartAppLoadAds() {
        AMstartAppAd = new StartAppAd(mContext);
        AMstartAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                FBCreateRequestFlag = false;

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                FBCreateRequestFlag = false;
            }
        });
    }

    /**
     * The listener's two exit paths both reload and call the caller's listener, so navigation
     * continues even when StartApp does not display.
     */
    private static void AMStartAppShowAds() {
        AMstartAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            // Handled the same way as a closed ad, so the caller's flow is not left waiting when
            // StartApp declines to display.
            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }
        });
    }

    /**
     * Last resort in ShowInterstitialAd when no network ad is ready. Both outcomes, closed or
     * nothing found, reload and then call the caller's listener when FinishTag is not "Fail".
     */
    private static void OurThemeAd(final Context context) {
        new ShowInterstitialAds((Activity) context, new setOnBackPressListener.OnNoRecordFoundListener() {
            @Override
            public void onAdsClose() {
                Log.e("Ads", "Close");
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(context, FinishTag);
                    adsListener1.onAdsClose();
                }

            }

            @Override
            public void onNoRecordFound() {
                Log.e("Ads", "No Record");
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(context, FinishTag);
                    adsListener1.onAdsClose();
                }
            }
        }, "09").InterstitialAds();
    }

    /**
     * Shows the first ready source in this order: Facebook, second Facebook, Facebook native,
     * second Facebook native, AdMob, AdMob native, second AdMob native, StartApp, house ad. Each
     * branch clears FBCreateLoadedFlag and stores finishTag for the close handlers. If
     * FBCreateLoadedFlag is already false, nothing is shown and onAdsClose is never called.
     */
    public static void ShowInterstitialAd(Context context, final String finishTag, onInterstitialAdsClose onAdsClose) {
        mContext = context;
        if (FBCreateLoadedFlag) {
            try {
                // Stored before any branch runs, because a close handler can fire only after show
                // and reads the listener from this static field.
                adsListener1 = onAdsClose;
                if (ANInterstitialAd.isAdLoaded()) {
                    try {
                        // Shows a non-cancelable "Loading Ads" dialog, then dismisses it and shows
                        // the ad 3000 ms later on the calling thread's Handler.
                        init(mContext);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    pd.dismiss();
                                    // FinishTag is set only inside the delayed runnable, so during
                                    // the 3 second wait it still holds the value from the last
                                    // LoadInterstitialAd call.
                                    FinishTag = finishTag;
                                    ANInterstitialAd.show();
                                    FBCreateLoadedFlag = false;
                                } catch (Exception ew) {
                                    ew.printStackTrace();
                                }
                            }
                        }, 3000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (ANInterstitialAdTwo.isAdLoaded()) {
                    try {
                        init(mContext);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    pd.dismiss();
                                    FinishTag = finishTag;
                                    ANInterstitialAdTwo.show();
                                    FBCreateLoadedFlag = false;
                                } catch (Exception ew) {
                                    ew.printStackTrace();
                                }
                            }
                        }, 3000);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
                else if (AllAdsKeyPlace.NativeAddLoaded == 1) {
                    FinishTag = finishTag;
                    FBCreateLoadedFlag = false;
                    ShowNativeInterstitialAd();
                } else if (AllAdsKeyPlace.NativeAddLoaded3 == 1) {
                    FinishTag = finishTag;
                    FBCreateLoadedFlag = false;
                    ShowNativeInterstitialAdTwo();
                }

                else if (AMInterstitial.isLoaded()) {
                    FinishTag = finishTag;
                    AMInterstitial.show();
                    FBCreateLoadedFlag = false;
                }
                else if (AllAdsKeyPlace.NativeAddLoaded1 == 1) {
                    FBCreateLoadedFlag = false;
                    FinishTag = finishTag;
                    ShowAdMobNativeInterstitialAd();
                } else if (AllAdsKeyPlace.NativeAddLoaded2 == 1) {
                    FBCreateLoadedFlag = false;
                    FinishTag = finishTag;
                    ShowAdMobNativeInterstitialAdTwo();
                }
                else if (AMstartAppAd.isReady()) {
                    FBCreateLoadedFlag = false;
                    FinishTag = finishTag;
                    AMStartAppShowAds();
                } else {
                    FBCreateLoadedFlag = false;
                    FinishTag = finishTag;
                    OurThemeAd(mContext);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Builds a fresh progress dialog on the given context each time. It cannot be cancelled by
     * touch or back, so only the delayed runnable's dismiss closes it.
     */
    private static void init(final Context context) {

        pd = new ProgressDialog(context);
        pd.setMessage("Loading Ads....");
        pd.setCanceledOnTouchOutside(false);
        pd.setCancelable(false);
        pd.show();
    }

    /**
     * Opens DestinationClass, with an interstitial first when the main chain has finished loading.
     * The FinisTag string is also passed on as the ad flow's finish tag, so the value "Fail" would
     * suppress both the reload and the navigation callback.
     */
    public static void ChangeActivityWithAds(final Activity SourceActivity, final Class DestinationClass, final String FinisTag) {
        // While the chain is still requesting, navigation happens at once with no ad, so the user
        // never waits for a slow load.
        if (FBCreateRequestFlag) {
            SourceActivity.startActivity(new Intent(SourceActivity, DestinationClass));
            // Only these three spellings finish the source activity. For example, "TRUE" finishes
            // it, while "tRue" or "yes" leaves it on the back stack.
            if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                SourceActivity.finish();
            }
        } else {
            // Navigation moves into the close callback. It runs after the ad is dismissed and the
            // next load has already started.
            ShowInterstitialAd(SourceActivity, FinisTag, new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    Intent intent = new Intent(SourceActivity, DestinationClass);
                    SourceActivity.startActivity(intent);
                    if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
                        SourceActivity.finish();
                    }
                }
            });
        }
    }

    /**
     * Same navigation and finish rule as above, with no ad step.
     */
    public static void ChangeActivityWithoutAds(Activity SourceActivity, Class DestinationClass, String FinisTag) {
        SourceActivity.startActivity(new Intent(SourceActivity, DestinationClass));
        if (FinisTag.equals("true") || FinisTag.equals("True") || FinisTag.equals("TRUE")) {
            SourceActivity.finish();
        }
    }

    /**
     * Shows the StartApp back-press ad when it is ready. When it is not ready, it clears the
     * loaded flag, reloads and calls the listener at once, so the back press still completes.
     */
    private static void ShowStartAppWithAlternate(Context context, String finishTag, onInterstitialAdsClose onAdsClose) {
        mContext = context;
        if (BackPressedLoadedFlag) {
            try {
                adsListener1 = onAdsClose;
                if (startAppAdBackPressed.isReady()) {
                    FinishTag = finishTag;
                    BackPressedLoadedFlag = false;
                    StartAppBackPressedShowAds();
                } else {
                    FinishTag = finishTag;
                    BackPressedLoadedFlag = false;
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Finishes the activity at once while the back-press ad is still loading. Otherwise it shows
     * the ad and finishes once it closes or is skipped.
     */
    public static void BackPressWithAlternate(final Activity SourceActivity) {
        // A pending request means no ad can be shown yet, so the back press goes straight through.
        if (BackPressedRequestFlag) {
            SourceActivity.finish();
        } else {
            // If BackPressedLoadedFlag is false, ShowStartAppWithAlternate does nothing and the
            // activity is not finished. Each show or miss of the back-press ad clears the flag and
            // calls LoadInterstitialAd, which sets it again.
            ShowStartAppWithAlternate(SourceActivity, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {
                    SourceActivity.finish();
                }
            });

        }
    }



    /**
     * Shows an interstitial with a no-op listener and finish tag "false", for example when a
     * screen opens. It does nothing while the main chain is still requesting.
     */
    public static void ShowAdsOnCreate(Context context) {{
        if (FBCreateRequestFlag) {
        } else {
            ShowInterstitialAd(context, "false", new onInterstitialAdsClose() {
                @Override
                public void onAdsClose() {

                }
            });
        }

    }
    }



    /**
     * Creates a new StartApp instance for back presses. Its success and its failure both clear
     * BackPressedRequestFlag, so BackPressWithAlternate stops finishing immediately.
     */
    private static void StartAppLoadBackPressedAds() {
        startAppAdBackPressed = new StartAppAd(mContext);
        startAppAdBackPressed.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                BackPressedRequestFlag = false;

            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                BackPressedRequestFlag = false;
            }
        });
    }

    /**
     * Both exit paths run the reload and the caller's listener, so the activity finishes whether
     * or not StartApp displays.
     */
    private static void StartAppBackPressedShowAds() {
        startAppAdBackPressed.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }

            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                if (!FinishTag.equals("Fail")) {
                    LoadInterstitialAd(mContext, FinishTag);
                    adsListener1.onAdsClose();
                }
            }
        });
    }


    ////////////////Native Facebook//////////////////
    private static void LoadNativeInterstitialAd() {
        // Creates the Facebook native dialog but does not show it here. Its listener only reports
        // the load result: success clears the request flag, and an error moves on to the second
        // native dialog.
        try {
            NativeAdsInterstitialAds nativeAdsInterstitialAds = new NativeAdsInterstitialAds(mContext, R.style.interstitial_full_screen_theme);
            nativeAdsInterstitialAds.setCanceledOnTouchOutside(false);
            nativeAdsInterstitialAds.setAnimationEnable(true);
            nativeAdsInterstitialAds.setOnAdsListener(new NativeAdsInterstitialAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;

                }

                @Override
                public void onAddErrorListener() {
                    // Fallback to the second Facebook native placement.
                    LoadNativeInterstitialAdTwo();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Second Facebook native placement. On error the chain continues to the AdMob interstitial.
     */
    private static void LoadNativeInterstitialAdTwo() {
        try {
            NativeAdsInterstitialAdsTwo nativeAdsInterstitialAdsTwo = new NativeAdsInterstitialAdsTwo(mContext, R.style.interstitial_full_screen_theme);
            nativeAdsInterstitialAdsTwo.setCanceledOnTouchOutside(false);
            nativeAdsInterstitialAdsTwo.setAnimationEnable(true);
            nativeAdsInterstitialAdsTwo.setOnAdsListener(new NativeAdsInterstitialAdsTwo.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;

                }

                @Override
                public void onAddErrorListener() {
                    // Moves the chain to AdMob once both Facebook native loads have failed.
                    displayAdMobInAd();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new Facebook native dialog and shows it. The close button and the back key both run
     * the same teardown: dismiss, reset NativeAddLoaded, destroy the loaded native ad, reload, and
     * call the caller's listener.
     */
    private static void ShowNativeInterstitialAd() {
        try {
            final NativeAdsInterstitialAds nativeAdsInterstitialAds = new NativeAdsInterstitialAds(mContext, R.style.interstitial_full_screen_theme);
            nativeAdsInterstitialAds.setCanceledOnTouchOutside(false);
            nativeAdsInterstitialAds.setAnimationEnable(true);
            nativeAdsInterstitialAds.setOnAdsListener(new NativeAdsInterstitialAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;

                }

                @Override
                public void onAddErrorListener() {
                    // Here an error only clears the request flag and does not fall back, because
                    // this dialog is built to be shown and not as a chain link.
                    FBCreateRequestFlag = false;
                }
            });
            // Resetting NativeAddLoaded to 0 keeps ShowInterstitialAd from choosing this source
            // again until a new load sets it back to 1.
            nativeAdsInterstitialAds.setOnCloseListener(new NativeAdsInterstitialAds.OnCloseListener() {
                @Override
                public void onAdsCloseClick() {
                    nativeAdsInterstitialAds.dismiss();
                    AllAdsKeyPlace.NativeAddLoaded = 0;
                    if (NativeAdsInterstitialAds.nativeAd.isAdLoaded()) {
                        NativeAdsInterstitialAds.nativeAd.destroy();
                    }
                    if (!FinishTag.equals("Fail")) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener1.onAdsClose();
                    }

                }
            });
            // Back is handled as a close so the user cannot leave the ad without the reload and
            // the caller's callback.
            nativeAdsInterstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    // Acting only on ACTION_UP handles one back press once, even though the key
                    // delivers both a down and an up event.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        nativeAdsInterstitialAds.dismiss();
                        AllAdsKeyPlace.NativeAddLoaded = 0;
                        if (NativeAdsInterstitialAds.nativeAd.isAdLoaded()) {
                            NativeAdsInterstitialAds.nativeAd.destroy();
                        }
                        if (!FinishTag.equals("Fail")) {
                            LoadInterstitialAd(mContext, FinishTag);
                            adsListener1.onAdsClose();
                        }

                    }
                    // Returning false leaves the event unconsumed, so the dialog's own key
                    // handling still sees it.
                    return false;
                }
            });
            nativeAdsInterstitialAds.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same show and teardown flow as ShowNativeInterstitialAd, but for the second Facebook native
     * placement and its NativeAddLoaded3 counter.
     */
    private static void ShowNativeInterstitialAdTwo() {
        try {
            final NativeAdsInterstitialAdsTwo nativeAdsInterstitialAdsTwo = new NativeAdsInterstitialAdsTwo(mContext, R.style.interstitial_full_screen_theme);
            nativeAdsInterstitialAdsTwo.setCanceledOnTouchOutside(false);
            nativeAdsInterstitialAdsTwo.setAnimationEnable(true);
            nativeAdsInterstitialAdsTwo.setOnAdsListener(new NativeAdsInterstitialAdsTwo.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;

                }

                @Override
                public void onAddErrorListener() {
                    FBCreateRequestFlag = false;
                }
            });
            nativeAdsInterstitialAdsTwo.setOnCloseListener(new NativeAdsInterstitialAdsTwo.OnCloseListener() {
                @Override
                public void onAdsCloseClick() {
                    nativeAdsInterstitialAdsTwo.dismiss();
                    // Resets this placement's counter so ShowInterstitialAd skips it until the
                    // next load.
                    AllAdsKeyPlace.NativeAddLoaded3 = 0;
                    if (NativeAdsInterstitialAdsTwo.nativeAd.isAdLoaded()) {
                        NativeAdsInterstitialAdsTwo.nativeAd.destroy();
                    }
                    if (!FinishTag.equals("Fail")) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener1.onAdsClose();
                    }
                }
            });
            nativeAdsInterstitialAdsTwo.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        nativeAdsInterstitialAdsTwo.dismiss();
                        AllAdsKeyPlace.NativeAddLoaded3 = 0;
                        if (NativeAdsInterstitialAdsTwo.nativeAd.isAdLoaded()) {
                            NativeAdsInterstitialAdsTwo.nativeAd.destroy();
                        }
                        if (!FinishTag.equals("Fail")) {
                            LoadInterstitialAd(mContext, FinishTag);
                            adsListener1.onAdsClose();
                        }
                    }
                    return false;
                }
            });
            nativeAdsInterstitialAdsTwo.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    ////////////////Native Admob//////////////////
    private static void LoadAdMobNativeInterstitialAd() {
        // Creates the AdMob native dialog as a chain link without showing it. An error moves on to
        // the second AdMob native dialog.
        try {
            AdmobInterstitalNativeAdsInterstitialAds nativeAdsInterstitialAds = new AdmobInterstitalNativeAdsInterstitialAds(mContext, R.style.interstitial_full_screen_theme);
            nativeAdsInterstitialAds.setCanceledOnTouchOutside(false);
            nativeAdsInterstitialAds.setAnimationEnable(true);
            nativeAdsInterstitialAds.setOnAdsListener(new AdmobInterstitalNativeAdsInterstitialAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;

                }

                @Override
                public void onAddErrorListener() {
                    // Fallback to the second AdMob native placement.
                    LoadAdMobNativeInterstitialAdTwo();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last native link. On error the chain ends with the StartApp load, which clears the request
     * flag whatever the outcome.
     */
    private static void LoadAdMobNativeInterstitialAdTwo() {
        try {
            AdmobInterstitalNativeAdsInterstitialAdsTwo nativeAdsInterstitialAdsTwo = new AdmobInterstitalNativeAdsInterstitialAdsTwo(mContext, R.style.interstitial_full_screen_theme);
            nativeAdsInterstitialAdsTwo.setCanceledOnTouchOutside(false);
            nativeAdsInterstitialAdsTwo.setAnimationEnable(true);
            nativeAdsInterstitialAdsTwo.setOnAdsListener(new AdmobInterstitalNativeAdsInterstitialAdsTwo.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;

                }

                @Override
                public void onAddErrorListener() {
                    // Hands off to StartApp, the final source of the main chain.
                    AMStartAppLoadAds();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the AdMob native dialog. Close and back both dismiss it, reset NativeAddLoaded1,
     * destroy the shared unifiedNativeAd, reload, and call the caller's listener.
     */
    private static void ShowAdMobNativeInterstitialAd() {
        try {
            final AdmobInterstitalNativeAdsInterstitialAds nativeAdsInterstitialAds = new AdmobInterstitalNativeAdsInterstitialAds(mContext, R.style.interstitial_full_screen_theme);
            nativeAdsInterstitialAds.setCanceledOnTouchOutside(false);
            nativeAdsInterstitialAds.setAnimationEnable(true);
            nativeAdsInterstitialAds.setOnAdsListener(new AdmobInterstitalNativeAdsInterstitialAds.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;

                }

                @Override
                public void onAddErrorListener() {
                    FBCreateRequestFlag = false;
                }
            });
            nativeAdsInterstitialAds.setOnCloseListener(new AdmobInterstitalNativeAdsInterstitialAds.OnCloseListener() {
                @Override
                public void onAdsCloseClick() {
                    nativeAdsInterstitialAds.dismiss();
                    AllAdsKeyPlace.NativeAddLoaded1 = 0;
                    // The destroy call is wrapped in its own try, so an exception there is printed
                    // and the reload and callback below still run.
                    try {
                        AdmobInterstitalNativeAdsInterstitialAds.unifiedNativeAd.destroy();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!FinishTag.equals("Fail")) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener1.onAdsClose();
                    }
                }
            });
            nativeAdsInterstitialAds.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        nativeAdsInterstitialAds.dismiss();
                        AllAdsKeyPlace.NativeAddLoaded1 = 0;
                        try {

                            AdmobInterstitalNativeAdsInterstitialAds.unifiedNativeAd.destroy();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!FinishTag.equals("Fail")) {
                            LoadInterstitialAd(mContext, FinishTag);
                            adsListener1.onAdsClose();
                        }
                    }
                    // Returns false so the back key event is not consumed and the dialog's default
                    // handling still applies.
                    return false;
                }
            });
            nativeAdsInterstitialAds.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as ShowAdMobNativeInterstitialAd for the second AdMob native placement, tracked by
     * NativeAddLoaded2.
     */
    private static void ShowAdMobNativeInterstitialAdTwo() {
        try {
            final AdmobInterstitalNativeAdsInterstitialAdsTwo nativeAdsInterstitialAdsTwo = new AdmobInterstitalNativeAdsInterstitialAdsTwo(mContext, R.style.interstitial_full_screen_theme);
            nativeAdsInterstitialAdsTwo.setCanceledOnTouchOutside(false);
            nativeAdsInterstitialAdsTwo.setAnimationEnable(true);
            nativeAdsInterstitialAdsTwo.setOnAdsListener(new AdmobInterstitalNativeAdsInterstitialAdsTwo.OnAdsListener() {
                @Override
                public void onAddLoadedListener() {
                    FBCreateRequestFlag = false;

                }

                @Override
                public void onAddErrorListener() {
                    FBCreateRequestFlag = false;
                }
            });
            nativeAdsInterstitialAdsTwo.setOnCloseListener(new AdmobInterstitalNativeAdsInterstitialAdsTwo.OnCloseListener() {
                @Override
                public void onAdsCloseClick() {
                    nativeAdsInterstitialAdsTwo.dismiss();
                    // Setting NativeAddLoaded2 to 0 removes this source from ShowInterstitialAd's
                    // choices until it loads again.
                    AllAdsKeyPlace.NativeAddLoaded2 = 0;
                    try {
                        AdmobInterstitalNativeAdsInterstitialAdsTwo.unifiedNativeAd.destroy();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (!FinishTag.equals("Fail")) {
                        LoadInterstitialAd(mContext, FinishTag);
                        adsListener1.onAdsClose();
                    }
                }
            });
            nativeAdsInterstitialAdsTwo.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                        nativeAdsInterstitialAdsTwo.dismiss();
                        AllAdsKeyPlace.NativeAddLoaded2 = 0;
                        try {
                            AdmobInterstitalNativeAdsInterstitialAdsTwo.unifiedNativeAd.destroy();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!FinishTag.equals("Fail")) {
                            LoadInterstitialAd(mContext, FinishTag);
                            adsListener1.onAdsClose();
                        }
                    }
                    return false;
                }
            });
            nativeAdsInterstitialAdsTwo.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
