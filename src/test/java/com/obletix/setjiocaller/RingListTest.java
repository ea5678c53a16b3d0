/*
 * Tests RingListActivity against a local PromotionServer serving a fresh temp folder that holds
 * two tone files. The static ToneListURL is pointed at the server's "tones" path, the loaded list
 * lands in the static AfterSplashActivity.GetDataAdapter1, and tapping a row saves the file to the
 * public Ringtones directory, sets Settings.System.RINGTONE and shows a toast. The second test
 * checks that a missing list and a missing file each end in a message and leave the ringtone
 * unset.
 */
package com.obletix.setjiocaller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obletix.setjiocaller.DataModel.DataModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import promoserver.PromotionServer;

@RunWith(RobolectricTestRunner.class)
public class RingListTest {
    private PromotionServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own temp folder, and the two files have different bytes, so the saved
        // copy can be matched to Beta.ogg.
        File folder = Files.createTempDirectory("promo").toFile();
        new File(folder, "tones").mkdir();
        Files.write(new File(folder, "tones/Alpha.mp3").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(folder, "tones/Beta.ogg").toPath(), new byte[]{4, 5, 6, 7});
        // A server is started for every test and stopped in stopServer, so each test reads from
        // its own folder.
        server = new PromotionServer(folder, 0);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds, for at most five seconds: Volley and the download work on other threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Waits up to 250 × 20 ms = 5 s; on timeout it returns without failing, and the assertion
        // that follows reports the failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void listShowsTheServersTonesAndATapSetsTheRingtone() throws Exception {
        // Set before setupActivity, since the wait below expects the list to load with no further
        // call from the test.
        RingListActivity.ToneListURL = server.url() + "tones";
        RingListActivity activity = Robolectric.setupActivity(RingListActivity.class);
        // Two entries, one for each file in the tones folder.
        waitFor(() -> AfterSplashActivity.GetDataAdapter1.size() == 2);

        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list must be laid out before findViewHolderForAdapterPosition can return a row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView second = (TextView) list.findViewHolderForAdapterPosition(1).itemView;
        // The row shows the file name without its extension, so Beta.ogg shows as "Beta" at
        // position 1, after Alpha.
        assertEquals("Beta", second.getText().toString());

        second.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The tone is saved under its own file name, so tapping "Beta" must write Beta.ogg with
        // bytes 4, 5, 6, 7.
        File stored = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), "Beta.ogg");
        assertArrayEquals(new byte[]{4, 5, 6, 7}, Files.readAllBytes(stored.toPath()));
        assertEquals(Uri.fromFile(stored).toString(),
                Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
        assertEquals("Ringtone set: Beta", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failuresShowAMessage() throws Exception {
        // A stale entry is put in the static list first; the zero item count asserted below shows
        // it is not displayed after the failed load.
        AfterSplashActivity.GetDataAdapter1.add(new DataModel("Old", server.url() + "tones/Old.mp3"));
        // The folder has no "nothing" entry, so the list request fails.
        RingListActivity.ToneListURL = server.url() + "nothing";
        RingListActivity activity = Robolectric.setupActivity(RingListActivity.class);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load the tones", ShadowToast.getTextOfLatestToast());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());

        // Clears the earlier toast so the next wait holds out for a new one instead of returning
        // at once.
        ShadowToast.reset();
        // Gone.mp3 does not exist in the folder, so saving fails and RINGTONE stays unset, which
        // is why getString returns null.
        activity.SetRingtone(new DataModel("Gone", server.url() + "tones/Gone.mp3"));
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not save the tone", ShadowToast.getTextOfLatestToast());
        assertNull(Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
    }
}
