/*
 * Builds a full-screen interstitial dialog that promotes one app taken from the local hot-apps
 * store. The constructor loads the rows and captures the screen width. onCreate inflates the
 * layout, sizes every view as a percentage of that width by density bucket, and binds row 0's
 * logo, banner, texts and tag. Tapping the install image starts a view-count update and opens the
 * app by package name. Tapping close only notifies the registered close listener. dismiss() can
 * play an out animation on the content view and really dismiss only when that animation ends.
 */
package com.ads.moreapp.InterstitialAdsDesign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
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
 * Callers build it, optionally chain setAnimationEnable, setAnimationIn, setAnimationOut and
 * setOnCloseListener, then show it; the views exist only after onCreate, so anything touching them
 * must wait until the dialog is shown.
 */
public class D04InterstitialAds extends Dialog {
    /**
     * Invoked only from the close image's click handler; null means a close tap does nothing,
     * since the handler never dismisses the dialog itself.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;
    ImageView ImgStarts, Imgdownload, ImgAppLogo, ImgClose,
            ImgPromo, ImgInstall,ImgSponsor;
    /**
     * In and out animation sets come from LibAnimationLoader in init and can be replaced by the
     * chained setters before the dialog is shown.
     */
    private AnimationSet mAnimIn;
    /**
     * The window's android.R.id.content view, assigned in initView; both animations run on it, so
     * it stays null until onCreate has run.
     */
    private View mDialogView;
    /**
     * Defaults to false, so no animation plays on start or dismiss unless setAnimationEnable(true)
     * is called.
     */
    private boolean mIsShowAnim;
    private AnimationSet mAnimOut;
    TextView txtAppName, txtAppShortDesc, txtAppCatName,
            txtDownloads, txt2;

    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Only the element at index 0 is ever bound to the views; initView swaps in a bundled list
     * when this is empty.
     */
    ArrayList<AllHotAppDataBens> arrayList;

    public Context mContext;
    /**
     * Read once at construction from the activity's default display; every pixel size in
     * SetLayouts is an integer percentage of width.
     */
    int width, height;
    Display display;

    LinearLayout LL_Text, LL_Rate;

    /**
     * Delegates to the themed constructor, which already loads the rows, reads the display and
     * runs init; the statements below then assign the context, adapter, row list and sizes a
     * second time, so the list ends up as a fresh load.
     */
    public D04InterstitialAds(Context context) {
        this(context, R.style.interstitial_theme);

        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());

        // The cast requires the context to be an Activity; any other Context throws
        // ClassCastException here.
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

    }


    /**
     * Loads every hot-app row at construction time. Only the first row is shown, and
     * initView shows a bundled entry when the list is empty.
     */
    public D04InterstitialAds(Context context, int themeResId) {
        // The theme resource is handed straight to Dialog, so window styling comes from it rather
        // than from code here.
        super(context, themeResId);
        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());

        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        // Runs last so the animation sets exist before onCreate attaches the out-animation
        // listener.
        init();
    }

    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListener, because initListener attaches a click handler to
        // ImgClose, which initView looks up.
        initView();
        initListener();

    }

    private void initView() {
        // Inflated with no parent, so the root's own layout parameters are dropped and the window
        // size comes from resizeDialog instead.
        View view = View.inflate(getContext(), R.layout.interstitial_d04, null);
        setContentView(view);

        // Runs after setContentView so the window exists; it stretches the dialog to the full
        // screen size.
        resizeDialog();
        // Attaching the listener before mDialogView is set works because the listener reads
        // mDialogView only when the out animation ends.
        initAnimListener();
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        ImgInstall = view.findViewById(R.id.ImgInstall);
        ImgSponsor = view.findViewById(R.id.ImgSponsor);
        ImgAppLogo = view.findViewById(R.id.ImgAppLogo);
        ImgStarts = view.findViewById(R.id.ImgStarts);
        Imgdownload = view.findViewById(R.id.Imgdownload);
        ImgPromo = view.findViewById(R.id.ImgPromo);

        txtAppName = view.findViewById(R.id.txtAppName);
        txtAppShortDesc = view.findViewById(R.id.txtAppShortDesc);
        txtAppCatName = view.findViewById(R.id.txtAppCatName);
        txtDownloads = view.findViewById(R.id.txtDownloads);

        txt2 = view.findViewById(R.id.txt2);
        ImgClose = view.findViewById(R.id.ImgClose);

        LL_Text = view.findViewById(R.id.LL_Text);
        LL_Rate = view.findViewById(R.id.LL_Rate);

        // Must follow the findViewById calls above, since SetLayouts writes layout parameters onto
        // those fields and would hit nulls otherwise.
        SetLayouts(ImgStarts);

        // The install, sponsor, download, star and close graphics come from bitmaps in the app's
        // assets, not from the stored row.
        ImgInstall.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d4/i_ads_4.webp"));
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d4/i_ads_3.webp"));
        Imgdownload.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d4/i_ads_2.webp"));
        ImgStarts.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d4/star.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d4/i_ads_close.webp"));


        // With no row stored yet, a bundled entry is shown.
        if (arrayList.size() < 1) {
            // Asks CommonArray for one bundled entry so that the get(0) calls below have a row to
            // read.
            arrayList = CommonArray.getAssestImageArray(1, arrayList);
        }

        // An empty primary logo falls back to the plain logo field; either way the value is
        // appended to CommonArray.ImageURl, and ad1 is shown while loading and on failure.
        if (arrayList.get(0).getPrimaryLogos().equals("")) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getLogo())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ad1)
                            .error(R.drawable.ad1))
                    .into(ImgAppLogo);
        } else {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getPrimaryLogos())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ad1)
                            .error(R.drawable.ad1))
                    .into(ImgAppLogo);
        }

        // Same fallback rule for the big banner: an empty ssbanner value uses the promo banner
        // field, with app_promo as placeholder and error image.
        if (arrayList.get(0).getSsbanner().equals("")) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getPromoBanner())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.app_promo)
                            .error(R.drawable.app_promo))
                    .into(ImgPromo);
        } else {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getSsbanner())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.app_promo)
                            .error(R.drawable.app_promo))
                    .into(ImgPromo);
        }

        txtAppName.setText(arrayList.get(0).getAppName());
        txtAppShortDesc.setText(arrayList.get(0).getShortDiscription());
        // The download count is shown with a trailing plus, e.g. a stored 5000 displays as
        // "5000+".
        txtDownloads.setText(arrayList.get(0).getDownloads() + "+");

        // TId holds comma-separated tag ids; empty shows a random tag from the adapter, otherwise
        // only the first id is looked up, e.g. "7,12" shows the tag for "7".
        String Tags = arrayList.get(0).getTId();
        if (Tags.equals("")) {
            txtAppCatName.setText(databaseAdapter.getTagByRandom());
        } else {
            String[] ss = Tags.split(",");
            txtAppCatName.setText("" + databaseAdapter.getTagById(ss[0]));
        }


        // Runs CommonArray.UpdateViews as an async task with the row's id and package, then hands
        // the package to CommonArray.getApp; the dialog stays open afterwards.
        ImgInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                        /*## incease count ##*/
                new CommonArray.UpdateViews(arrayList.get(0).getAId(), arrayList.get(0).getPackageName(),
                        mContext).execute();

                        /*##  Install App ##*/
                CommonArray.getApp(mContext, arrayList.get(0).getPackageName());
            }
        });


    }

    /**
     * Returns false when the framework bool config_showNavigationBar cannot be found, because
     * getIdentifier then returns 0; otherwise it returns that resource's value.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Picks a size set by screen density, and within it every dimension is a percentage of width.
     * With width 1080 at xxxhdpi: sponsor height 324, close box 108 with 21 margins and padding,
     * logo 270 square at left 54 and top 216, text block at x 378 and y 367, rating top margin 86,
     * stars 64 high, install 162 high. Densities below 1.0 match no branch, so the sizes from the
     * XML layout stay.
     */
    private void SetLayouts(ImageView Starts) {
        double density = mContext.getResources().getDisplayMetrics().density;
        // Branches are tested from highest density down, so each else-if only sees densities below
        // the previous threshold.
        if (density >= 4.0) { // xxxhdpi
            Log.e("D ", "xxxhdpi");
            // The sponsor strip fills the width and is 30% of it high; CENTER_CROP fills that box
            // and trims the overflow.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, width * 30 / 100);
            ImgSponsor.setLayoutParams(params);
            ImgSponsor.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The close button is a square tenth of the width pinned to the parent's right edge;
            // its padding shrinks the drawn icon inside that box.
            RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
                    (width * 10) / 100, (width * 10) / 100);
            params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params6.topMargin = (width * 2) / 100;
            params6.rightMargin = (width * 2) / 100;
            ImgClose.setLayoutParams(params6);
            ImgClose.setPadding((width * 2) / 100, (width * 2) / 100,
                    (width * 2) / 100, (width * 2) / 100);


            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                    width / 4, width / 4);
            params1.leftMargin = (width * 5) / 100;
            params1.topMargin = (width * 20) / 100;
            ImgAppLogo.setLayoutParams(params1);

            // setX and setY move the text block by translation from its laid-out position rather
            // than through layout parameters, placing it to the right of the 25%-wide logo.
            LL_Text.setX((width * 35) / 100);
            LL_Text.setY((width * 34) / 100);

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.leftMargin = (width * 5) / 100;
            params2.rightMargin = (width * 5) / 100;
            params2.topMargin = (width * 8) / 100;
            LL_Rate.setLayoutParams(params2);

            // A fixed star height with WRAP_CONTENT width, together with setAdjustViewBounds
            // below, lets the width follow the bitmap's aspect ratio.
            Starts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 6) / 100));

            LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, (width * 15) / 100);
            ImgInstall.setLayoutParams(params7);

            // adjustViewBounds lets each image keep its aspect ratio inside the fixed heights set
            // above.
            Starts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (density >= 3.0 && density < 4.0) { // xxhdpi
            Log.e("D ", "xxhdpi");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, width * 30 / 100);
            ImgSponsor.setLayoutParams(params);
            ImgSponsor.setScaleType(ImageView.ScaleType.CENTER_CROP);

            RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
                    (width * 10) / 100, (width * 10) / 100);
            params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params6.topMargin = (width * 2) / 100;
            params6.rightMargin = (width * 2) / 100;
            ImgClose.setLayoutParams(params6);
            ImgClose.setPadding((width * 2) / 100, (width * 2) / 100,
                    (width * 2) / 100, (width * 2) / 100);


            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                    width / 4, width / 4);
            params1.leftMargin = (width * 5) / 100;
            params1.topMargin = (width * 20) / 100;
            ImgAppLogo.setLayoutParams(params1);

            LL_Text.setX((width * 35) / 100);
            LL_Text.setY((width * 34) / 100);

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.leftMargin = (width * 5) / 100;
            params2.rightMargin = (width * 5) / 100;
            params2.topMargin = (width * 8) / 100;
            LL_Rate.setLayoutParams(params2);

            Starts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 6) / 100));

            LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, (width * 15) / 100);
            ImgInstall.setLayoutParams(params7);

            Starts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (density >= 2.0) { // xhdpi
            Log.e("D ", "xhdpi");
            // Both the navigation-bar path, with its brand test, and the path without a navigation
            // bar apply the same percentages as the xxhdpi branch.
            if (hasNavBar(mContext.getResources())) {
                try {
                    // Compares the device brand without regard to case against three names; the
                    // layout values set in either outcome are listed below.
                    if (Build.BRAND
                            .equalsIgnoreCase("xiaomi")
                            || Build.BRAND.equalsIgnoreCase("Letv")
                            || Build.BRAND
                            .equalsIgnoreCase("Honor")) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, width * 30 / 100);
                        ImgSponsor.setLayoutParams(params);
                        ImgSponsor.setScaleType(ImageView.ScaleType.CENTER_CROP);

                        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
                                (width * 10) / 100, (width * 10) / 100);
                        params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params6.topMargin = (width * 2) / 100;
                        params6.rightMargin = (width * 2) / 100;
                        ImgClose.setLayoutParams(params6);
                        ImgClose.setPadding((width * 2) / 100, (width * 2) / 100,
                                (width * 2) / 100, (width * 2) / 100);


                        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                                width / 4, width / 4);
                        params1.leftMargin = (width * 5) / 100;
                        params1.topMargin = (width * 20) / 100;
                        ImgAppLogo.setLayoutParams(params1);

                        LL_Text.setX((width * 35) / 100);
                        LL_Text.setY((width * 34) / 100);

                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params2.leftMargin = (width * 5) / 100;
                        params2.rightMargin = (width * 5) / 100;
                        params2.topMargin = (width * 8) / 100;
                        LL_Rate.setLayoutParams(params2);

                        Starts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 6) / 100));

                        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, (width * 15) / 100);
                        ImgInstall.setLayoutParams(params7);

                        Starts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgInstall.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                    } else {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, width * 30 / 100);
                        ImgSponsor.setLayoutParams(params);
                        ImgSponsor.setScaleType(ImageView.ScaleType.CENTER_CROP);

                        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
                                (width * 10) / 100, (width * 10) / 100);
                        params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params6.topMargin = (width * 2) / 100;
                        params6.rightMargin = (width * 2) / 100;
                        ImgClose.setLayoutParams(params6);
                        ImgClose.setPadding((width * 2) / 100, (width * 2) / 100,
                                (width * 2) / 100, (width * 2) / 100);


                        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                                width / 4, width / 4);
                        params1.leftMargin = (width * 5) / 100;
                        params1.topMargin = (width * 20) / 100;
                        ImgAppLogo.setLayoutParams(params1);

                        LL_Text.setX((width * 35) / 100);
                        LL_Text.setY((width * 34) / 100);

                        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params2.leftMargin = (width * 5) / 100;
                        params2.rightMargin = (width * 5) / 100;
                        params2.topMargin = (width * 8) / 100;
                        LL_Rate.setLayoutParams(params2);

                        Starts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 6) / 100));

                        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, (width * 15) / 100);
                        ImgInstall.setLayoutParams(params7);

                        Starts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgInstall.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, width * 30 / 100);
                ImgSponsor.setLayoutParams(params);
                ImgSponsor.setScaleType(ImageView.ScaleType.CENTER_CROP);

                RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
                        (width * 10) / 100, (width * 10) / 100);
                params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params6.topMargin = (width * 2) / 100;
                params6.rightMargin = (width * 2) / 100;
                ImgClose.setLayoutParams(params6);
                ImgClose.setPadding((width * 2) / 100, (width * 2) / 100,
                        (width * 2) / 100, (width * 2) / 100);


                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                        width / 4, width / 4);
                params1.leftMargin = (width * 5) / 100;
                params1.topMargin = (width * 20) / 100;
                ImgAppLogo.setLayoutParams(params1);

                LL_Text.setX((width * 35) / 100);
                LL_Text.setY((width * 34) / 100);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params2.leftMargin = (width * 5) / 100;
                params2.rightMargin = (width * 5) / 100;
                params2.topMargin = (width * 8) / 100;
                LL_Rate.setLayoutParams(params2);

                Starts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 6) / 100));

                LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, (width * 15) / 100);
                ImgInstall.setLayoutParams(params7);

                Starts.setAdjustViewBounds(true);
                ImgAppLogo.setAdjustViewBounds(true);
                ImgInstall.setAdjustViewBounds(true);
                ImgClose.setAdjustViewBounds(true);
            }


        } else if (density >= 1.5 && density < 2.0) { // hdpi
            Log.e("D ", "hdpi");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, width * 20 / 100);
            ImgSponsor.setLayoutParams(params);
            ImgSponsor.setScaleType(ImageView.ScaleType.CENTER_CROP);

            RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
                    (width * 10) / 100, (width * 10) / 100);
            params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params6.topMargin = (width * 2) / 100;
            params6.rightMargin = (width * 2) / 100;
            ImgClose.setLayoutParams(params6);
            ImgClose.setPadding((width * 2) / 100, (width * 2) / 100,
                    (width * 2) / 100, (width * 2) / 100);


            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                    width / 4, width / 4);
            params1.leftMargin = (width * 5) / 100;
            // A 12% top margin here against 10% in the mdpi branch is the only size difference
            // between these two branches.
            params1.topMargin = (width * 12) / 100;
            ImgAppLogo.setLayoutParams(params1);

            LL_Text.setX((width * 35) / 100);
            LL_Text.setY((width * 20) / 100);

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.leftMargin = (width * 5) / 100;
            params2.rightMargin = (width * 5) / 100;
            params2.topMargin = (width * 6) / 100;
            LL_Rate.setLayoutParams(params2);

            Starts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 6) / 100));

            LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, (width * 15) / 100);
            ImgInstall.setLayoutParams(params7);

            Starts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (density >= 1.0 && density < 1.5) { // mdpi
            Log.e("D ", "mdpi");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, width * 20 / 100);
            ImgSponsor.setLayoutParams(params);
            ImgSponsor.setScaleType(ImageView.ScaleType.CENTER_CROP);

            RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(
                    (width * 10) / 100, (width * 10) / 100);
            params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params6.topMargin = (width * 2) / 100;
            params6.rightMargin = (width * 2) / 100;
            ImgClose.setLayoutParams(params6);
            ImgClose.setPadding((width * 2) / 100, (width * 2) / 100,
                    (width * 2) / 100, (width * 2) / 100);


            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                    width / 4, width / 4);
            params1.leftMargin = (width * 5) / 100;
            params1.topMargin = (width * 10) / 100;
            ImgAppLogo.setLayoutParams(params1);

            LL_Text.setX((width * 35) / 100);
            LL_Text.setY((width * 20) / 100);

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params2.leftMargin = (width * 5) / 100;
            params2.rightMargin = (width * 5) / 100;
            params2.topMargin = (width * 6) / 100;
            LL_Rate.setLayoutParams(params2);

            Starts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 6) / 100));

            LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, (width * 15) / 100);
            ImgInstall.setLayoutParams(params7);

            Starts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        }
    }


    /**
     * Sets the window's width and height to the screen size reported by LibDisplayUtil, so the
     * dialog covers the whole screen whatever the theme's defaults.
     */
    private void resizeDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = LibDisplayUtil.getScreenSize(getContext()).x;
        params.height = LibDisplayUtil.getScreenSize(getContext()).y;
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // Every dismiss, including ones the framework triggers on back press, goes through the
        // animation path when animations are enabled.
        dismissWithAnimation(mIsShowAnim);
    }

    /**
     * Called from onStart, after onCreate has set mDialogView, so the in animation has a view to
     * run on.
     */
    private void startWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * With animation on, the real dismiss is deferred to the out animation's end listener. If
     * starting it throws, for example because mDialogView is still null when dismiss runs before
     * onCreate, the dialog dismisses at once instead.
     */
    private void dismissWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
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
     * Must be called before show() to affect the opening animation, since onStart reads the flag.
     */
    public D04InterstitialAds setAnimationEnable(boolean isShowAnim) {
        mIsShowAnim = isShowAnim;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the dialog is shown, so the in animation replays on every show.
        startWithAnimation(mIsShowAnim);
    }

    /**
     * The listener belongs to the current mAnimOut object, which is why it is attached again
     * whenever that set is replaced.
     */
    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the real dismiss to a later pass of the view's message queue,
                // after the animation callback has returned.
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
     * Calls Dialog's own dismiss directly, bypassing the overridden dismiss that would start the
     * out animation again.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * Read in onStart, so a replacement takes effect on the next show.
     */
    public D04InterstitialAds setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;
        return this;
    }

    public D04InterstitialAds setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        // Re-attaches the end listener to the new set; without it the animation would play but the
        // dialog would never be dismissed.
        initAnimListener();
        return this;
    }

    private void initListener() {
        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the listener; the listener must call dismiss itself for the dialog
                // to close.
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onAdsClose();
                }
            }
        });

        // Sets the out-animation listener again so it is in place even if a setter replaced the
        // set after construction.
        initAnimListener();
    }

    /**
     * Returns this for chaining; set it before the close image can be tapped, since the handler
     * reads the field on each tap.
     */
    public D04InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener onPositiveListener) {
        mOnPositiveListener = onPositiveListener;
        return this;
    }

}
