/*
 * Robolectric tests that the interstitial design dialogs fill their texts when fewer rows are
 * stored than a design reads: designs that read two or three rows show the stored row plus bundled
 * entries, and one-app designs show a bundled entry with no row stored. show opens a dialog,
 * gathers every TextView text through collect and dismisses it again.
 */
package com.ads.moreapp.InterstitialAdsDesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.moreapp.R;
import com.ads.moreapp.TestData;
import com.ads.moreapp.utils.CommonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaddedDesignsTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets a fresh activity.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void paddedDesignsOpenWithOneRowStored() {
        // One stored row forces these designs to pad the rest of their list.
        TestData.storeHotApps(activity, 1);
        // These read two or three rows and pad the list with the bundled entries.
        Dialog[] padded = {new D09InterstitialAds(activity), new D10InterstitialAds(activity),
                new D15InterstitialAds(activity), new D19InterstitialAds(activity)};
        for (Dialog design : padded) {
            List<String> texts = show(design);
            // The first bundled entry is what padding places after the single stored row, so its
            // name must appear beside App 1.
            String bundled = CommonArray.getAssestImageArray(1, new ArrayList<>()).get(0).getAppName();
            assertTrue(design.getClass().getSimpleName(), texts.contains("App 1") && texts.contains(bundled));
        }
    }

    @Test
    public void oneAppDesignsShowABundledEntryWithNoRowStored() {
        // No row is stored here, so each of these designs must fall back to a bundled entry.
        Dialog[] designs = {new D01InterstitialAds(activity), new D02InterstitialAds(activity),
                new D03InterstitialAds(activity), new D04InterstitialAds(activity), new D05InterstitialAds(activity),
                new D06InterstitialAds(activity), new D07InterstitialAds(activity), new D08InterstitialAds(activity),
                new D11InterstitialAds(activity), new D12InterstitialAds(activity), new D13InterstitialAds(activity),
                new D14InterstitialAds(activity), new D17InterstitialAds(activity)};
        for (Dialog design : designs) {
            List<String> texts = show(design);
            String bundled = CommonArray.getAssestImageArray(1, new ArrayList<>()).get(0).getAppName();
            assertTrue(design.getClass().getSimpleName(), texts.contains(bundled));
        }
    }

    @Test
    public void secondCardInstallOpensSecondApp() {
        // Three rows let D10 show App 2 without padding; the assertion on D19 only checks that its
        // texts include 200+.
        TestData.storeHotApps(activity, 3);
        D10InterstitialAds design = new D10InterstitialAds(activity);
        List<String> texts = show(design);
        assertTrue(texts.contains("App 2"));
        assertTrue(show(new D19InterstitialAds(activity)).contains("200+"));

        // The expected store page ties txtInstall1 to the second stored app, com.example.app2.
        design.findViewById(R.id.txtInstall1).performClick();
        assertEquals("market://details?id=com.example.app2",
                shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    /** Shows the dialog and returns the texts of its TextViews. */
    private static List<String> show(Dialog dialog) {
        dialog.show();
        // Idling the main looper lets work the dialog posts while showing run before the texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        // Dismissing before returning keeps each dialog from staying open while the next one is
        // checked.
        dialog.dismiss();
        return texts;
    }

    /** Adds the texts of view's TextViews to texts. */
    static void collect(View view, List<String> texts) {
        // TextView subclasses such as Button also match here; other ViewGroups are walked
        // depth-first in child order, and any other view adds nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
