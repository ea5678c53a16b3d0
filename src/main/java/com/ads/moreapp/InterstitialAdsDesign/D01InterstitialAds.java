/*
 * Shows a full-screen interstitial dialog that promotes the first hot app read from
 * OurAppDatabaseAdapter, or a bundled entry from CommonArray when the table is empty. The
 * constructor loads that list, the screen width and the default in and out animations. onCreate
 * then inflates interstitial_d01, stretches the window to the screen, sizes the views as fractions
 * of the width, binds the app's logo, name, description and download count, and wires the install
 * and close buttons. The context passed in must be an Activity. With animation enabled, onStart
 * plays the in animation and dismiss plays the out animation, whose end listener performs the real
 * dismissal; otherwise both act at once.
 */
package com.ads.moreapp.InterstitialAdsDesign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ads.moreapp.Beans.AllHotAppDataBens;
import com.ads.moreapp.Dialog.LibAnimationLoader;
import com.ads.moreapp.Dialog.LibDisplayUtil;
import com.ads.moreapp.R;
import com.ads.moreapp.adapter.OurAppDatabaseAdapter;
import com.ads.moreapp.utils.CommonArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class D01InterstitialAds extends Dialog {

    /**
     * Used for the database adapter, Glide, resources and the CommonArray calls; it must be an
     * Activity because the constructors cast it to read the window manager.
     */
    public Context mContext;
    /**
     * False until setAnimationEnable(true), so by default the dialog appears and closes without
     * animation.
     */
    private boolean mIsShowAnim;
    private AnimationSet mAnimIn, mAnimOut;
    /**
     * The window's content frame, set in initView; the in and out animations run on this view
     * rather than on the window, and it stays null until onCreate.
     */
    private View mDialogView;
    /**
     * Called by the close button; with no listener set, tapping close does nothing, since the
     * click handler never dismisses the dialog itself.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;

    ImageView ImgInstall, ImgSponsor, ImgAppLogo, ImgStarts, Imgdownload, ImgClose;
    TextView txtAppName, txtAppShortDesc, txtDownloads;
    OurAppDatabaseAdapter databaseAdapter;
    ArrayList<AllHotAppDataBens> arrayList;
    Display display;
    /**
     * Screen width in pixels, read once at construction; SetLayouts derives every size and margin
     * from it.
     */
    int width, height;

    /**
     * Delegates to the two-argument constructor with R.style.interstitial_theme, which also
     * creates the default animations through init().
     */
    public D01InterstitialAds(Context context) {
        this(context, R.style.interstitial_theme);
        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<AllHotAppDataBens>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());
        display = ((Activity) context).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }

    /**
     * Throws ClassCastException if the context is not an Activity, because the display is read
     * through the Activity's window manager.
     */
    public D01InterstitialAds(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<AllHotAppDataBens>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());
        display = ((Activity) context).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        init();
    }

    /**
     * Must run before initView, which attaches the end listener to mAnimOut and would fail on a
     * null animation set.
     */
    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    /**
     * The order matters: setContentView must come before resizeDialog and before mDialogView is
     * looked up, and the views must be found before SetLayouts and the bindings touch them.
     */
    private void initView() {
        View view = View.inflate(getContext(), R.layout.interstitial_d01, null);
        setContentView(view);
        resizeDialog();
        initAnimListener();
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        ImgInstall = view.findViewById(R.id.ImgInstall);
        ImgSponsor = view.findViewById(R.id.ImgSponsor);
        ImgAppLogo = view.findViewById(R.id.ImgAppLogo);
        ImgStarts = view.findViewById(R.id.ImgStarts);
        Imgdownload = view.findViewById(R.id.Imgdownload);
        txtAppName = view.findViewById(R.id.txtAppName);
        txtAppShortDesc = view.findViewById(R.id.txtAppShortDesc);
        txtDownloads = view.findViewById(R.id.txtDownloads);
        ImgClose = view.findViewById(R.id.ImgClose);

        // Takes the star view as a parameter but reaches the close, logo and install views through
        // the fields, so it must follow all the findViewById calls.
        SetLayouts(ImgStarts);

        ImgInstall.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d1/i_ads_1.webp"));
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d1/i_ads_2.webp"));
        Imgdownload.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d1/i_ads_4.webp"));
        ImgStarts.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d1/star.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d1/i_ads_close.webp"));

        // With no row stored yet, a bundled entry is shown.
        if (arrayList.size() < 1) {
            // Every later get(0) in this method and in the install click assumes the list now
            // holds at least one entry.
            arrayList = CommonArray.getAssestImageArray(1, arrayList);
        }

        // Only the first hot app is shown. An empty primary logo falls back to the plain logo, and
        // both are loaded relative to CommonArray.ImageURl. ad1 is shown while the image loads and
        // if it fails.
        if (arrayList.get(0).getPrimaryLogos().equals("")) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(ImgAppLogo);
        } else {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getPrimaryLogos())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(ImgAppLogo);
        }

        // Text fields are set straight from the bean with no empty check, so a blank value shows
        // as an empty line.
        txtAppName.setText(arrayList.get(0).getAppName());
        txtAppShortDesc.setText(arrayList.get(0).getShortDiscription());
        txtDownloads.setText(arrayList.get(0).getDownloads());

        ImgInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap starts a CommonArray.UpdateViews task with the app's id and package, then
                // hands the package to CommonArray.getApp; the dialog stays open afterwards.
                new CommonArray.UpdateViews(arrayList.get(0).getAId(), arrayList.get(0).getPackageName(), mContext)
                        .execute();
                CommonArray.getApp(mContext, arrayList.get(0).getPackageName());
            }
        });

    }


    /**
     * Picks a branch by screen density and logs its bucket name, but every branch sets the same
     * width-based sizes; a density below 1.0 matches no branch, and the views keep their XML
     * layout params.
     */
    private void SetLayouts(ImageView imgStarts) {
        double density = mContext.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            Log.e("D ", "xxxhdpi");

            // Close button is a square of 10% of the width with 2% margin and padding; with width
            // 1080 that is 108 by 108 px, and 1080 * 2 / 100 truncates 21.6 to 21 px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = width * 2 / 100;
            layoutParams.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            // Stars row is 6% of the width tall, 64 px at width 1080, and its width follows from
            // the bitmap because adjustViewBounds is set below.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 6 / 100);
            layoutParams1.gravity = Gravity.CENTER;
            imgStarts.setLayoutParams(layoutParams1);

            // App logo is a square of one third of the width with a top margin of one sixth; at
            // width 1080 that is 360 by 360 px, 180 px down.
            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(width / 3, width / 3);
            layoutParams5.gravity = Gravity.CENTER;
            layoutParams5.topMargin = width / 6;
            ImgAppLogo.setLayoutParams(layoutParams5);

            // Install button is 20% of the width tall, 216 px at width 1080, also 180 px below the
            // logo.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 20 / 100);
            layoutParams2.gravity = Gravity.CENTER;
            layoutParams2.topMargin = width / 6;
            ImgInstall.setLayoutParams(layoutParams2);

            // With adjustViewBounds the WRAP_CONTENT widths are scaled to keep each bitmap's
            // aspect ratio against the fixed heights.
            imgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);

            ImgClose.setAdjustViewBounds(true);

        } else if (density >= 3.0 && density < 4.0) {
            Log.e("D ", "xxhdpi");

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = width * 2 / 100;
            layoutParams.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 6 / 100);
            layoutParams1.gravity = Gravity.CENTER;
            imgStarts.setLayoutParams(layoutParams1);

            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(width / 3, width / 3);
            layoutParams5.gravity = Gravity.CENTER;
            layoutParams5.topMargin = width / 6;
            ImgAppLogo.setLayoutParams(layoutParams5);

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 20 / 100);
            layoutParams2.gravity = Gravity.CENTER;
            layoutParams2.topMargin = width / 6;
            ImgInstall.setLayoutParams(layoutParams2);

            imgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);

            ImgClose.setAdjustViewBounds(true);

        } else if (density >= 2.0) {
            Log.e("D ", "xhdpi");

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = width * 2 / 100;
            layoutParams.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 6 / 100);
            layoutParams1.gravity = Gravity.CENTER;
            imgStarts.setLayoutParams(layoutParams1);

            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(width / 3, width / 3);
            layoutParams5.gravity = Gravity.CENTER;
            layoutParams5.topMargin = width / 6;
            ImgAppLogo.setLayoutParams(layoutParams5);

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 20 / 100);
            layoutParams2.gravity = Gravity.CENTER;
            layoutParams2.topMargin = width / 6;
            ImgInstall.setLayoutParams(layoutParams2);

            imgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);

            ImgClose.setAdjustViewBounds(true);

        } else if (density >= 1.5 && density < 2.0) {
            Log.e("D ", "hdpi");

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = width * 2 / 100;
            layoutParams.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 6 / 100);
            layoutParams1.gravity = Gravity.CENTER;
            imgStarts.setLayoutParams(layoutParams1);

            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(width / 3, width / 3);
            layoutParams5.gravity = Gravity.CENTER;
            layoutParams5.topMargin = width / 6;
            ImgAppLogo.setLayoutParams(layoutParams5);

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 20 / 100);
            layoutParams2.gravity = Gravity.CENTER;
            layoutParams2.topMargin = width / 6;
            ImgInstall.setLayoutParams(layoutParams2);

            imgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);

            ImgClose.setAdjustViewBounds(true);

        } else if (density >= 1.0 && density < 1.5) {
            Log.e("D ", "mdpi");

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = width * 2 / 100;
            layoutParams.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 6 / 100);
            layoutParams1.gravity = Gravity.CENTER;
            imgStarts.setLayoutParams(layoutParams1);

            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(width / 3, width / 3);
            layoutParams5.gravity = Gravity.CENTER;
            layoutParams5.topMargin = width / 6;
            ImgAppLogo.setLayoutParams(layoutParams5);

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 20 / 100);
            layoutParams2.gravity = Gravity.CENTER;
            layoutParams2.topMargin = width / 6;
            ImgInstall.setLayoutParams(layoutParams2);

            imgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);

            ImgClose.setAdjustViewBounds(true);
        }
    }

    /**
     * Sets the window to the full size from LibDisplayUtil.getScreenSize; it runs after
     * setContentView so the attributes apply to the created window.
     */
    private void resizeDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = LibDisplayUtil.getScreenSize(getContext()).x;
        params.height = LibDisplayUtil.getScreenSize(getContext()).y;
        getWindow().setAttributes(params);
    }

    /**
     * Every dismiss, including one from outside code, goes through the animation path when
     * mIsShowAnim is set.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }

    /**
     * Called from onStart, so an in animation replaced through setAnimationIn only takes effect if
     * it is set before show().
     */
    private void startWithAnimation(boolean isAnim) {
        if (isAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * With animation on, this only starts the out animation; the window closes later when its end
     * listener calls callDismiss.
     */
    private void dismissWithAnimation(boolean isAnim) {
        if (isAnim) {
            // If starting the animation throws, for example because mDialogView is still null when
            // dismiss is called before onCreate, the dialog is closed directly instead.
            try {
                mDialogView.startAnimation(mAnimOut);
            } catch (Exception e) {
                super.dismiss();
            }
        } else {
            super.dismiss();
        }
    }

    /**
     * Returns this so the setters can be chained before show().
     */
    public D01InterstitialAds setAnimationEnable(boolean isEnable) {
        this.mIsShowAnim = isEnable;
        return this;
    }

    /**
     * Runs each time the dialog is shown, so the in animation replays on every show.
     */
    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    /**
     * Only onAnimationEnd acts; it ties the end of mAnimOut to the real dismissal.
     */
    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the dismissal to a later run on the view's thread instead of
                // closing the window inside the animation callback.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Goes straight to Dialog.dismiss; calling the overridden dismiss here would start the out
     * animation again and never close.
     */
    private void callDismiss() {
        super.dismiss();
    }

    public D01InterstitialAds setAnimationIn(AnimationSet animIn) {
        this.mAnimIn = animIn;
        return this;
    }

    /**
     * Re-registers the end listener on the new set so that a custom out animation still ends in
     * callDismiss.
     */
    public D01InterstitialAds setAnimationOut(AnimationSet animOut) {
        this.mAnimOut = animOut;
        initAnimListener();
        return this;
    }

    private void initListener() {
        // The close button only reports the tap; closing the dialog is left to the listener, which
        // can call dismiss to get the out animation.
        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onAdsClose();
                }
            }
        });
        // Attaches the end listener a second time to the same mAnimOut, replacing the one set in
        // initView with an identical one.
        initAnimListener();
    }

    /**
     * Must be set before the close button is tapped; the click reads the field at tap time, so
     * setting it after show() also works.
     */
    public D01InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener onPositiveListener) {
        this.mOnPositiveListener = onPositiveListener;
        return this;
    }
}
