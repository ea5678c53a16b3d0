/*
 * Drives the static interstitial chain in AllInterstitialAdPriority0 and AllAdsKeyPlace through
 * the Facebook ad classes, whose static fill fields decide whether a load succeeds. Loads answer
 * later on the main looper, so each test idles it between a load and a show. The closes counter
 * records every onAdsClose call made through countCloses. Because the chain's flags are static,
 * tearDown calls resetAdState after every test, and ScreensTest reuses that method too.
 */
package com.obletix.setjiocaller.AdsWithAdmobNative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ads.moreapp.InterstitialAdsDesign.D09InterstitialAds;
import com.ads.moreapp.TestData;
import com.facebook.ads.NativeAd;
import com.obletix.setjiocaller.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own activity and
     * its closes count starts at 0.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private int closes;
    private final onInterstitialAdsClose countCloses = new onInterstitialAdsClose() {
        @Override
        public void onAdsClose() {
            closes++;
        }
    };

    @After
    public void tearDown() throws Exception {
        resetAdState();
    }

    /** The ad chain's state is static: every test that starts it leaves it fresh for the next. */
    public static void resetAdState() throws Exception {
        com.facebook.ads.InterstitialAd.fill = false;
        NativeAd.fill = null;
        AllInterstitialAdPriority0.FBCreateLoadedFlag = false;
        AllInterstitialAdPriority0.FBCreateRequestFlag = false;
        // BackPressedLoadedFlag is private, so it is reached through reflection; it is static,
        // which is why null is passed as the target.
        Field backPressLoaded = AllInterstitialAdPriority0.class.getDeclaredField("BackPressedLoadedFlag");
        backPressLoaded.setAccessible(true);
        backPressLoaded.setBoolean(null, false);
        AllAdsKeyPlace.NativeAddLoaded = 0;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withNoFillTheChainEndsInDesign09OrCallsThrough() {
        // With no fill set, both loads fail; until the error is delivered no dialog shows and the
        // request flag stays true.
        AllAdsKeyPlace.LoadInterstitialAds(activity);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(activity);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(AllInterstitialAdPriority0.FBCreateRequestFlag);
        // Idling delivers the posted no-fill error, which clears the request flag.
        idle();
        assertFalse(AllInterstitialAdPriority0.FBCreateRequestFlag);

        // With nothing loaded, the show calls the close callback at once instead of showing a
        // dialog.
        AllInterstitialAdPriority0.ShowInterstitialAd(activity, "false", countCloses);
        assertEquals(1, closes);
        assertNull(ShadowDialog.getLatestDialog());

        idle();
        // After one hot-app row is stored, the chain falls back to the D09InterstitialAds design
        // and shows it.
        TestData.storeHotApps(activity, 1);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(activity);
        assertTrue(ShadowDialog.getLatestDialog() instanceof D09InterstitialAds);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void filledFacebookInterstitialShowsAfterLoadingDialogAndCloses() {
        // With fill true, the InterstitialAd stub posts onAdLoaded instead of a NO_FILL error.
        com.facebook.ads.InterstitialAd.fill = true;
        AllInterstitialAdPriority0.LoadInterstitialAd(activity, "false");
        idle();
        assertFalse(AllInterstitialAdPriority0.FBCreateRequestFlag);

        AllInterstitialAdPriority0.ShowInterstitialAd(activity, "false", countCloses);
        // The show first puts up a "Loading Ads...." progress dialog; after 3 s of looper time it
        // is gone and the full-screen ad dialog is showing.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading Ads....", shadowOf(loading).getMessage().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(loading.isShowing());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != loading && ad.isShowing());
        assertEquals(0, closes);

        // Dismissing the ad dialog reports onInterstitialDismissed, and the close callback runs
        // only once the looper is idled.
        ad.dismiss();
        idle();
        assertEquals(1, closes);
    }

    @Test
    public void backPressFinishesWhileLoadingAndAfterEachFailure() {
        // Back press finishes the activity while the load is still pending, and again after each
        // idle has delivered a failed load.
        AllAdsKeyPlace.LoadInterstitialAds(activity);
        AllAdsKeyPlace.BackPressWithAlternate(activity);
        assertTrue(activity.isFinishing());

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        idle();
        AllAdsKeyPlace.BackPressWithAlternate(second);
        assertTrue(second.isFinishing());

        Activity third = Robolectric.buildActivity(Activity.class).setup().get();
        idle();
        AllAdsKeyPlace.BackPressWithAlternate(third);
        assertTrue(third.isFinishing());
    }

    @Test
    public void filledNativeUnitShowsAndClosesThroughTheDialog() {
        // A non-null NativeAd.fill makes the native load succeed with that text as its headline.
        NativeAd.fill = "Native headline";
        AllInterstitialAdPriority0.LoadInterstitialAd(activity, "false");
        idle();
        // NativeAddLoaded reads 1 while a native ad is loaded and drops back to 0 once it has been
        // closed.
        assertEquals(1, AllAdsKeyPlace.NativeAddLoaded);
        assertFalse(AllInterstitialAdPriority0.FBCreateRequestFlag);

        AllInterstitialAdPriority0.ShowInterstitialAd(activity, "false", countCloses);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NativeAdsInterstitialAds && dialog.isShowing());
        assertEquals("Native headline", ((TextView) dialog.findViewById(R.id.txtHeadline)).getText().toString());

        // The close button calls onAdsClose right away, but the dialog itself closes only after a
        // second of looper time.
        dialog.findViewById(R.id.ImgClose).performClick();
        assertEquals(1, closes);
        assertEquals(0, AllAdsKeyPlace.NativeAddLoaded);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nativeAddPutsAFilledAdIntoTheContainer() {
        FrameLayout container = new FrameLayout(activity);
        // With no fill the container stays empty; with fill the ad view is added only once the
        // looper is idled, not during the call.
        CommonAds.NativeAdd(activity, container);
        idle();
        assertEquals(0, container.getChildCount());

        NativeAd.fill = "Banner headline";
        CommonAds.NativeAdd(activity, container);
        assertEquals(0, container.getChildCount());
        idle();
        assertEquals("Banner headline", ((TextView) container.getChildAt(0)).getText().toString());
    }
}
