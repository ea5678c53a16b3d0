/*
 * Robolectric tests of the more-apps data layer: the OurAppDatabaseAdapter queries on an empty and
 * a filled store, CommonArray padding of a short list with bundled entries, the store-page intent
 * from getApp, and the view reports that UpdateViews sends to a PromotionServer. Rows come from
 * TestData.storeHotApps, whose row n carries the name "App n" and the package com.example.appn, as
 * the assertions show.
 */
package com.ads.moreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ads.moreapp.Beans.AllHotAppDataBens;
import com.ads.moreapp.adapter.OurAppDatabaseAdapter;
import com.ads.moreapp.utils.CommonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import promoserver.PromotionServer;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final OurAppDatabaseAdapter store = new OurAppDatabaseAdapter(context);

    @Test
    public void emptyStoreGivesNothing() {
        // With no rows the count is 0, both lists are empty and the random tag is null rather than
        // an exception.
        assertEquals(0, store.getRecordFoundOrNot());
        assertTrue(store.getAllDataWithHotApps().isEmpty());
        assertTrue(store.getAllDataWithHotAppsRandom20().isEmpty());
        assertNull(store.getTagByRandom());
    }

    @Test
    public void queriesReturnStoredRows() {
        // Sixty rows exceed both sample sizes, so the random 20 and random 50 queries can be
        // checked for size and distinctness.
        TestData.storeHotApps(context, 60);
        TestData.storeTag(context, "7", "Music");
        TestData.storeTag(context, "8", "Tools");

        assertEquals(60, store.getRecordFoundOrNot());
        ArrayList<AllHotAppDataBens> all = store.getAllDataWithHotApps();
        assertEquals(60, all.size());
        AllHotAppDataBens first = all.get(0);
        assertEquals("App 1", first.getAppName());
        assertEquals("com.example.app1", first.getPackageName());
        assertEquals("logo1.png", first.getLogo());
        assertEquals("", first.getPrimaryLogos());
        assertEquals(20, store.getAllDataWithHotAppsRandom20().size());
        // Collecting the ids into a set checks that the 50 rows drawn from 60 hold no duplicate: a
        // repeated row would leave fewer than 50 ids.
        ArrayList<AllHotAppDataBens> fifty = store.getAllDataWithHotAppsRandom50();
        HashSet<String> ids = new HashSet<>();
        for (AllHotAppDataBens app : fifty) {
            ids.add(app.getAId());
        }
        assertEquals(50, ids.size());

        assertEquals("Music", store.getTagById("7"));
        // An id with no stored tag gives null.
        assertNull(store.getTagById("9"));
        // The random tag must be one of the two stored names.
        assertTrue(store.getTagByRandom().matches("Music|Tools"));
    }

    @Test
    public void shortListIsPaddedFromBundledEntries() {
        TestData.storeHotApps(context, 1);
        // The bundled asset is read before padding; the assertions below expect entries from it
        // after the stored row.
        CommonArray.getBitmapFromAsset(context, "moreapp/hot_apps.json");
        // Asking for 3 with 1 stored row gives the stored row first, then bundled entries at index
        // 1 and 2, the first with aId asset_1 and an empty tId.
        ArrayList<AllHotAppDataBens> padded = CommonArray.getAssestImageArray(3, store.getAllDataWithHotApps());
        assertEquals(3, padded.size());
        assertEquals("App 1", padded.get(0).getAppName());
        assertEquals("asset_1", padded.get(1).getAId());
        assertEquals("", padded.get(2).getTId());
    }

    @Test
    public void getAppOpensTheStorePage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CommonArray.getApp(activity, "com.example.app1");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.app1", intent.getDataString());
    }

    @Test
    public void updateViewsReachesTheServer() throws Exception {
        // Port 0 is passed and the test takes the resulting address from server.url().
        PromotionServer server = new PromotionServer(new File("target"), 0);
        server.start();
        try {
            CommonArray.ServerURL = server.url();
            new CommonArray.UpdateViews("5", "com.example.app5", context).execute();
            // Two reports for the same id must both be counted, giving 2 below.
            new CommonArray.UpdateViews("5", "com.example.app5", context).execute();
            // UpdateViews runs asynchronously, so the test polls up to 100 times 50 ms, five
            // seconds, before asserting.
            for (int i = 0; i < 100 && server.views("5") < 2; i++) {
                Thread.sleep(50);
            }
            assertEquals(2, server.views("5"));
            // Reports for id 5 leave other ids at 0.
            assertEquals(0, server.views("6"));
        } finally {
            server.stop();
        }
    }
}
