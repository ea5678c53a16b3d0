/*
 * Robolectric tests of the exit-app flow: SelectDesign maps a design id to an exit screen or
 * reports no record, SelectDesignActivity_Old does the same from the static CommonArray.DesignID
 * and always finishes, and ThirdDesignActivity lists the stored apps, opens a store page with a
 * view report and closes on its exit button. Static settings changed by a test are reset in
 * finally blocks so later tests start from known values.
 */
package com.ads.moreapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.moreapp.ExitAppAllDesigns.Design_20.TwentiethDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_3.ThirdDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_7.SeventhDesignActivity;
import com.ads.moreapp.utils.CommonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import promoserver.PromotionServer;

@RunWith(RobolectricTestRunner.class)
public class ExitDesignTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void selectDesignStartsTheMatchingScreen() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array lets the anonymous listener count calls, since captured locals must
        // be effectively final.
        final int[] noRecord = {0};
        SelectDesign select = new SelectDesign(host, new SelectDesign.OnRecordFoundListener() {
            @Override
            public void OnNoRecordFound() {
                noRecord[0]++;
            }
        });

        // With the store still empty, any id reports no record and starts nothing.
        select.getExitDesign("3");
        assertEquals(1, noRecord[0]);
        assertNull(shadowOf(host).getNextStartedActivity());

        TestData.storeHotApps(context, 1);
        select.getExitDesign("3");
        assertEquals(ThirdDesignActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // A leading zero is accepted: 03 opens the same screen as 3.
        select.getExitDesign("03");
        assertEquals(ThirdDesignActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        select.getExitDesign("20");
        assertEquals(TwentiethDesignActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // 21 matches no design, so it counts as a second no-record call and starts nothing even
        // with a row stored.
        select.getExitDesign("21");
        assertEquals(2, noRecord[0]);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void oldSelectorStartsTheDesignAndFinishes() {
        try {
            CommonArray.DesignID = "7";
            // With no rows the old selector finishes without starting a screen or showing a toast.
            SelectDesignActivity_Old empty = Robolectric.buildActivity(SelectDesignActivity_Old.class).setup().get();
            assertTrue(empty.isFinishing());
            assertNull(shadowOf(empty).getNextStartedActivity());
            assertNull(ShadowToast.getTextOfLatestToast());

            TestData.storeHotApps(context, 1);
            SelectDesignActivity_Old old = Robolectric.buildActivity(SelectDesignActivity_Old.class).setup().get();
            assertTrue(old.isFinishing());
            assertEquals(SeventhDesignActivity.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());

            // An unknown id still finishes the activity but shows the No More Designs. toast
            // instead of starting a screen.
            CommonArray.DesignID = "21";
            SelectDesignActivity_Old unknown = Robolectric.buildActivity(SelectDesignActivity_Old.class).setup().get();
            assertTrue(unknown.isFinishing());
            assertNull(shadowOf(unknown).getNextStartedActivity());
            assertEquals("No More Designs.", ShadowToast.getTextOfLatestToast());
        } finally {
            CommonArray.DesignID = null;
        }
    }

    @Test
    public void exitScreenListsAppsOpensTheStoreAndExits() throws Exception {
        TestData.storeHotApps(context, 2);
        PromotionServer server = new PromotionServer(new File("target"), 0);
        server.start();
        // The previous ServerURL is kept so the finally block can restore it for other tests.
        String serverUrl = CommonArray.ServerURL;
        try {
            CommonArray.ServerURL = server.url();
            ThirdDesignActivity exit = Robolectric.buildActivity(ThirdDesignActivity.class).setup().get();
            // Idling the main looper runs posted work, so the list has laid out its rows before
            // they are counted.
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = exit.findViewById(R.id.recyclerView_ExitApps);
            // Two stored rows give exactly two list children, in stored order.
            assertEquals(2, list.getChildCount());
            assertEquals("App 1", ((TextView) list.getChildAt(0).findViewById(R.id.txtAppName)).getText().toString());
            assertEquals("App 2", ((TextView) list.getChildAt(1).findViewById(R.id.txtAppName)).getText().toString());

            // Tapping the second row must open the store page of app2 and report one view for id
            // 2, polled for up to five seconds.
            list.getChildAt(1).performClick();
            Intent store = shadowOf(exit).getNextStartedActivity();
            assertEquals("market://details?id=com.example.app2", store.getDataString());
            for (int i = 0; i < 100 && server.views("2") < 1; i++) {
                Thread.sleep(50);
            }
            assertEquals(1, server.views("2"));

            // The activity must not already be finishing, so the assertion after the click shows
            // btnExit itself finishes it.
            assertTrue(!exit.isFinishing());
            exit.findViewById(R.id.btnExit).performClick();
            assertTrue(exit.isFinishing());
        } finally {
            CommonArray.ServerURL = serverUrl;
            server.stop();
        }
    }
}
