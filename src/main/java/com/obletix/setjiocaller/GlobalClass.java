/*
 * Application subclass holding one string, timer; HomeActivity casts its application context to
 * this type.
 */
package com.obletix.setjiocaller;

import android.app.Application;

public class GlobalClass extends Application {
    String timer;

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }
}
