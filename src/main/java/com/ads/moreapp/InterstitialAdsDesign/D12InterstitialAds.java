/*
 * Shows a full-screen dialog that promotes one app: the first record from the local hot-apps
 * query, or a bundled entry when that query returns nothing. Construction loads the records, reads
 * the display size and builds the default in and out animations. onCreate inflates the layout,
 * sizes the window to the screen and sizes key views as percentages of the display width. It then
 * fills the images and text and wires the install and close taps. Showing and dismissing both
 * animate the shared content view mDialogView when animation is enabled, and an animated dismiss
 * closes the dialog only once the out animation has ended.
 */
package com.ads.moreapp.InterstitialAdsDesign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

/**
 * Needs an Activity as its context, because both constructors cast the context to Activity to read
 * the default display.
 */
public class D12InterstitialAds extends Dialog {
    public Context mContext;
    /**
     * False by default; when false, onStart plays no animation and dismiss closes at once.
     */
    private boolean mIsShowAnim;
    /**
     * The window's content frame, assigned in initView, so it is null until onCreate has run; both
     * animations play on it.
     */
    private View mDialogView;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * Read at tap time by the close image's click handler; nothing else in this class calls it.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener = null;

    ImageView ImgClose, ImgSponsor, ImgStarts, ImgInstall, ImgAppLogo, ImgPromo, imgLatest, imgHotApps, imgTrending, imgNew;
    TextView txtAppCatName, txtAppName, txts;
    LinearLayout LL_Main, LL_Latest, LL_HotApps, LL_Trending, LL_New;
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Only index 0 is ever read, and initView makes sure the list holds at least one entry before
     * reading it.
     */
    ArrayList<AllHotAppDataBens> arrayList;

    Display display;
    /**
     * Pixel size read once at construction; SetLayouts derives every size and margin from width,
     * never from height.
     */
    int width, height;

    /**
     * The chained themed constructor already loads the data, reads the display and builds the
     * animations; the statements after it repeat the data load and display read, replacing
     * arrayList with a fresh query result.
     */
    public D12InterstitialAds(Context context) {
        this(context, R.style.interstitial_theme);
        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        // The view code reads only index 0; initView shows a bundled entry when this query
        // returns no row.
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());
        // Throws ClassCastException when the context is not an Activity.
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

    }

    /**
     * Does all setup that needs no views; the views exist only after onCreate inflates the layout.
     */
    public D12InterstitialAds(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        init();
    }

    private void init() {
        // Defaults that setAnimationIn and setAnimationOut can replace later.
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListener, because the close listener is attached to
        // ImgClose, which initView looks up.
        initView();
        initListener();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.interstitial_d12, null);
        setContentView(view);
        // Sets the window to the full screen size once content is set, so the dialog covers the
        // whole screen.
        resizeDialog();
        // Attaches the end listener to the current out animation; without it an animated dismiss
        // would never close the dialog.
        initAnimListener();
        // The animations move this content frame rather than the inflated view itself.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        ImgClose = view.findViewById(R.id.ImgClose);
        ImgSponsor = view.findViewById(R.id.ImgSponsor);
        ImgStarts = view.findViewById(R.id.ImgStarts);
        ImgInstall = view.findViewById(R.id.ImgInstall);
        ImgAppLogo = view.findViewById(R.id.ImgAppLogo);
        ImgPromo = view.findViewById(R.id.ImgPromo);
        imgLatest = view.findViewById(R.id.imgLatest);
        imgHotApps = view.findViewById(R.id.imgHotApps);
        imgTrending = view.findViewById(R.id.imgTrending);
        imgNew = view.findViewById(R.id.imgNew);

        txtAppName = view.findViewById(R.id.txtAppName);
        txtAppCatName = view.findViewById(R.id.txtAppCatName);
        txts = view.findViewById(R.id.txts);

        LL_Main = view.findViewById(R.id.LL_Main);
        LL_Latest = view.findViewById(R.id.LL_Latest);
        LL_HotApps = view.findViewById(R.id.LL_HotApps);
        LL_Trending = view.findViewById(R.id.LL_Trending);
        LL_New = view.findViewById(R.id.LL_New);
        
        // Has to follow the lookups above, since it sets layout params on these view fields.
        SetLayouts();
        // The fixed artwork is read from the app's assets under d12/ and set as bitmaps,
        // synchronously on this thread.
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d12/i_ads_1.webp"));
        ImgInstall.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d12/i_ads_7.webp"));
        ImgStarts.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d12/star.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d12/i_ads_2.webp"));
        imgLatest.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d12/i_ads_8.webp"));
        imgHotApps.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d12/i_ads_4.webp"));
        imgTrending.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d12/i_ads_5.webp"));
        imgNew.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d12/i_ads_6.webp"));

        // With no row stored yet, a bundled entry is shown.
        if (arrayList.size() < 1) {
            // The returned list is assigned back, so every later read of index 0 uses the bundled
            // entry.
            arrayList = CommonArray.getAssestImageArray(1, arrayList);
        }

        // A non-empty primary logo name is used; an empty one falls back to the plain logo. The
        // chosen name is appended to CommonArray.ImageURl and loaded by Glide, with ad1 shown
        // while loading and on failure.
        if (arrayList.get(0).getPrimaryLogos().equals("")){
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(ImgAppLogo);
        }else{
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getPrimaryLogos())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(ImgAppLogo);
        }

        // Same choice for the banner: the ssbanner name when non-empty, otherwise the promo
        // banner, with app_promo as placeholder and error image.
        if (arrayList.get(0).getSsbanner().equals("")){
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getPromoBanner())
                    .apply(new RequestOptions().placeholder(R.drawable.app_promo).error(R.drawable.app_promo))
                    .into(ImgPromo);
        }else{
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getSsbanner())
                    .apply(new RequestOptions().placeholder(R.drawable.app_promo).error(R.drawable.app_promo))
                    .into(ImgPromo);
        }

        txtAppName.setText(arrayList.get(0).getAppName());
        // tId holds comma-separated tag ids and only the first is looked up, so "7,12" shows the
        // tag for "7"; an empty tId shows a random tag instead.
        final String tId = arrayList.get(0).getTId();
        if (tId.equals("")) {
            txtAppCatName.setText(databaseAdapter.getTagByRandom());
        } else {
            final String[] ss = tId.split(",");
            txtAppCatName.setText("" + databaseAdapter.getTagById(ss[0]));
        }

        ImgInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First records the tap through an async UpdateViews task with the app id and
                // package name, then hands the package name to CommonArray.getApp.
                new CommonArray.UpdateViews(arrayList.get(0).getAId(), arrayList.get(0).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, arrayList.get(0).getPackageName());
            }
        });




    }

    /**
     * Looks up the framework bool resource config_showNavigationBar by name; an id of 0 means it
     * was not found, and the method returns false without reading it.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Sizes the close button, main container, logo, stars and install button as percentages of the
     * display width, with the branch chosen by screen density. At width 1080: close image 108 px
     * square, with top and left margins and padding of 21 px (1080*2/100 is 21.6, truncated by
     * integer division); logo 237 px square; LL_Main top margin 540 px; stars 54 px high; install
     * 108 px high. A density below 1.0 matches no branch, so the sizes from the XML layout stay.
     */
    private void SetLayouts() {

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        float density = metrics.density;

        // All branches set the same values except LL_Main's bottom margin of 5% of width (54 px at
        // width 1080). It is set for density 3.0 and up, and for 2.0 up to 3.0 either without a
        // navigation bar or on the listed brands. Elsewhere the new params keep a bottom margin of
        // 0.
        if (density >= 4.0) {
            Log.e("D ", "xxxhdpi");
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams1.topMargin = width * 2 / 100;
            layoutParams1.leftMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams1);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams3.topMargin = width * 50 / 100;
            layoutParams3.bottomMargin = width * 5 / 100;
            LL_Main.setLayoutParams(layoutParams3);

            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            layoutParams4.gravity = Gravity.CENTER;
            ImgAppLogo.setLayoutParams(layoutParams4);

            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            layoutParams5.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            ImgStarts.setLayoutParams(layoutParams5);

            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            layoutParams6.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            ImgInstall.setLayoutParams(layoutParams6);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);

        }else if (density >= 3.0 && density < 4.0) {
            Log.e("D ", "xxhdpi");
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams1.topMargin = width * 2 / 100;
            layoutParams1.leftMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams1);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams3.topMargin = width * 50 / 100;
            layoutParams3.bottomMargin = width * 5 / 100;
            LL_Main.setLayoutParams(layoutParams3);

            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            layoutParams4.gravity = Gravity.CENTER;
            ImgAppLogo.setLayoutParams(layoutParams4);

            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            layoutParams5.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            ImgStarts.setLayoutParams(layoutParams5);

            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            layoutParams6.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            ImgInstall.setLayoutParams(layoutParams6);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
        }else if (density >= 2.0) {
            Log.e("D ", "xhdpi");
            if (hasNavBar(mContext.getResources())) {
                try {
                    // The brand check ignores case; devices of the three listed brands take the
                    // else branch, which adds the bottom margin.
                    if (!Build.BRAND.equalsIgnoreCase("xiaomi") && !Build.BRAND.equalsIgnoreCase("Letv")
                            && !Build.BRAND.equalsIgnoreCase("Honor")) {
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        layoutParams1.topMargin = width * 2 / 100;
                        layoutParams1.leftMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(layoutParams1);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams3.topMargin = width * 50 / 100;
                        LL_Main.setLayoutParams(layoutParams3);

                        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
                        layoutParams4.gravity = Gravity.CENTER;
                        ImgAppLogo.setLayoutParams(layoutParams4);

                        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                        layoutParams5.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                        ImgStarts.setLayoutParams(layoutParams5);

                        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
                        layoutParams6.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                        ImgInstall.setLayoutParams(layoutParams6);

                        ImgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                        ImgInstall.setAdjustViewBounds(true);
                    } else {
                        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        layoutParams1.topMargin = width * 2 / 100;
                        layoutParams1.leftMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(layoutParams1);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams3.topMargin = width * 50 / 100;
                        layoutParams3.bottomMargin = width * 5 / 100;
                        LL_Main.setLayoutParams(layoutParams3);

                        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
                        layoutParams4.gravity = Gravity.CENTER;
                        ImgAppLogo.setLayoutParams(layoutParams4);

                        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                        layoutParams5.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                        ImgStarts.setLayoutParams(layoutParams5);

                        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
                        layoutParams6.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                        ImgInstall.setLayoutParams(layoutParams6);

                        ImgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                        ImgInstall.setAdjustViewBounds(true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                layoutParams1.topMargin = width * 2 / 100;
                layoutParams1.leftMargin = width * 2 / 100;
                ImgClose.setLayoutParams(layoutParams1);
                ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams3.topMargin = width * 50 / 100;
                layoutParams3.bottomMargin = width * 5 / 100;
                LL_Main.setLayoutParams(layoutParams3);

                LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
                layoutParams4.gravity = Gravity.CENTER;
                ImgAppLogo.setLayoutParams(layoutParams4);

                LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                layoutParams5.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                ImgStarts.setLayoutParams(layoutParams5);

                LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
                layoutParams6.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                ImgInstall.setLayoutParams(layoutParams6);

                ImgStarts.setAdjustViewBounds(true);
                ImgAppLogo.setAdjustViewBounds(true);
                ImgClose.setAdjustViewBounds(true);
                ImgInstall.setAdjustViewBounds(true);
            }
        }else if (density >= 1.5 && density < 2.0) {
            Log.e("D ", "hdpi");
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams1.topMargin = width * 2 / 100;
            layoutParams1.leftMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams1);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams3.topMargin = width * 50 / 100;
            LL_Main.setLayoutParams(layoutParams3);

            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            layoutParams4.gravity = Gravity.CENTER;
            ImgAppLogo.setLayoutParams(layoutParams4);

            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            layoutParams5.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            ImgStarts.setLayoutParams(layoutParams5);

            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            layoutParams6.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            ImgInstall.setLayoutParams(layoutParams6);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
        }else if (density >= 1.0 && density < 1.5) {
            Log.e("D ", "mdpi");
            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams1.topMargin = width * 2 / 100;
            layoutParams1.leftMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams1);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams3.topMargin = width * 50 / 100;
            LL_Main.setLayoutParams(layoutParams3);

            LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            layoutParams4.gravity = Gravity.CENTER;
            ImgAppLogo.setLayoutParams(layoutParams4);

            LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            layoutParams5.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            ImgStarts.setLayoutParams(layoutParams5);

            LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            layoutParams6.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            ImgInstall.setLayoutParams(layoutParams6);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
        }
    }

    private void resizeDialog() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Uses the full screen size from LibDisplayUtil, which is queried separately for width and
        // height.
        lp.width = LibDisplayUtil.getScreenSize(getContext()).x;
        lp.height = LibDisplayUtil.getScreenSize(getContext()).y;
        getWindow().setAttributes(lp);
    }

    /**
     * Routes every call to dismiss() through the animation path; whether it animates depends on
     * mIsShowAnim at the moment of the call.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }

    /**
     * Replays the in animation on each start, so showing the same instance again animates again.
     */
    private void startWithAnimation(boolean animate) {
        if (animate)
            mDialogView.startAnimation(mAnimIn);
    }

    /**
     * When animating, the dialog stays open until the out animation's end listener calls
     * callDismiss. If starting the animation throws, for example because mDialogView is still null
     * before onCreate, the dialog closes at once.
     */
    private void dismissWithAnimation(boolean animate) {
        if (animate) {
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
     * Read at onStart and at dismiss, so a change affects the next show or close; returns this for
     * chaining.
     */
    public D12InterstitialAds setAnimationEnable(boolean isShowAnim) {
        mIsShowAnim = isShowAnim;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    /**
     * The end callback posts callDismiss to mDialogView's queue, so the close runs after the
     * animation callback has returned rather than inside it.
     */
    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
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
     * Calls Dialog.dismiss directly; calling dismiss() here would reach the override and start the
     * out animation again, looping without end.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * Takes effect at the next onStart; it needs no listener, since nothing waits for the in
     * animation to finish.
     */
    public D12InterstitialAds setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;
        return this;
    }

    /**
     * Re-attaches the end listener, because a newly supplied AnimationSet does not have it, and an
     * animated dismiss would otherwise never close the dialog.
     */
    public D12InterstitialAds setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        initAnimListener();
        return this;
    }

    private void initListener() {
        // The close tap only notifies the listener and does not dismiss; with no listener set,
        // tapping close does nothing, so closing is left to the listener's code.
        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onAdsClose();
                }

            }
        });
        // Attaches the out-animation listener again, replacing the one set in initView with an
        // equivalent one.
        initAnimListener();
    }

    /**
     * Can be set before or after the dialog is shown, because the click handler reads the field
     * when the tap happens; returns this for chaining.
     */
    public D12InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener listener) {
        this.mOnPositiveListener = listener;
        return this;
    }


}
