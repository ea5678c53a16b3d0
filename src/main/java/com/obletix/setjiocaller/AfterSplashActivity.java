/*
 * Shows a full-screen landing screen whose only wired action, the ic_go view, opens HomeActivity
 * and closes this one. On creation it empties the static GetDataAdapter1 list and runs
 * DevicesPrimession, which asks for write-settings access and five runtime permissions. It then
 * copies the optional "rate", "true" and "no" strings from the "MyPref" preferences into static
 * fields.
 */
package com.obletix.setjiocaller;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.obletix.setjiocaller.Adapter.CustomAdapter;
import com.obletix.setjiocaller.DataModel.DataModel;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class AfterSplashActivity extends AppCompatActivity {
    /**
     * These static fields outlive any single instance, so when a key is missing they keep whatever
     * an earlier onCreate stored, or null if none did.
     */
    public static String rateThisApp;
    public static String latterThisApp;
    public static String noThisApp;
    private final String TAG = AfterSplashActivity.class.getSimpleName();
    /**
     * Static, so one list is shared by every instance in the process until something clears it.
     */
    public static ArrayList<DataModel> GetDataAdapter1 = new ArrayList<>();
    Context context;
    CustomAdapter customAdapter;
    JsonArrayRequest jsonArrayRequest;
    RequestQueue requestQueue;
    LinearLayout coordinatorLayout;
    boolean doubleBackToExitPressedOnce = false;
    Intent i;
    ImageView img_ringtone, start;
    ImageView img_how_to;
    ImageView backstart;
    ImageView share_img, rate_img, more_img;
    GlobalClass globalVariable;
    android.content.SharedPreferences sharedPreferences;
    RecyclerView recyclerView;
    ImageView ic_go;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting them after the
        // content is set throws an AndroidRuntimeException.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_after_splash);
        context = this;
        // Because the list is static, clearing it here stops entries from a previous instance from
        // carrying over.
        GetDataAdapter1.clear();

        ic_go = findViewById(R.id.ic_go);
        ic_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AfterSplashActivity.this, HomeActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing Back in
                // HomeActivity does not return here.
                finish();
            }
        });

        DevicesPrimession();

        sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE);
        // getString with a null default is only reached after contains succeeds, so it returns the
        // stored value; the key "true" is a literal key name, not a boolean.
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
     * On API 23 and later, if the app cannot modify system settings, opens the system
     * write-settings screen for this package with request code 200. It then asks Dexter for
     * storage, media-control and contacts permissions; the report callback ignores the outcome, so
     * a denial changes nothing on this screen.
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
        Dexter.withActivity(AfterSplashActivity.this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.MEDIA_CONTENT_CONTROL,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Dexter holds the request until the token is continued or cancelled;
                        // continuing shows the system dialog again without a rationale.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onBackPressed() {
        // Default handling finishes this activity.
        super.onBackPressed();
    }
}
