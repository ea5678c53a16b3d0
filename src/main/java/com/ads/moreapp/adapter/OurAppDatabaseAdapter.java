/*
 * The helper opens our_apps.db at schema version 1 and creates two tables on first open. hot_apps
 * is keyed by aid, and every other column is non-null text that defaults to "". tags is keyed by
 * tid. Each reader opens a readable database, runs one query and closes its cursor in a finally
 * block, even when reading throws. Every app list goes through getHotApps, which maps columns by
 * name into AllHotAppDataBens, so the NOT NULL defaults keep the bean's text fields non-null.
 */
package com.ads.moreapp.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ads.moreapp.Beans.AllHotAppDataBens;

import java.util.ArrayList;

/**
 * Local SQLite store of the promoted ("hot") apps and their tags. The rows are written by whoever
 * fills the store; the promotion screens only read them.
 */
public class OurAppDatabaseAdapter extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "our_apps.db";
    public static final String TABLE_HOT_APPS = "hot_apps";
    public static final String TABLE_TAGS = "tags";

    public OurAppDatabaseAdapter(Context context) {
        // The null argument selects the default cursor factory; version 1 is the schema that
        // onCreate builds.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT, so downloads and views are stored and returned as strings, not
        // numbers.
        db.execSQL("CREATE TABLE " + TABLE_HOT_APPS + " (aid TEXT PRIMARY KEY, app_name TEXT NOT NULL DEFAULT '',"
                + " package_name TEXT NOT NULL DEFAULT '', logo TEXT NOT NULL DEFAULT '',"
                + " primary_logos TEXT NOT NULL DEFAULT '', short_discription TEXT NOT NULL DEFAULT '',"
                + " downloads TEXT NOT NULL DEFAULT '', views TEXT NOT NULL DEFAULT '',"
                + " promo_banner TEXT NOT NULL DEFAULT '', ssbanner TEXT NOT NULL DEFAULT '',"
                + " tid TEXT NOT NULL DEFAULT '')");
        // tags.tid holds single ids of the kind listed, comma-separated, in hot_apps.tid.
        db.execSQL("CREATE TABLE " + TABLE_TAGS + " (tid TEXT PRIMARY KEY, tag_name TEXT NOT NULL DEFAULT '')");
    }

    /**
     * This runs only if the version passed to the constructor is raised, and as written it leaves
     * the tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The number of hot apps stored, 0 when there are none. */
    public int getRecordFoundOrNot() {
        Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + TABLE_HOT_APPS, null);
        try {
            // COUNT(*) always yields exactly one row, so moveToFirst needs no check; an empty
            // table gives 0.
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
        }
    }

    public ArrayList<AllHotAppDataBens> getAllDataWithHotApps() {
        return getHotApps("SELECT * FROM " + TABLE_HOT_APPS);
    }

    public ArrayList<AllHotAppDataBens> getAllDataWithHotAppsRandom20() {
        // The order is random on each call, and LIMIT caps the list without padding it. For
        // example, 7 stored rows give a shuffled list of 7.
        return getHotApps("SELECT * FROM " + TABLE_HOT_APPS + " ORDER BY RANDOM() LIMIT 20");
    }

    public ArrayList<AllHotAppDataBens> getAllDataWithHotAppsRandom50() {
        // The same as the 20 case, with at most 50 rows.
        return getHotApps("SELECT * FROM " + TABLE_HOT_APPS + " ORDER BY RANDOM() LIMIT 50");
    }

    /** The name of the tag with this id, null when there is none. */
    public String getTagById(String id) {
        // The id is bound as an argument, not joined into the SQL. A whole comma-separated value
        // such as "3,7" matches only a tag stored with that exact tid, so a caller must split it
        // first.
        return getTag("SELECT tag_name FROM " + TABLE_TAGS + " WHERE tid = ?", new String[]{id});
    }

    /** The name of a random tag, null when there is none. */
    public String getTagByRandom() {
        return getTag("SELECT tag_name FROM " + TABLE_TAGS + " ORDER BY RANDOM() LIMIT 1", null);
    }

    private String getTag(String sql, String[] args) {
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        try {
            // No matching row gives null; a found row gives its tag_name, which is never null
            // because of the NOT NULL column.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private ArrayList<AllHotAppDataBens> getHotApps(String sql) {
        ArrayList<AllHotAppDataBens> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery(sql, null);
        try {
            // The cursor starts before the first row, so moveToNext visits every row in query
            // order; an empty result leaves the list empty.
            while (c.moveToNext()) {
                // getColumnIndexOrThrow throws when a column is missing, so the sql must select
                // all eleven columns, as SELECT * does.
                list.add(new AllHotAppDataBens(c.getString(c.getColumnIndexOrThrow("aid")),
                        c.getString(c.getColumnIndexOrThrow("app_name")),
                        c.getString(c.getColumnIndexOrThrow("package_name")),
                        c.getString(c.getColumnIndexOrThrow("logo")),
                        c.getString(c.getColumnIndexOrThrow("primary_logos")),
                        c.getString(c.getColumnIndexOrThrow("short_discription")),
                        c.getString(c.getColumnIndexOrThrow("downloads")),
                        c.getString(c.getColumnIndexOrThrow("views")),
                        c.getString(c.getColumnIndexOrThrow("promo_banner")),
                        c.getString(c.getColumnIndexOrThrow("ssbanner")),
                        c.getString(c.getColumnIndexOrThrow("tid"))));
            }
        } finally {
            c.close();
        }
        return list;
    }
}
