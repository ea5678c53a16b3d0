/*
 * Wraps the private "USER PREFS" preferences file with string getters and setters for four keys.
 * Getters return "" when a key was never written; setters write synchronously through the single
 * editor made in the constructor.
 */
package com.obletix.setjiocaller;

import android.content.Context;
import android.content.SharedPreferences;

public class FastAppPreferances {
    public SharedPreferences appSharedPref;
    /**
     * One editor is reused by every setter, and each commit writes whatever is pending on it.
     */
    public SharedPreferences.Editor prefEditor;

    public static final String USER_PREFS = "USER PREFS";

    /**
     * Each key's stored name is the same text as its field name.
     */
    public String isFirstTimeLoading = "isFirstTimeLoading";
    public String MainFlag = "MainFlag";
    public String DistFlag = "DistFlag";
    public String SubDistFlag = "SubDistFlag";

    public FastAppPreferances(Context context) {
        appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        prefEditor = appSharedPref.edit();
    }

    public String getIsFirstTimeLoading() {
        return this.appSharedPref.getString(this.isFirstTimeLoading, "");
    }

    public void setIsFirstTimeLoading(String data) {
        // commit blocks the calling thread until the value is on disk; its boolean result is
        // ignored.
        this.prefEditor.putString(this.isFirstTimeLoading, data).commit();
    }


    public String getMainFlag() {
        return this.appSharedPref.getString(this.MainFlag, "");
    }

    public void setMainFlag(String data) {
        this.prefEditor.putString(this.MainFlag, data).commit();
    }

    public String getDistFlag() {
        return this.appSharedPref.getString(this.DistFlag, "");
    }

    public void setDistFlag(String data) {
        this.prefEditor.putString(this.DistFlag, data).commit();
    }

    public String getSubDistFlag() {
        return this.appSharedPref.getString(this.SubDistFlag, "");
    }

    public void setSubDistFlag(String data) {
        this.prefEditor.putString(this.SubDistFlag, data).commit();
    }
}
