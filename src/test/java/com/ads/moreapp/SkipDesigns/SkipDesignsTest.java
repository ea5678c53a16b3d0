/*
 * Checks that each of six skip-screen designs, built into a fresh Robolectric activity over two
 * stored hot-app rows, lists both apps, counts one skip per tap and opens the store page of its
 * first row. A local PromotionServer is started first and the static CommonArray.ServerURL is
 * pointed at it for the whole run, then restored in finally along with stopping the server. After
 * every design has been exercised, the test polls the server's view counts for "1" and "2", the
 * ids TestData gives the two rows, until their sum equals the number of designs.
 */
package com.ads.moreapp.SkipDesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.moreapp.R;
import com.ads.moreapp.TestData;
import com.ads.moreapp.utils.CommonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import promoserver.PromotionServer;

@RunWith(RobolectricTestRunner.class)
public class SkipDesignsTest {
    /** Builds one design's view the way a host does. */
    interface Design {
        /**
         * Returns the root view of one design built for the activity; the listener is what the
         * design calls when its skip control is tapped.
         */
        View init(AppCompatActivity activity, SkipListener.OnSkipListener listener);
    }

    @Test
    public void eachDesignListsRowsSkipsAndOpensTheStorePage() throws Exception {
        // Stores rows "App 1" and "App 2"; the name set asserted for every list below depends on
        // exactly these two rows.
        TestData.storeHotApps(RuntimeEnvironment.getApplication(), 2);
        // setOnSkipClickListener returns the design itself, which is what lets each lambda chain
        // SkipDesignInit onto it.
        Design[] designs = {
                (a, l) -> new Skip08DesignActivity().setOnSkipClickListener(l).SkipDesignInit(a),
                (a, l) -> new Skip09DesignActivity().setOnSkipClickListener(l).SkipDesignInit(a),
                (a, l) -> new Skip12DesignActivity().setOnSkipClickListener(l).SkipDesignInit(a),
                (a, l) -> new Skip13DesignActivity().setOnSkipClickListener(l).SkipDesignInit(a),
                (a, l) -> new Skip14DesignActivity().setOnSkipClickListener(l).SkipDesignInit(a),
                (a, l) -> new Skip18DesignActivity().setOnSkipClickListener(l).SkipDesignInit(a)};
        PromotionServer server = new PromotionServer(new File("target"), 0);
        server.start();
        // The old value is kept so finally can put the static back for tests that run later in the
        // same JVM.
        String serverUrl = CommonArray.ServerURL;
        try {
            // Set before any design is built, so requests the designs make go to the local server.
            CommonArray.ServerURL = server.url();
            for (int d = 0; d < designs.length; d++) {
                AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
                // A one-element array lets the lambda below change the count, since a lambda can
                // only capture effectively final locals.
                int[] skips = {0};
                View view = designs[d].init(activity, () -> skips[0]++);
                activity.setContentView(view);
                // Runs work posted to the main looper, such as filling the lists, before their
                // children are read.
                shadowOf(Looper.getMainLooper()).idle();

                // Both list ids are tried on every design; a design without one of them skips it.
                for (int id : new int[]{R.id.recyclerView_Trending, R.id.recyclerView_Trending1}) {
                    RecyclerView list = view.findViewById(id);
                    if (list == null) {
                        continue; // only design 09 has a second list
                    }
                    HashSet<String> names = new HashSet<>();
                    // Names come from the rows attached to the list, and a set makes the check
                    // independent of the order of the rows.
                    for (int i = 0; i < list.getChildCount(); i++) {
                        names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtAppName)).getText().toString());
                    }
                    assertEquals("design " + d, new HashSet<>(Arrays.asList("App 1", "App 2")), names);
                }

                // One tap on txtSkip must reach the listener exactly once, so skips[0] goes from 0
                // to 1.
                view.findViewById(R.id.txtSkip).performClick();
                assertEquals("design " + d, 1, skips[0]);

                // The first attached row of the main list is tapped; its shown name decides the
                // expected store link.
                View row = ((RecyclerView) view.findViewById(R.id.recyclerView_Trending)).getChildAt(0);
                String name = ((TextView) row.findViewById(R.id.txtAppName)).getText().toString();
                row.findViewById(R.id.LL_Main).performClick();
                Intent intent = shadowOf(activity).getNextStartedActivity();
                assertNotNull("design " + d, intent);
                assertEquals("market://details?id=com.example.app" + name.substring(4), intent.getDataString());
            }
            // View reports reach the server asynchronously; this waits up to 100 × 50 ms = 5 s and
            // stops early once the two counts add up to 6.
            for (int i = 0; i < 100 && server.views("1") + server.views("2") < designs.length; i++) {
                Thread.sleep(50);
            }
            // Exactly one view per design in total: fewer means a report was lost, more means a
            // design reported twice.
            assertEquals(designs.length, server.views("1") + server.views("2"));
        } finally {
            CommonArray.ServerURL = serverUrl;
            server.stop();
        }
    }
}
