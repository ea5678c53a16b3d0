/*
 * Runs a manual walkthrough of the app: main starts a PromotionServer on port 8089 serving
 * stubs/promoserver/files, runs the nested Walk test through JUnitCore, prints every failure
 * trace, stops the server and exits with status 0 on success or 1 otherwise. Walk follows the
 * launcher intent through the intro, splash, after-splash, home, ring list and info screens, then
 * back and a second launch, printing what each screen shows. next takes the intent an activity
 * started, show builds that activity and idles the looper, and print walks the visible view tree.
 */
package com.obletix.setjiocaller;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import promoserver.PromotionServer;

/**
 * Starts the app: the promotion server stand-in on 127.0.0.1:8089 with stubs/promoserver/files,
 * then the manifest's launcher activity in Robolectric. It walks the screens the way a user would
 * and prints what each one shows.
 */
public class AppStart {

    public static void main(String[] args) throws Exception {
        PromotionServer server = new PromotionServer(new File("stubs/promoserver/files"), 8089);
        server.start();
        System.out.println("Promotion server stand-in on " + server.url());
        // Walk is a Robolectric test, so it runs here through JUnitCore rather than a build's test
        // task.
        Result result = new JUnitCore().run(Walk.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Walk {

        @Test
        public void walk() throws Exception {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity intro = show(launch);
            // The first tap on txt_next turns the page; the second tap, made as Start, leaves the
            // intro and sets the first-time preference.
            intro.findViewById(R.id.txt_next).performClick();
            print("Tap Next", intro);
            intro.findViewById(R.id.txt_next).performClick();
            System.out.println("Tap Start: isFirstTimeLoading = " + new FastAppPreferances(intro).getIsFirstTimeLoading());

            Activity splash = show(next(intro));
            // Advancing the looper by SPLASH_TIME lets the splash delay run out, so the splash
            // starts its next screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_TIME));
            Activity afterSplash = show(next(splash));
            afterSplash.findViewById(R.id.ic_go).performClick();
            System.out.println("Tap GO: AfterSplashActivity finished = " + afterSplash.isFinishing());

            Activity home = show(next(afterSplash));
            home.findViewById(R.id.img_ringtone).performClick();
            // If the tap asked for a permission, both storage permissions are granted and the tap
            // is repeated; otherwise the ring list was opened by the first tap.
            if (shadowOf(home).getLastRequestedPermission() != null) {
                System.out.println("Set Ringtone asks for " + shadowOf(home).getLastRequestedPermission().requestedPermissions[0]
                        + ": allow, tap Set Ringtone again");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                home.findViewById(R.id.img_ringtone).performClick();
            }
            Activity ringList = show(next(home));
            RecyclerView list = ringList.findViewById(R.id.recyclerView);
            // Polls for up to 250 × 20 ms = 5 s, stopping once the list has items or a toast, such
            // as a load failure message, appears.
            for (int i = 0; i < 250 && list.getAdapter().getItemCount() == 0 && ShadowToast.getTextOfLatestToast() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // A RecyclerView creates row views only when laid out; without this,
            // findViewHolderForAdapterPosition below would return null.
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            print("Tones loaded", ringList);
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (list.getAdapter().getItemCount() > 0) {
                View first = list.findViewHolderForAdapterPosition(0).itemView;
                // Each row's itemView is a TextView holding the tone's name.
                System.out.println("Tap " + ((TextView) first).getText());
                first.performClick();
                // The toast marks the end of the download; until then Settings.System.RINGTONE may
                // not be set yet.
                for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    Thread.sleep(20);
                }
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
                System.out.println("Phone ringtone: "
                        + Settings.System.getString(ringList.getContentResolver(), Settings.System.RINGTONE));
            }

            home.findViewById(R.id.img_how_to).performClick();
            show(next(home));

            home.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Back on Home: HomeActivity finished = " + home.isFinishing());

            // Builds the intro again with the same launch intent; the first-time preference is now
            // set, so it starts the next screen at once.
            Activity again = Robolectric.buildActivity(JioAppIntro.class, launch).setup().get();
            System.out.println("Launch again: " + next(again).getComponent().getShortClassName() + " opens straight away");
        }

        /** The next screen that activity started, skipping system screens (settings, permission requests). */
        static Intent next(Activity activity) {
            Intent intent;
            // The loop body is empty: each pass discards one intent that has no component or whose
            // class does not start with the app's package, and null is returned once the queue is
            // empty.
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null && (intent.getComponent() == null
                    || !intent.getComponent().getClassName().startsWith(activity.getPackageName()))) {
            }
            return intent;
        }

        static Activity show(Intent intent) throws Exception {
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            print(type.getSimpleName(), activity);
            return activity;
        }

        static void print(String title, Activity activity) {
            System.out.println("== " + title);
            // Printing starts from the content view, so the window's decor and title bar are left
            // out.
            print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
        }

        static void print(View view) {
            // A view that is not VISIBLE is skipped together with all of its children, since the
            // return comes before the recursion.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
            } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
                Drawable drawable = ((ImageView) view).getDrawable();
                // Only an id above 0 can be named as a resource entry; any other drawable prints
                // as "image".
                int id = shadowOf(drawable).getCreatedFromResId();
                System.out.println("  " + "ImageView: " + (id > 0 ? view.getResources().getResourceEntryName(id) : "image"));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
