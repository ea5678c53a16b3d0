/*
 * Walks the app's screens in Robolectric: the intro's two pages and its first-time preference, the
 * splash delay, the GO button, the permission requests made through Dexter, the home buttons and
 * the info text. started drains the intents an activity queued until it finds one for the wanted
 * class, and grantAll grants every permission the screens use. The @After method resets the static
 * ad state that HomeActivity starts, reusing InterstitialAdsTest.resetAdState.
 */
package com.obletix.setjiocaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;
import com.obletix.setjiocaller.AdsWithAdmobNative.InterstitialAdsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** The next activity that activity started of this class, skipping others (settings, permission screens). */
    static Intent started(Activity activity, Class<?> cls) {
        Intent intent;
        // Every intent looked at is removed from the queue, including skipped ones, so a later
        // call cannot find an intent an earlier call passed over.
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        return null;
    }

    static void grantAll() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MEDIA_CONTENT_CONTROL,
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    /** HomeActivity starts the ad load chains, whose state is static: other test classes expect it fresh. */
    @After
    public void resetAdState() throws Exception {
        InterstitialAdsTest.resetAdState();
    }

    @Test
    public void introShowsTwoPagesOnceThenGoesStraightToSplash() {
        JioAppIntro intro = Robolectric.setupActivity(JioAppIntro.class);
        ImageView image = intro.findViewById(R.id.mainimage);
        TextView next = intro.findViewById(R.id.txt_next);
        // The first page shows infoone; the first tap switches it to infotow and relabels the
        // button "Start" without leaving the screen.
        assertEquals(R.drawable.infoone, shadowOf(image.getDrawable()).getCreatedFromResId());

        next.performClick();
        assertEquals(R.drawable.infotow, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals("Start", next.getText().toString());
        assertNull(shadowOf(intro).getNextStartedActivity());
        // The preference stays "" until Start is tapped; after that it is "TRUE", and a second
        // launch goes straight to the splash.
        assertEquals("", new FastAppPreferances(intro).getIsFirstTimeLoading());

        next.performClick();
        assertNotNull(started(intro, SplashScreenActivity.class));
        assertTrue(intro.isFinishing());
        assertEquals("TRUE", new FastAppPreferances(intro).getIsFirstTimeLoading());

        JioAppIntro again = Robolectric.setupActivity(JioAppIntro.class);
        assertNotNull(started(again, SplashScreenActivity.class));
        assertTrue(again.isFinishing());
    }

    @Test
    public void splashOpensAfterSplashThenGoOpensHome() {
        SplashScreenActivity splash = Robolectric.setupActivity(SplashScreenActivity.class);
        // Nothing is started 100 ms before SPLASH_TIME ends, and AfterSplashActivity is started
        // once those 100 ms have passed, which pins the delay to SPLASH_TIME.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_TIME - 100));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(started(splash, AfterSplashActivity.class));
        assertTrue(splash.isFinishing());

        // Permissions are granted before AfterSplashActivity is created; with them in place, the
        // GO tap is expected to start HomeActivity and finish the after-splash screen.
        grantAll();
        AfterSplashActivity afterSplash = Robolectric.setupActivity(AfterSplashActivity.class);
        afterSplash.findViewById(R.id.ic_go).performClick();
        assertNotNull(started(afterSplash, HomeActivity.class));
        assertTrue(afterSplash.isFinishing());
    }

    @Test
    public void goScreenAndHomeRequestPermissionsAgainAfterADenial() throws Exception {
        // A rationale flag of true makes it look as if the user had denied storage permission
        // before.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        for (Class<? extends Activity> screen : Arrays.asList(AfterSplashActivity.class, HomeActivity.class)) {
            // Dexter keeps one request at a time in a static instance: start each screen's afresh.
            Field instance = Dexter.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            Intent dexter = started(Robolectric.setupActivity(screen), DexterActivity.class);
            // Building the DexterActivity from its intent is what makes the permission request
            // itself, which the assertion then reads.
            DexterActivity request = Robolectric.buildActivity(DexterActivity.class, dexter).setup().get();
            assertNotNull(screen.getSimpleName(), shadowOf(request).getLastRequestedPermission());
        }
    }

    @Test
    public void homeOpensRingListOnlyWithStoragePermissionAndOpensInfo() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Drops whatever onCreate started, so started below sees only what the taps open.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.img_ringtone).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Without permission, the tap asks for WRITE_EXTERNAL_STORAGE first and the ring list is
        // not opened.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertNull(started(home, RingListActivity.class));

        grantAll();
        home.findViewById(R.id.img_ringtone).performClick();
        assertNotNull(started(home, RingListActivity.class));

        home.findViewById(R.id.img_how_to).performClick();
        assertNotNull(started(home, InfoButtonActivity.class));
        ViewGroup info = Robolectric.setupActivity(InfoButtonActivity.class).findViewById(android.R.id.content);
        // The how-to text is the first child of the first child of the content view.
        TextView text = (TextView) ((ViewGroup) info.getChildAt(0)).getChildAt(0);
        assertEquals(home.getString(R.string.how_to_text), text.getText().toString());

        // Ten seconds of looper time run before the back press, which is then expected to finish
        // HomeActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
