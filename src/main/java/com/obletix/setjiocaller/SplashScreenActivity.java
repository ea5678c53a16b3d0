/*
 * Shows the splash layout, then after SPLASH_TIME starts AfterSplashActivity and finishes, so Back
 * from the next screen does not return here.
 */
package com.obletix.setjiocaller;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Short splash. After SPLASH_TIME it opens AfterSplashActivity and closes itself.
 */
public class SplashScreenActivity extends AppCompatActivity {
    /**
     * In milliseconds, as postDelayed takes it: 2000 gives a two-second splash.
     */
    public static final int SPLASH_TIME = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // The main-looper Handler runs the runnable on the UI thread, where starting an activity
        // belongs.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreenActivity.this, AfterSplashActivity.class));
                finish();
            }
        }, SPLASH_TIME);
    }
}
