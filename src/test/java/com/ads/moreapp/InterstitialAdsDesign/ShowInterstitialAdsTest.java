/*
 * Robolectric tests of ShowInterstitialAds: given a design id it shows the matching D-numbered
 * dialog, reports close through onAdsClose when the dialog is closed or backed out of, and reports
 * onNoRecordFound for an empty store or an id with no design. The listener only counts calls, and
 * each test reads those counts after idling the main looper.
 */
package com.ads.moreapp.InterstitialAdsDesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.ads.moreapp.R;
import com.ads.moreapp.TestData;
import com.ads.moreapp.utils.CommonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import promoserver.PromotionServer;

@RunWith(RobolectricTestRunner.class)
public class ShowInterstitialAdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Plain instance fields start at 0 in every test, since each test method runs on a new
     * instance.
     */
    private int closes, noRecords;
    private final setOnBackPressListener.OnNoRecordFoundListener listener = new setOnBackPressListener.OnNoRecordFoundListener() {
        @Override
        public void onAdsClose() {
            closes++;
        }

        @Override
        public void onNoRecordFound() {
            noRecords++;
        }
    };

    /**
     * Returns the latest dialog Robolectric saw, or null when none was shown in this test.
     */
    private Dialog show(String id) {
        new ShowInterstitialAds(activity, listener, id).InterstitialAds();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        // Advancing the main looper clock by one second also runs work posted with a delay up to
        // that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void everyDesignOpensWithOneStoredRow() {
        TestData.storeHotApps(activity, 1);
        // Ids mix one and two digits; 16 and 18 are left out because they have no design, as the
        // last test shows.
        String[] ids = {"1", "02", "3", "04", "5", "06", "7", "08", "09", "10", "11", "12", "13", "14", "15", "17", "19"};
        for (String id : ids) {
            Dialog dialog = show(id);
            // A one-digit id is padded with a zero, so 3 must give D03InterstitialAds.
            String number = id.length() == 1 ? "0" + id : id;
            assertEquals("D" + number + "InterstitialAds", dialog.getClass().getSimpleName());
            assertTrue(id, dialog.isShowing());
            List<String> texts = new ArrayList<>();
            PaddedDesignsTest.collect(dialog.getWindow().getDecorView(), texts);
            assertTrue(id, texts.contains("App 1"));
            dialog.dismiss();
        }
        assertEquals(0, noRecords);
    }

    @Test
    public void installReportsTheViewAndOpensTheStorePageAndCloseDismisses() throws Exception {
        TestData.storeHotApps(activity, 2);
        PromotionServer server = new PromotionServer(new File("target"), 0);
        server.start();
        try {
            CommonArray.ServerURL = server.url();
            Dialog dialog = show("01");
            // The install tap must report one view for id 1 and open the store page of app1; the
            // report is polled for up to five seconds.
            dialog.findViewById(R.id.ImgInstall).performClick();
            for (int i = 0; i < 100 && server.views("1") < 1; i++) {
                Thread.sleep(50);
            }
            assertEquals(1, server.views("1"));
            assertEquals("market://details?id=com.example.app1", shadowOf(activity).getNextStartedActivity().getDataString());

            dialog.findViewById(R.id.ImgClose).performClick();
            // Closing is followed by idling so that any posted dismissal finishes before isShowing
            // is checked.
            idle();
            assertFalse(dialog.isShowing());
            assertEquals(1, closes);
        } finally {
            server.stop();
        }
    }

    @Test
    public void backDismissesAndReportsClose() {
        TestData.storeHotApps(activity, 1);
        Dialog dialog = show("10");
        // Back must behave like the close control: dismissed, with one close reported.
        dialog.onBackPressed();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals(1, closes);
    }

    @Test
    public void emptyStoreAndUnknownIdsReportNoRecord() {
        // An empty store reports no record even for a known id.
        show("1");
        assertEquals(1, noRecords);
        TestData.storeHotApps(activity, 1);
        for (String id : new String[]{"16", "18", "20", "x"}) {
            show(id);
        }
        // One call for the empty store plus four unknown ids gives 5, with no dialog ever shown
        // and no close reported.
        assertEquals(5, noRecords);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, closes);
    }
}
