/*
 * Stand-in for the Facebook app-events logger, which can't be had here: there is no server to
 * report app starts to, so the call only returns.
 */
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
