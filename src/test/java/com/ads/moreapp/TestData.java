/*
 * Writes rows straight into the app's SQLite tables through OurAppDatabaseAdapter, so screens
 * under test read them as they would read real data. storeHotApps writes n rows into
 * TABLE_HOT_APPS, numbered from 1, and storeTag writes a single row into TABLE_TAGS.
 */
package com.ads.moreapp;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ads.moreapp.adapter.OurAppDatabaseAdapter;

/** Stores hot-app rows and tags the way the app's data source would. */
public class TestData {
    /** Rows "1".."n": app_name "App i", package_name "com.example.appi", tid "i". */
    public static void storeHotApps(Context context, int n) {
        // Opening a writable database through the adapter lets it create its tables first if they
        // are missing.
        SQLiteDatabase db = new OurAppDatabaseAdapter(context).getWritableDatabase();
        // With n = 2 this writes aids "1" and "2" with downloads "100" and "200"; n of 0 or less
        // writes nothing.
        for (int i = 1; i <= n; i++) {
            ContentValues row = new ContentValues();
            row.put("aid", String.valueOf(i));
            row.put("app_name", "App " + i);
            row.put("package_name", "com.example.app" + i);
            row.put("logo", "logo" + i + ".png");
            row.put("downloads", String.valueOf(i * 100));
            row.put("tid", String.valueOf(i));
            // insertOrThrow throws SQLException when an insert fails instead of returning -1, so a
            // bad row fails the test at once.
            db.insertOrThrow(OurAppDatabaseAdapter.TABLE_HOT_APPS, null, row);
        }
    }

    public static void storeTag(Context context, String tid, String name) {
        ContentValues row = new ContentValues();
        row.put("tid", tid);
        row.put("tag_name", name);
        new OurAppDatabaseAdapter(context).getWritableDatabase().insertOrThrow(OurAppDatabaseAdapter.TABLE_TAGS, null, row);
    }
}
