/*
 * Shows a full-screen promotional dialog for one app entry read from the local database, or a
 * bundled entry when the database returns none. Construction loads the entry list, reads the pixel
 * size of the Activity's display and loads the enter and exit animations. onCreate then inflates
 * the layout, stretches the window and sizes the views from the screen width. It also fills text
 * and images from the first entry and wires the install and close images. onStart plays the enter
 * animation when enabled, and dismiss plays the exit animation, whose listener performs the real
 * dismissal.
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
 * The setters return the dialog itself, so they can be chained; setAnimationEnable and
 * setAnimationIn only affect the first appearance if called before show(), because onStart reads
 * them.
 */
public class D11InterstitialAds extends Dialog {

    /**
     * Must be an Activity: both constructors cast it to Activity to reach its window manager, so
     * any other Context throws ClassCastException during construction.
     */
    public Context mContext;
    /**
     * Opened on mContext; supplies the entry list at construction and the category tag text in
     * initView.
     */
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Entries loaded at construction; only index 0 is ever displayed or acted on.
     */
    ArrayList<AllHotAppDataBens> arrayList;
    Display display;
    /**
     * Pixel size of the default display, read at construction; width is the base for every size,
     * margin and padding set in SetLayouts.
     */
    int width, height;

    ImageView ImgClose, ImgSponsor, ImgStarts, ImgInstall, ImgAppLogo, ImgPromo, Imgdownload;
    TextView txtAppName, txtDownloads, txtDownloadsMes, txtAppShortDesc, txtAppCatName, txts;
    LinearLayout LL_Main;

    /**
     * Content frame of the dialog window, set in initView; both animations run on it, so it stays
     * null until onCreate has run.
     */
    private View mDialogView;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;

    /**
     * Called when the close image is tapped; may stay null.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;

    /**
     * Delegates to the two-argument constructor with the interstitial theme, which already loads
     * data and animations; the lines after it build the adapter, reload the list and re-read the
     * display size the same way.
     */
    public D11InterstitialAds(Context context) {
        this(context, R.style.interstitial_theme);
        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());

        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();  // deprecated
        height = display.getHeight();  // deprecated
    }

    /**
     * init() runs last, so both animation sets exist before initView attaches the exit-animation
     * listener.
     */
    public D11InterstitialAds(Context context, int themeResId) {
        super(context, themeResId);

        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());

        // getWidth and getHeight report the display size in pixels, not dp.
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();  // deprecated
        height = display.getHeight();  // deprecated

        init();
    }

    /**
     * Loads the default enter and exit animation sets; setAnimationIn and setAnimationOut can
     * replace them later.
     */
    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first, because initListener sets the click handler on ImgClose, which
        // initView looks up.
        initView();
        initListener();
    }

    /**
     * Steps run in a fixed order: content set, window resized and exit listener attached, then
     * views found, sized, styled and filled from the first entry.
     */
    private void initView() {

        View contentView = View.inflate(getContext(), R.layout.interstitial_d11, null);
        setContentView(contentView);
        resizeDialog();
        initAnimListener();

        // android.R.id.content is the frame holding the inflated layout, so animating it moves the
        // whole ad content rather than the window.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        ImgClose = contentView.findViewById(R.id.ImgClose);
        ImgSponsor = contentView.findViewById(R.id.ImgSponsor);
        ImgStarts = contentView.findViewById(R.id.ImgStarts);
        ImgInstall = contentView.findViewById(R.id.ImgInstall);
        ImgAppLogo = contentView.findViewById(R.id.ImgAppLogo);
        ImgPromo = contentView.findViewById(R.id.ImgPromo);
        Imgdownload = contentView.findViewById(R.id.Imgdownload);

        txtAppName = contentView.findViewById(R.id.txtAppName);
        txtDownloads = contentView.findViewById(R.id.txtDownloads);
        txtDownloadsMes = contentView.findViewById(R.id.txtDownloadsMes);
        txtAppShortDesc = contentView.findViewById(R.id.txtAppShortDesc);
        txtAppCatName = contentView.findViewById(R.id.txtAppCatName);
        txts = contentView.findViewById(R.id.txts);

        LL_Main = contentView.findViewById(R.id.LL_Main);

        // Must follow the lookups above, since SetLayouts replaces layout params on ImgClose,
        // LL_Main, ImgAppLogo and ImgInstall and changes ImgStarts.
        SetLayouts();

        // Fonts are read from the app's assets under d11 each time the dialog is created; a
        // missing file makes createFromAsset throw, and onCreate fails.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "d11/TitilliumWeb-Bold.ttf");
        Typeface face_Reg = Typeface.createFromAsset(getContext().getAssets(), "d11/TitilliumWeb-Regular.ttf");

        txtAppName.setTypeface(face);
        txtDownloads.setTypeface(face_Reg);
        txtDownloadsMes.setTypeface(face_Reg);
        txtAppShortDesc.setTypeface(face_Reg);
        txts.setTypeface(face_Reg);
        txtAppCatName.setTypeface(face_Reg);


        // These fixed decorations come from bundled webp assets through CommonArray, not from the
        // entry.
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d11/i_ads_2.webp"));
        ImgInstall.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d11/i_ads_1.webp"));
        Imgdownload.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d11/i_ads_4.webp"));
        ImgStarts.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d11/i_ads_3.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d11/i_ads_close.webp"));


        // With no row stored yet, a bundled entry is shown.
        if (arrayList.size() < 1) {
            arrayList = CommonArray.getAssestImageArray(1, arrayList);
        }

        // Only the first entry of the list is ever shown. An empty primary logo falls back to the
        // plain logo path, and both paths are appended to CommonArray.ImageURl.
        if (arrayList.get(0).getPrimaryLogos().equals("")) {
            Glide.with(mContext).asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1)
                            .error(R.drawable.ad1)).into(ImgAppLogo);
        } else {
            Glide.with(mContext).asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getPrimaryLogos())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1)
                            .error(R.drawable.ad1)).into(ImgAppLogo);
        }

        // Same pattern for the promo image: a non-empty getSsbanner wins, otherwise getPromoBanner
        // is used; app_promo shows while loading and on error.
        if (arrayList.get(0).getSsbanner().equals("")) {
            Glide.with(mContext).asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getPromoBanner())
                    .apply(new RequestOptions().placeholder(R.drawable.app_promo)
                            .error(R.drawable.app_promo)).into(ImgPromo);
        } else {
            Glide.with(mContext).asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getSsbanner())
                    .apply(new RequestOptions().placeholder(R.drawable.app_promo)
                            .error(R.drawable.app_promo)).into(ImgPromo);
        }

        txtAppName.setText(arrayList.get(0).getAppName());
        // Appends a plus sign, so a download count of 5000 shows as "5000+".
        txtDownloads.setText(arrayList.get(0).getDownloads() + "+");
        txtAppShortDesc.setText(arrayList.get(0).getShortDiscription());
        String appTagId = arrayList.get(0).getTId();

        // An empty tag id shows a random tag from the database instead of one tied to the app.
        if (appTagId.equals("")) {
            txtAppCatName.setText(databaseAdapter.getTagByRandom());
        } else {
            // Ids are comma-separated and only the first counts: "7,12" looks up tag "7". The "" +
            // turns whatever getTagById returns into text.
            String[] arr_id = appTagId.split(",");
            txtAppCatName.setText("" + databaseAdapter.getTagById(arr_id[0]));
        }

        // Install tap passes this entry's id and package to CommonArray.UpdateViews and runs it,
        // then hands the package name to CommonArray.getApp; the dialog stays open.
        ImgInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommonArray.UpdateViews(arrayList.get(0).getAId(), arrayList.get(0).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, arrayList.get(0).getPackageName());
            }
        });

    }

    /**
     * Looks up the framework boolean config_showNavigationBar by name; getIdentifier returns 0
     * when no such resource exists, which yields false without calling getBoolean.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Sizes the key views as percentages of the pixel width, choosing a branch by display density.
     * With width 1080, the close image is 108 square, with margins and padding of 21 (1080*2/100 =
     * 21.6, truncated). LL_Main gets a top margin of 540 and side margins of 54, the logo is 237
     * square and the install image is 162 square. Every branch uses these figures; only LL_Main's
     * bottom margin varies, at 10% (108) or 7% (75).
     */
    private void SetLayouts() {

        double density = mContext.getResources().getDisplayMetrics().density;

        // Checks run from high density to low, so a density of 2.75 lands in the 2.0 branch; a
        // density below 1.0 matches no branch and leaves the sizes from the XML layout.
        if (density >= 4.0) {
            Log.e("D ", "xxxhdpi");

            // RelativeLayout params for ImgClose and LinearLayout params for the others mean the
            // layout must keep those parent types, or the views get params their parents cannot
            // use.
            RelativeLayout.LayoutParams layoutParams_ImgClose = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams_ImgClose.topMargin = width * 2 / 100;
            layoutParams_ImgClose.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams_ImgClose);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams layoutParams_llmain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A top margin of half the screen width pushes the content block down; the bottom
            // margin is the only value that changes between branches.
            layoutParams_llmain.topMargin = width * 50 / 100;
            layoutParams_llmain.leftMargin = width * 5 / 100;
            layoutParams_llmain.rightMargin = width * 5 / 100;
            layoutParams_llmain.bottomMargin = width * 10 / 100;
            LL_Main.setLayoutParams(layoutParams_llmain);

            LinearLayout.LayoutParams layoutParams_ImgAppLogo = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            layoutParams_ImgAppLogo.gravity = Gravity.CENTER;
            ImgAppLogo.setLayoutParams(layoutParams_ImgAppLogo);

            LinearLayout.LayoutParams layoutParams_ImgInstall = new LinearLayout.LayoutParams(width * 15 / 100, width * 15 / 100);
            layoutParams_ImgInstall.gravity = Gravity.CENTER;
            ImgInstall.setLayoutParams(layoutParams_ImgInstall);

            // adjustViewBounds lets each image shrink its bounds to keep its aspect ratio inside
            // the fixed box.
            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);

        } else if (density >= 3.0 && density < 4.0) {
            Log.e("D ", "xxhdpi");

            RelativeLayout.LayoutParams layoutParams_ImgClose = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams_ImgClose.topMargin = width * 2 / 100;
            layoutParams_ImgClose.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams_ImgClose);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams layoutParams_llmain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams_llmain.topMargin = width * 50 / 100;
            layoutParams_llmain.leftMargin = width * 5 / 100;
            layoutParams_llmain.rightMargin = width * 5 / 100;
            layoutParams_llmain.bottomMargin = width * 10 / 100;
            LL_Main.setLayoutParams(layoutParams_llmain);

            LinearLayout.LayoutParams layoutParams_ImgAppLogo = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            layoutParams_ImgAppLogo.gravity = Gravity.CENTER;
            ImgAppLogo.setLayoutParams(layoutParams_ImgAppLogo);

            LinearLayout.LayoutParams layoutParams_ImgInstall = new LinearLayout.LayoutParams(width * 15 / 100, width * 15 / 100);
            layoutParams_ImgInstall.gravity = Gravity.CENTER;
            ImgInstall.setLayoutParams(layoutParams_ImgInstall);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
        } else if (density >= 2.0) {
            Log.e("D ", "xhdpi");

            // For densities from 2.0 up to 3.0, the bottom margin also depends on whether the
            // system reports a navigation bar and, if it does, on Build.BRAND.
            if (hasNavBar(mContext.getResources())) {

                // Device has Nav Bar.
                try {
                    // The case-insensitive brand match covers the three listed brands, which get
                    // the 10% bottom margin; any other brand with a navigation bar gets 7%.
                    if(Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("Letv") || Build.BRAND.equalsIgnoreCase("Honor")){
                        RelativeLayout.LayoutParams layoutParams_ImgClose = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        layoutParams_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams_ImgClose.topMargin = width * 2 / 100;
                        layoutParams_ImgClose.rightMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(layoutParams_ImgClose);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                        LinearLayout.LayoutParams layoutParams_llmain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams_llmain.topMargin = width * 50 / 100;
                        layoutParams_llmain.leftMargin = width * 5 / 100;
                        layoutParams_llmain.rightMargin = width * 5 / 100;
                        layoutParams_llmain.bottomMargin = width * 10 / 100;
                        LL_Main.setLayoutParams(layoutParams_llmain);

                        LinearLayout.LayoutParams layoutParams_ImgAppLogo = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
                        layoutParams_ImgAppLogo.gravity = Gravity.CENTER;
                        ImgAppLogo.setLayoutParams(layoutParams_ImgAppLogo);

                        LinearLayout.LayoutParams layoutParams_ImgInstall = new LinearLayout.LayoutParams(width * 15 / 100, width * 15 / 100);
                        layoutParams_ImgInstall.gravity = Gravity.CENTER;
                        ImgInstall.setLayoutParams(layoutParams_ImgInstall);

                        ImgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                        ImgInstall.setAdjustViewBounds(true);
                    }else {
                        RelativeLayout.LayoutParams layoutParams_ImgClose = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        layoutParams_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams_ImgClose.topMargin = width * 2 / 100;
                        layoutParams_ImgClose.rightMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(layoutParams_ImgClose);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                        LinearLayout.LayoutParams layoutParams_llmain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams_llmain.topMargin = width * 50 / 100;
                        layoutParams_llmain.leftMargin = width * 5 / 100;
                        layoutParams_llmain.rightMargin = width * 5 / 100;
                        layoutParams_llmain.bottomMargin = width * 7 / 100;
                        LL_Main.setLayoutParams(layoutParams_llmain);

                        LinearLayout.LayoutParams layoutParams_ImgAppLogo = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
                        layoutParams_ImgAppLogo.gravity = Gravity.CENTER;
                        ImgAppLogo.setLayoutParams(layoutParams_ImgAppLogo);

                        LinearLayout.LayoutParams layoutParams_ImgInstall = new LinearLayout.LayoutParams(width * 15 / 100, width * 15 / 100);
                        layoutParams_ImgInstall.gravity = Gravity.CENTER;
                        ImgInstall.setLayoutParams(layoutParams_ImgInstall);

                        ImgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                        ImgInstall.setAdjustViewBounds(true);
                    }

                } catch (Exception e) {
                    // An exception here is only printed; any view whose params were not yet
                    // replaced keeps its XML values.
                    e.printStackTrace();
                }

            } else {
                // Device does not have Nav Bar.
                RelativeLayout.LayoutParams layoutParams_ImgClose = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                layoutParams_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams_ImgClose.topMargin = width * 2 / 100;
                layoutParams_ImgClose.rightMargin = width * 2 / 100;
                ImgClose.setLayoutParams(layoutParams_ImgClose);
                ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                LinearLayout.LayoutParams layoutParams_llmain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams_llmain.topMargin = width * 50 / 100;
                layoutParams_llmain.leftMargin = width * 5 / 100;
                layoutParams_llmain.rightMargin = width * 5 / 100;
                layoutParams_llmain.bottomMargin = width * 10 / 100;
                LL_Main.setLayoutParams(layoutParams_llmain);

                LinearLayout.LayoutParams layoutParams_ImgAppLogo = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
                layoutParams_ImgAppLogo.gravity = Gravity.CENTER;
                ImgAppLogo.setLayoutParams(layoutParams_ImgAppLogo);

                LinearLayout.LayoutParams layoutParams_ImgInstall = new LinearLayout.LayoutParams(width * 15 / 100, width * 15 / 100);
                layoutParams_ImgInstall.gravity = Gravity.CENTER;
                ImgInstall.setLayoutParams(layoutParams_ImgInstall);

                ImgStarts.setAdjustViewBounds(true);
                ImgAppLogo.setAdjustViewBounds(true);
                ImgClose.setAdjustViewBounds(true);
                ImgInstall.setAdjustViewBounds(true);
            }
        } else if (density >= 1.5 && density < 2.0) {
            // The hdpi and mdpi branches both use the 7% bottom margin.
            Log.e("D ", "hdpi");

            RelativeLayout.LayoutParams layoutParams_ImgClose = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams_ImgClose.topMargin = width * 2 / 100;
            layoutParams_ImgClose.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams_ImgClose);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams layoutParams_llmain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams_llmain.topMargin = width * 50 / 100;
            layoutParams_llmain.leftMargin = width * 5 / 100;
            layoutParams_llmain.rightMargin = width * 5 / 100;
            layoutParams_llmain.bottomMargin = width * 7 / 100;
            LL_Main.setLayoutParams(layoutParams_llmain);

            LinearLayout.LayoutParams layoutParams_ImgAppLogo = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            layoutParams_ImgAppLogo.gravity = Gravity.CENTER;
            ImgAppLogo.setLayoutParams(layoutParams_ImgAppLogo);

            LinearLayout.LayoutParams layoutParams_ImgInstall = new LinearLayout.LayoutParams(width * 15 / 100, width * 15 / 100);
            layoutParams_ImgInstall.gravity = Gravity.CENTER;
            ImgInstall.setLayoutParams(layoutParams_ImgInstall);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
        } else if (density >= 1.0 && density < 1.5) {
            Log.e("D ", "mdpi");

            RelativeLayout.LayoutParams layoutParams_ImgClose = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams_ImgClose.topMargin = width * 2 / 100;
            layoutParams_ImgClose.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams_ImgClose);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams layoutParams_llmain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams_llmain.topMargin = width * 50 / 100;
            layoutParams_llmain.leftMargin = width * 5 / 100;
            layoutParams_llmain.rightMargin = width * 5 / 100;
            layoutParams_llmain.bottomMargin = width * 7 / 100;
            LL_Main.setLayoutParams(layoutParams_llmain);

            LinearLayout.LayoutParams layoutParams_ImgAppLogo = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            layoutParams_ImgAppLogo.gravity = Gravity.CENTER;
            ImgAppLogo.setLayoutParams(layoutParams_ImgAppLogo);

            LinearLayout.LayoutParams layoutParams_ImgInstall = new LinearLayout.LayoutParams(width * 15 / 100, width * 15 / 100);
            layoutParams_ImgInstall.gravity = Gravity.CENTER;
            ImgInstall.setLayoutParams(layoutParams_ImgInstall);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
        }

    }

    /**
     * Sets the window's width and height to the x and y of LibDisplayUtil.getScreenSize, so the
     * dialog fills that area instead of wrapping its content.
     */
    private void resizeDialog() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LibDisplayUtil.getScreenSize(getContext()).x;
        layoutParams.height = LibDisplayUtil.getScreenSize(getContext()).y;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * start dismiss with animation
     */
    @Override
    public void dismiss() {
        // Every dismiss call, including the one made by cancel(), goes through here. With
        // animation off (the default) the dialog closes at once; otherwise the real close waits
        // for the exit animation to end.
        dismissWithAnimation(mIsShowAnim);
    }

    /**
     * start dialog animation
     *
     * @param animation Whether to display animation
     */
    private void startWithAnimation(boolean animation) {
        // Called from onStart, so the enter animation replays each time the dialog is shown.
        if (animation) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * dismiss dialog
     *
     * @param withAnimation Whether to display animation
     */
    private void dismissWithAnimation(boolean withAnimation) {
        if (withAnimation) {
            try {
                // Starting the animation does not close the dialog; super.dismiss is reached later
                // through the listener attached in initAnimListener.
                mDialogView.startAnimation(mAnimOut);
            } catch (Exception e) {
                // Covers failures such as mDialogView still being null when dismiss runs before
                // onCreate, and then closes without animation.
                super.dismiss();
            }
        } else {
            super.dismiss();
        }
    }

    /**
     * enable the animation
     */
    private boolean mIsShowAnim = false;

    /**
     * Must be set before show() for the enter animation to play on the first appearance.
     */
    public D11InterstitialAds setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    private void initAnimListener() {
        // Replaces any earlier listener on mAnimOut. It is the only route from an animated dismiss
        // to super.dismiss, so every exit animation set needs it attached.
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the close to the view's message queue, so it runs after the
                // animation callback has returned.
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
     * Calls Dialog.dismiss directly, skipping the overridden dismiss so the exit animation is not
     * started again.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * The new set takes effect at the next onStart.
     */
    public D11InterstitialAds setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;
        return this;
    }

    public D11InterstitialAds setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        // Re-attaches the dismissal listener to the new set; without it, the exit animation would
        // play and the dialog would stay open.
        initAnimListener();
        return this;
    }

    private void initListener() {
        // The handler only notifies the listener and does not dismiss; with no listener set,
        // tapping close does nothing.
        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null){
                    mOnPositiveListener.onAdsClose();
                }
            }
        });

        // Repeats the attachment made in initView; setAnimationListener replaces rather than adds,
        // so the listener runs once per animation end.
        initAnimListener();
    }

    /**
     * Read at tap time, so it may be set before or after show().
     */
    public D11InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener l) {
        mOnPositiveListener = l;
        return this;
    }

}
