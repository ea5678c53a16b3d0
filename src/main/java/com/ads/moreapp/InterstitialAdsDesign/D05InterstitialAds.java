/*
 * Shows a full-screen dialog that promotes one app entry: its logo, name and download count, a set
 * of asset images, an install button and a close button. The constructors load the entries from
 * OurAppDatabaseAdapter, read the screen size and fetch the in and out animations. onCreate then
 * inflates the layout, stretches the window to the screen, sizes the views as percentages of the
 * screen width for the density bucket, and binds the first entry. When animation is enabled,
 * onStart plays mAnimIn, and dismiss() plays mAnimOut, with Dialog's own dismiss running only
 * after that animation ends. The close button only notifies the OnCloseListener, so the listener
 * must call dismiss() itself.
 */
package com.ads.moreapp.InterstitialAdsDesign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * A Dialog subclass whose setters return this, so options can be chained before show(); animation
 * and listener options must be set before the point where they are read (onStart, dismiss, click).
 */
public class D05InterstitialAds extends Dialog {
    /**
     * The context must be an Activity, because the constructors cast it to read the window manager
     * and throw ClassCastException otherwise.
     */
    public Context mContext;
    /**
     * Called from the close button's click handler; it may stay null, in which case tapping close
     * does nothing.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;
    /**
     * Defaults to false, so neither animation plays unless setAnimationEnable(true) is called;
     * read on every onStart and dismiss.
     */
    private boolean mIsShowAnim;
    /**
     * The window's android.R.id.content frame, which holds the inflated layout; it stays null
     * until onCreate, and both animations run on it.
     */
    private View mDialogView;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    ImageView ImgClose,ImgInstall,ImgSponsor,ImgStarts,Imgdownload,ImgPromo,ImgAppLogo;
    TextView txtDownloads,txtDownloads1,txtAppName;
    /**
     * Rows returned by getAllDataWithHotApps(); only index 0 is ever displayed or used by the
     * install button.
     */
    ArrayList<AllHotAppDataBens> arrayList;
    OurAppDatabaseAdapter databaseAdapter;
    Display display;
    LinearLayout LL_Main;
    /**
     * Display size in pixels, captured at construction; every size and offset in SetLayouts is a
     * percentage of width.
     */
    int width,height;


    /**
     * Delegates to the two-argument constructor with R.style.interstitial_theme, which also runs
     * init(); the lines after it query the adapter again and replace arrayList, width and height
     * with fresh values.
     */
    public D05InterstitialAds(Context context) {
        this(context, R.style.interstitial_theme);
        mContext = context;

        databaseAdapter = new OurAppDatabaseAdapter(mContext);

        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());

        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }

    /**
     * Loads the entries and screen size before the view exists, so initView can bind data and
     * SetLayouts can size views as soon as onCreate runs.
     */
    public D05InterstitialAds(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;

        databaseAdapter = new OurAppDatabaseAdapter(mContext);

        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());

        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        // The animations must exist before onCreate, because initView attaches the end listener to
        // mAnimOut.
        init();
    }

    /**
     * Fills in the default animations; setAnimationIn and setAnimationOut can replace them later.
     */
    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initListener, because the close button's field is only assigned
        // while the view is set up.
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    /**
     * Order matters: setContentView creates the content frame that mDialogView points to,
     * initAnimListener needs mAnimOut from init(), and the findViewById calls must finish before
     * SetLayouts, which reads those fields.
     */
    private void initView() {
        View view = View.inflate(getContext(), R.layout.interstitial_d05, null);
        setContentView(view);
        // Runs after setContentView so the window attributes are in place before the dialog first
        // shows.
        resizeDialog();
        initAnimListener();
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        ImgInstall = view.findViewById(R.id.ImgInstall);
        ImgSponsor = view.findViewById(R.id.ImgSponsor);
        ImgAppLogo = view.findViewById(R.id.ImgAppLogo);
        ImgStarts = view.findViewById(R.id.ImgStarts);
        Imgdownload = view.findViewById(R.id.Imgdownload);
        ImgPromo = view.findViewById(R.id.ImgPromo);
        txtAppName = view.findViewById(R.id.txtAppName);
        txtDownloads = view.findViewById(R.id.txtDownloads);
        txtDownloads1 = view.findViewById(R.id.txtDownloads1);
        ImgClose= view.findViewById(R.id.ImgClose);
        LL_Main= view.findViewById(R.id.LL_Main);

        // The argument is the same ImageView just stored in the ImgStarts field; the method's
        // parameter shadows that field.
        SetLayouts(ImgStarts);

        // Both fonts are loaded from the app's assets on every onCreate; an asset path that is
        // missing makes createFromAsset throw.
        Typeface typeface=Typeface.createFromAsset(getContext().getAssets(), "d5/TitilliumWeb-Bold.ttf");
        Typeface typeface1=Typeface.createFromAsset(getContext().getAssets(), "d5/TitilliumWeb-Regular.ttf");

        txtAppName.setTypeface(typeface);
        txtDownloads.setTypeface(typeface1);
        txtDownloads1.setTypeface(typeface1);


        // Each static image is decoded from an asset through CommonArray.getBitmapFromAsset, not
        // read from drawable resources.
        ImgInstall.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d5/i_ads_2.webp"));
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d5/i_ads_1.webp"));
        Imgdownload.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d5/i_ads_4.webp"));
        ImgPromo.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d5/i_ads_3.webp"));
        ImgStarts.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d5/star.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d5/i_ads_close.webp"));



        // With no row stored yet, a bundled entry is shown.
        if (arrayList.size() < 1) {
            arrayList = CommonArray.getAssestImageArray(1, arrayList);
        }

        // Only the first entry is ever shown. An empty primary logo falls back to getLogo(), and both
        // loads show ad1 while loading and on failure.
        if (arrayList.get(0).getPrimaryLogos().equals("")) {
            // ImageURl is a base prefix, and the stored logo value is appended to it as a relative
            // path.
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(0).getLogo()).apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1)).into(ImgAppLogo);
        } else {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(0).getPrimaryLogos()).apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1)).into(ImgAppLogo);
        }
        // The name and count both come from entry 0; "+" is appended to the download figure, so a
        // value of 500 is shown as "500+".
        txtAppName.setText(arrayList.get(0).getAppName());
        txtDownloads.setText(arrayList.get(0).getDownloads()+"+");

        // The dialog stays open after a tap; it runs CommonArray.UpdateViews with the entry's id
        // and package name, then calls CommonArray.getApp with that package.
        ImgInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonArray.UpdateViews(arrayList.get(0).getAId(), arrayList.get(0).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, arrayList.get(0).getPackageName());
            }
        });

    }


    /**
     * Reads the framework's boolean resource config_showNavigationBar. getIdentifier returns 0
     * when the resource is not found, and the method then returns false without calling
     * getBoolean.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }



    // Sizes and positions the views relative to the screen width, per density bucket
    private void SetLayouts(ImageView ImgStarts) {
        // The buckets are checked from highest to lowest. Because of that, the ">= 2.0" branch
        // only receives densities from 2.0 up to but not including 3.0. A density below 1.0
        // matches no branch, so the layout's XML parameters stay as they are.
        double density = mContext.getResources().getDisplayMetrics().density;
        // Worked example for width 1080 in this branch or the next. Because the code multiplies
        // before dividing with int arithmetic, results are truncated: close is 108x108 px, with a
        // margin and padding of 21; LL_Main's top margin is 86; the logo is 360x360; the stars are
        // 64 px tall; install is 270x270 with Y 1490.
        if (density >= 4.0) {
            Log.e("D ", "xxxhdpi");
            // The close image is a square one tenth of the screen width, pinned to the parent's
            // right edge; its padding shrinks the visible bitmap inside that square.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = width * 2 / 100;
            layoutParams.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams linearlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pushes the main column down below the close button; lower buckets use 6% and 5%
            // instead of 8%.
            linearlayoutParams.topMargin = width * 8 / 100;
            LL_Main.setLayoutParams(linearlayoutParams);

            // The app logo is a third of the width in the three highest buckets, and a quarter of
            // the width at hdpi and mdpi.
            LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(width/3, width/3);
            lparam.gravity = Gravity.CENTER;
            ImgAppLogo.setLayoutParams(lparam);

            // Only the height is fixed, at 6% of the width; with adjustViewBounds set below, the
            // width follows the star bitmap's aspect ratio.
            ImgStarts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width *6/ 100));

            // The install button is a square a quarter of the width, centred horizontally in its
            // RelativeLayout parent.
            RelativeLayout.LayoutParams Playparams = new RelativeLayout.LayoutParams(width *25/ 100, width *25 / 100);
            Playparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ImgInstall.setLayoutParams(Playparams);
            // setY places the button's top at this pixel offset within its parent, which can be
            // beyond the screen width; here it is 138% of the width.
            ImgInstall.setY(width * 138/ 100);

            ImgStarts.setAdjustViewBounds(true);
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

            LinearLayout.LayoutParams linearlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearlayoutParams.topMargin = width * 8 / 100;
            LL_Main.setLayoutParams(linearlayoutParams);

            LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(width/3, width/3);
            lparam.gravity = Gravity.CENTER;
            ImgAppLogo.setLayoutParams(lparam);

            ImgStarts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width *6/ 100));

            RelativeLayout.LayoutParams Playparams = new RelativeLayout.LayoutParams(width *25/ 100, width *25 / 100);
            Playparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ImgInstall.setLayoutParams(Playparams);
            ImgInstall.setY(width * 138/ 100);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (density >= 2.0) {
            Log.e("D ", "xhdpi");
            // Within the xhdpi range, the install button's vertical offset depends on the
            // navigation bar and the device brand; everything else matches the higher buckets.
            if (hasNavBar(mContext.getResources())) {
                try {
                    // Brand names are compared without regard to case. These three brands, when a
                    // navigation bar is present, get the lowest button: 143% of the width.
                    if (Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("Letv") || Build.BRAND.equalsIgnoreCase("Honor")) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.topMargin = width * 2 / 100;
                        layoutParams.rightMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(layoutParams);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                        LinearLayout.LayoutParams linearlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        linearlayoutParams.topMargin = width * 8 / 100;
                        LL_Main.setLayoutParams(linearlayoutParams);

                        LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(width/3, width/3);
                        lparam.gravity = Gravity.CENTER;
                        ImgAppLogo.setLayoutParams(lparam);

                        ImgStarts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width *6/ 100));

                        RelativeLayout.LayoutParams Playparams = new RelativeLayout.LayoutParams(width *25/ 100, width *25 / 100);
                        Playparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        ImgInstall.setLayoutParams(Playparams);
                        ImgInstall.setY(width * 143/ 100);

                        ImgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgInstall.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);

                    } else {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.topMargin = width * 2 / 100;
                        layoutParams.rightMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(layoutParams);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                        LinearLayout.LayoutParams linearlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        linearlayoutParams.topMargin = width * 8 / 100;
                        LL_Main.setLayoutParams(linearlayoutParams);

                        LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(width/3, width/3);
                        lparam.gravity = Gravity.CENTER;
                        ImgAppLogo.setLayoutParams(lparam);

                        ImgStarts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width *6/ 100));

                        RelativeLayout.LayoutParams Playparams = new RelativeLayout.LayoutParams(width *25/ 100, width *25 / 100);
                        Playparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        ImgInstall.setLayoutParams(Playparams);
                        // Other brands with a navigation bar get the button higher up, at 123% of
                        // the width; for width 720 that is 720*123/100 = 885 px.
                        ImgInstall.setY(width * 123/ 100);

                        ImgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgInstall.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);


                    }
                } catch (Exception e) {
                    // Any exception is printed and swallowed, so the parameters set up to that
                    // point stay applied and the rest of the block is skipped.
                    e.printStackTrace();
                }
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.topMargin = width * 2 / 100;
                layoutParams.rightMargin = width * 2 / 100;
                ImgClose.setLayoutParams(layoutParams);
                ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                LinearLayout.LayoutParams linearlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearlayoutParams.topMargin = width * 8 / 100;
                LL_Main.setLayoutParams(linearlayoutParams);

                LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(width/3, width/3);
                lparam.gravity = Gravity.CENTER;
                ImgAppLogo.setLayoutParams(lparam);

                ImgStarts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width *6/ 100));

                RelativeLayout.LayoutParams Playparams = new RelativeLayout.LayoutParams(width *25/ 100, width *25 / 100);
                Playparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ImgInstall.setLayoutParams(Playparams);
                // Devices without a navigation bar use the same 138% offset as the higher buckets.
                ImgInstall.setY(width * 138/ 100);

                ImgStarts.setAdjustViewBounds(true);
                ImgAppLogo.setAdjustViewBounds(true);
                ImgInstall.setAdjustViewBounds(true);
                ImgClose.setAdjustViewBounds(true);

            }
        } else if (density >= 1.5 && density < 2.0) {
            // At hdpi the column margin is 6% and the logo a quarter of the width; for width 480
            // the logo is 120x120 and the button Y is 480*128/100 = 614.
            Log.e("D ", "hdpi");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = width * 2 / 100;
            layoutParams.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams linearlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearlayoutParams.topMargin = width * 6 / 100;
            LL_Main.setLayoutParams(linearlayoutParams);

            LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(width/4, width/4);
            lparam.gravity = Gravity.CENTER;
            ImgAppLogo.setLayoutParams(lparam);

            ImgStarts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width *6/ 100));

            RelativeLayout.LayoutParams Playparams = new RelativeLayout.LayoutParams(width *25/ 100, width *25 / 100);
            Playparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ImgInstall.setLayoutParams(Playparams);
            ImgInstall.setY(width * 128/ 100);

            ImgStarts.setAdjustViewBounds(true);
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

            LinearLayout.LayoutParams linearlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearlayoutParams.topMargin = width * 5 / 100;
            LL_Main.setLayoutParams(linearlayoutParams);

            LinearLayout.LayoutParams lparam = new LinearLayout.LayoutParams(width/4, width/4);
            lparam.gravity = Gravity.CENTER;
            ImgAppLogo.setLayoutParams(lparam);

            ImgStarts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width *6/ 100));

            RelativeLayout.LayoutParams Playparams = new RelativeLayout.LayoutParams(width *25/ 100, width *25 / 100);
            Playparams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            ImgInstall.setLayoutParams(Playparams);
            ImgInstall.setY(width * 123/ 100);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        }

    }

    /**
     * Sets the window to the full screen size in pixels, using the x and y from
     * LibDisplayUtil.getScreenSize, so the theme's default dialog size is overridden.
     */
    private void resizeDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = LibDisplayUtil.getScreenSize(getContext()).x;
        params.height = LibDisplayUtil.getScreenSize(getContext()).y;
        getWindow().setAttributes(params);
    }

    /**
     * Every dismiss, whether it comes from the caller or from a system call routed through this
     * method, goes through the exit animation when animation is enabled.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }

    /**
     * Called from onStart, so the in-animation replays each time the dialog is shown again.
     */
    private void startWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * With animation on, the dialog is not closed here; it closes only when mAnimOut's end
     * listener runs callDismiss.
     */
    private void dismissWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            try {
                mDialogView.startAnimation(mAnimOut);
            } catch (Exception e) {
                // Covers a dismiss before onCreate: mDialogView is still null there, so
                // startAnimation throws a NullPointerException, and the dialog is closed directly
                // instead.
                super.dismiss();
            }
        } else {
            super.dismiss();
        }
    }

    /**
     * Must be set before show() for the entry animation to play, and before dismiss() for the exit
     * one.
     */
    public D05InterstitialAds setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    /**
     * The in-animation starts after Dialog.onStart, once the window is being shown.
     */
    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    /**
     * Replaces any earlier listener on mAnimOut, so calling this more than once leaves a single
     * end handler.
     */
    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the close until after the animation callback returns, rather than
                // tearing the window down inside it.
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
     * Exists because super.dismiss() written inside the anonymous Runnable would refer to
     * Runnable, not to Dialog. It calls Dialog.dismiss directly, skipping the override, which
     * would otherwise start the exit animation again.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * Takes effect on the next onStart; the previous set is simply dropped.
     */
    public D05InterstitialAds setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;
        return this;
    }

    /**
     * Without the call below, a replacement exit animation would have no end listener and the
     * dialog would never close after it.
     */
    public D05InterstitialAds setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        initAnimListener();
        return this;
    }

    private void initListener() {
        // Only notifies the listener; the listener must call dismiss() to actually close the
        // dialog.
        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onAdsClose();
                }
            }
        });
        // Attaches the end listener again, which is harmless because a fresh listener replaces the
        // previous one.
        initAnimListener();
    }

    /**
     * The listener is read at click time, so it can be set before or after show().
     */
    public D05InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener listener) {
        mOnPositiveListener = listener;
        return this;
    }


}
