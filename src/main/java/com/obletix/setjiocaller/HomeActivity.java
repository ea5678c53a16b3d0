/*
 * Main menu screen. On creation it asks AllAdsKeyPlace to load and then show an interstitial,
 * fills BannerContainer with a native ad, and requests write-settings access plus three storage
 * and media permissions. The ringtone button opens RingListActivity only once
 * WRITE_EXTERNAL_STORAGE is granted and otherwise asks for it. The how-to button opens
 * InfoButtonActivity. Back presses go to AllAdsKeyPlace.BackPressWithAlternate instead of the
 * default handling.
 */
package com.obletix.setjiocaller;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obletix.setjiocaller.AdsWithAdmobNative.AllAdsKeyPlace;
import com.obletix.setjiocaller.AdsWithAdmobNative.CommonAds;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class HomeActivity extends AppCompatActivity {
    /**
     * These statics belong to this class alone; the same-named fields in AfterSplashActivity are
     * separate variables.
     */
    public static String rateThisApp;
    public static String latterThisApp;
    public static String noThisApp;

    private final String TAG = HomeActivity.class.getSimpleName();
    Context context;

    boolean doubleBackToExitPressedOnce = false;
    Intent i;
    Button img_ringtone;
    Button img_how_to;
    ImageView goback;

    GlobalClass globalVariable;
    android.content.SharedPreferences sharedPreferences;
    FrameLayout BannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because window features cannot be requested once content is
        // set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);

        AllAdsKeyPlace.LoadInterstitialAds(this);
        AllAdsKeyPlace.ShowInterstitialAdsOnCreate(this);
        // The lookup must follow setContentView, since findViewById only searches the inflated
        // layout.
        BannerContainer = findViewById(R.id.BannerContainer);
        CommonAds.NativeAdd(this, BannerContainer);

        context = this;
        img_ringtone = findViewById(R.id.img_ringtone);

        img_how_to = findViewById(R.id.img_how_to);

        // The cast throws ClassCastException unless the running application object is a
        // GlobalClass.
        globalVariable = (GlobalClass) getApplicationContext();

        DevicesPrimession();

        img_ringtone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only write access is checked here; the read permission requested in
                // DevicesPrimession is not required to open the list.
                if (ContextCompat.checkSelfPermission(getApplicationContext(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {

                    // The shared field i is overwritten on every launch, so it only ever holds the
                    // most recent intent.
                    i = new Intent(context, RingListActivity.class);
                    startActivity(i);

                } else {
                    // requestPermissions exists only from API 23. Below that, permissions are
                    // granted at install, so this branch does nothing there. After granting, the
                    // user must tap again to open the list.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                0);
                    }
                }

            }
        });

        img_how_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                i = new Intent(context, InfoButtonActivity.class);
                startActivity(i);
            }
        });
        // Keys that are absent leave the static fields at their previous values, which can come
        // from an earlier instance.
        sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        if (sharedPreferences.contains("rate")) {
            rateThisApp = sharedPreferences.getString("rate", null);
            Log.d("check sharedPref1", String.valueOf(rateThisApp));

        }
        if (sharedPreferences.contains("true")) {
            latterThisApp = sharedPreferences.getString("true", null);
            Log.d("check sharedPref2", String.valueOf(latterThisApp));

        }
        if (sharedPreferences.contains("no")) {
            noThisApp = sharedPreferences.getString("no", null);
            Log.d("check sharedPref2", String.valueOf(noThisApp));

        }

        if ("rateThisApp".equals(rateThisApp) || "latterThisApp".equals(latterThisApp)) {

        } else if ("noThisApp".equals(noThisApp)) {

        } else {

        }
    }

    /**
     * Same flow as AfterSplashActivity's version: write-settings screen with request code 200 on
     * API 23 and later, then a Dexter request. The Dexter request covers only the two storage
     * permissions and media control, not contacts, and the report is ignored.
     */
    public void DevicesPrimession() {
        /* Device Primession */

        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(this.getApplicationContext())) {
                String packageName = this.getPackageName();
                int REQUEST_PERMISSION_SETTING = 200;
                Intent goToSettings = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                        Uri.parse("package:" + packageName));
                startActivityForResult(goToSettings, REQUEST_PERMISSION_SETTING);

            }
        }

        /* Device Primession */
        Dexter.withActivity(HomeActivity.this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.MEDIA_CONTENT_CONTROL)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Without continuing the token, Dexter never shows the system dialog and
                        // the request stays pending.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so this activity only closes if
        // BackPressWithAlternate closes it.
        AllAdsKeyPlace.BackPressWithAlternate(this);

    }


}
