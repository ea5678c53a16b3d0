package com.ads.moreapp.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.ads.moreapp.Beans.AllHotAppDataBens;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Shared settings and helpers of the promotion screens.
 */
public class CommonArray {
    /** The promotion server; a setting that points at the stand-in server on this machine. */
    public static String ServerURL = "http://127.0.0.1:8089/";
    /** Logo and banner file names are appended to this base URL. */
    public static String ImageURl = ServerURL + "images/";
    /** The exit design that SelectDesignActivity_Old opens; the host sets it before starting it. */
    public static String DesignID;
    /** Bundled entries that pad a short hot-app list, read from the assets. */
    public static final String ASSET_APPS = "moreapp/hot_apps.json";

    /**
     * The application context, so keeping it in a static field holds no activity. It is null until
     * getBitmapFromAsset first runs.
     */
    private static Context appContext;

    /** The decoded asset image, or null when it can't be read. */
    public static Bitmap getBitmapFromAsset(Context context, String path) {
        // Stored before the read, so getAssestImageArray can open assets later even if this decode
        // fails.
        appContext = context.getApplicationContext();
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("CommonArray", "asset " + path, e);
            return null;
        }
    }

    /**
     * Pads list up to n entries from the bundled asset entries, taken in order. The assets are read
     * through the context of the last getBitmapFromAsset call, which every screen makes first.
     */
    public static ArrayList<AllHotAppDataBens> getAssestImageArray(int n, ArrayList<AllHotAppDataBens> list) {
        ArrayList<AllHotAppDataBens> padded = new ArrayList<>(list);
        // If getBitmapFromAsset has not run yet, the exception this throws is caught below and the
        // list comes back unpadded.
        try (Scanner scanner = new Scanner(appContext.getAssets().open(ASSET_APPS), "UTF-8")) {
            // \A matches only at the start of input, so next() returns the whole file as one
            // token.
            JSONArray apps = new JSONArray(scanner.useDelimiter("\\A").next());
            // Stops at n or at the end of the asset. A list already at n or above comes back as an
            // unchanged copy. Example: n = 20 with 12 stored adds the first 8 asset entries.
            for (int i = 0; padded.size() < n && i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                // optString gives "" for a missing key, keeping the bean's fields non-null.
                padded.add(new AllHotAppDataBens(app.optString("aid"), app.optString("app_name"),
                        app.optString("package_name"), app.optString("logo"), app.optString("primary_logos"),
                        app.optString("short_discription"), app.optString("downloads"), app.optString("views"),
                        app.optString("promo_banner"), app.optString("ssbanner"), app.optString("tid")));
            }
        } catch (Exception e) {
            Log.e("CommonArray", ASSET_APPS, e);
        }
        return padded;
    }

    /** Opens the store page of the app with this package name. */
    public static void getApp(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }

    /** Reports one view of an app to the promotion server, off the main thread. */
    public static class UpdateViews extends AsyncTask<Boolean, Void, Void> {
        private final String aid, packageName;

        /**
         * context is not kept.
         */
        public UpdateViews(String aid, String packageName, Context context) {
            this.aid = aid;
            this.packageName = packageName;
        }

        @Override
        protected Void doInBackground(Boolean... booleans) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(ServerURL + "views").openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    // A form-encoded body. URLEncoder stops an & or = inside a value from
                    // splitting the fields.
                    out.write(("aid=" + URLEncoder.encode(aid, "UTF-8") + "&package_name="
                            + URLEncoder.encode(packageName, "UTF-8")).getBytes("UTF-8"));
                }
                // getResponseCode sends the request and waits for the reply. The status is only
                // logged.
                Log.d("UpdateViews", aid + ": " + connection.getResponseCode());
                connection.disconnect();
            } catch (Exception e) {
                Log.e("UpdateViews", aid, e);
            }
            return null;
        }
    }
}
