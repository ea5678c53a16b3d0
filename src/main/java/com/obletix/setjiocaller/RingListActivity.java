/*
 * Builds the ringtone list screen: onCreate sets up the list view and its adapter over the shared
 * AfterSplashActivity.GetDataAdapter1 list, then queues one Volley request whose listeners refill
 * that list and notify the adapter. SetRingtone hands a tone to SaveTone, which copies the file on
 * a background thread and then, on the main thread, either sets the ringtone or shows an error
 * toast.
 */
package com.obletix.setjiocaller;

import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.obletix.setjiocaller.Adapter.CustomAdapter;
import com.obletix.setjiocaller.DataModel.DataModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * The ringtone list. It loads the tones, a JSON array of {"name", "url"}, from ToneListURL into
 * AfterSplashActivity.GetDataAdapter1 and shows them. A tap stores the tone's file in the external
 * Ringtones folder and sets it as the phone's ringtone.
 */
public class RingListActivity extends AppCompatActivity {
    /** The tone list; a setting that points at the stand-in server on this machine. */
    public static String ToneListURL = "http://127.0.0.1:8089/tones";
    private final String TAG = RingListActivity.class.getSimpleName();
    RecyclerView recyclerView;
    CustomAdapter customAdapter;
    JsonArrayRequest jsonArrayRequest;
    RequestQueue requestQueue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_list);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The response handlers below change this same list object and then notify customAdapter,
        // so the adapter must exist before the request is queued.
        customAdapter = new CustomAdapter(AfterSplashActivity.GetDataAdapter1, this);
        recyclerView.setAdapter(customAdapter);

        jsonArrayRequest = new JsonArrayRequest(ToneListURL, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Clearing first makes each response replace the list: a reply of 3 tones leaves 3
                // entries, whatever the list held before.
                AfterSplashActivity.GetDataAdapter1.clear();
                for (int i = 0; i < response.length(); i++) {
                    JSONObject tone = response.optJSONObject(i);
                    // optString gives an empty string instead of throwing when an entry lacks the
                    // name or url key.
                    AfterSplashActivity.GetDataAdapter1.add(new DataModel(tone.optString("name"), tone.optString("url")));
                }
                customAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, ToneListURL, error);
                // On failure the list is emptied too, so no tones from an earlier load stay on
                // screen.
                AfterSplashActivity.GetDataAdapter1.clear();
                customAdapter.notifyDataSetChanged();
                Toast.makeText(RingListActivity.this, R.string.tones_not_loaded, Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue = Volley.newRequestQueue(this);
        // Volley delivers both listeners on the main thread, so they may touch the adapter and
        // show toasts directly.
        requestQueue.add(jsonArrayRequest);
    }

    /** Stores the tone's file off the main thread, then sets it as the ringtone. */
    public void SetRingtone(DataModel dataModel) {
        new SaveTone(dataModel).execute();
    }

    class SaveTone extends AsyncTask<Void, Void, File> {
        private final DataModel dataModel;

        SaveTone(DataModel dataModel) {
            this.dataModel = dataModel;
        }

        @Override
        protected File doInBackground(Void... voids) {
            File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES);
            folder.mkdirs();
            // The file is named after the last path segment of the URL, so a path ending in
            // /tones/bell.mp3 gives bell.mp3; an existing file of that name is overwritten.
            File file = new File(folder, Uri.parse(dataModel.getUrl()).getLastPathSegment());
            // Try-with-resources closes both streams whether the copy ends normally or throws.
            try (InputStream in = new URL(dataModel.getUrl()).openStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // read returns how many bytes it filled, up to 8192, or -1 at the end; writing
                // only n bytes keeps a short last chunk from adding leftover buffer bytes.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return file;
            } catch (Exception e) {
                Log.e(TAG, dataModel.getUrl(), e);
                // Any failure, from the network or the file, becomes null, which onPostExecute
                // turns into the tone_not_saved toast.
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            // This runs on the main thread after doInBackground; a non-null file is set as the
            // default ringtone through its file Uri.
            if (file == null) {
                Toast.makeText(RingListActivity.this, R.string.tone_not_saved, Toast.LENGTH_SHORT).show();
                return;
            }
            RingtoneManager.setActualDefaultRingtoneUri(RingListActivity.this, RingtoneManager.TYPE_RINGTONE,
                    Uri.fromFile(file));
            Toast.makeText(RingListActivity.this, getString(R.string.ringtone_set, dataModel.getName()),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
