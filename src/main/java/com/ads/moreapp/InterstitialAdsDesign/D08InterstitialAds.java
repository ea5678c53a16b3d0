/*
 * Shows a full-screen dialog that promotes one app. The constructor loads the hot-app rows from
 * OurAppDatabaseAdapter and reads the display size. onCreate then inflates the layout, sizes the
 * views as percentages of screen width, and fills the logo, banner, name, description, downloads
 * and a category tag from the first row. Tapping the install image reports a view through
 * CommonArray.UpdateViews and opens the app through CommonArray.getApp; tapping the close image
 * only notifies the listener given to setOnCloseListener. When animation is enabled, onStart plays
 * the in animation, and dismiss plays the out animation and closes the dialog when that animation
 * ends.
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
 * Fields are filled in two stages: data, screen size and animations in the constructor, and view
 * references in onCreate, which Dialog runs the first time the dialog is shown or created.
 */
public class D08InterstitialAds extends Dialog {

    public Context mContext;

    /**
     * Defaults to false and is read both in onStart and in dismiss, so changing it between show
     * and dismiss affects only the later of the two.
     */
    private boolean mIsShowAnim;
    /**
     * The window's content frame, which holds the inflated layout; both animations run on it so
     * the whole content moves together.
     */
    private View mDialogView;
    /**
     * Stays null until setOnCloseListener is called, and while it is null a tap on the close image
     * does nothing.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;

    /**
     * Built by LibAnimationLoader in init; either set can be replaced through setAnimationIn or
     * setAnimationOut.
     */
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;

    LinearLayout LL_Main;


    /**
     * View references looked up in initView; they are null until onCreate has run.
     */
    ImageView ImgInstall, ImgSponsor, ImgAppLogo, Imgdownload, ImgPromo, ImgClose;
    TextView txtAppName, txtScreenView, txtDownloads, txtCatName, txtAppDesc;

    /**
     * Kept after construction because initView also asks it for a category tag name.
     */
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Only index 0 is displayed or used by the install click; any further rows are ignored.
     */
    ArrayList<AllHotAppDataBens> arrayList;

    Display display;
    /**
     * Display size in pixels captured at construction; every size and margin in SetLayouts is
     * derived from width.
     */
    int width, height;

    /**
     * Uses the interstitial_theme style; as in the themed constructor, the context must be an
     * Activity.
     */
    public D08InterstitialAds(Context context) {
        this(context, R.style.interstitial_theme);
        this.mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());

        display = ((Activity) context).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }


    /**
     * init runs last so that both animation sets exist before onCreate calls initAnimListener on
     * mAnimOut.
     */
    public D08InterstitialAds(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        // The query runs at construction, so rows stored after the dialog is created are not shown
        // by it.
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());
        // The cast throws ClassCastException when the context is not an Activity; getWidth and
        // getHeight give pixel sizes.
        display = ((Activity) context).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        init();
    }


    /**
     * Must run before initView, because initAnimListener attaches a listener to mAnimOut and needs
     * it to be non-null.
     */
    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must come before initListener, since the close listener is attached to
        // ImgClose, which initView looks up.
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    /**
     * Builds the ad from the first row returned by getAllDataWithHotApps, or from a bundled
     * entry when there is none.
     */
    private void initView() {
        View view = View.inflate(getContext(), R.layout.interstitial_d08, null); // custom dialog
        setContentView(view);
        // Runs after setContentView so the window takes the full screen size reported by
        // LibDisplayUtil.
        resizeDialog();
        // Relies on mAnimOut having been built by init in the themed constructor.
        initAnimListener();

        // This frame, not the inflated view, is the target of the in and out animations.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        ImgInstall = view.findViewById(R.id.ImgInstall);
        ImgSponsor = view.findViewById(R.id.ImgSponsor);
        ImgAppLogo = view.findViewById(R.id.ImgAppLogo);
        Imgdownload = view.findViewById(R.id.Imgdownload);
        ImgPromo = view.findViewById(R.id.ImgPromo);
        txtAppName = view.findViewById(R.id.txtAppName);
        txtScreenView = view.findViewById(R.id.txtScreenView);
        txtDownloads = view.findViewById(R.id.txtDownloads);
        txtCatName = view.findViewById(R.id.txtCatName);
        txtAppDesc = view.findViewById(R.id.txtAppDesc);
        ImgClose = view.findViewById(R.id.ImgClose);
        LL_Main = view.findViewById(R.id.LL_Main);

        // Has to follow the lookups above, because it sets layout params on ImgClose, LL_Main,
        // ImgAppLogo and ImgInstall.
        SetLayouts();

        // Both fonts are read from assets again each time the dialog is created.
        Typeface myTypefaceSF_Bold = Typeface.createFromAsset(getContext().getAssets(), "d8/TitilliumWeb-Bold.ttf");
        Typeface myTypefaceSF_regular = Typeface.createFromAsset(getContext().getAssets(), "d8/TitilliumWeb-Regular.ttf");

        txtAppName.setTypeface(myTypefaceSF_Bold);
        txtDownloads.setTypeface(myTypefaceSF_regular);
        txtScreenView.setTypeface(myTypefaceSF_regular);
        txtCatName.setTypeface(myTypefaceSF_regular);
        txtAppDesc.setTypeface(myTypefaceSF_regular);

        ImgInstall.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d8/i_ads_1.webp"));
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d8/i_ads_3.webp"));
        Imgdownload.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d8/i_ads_4.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d8/i_ads_close.webp"));

        // With no row stored yet, a bundled entry is shown.
        if (arrayList.size() < 1) {
            // Every read below uses index 0 with no further size check, so the list returned here
            // must hold at least one row.
            arrayList = CommonArray.getAssestImageArray(1, arrayList);
        }

        // The primary logo is used when it is non-empty, and an empty value falls back to getLogo.
        // Both are appended to CommonArray.ImageURl, and ad1 shows while the image loads and when
        // loading fails.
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

        // The same choice for the large image: the Ssbanner value when non-empty, otherwise the
        // promo banner, with app_promo as both the placeholder and the error image.
        if (arrayList.get(0).getSsbanner().equals("")) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getPromoBanner())
                    .apply(new RequestOptions().placeholder(R.drawable.app_promo).error(R.drawable.app_promo))
                    .into(ImgPromo);
        } else {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getSsbanner())
                    .apply(new RequestOptions().placeholder(R.drawable.app_promo).error(R.drawable.app_promo))
                    .into(ImgPromo);
        }

        txtAppName.setText(arrayList.get(0).getAppName());
        txtAppDesc.setText(arrayList.get(0).getShortDiscription());
        // Appending an empty string turns the count into a String, so the text overload of setText
        // is used whatever type getDownloads returns.
        txtDownloads.setText(arrayList.get(0).getDownloads() + "");

        // TId holds a comma-separated list of ids, and only the first one names the category; an
        // empty value shows a random tag instead. Example: "7,12" splits into ["7","12"], so
        // getTagById("7") supplies the name.
        String categoryid = arrayList.get(0).getTId();
        if (categoryid.equals("")) {
            String name = databaseAdapter.getTagByRandom();
            txtCatName.setText(name);
        } else {
            String catid[] = categoryid.split(",");
            String name = databaseAdapter.getTagById(catid[0]);
            txtCatName.setText(name + "");
        }

        // Each tap starts a new UpdateViews task with the row's id and package, then opens the app
        // through getApp; the dialog itself stays open.
        ImgInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommonArray.UpdateViews(arrayList.get(0).getAId(), arrayList.get(0).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, arrayList.get(0).getPackageName());
            }
        });


    }

    /**
     * Looks up the framework boolean config_showNavigationBar by name. getIdentifier returns 0
     * when no such resource exists, which yields false without calling getBoolean.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Chooses one branch by display density and sets every size as an integer percentage of width,
     * truncated by integer division. With width 1080 this gives a 108 px close button with 21 px
     * margins and padding, a 216 px logo, and a main block 486 px down at 45%. Densities below 1
     * match no branch, so those screens keep the sizes from the XML layout.
     */
    private void SetLayouts() {

        // Views are sized relative to the screen width, per density bucket
        double density = mContext.getResources().getDisplayMetrics().density;

        if (density >= 4) {
            Log.e("D ", "xxxhdpi");

            RelativeLayout.LayoutParams lp_ImgClose = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            lp_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp_ImgClose.topMargin = width * 2 / 100;
            lp_ImgClose.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(lp_ImgClose);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams lp_LL_Main = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // This top margin varies most between buckets: 45% here, 50% or 42% on xhdpi with a
            // navigation bar, 40% on hdpi and 38% on mdpi.
            lp_LL_Main.topMargin = width * 45 / 100;
            LL_Main.setLayoutParams(lp_LL_Main);

            LinearLayout.LayoutParams lp_ImgAppLogo = new LinearLayout.LayoutParams(width / 5, width / 5);
            lp_ImgAppLogo.gravity = Gravity.CENTER;
            lp_ImgAppLogo.topMargin = width * 5 / 100;
            lp_ImgAppLogo.leftMargin = width * 3 / 100;
            lp_ImgAppLogo.bottomMargin = width * 3 / 100;
            ImgAppLogo.setLayoutParams(lp_ImgAppLogo);

            LinearLayout.LayoutParams lp_ImgInstall = new LinearLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            // A negative margin of half the image's 20% size lifts it, so half of it overlaps the
            // view above (−108 px at width 1080).
            lp_ImgInstall.topMargin = -(width * 10 / 100);
            lp_ImgInstall.bottomMargin = width * 2 / 100;
            lp_ImgInstall.rightMargin = width * 5 / 100;
            lp_ImgInstall.gravity = Gravity.RIGHT;
            ImgInstall.setLayoutParams(lp_ImgInstall);

            // adjustViewBounds lets each image keep its aspect ratio inside the computed box.
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (density >= 3 && density < 4) {
            Log.e("D ", "xxhdpi");

            RelativeLayout.LayoutParams lp_ImgClose = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            lp_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp_ImgClose.topMargin = width * 2 / 100;
            lp_ImgClose.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(lp_ImgClose);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams lp_LL_Main = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp_LL_Main.topMargin = width * 45 / 100;
            LL_Main.setLayoutParams(lp_LL_Main);

            LinearLayout.LayoutParams lp_ImgAppLogo = new LinearLayout.LayoutParams(width / 5, width / 5);
            lp_ImgAppLogo.gravity = Gravity.CENTER;
            lp_ImgAppLogo.topMargin = width * 5 / 100;
            lp_ImgAppLogo.leftMargin = width * 3 / 100;
            lp_ImgAppLogo.bottomMargin = width * 3 / 100;
            ImgAppLogo.setLayoutParams(lp_ImgAppLogo);

            LinearLayout.LayoutParams lp_ImgInstall = new LinearLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            lp_ImgInstall.topMargin = -(width * 10 / 100);
            lp_ImgInstall.bottomMargin = width * 2 / 100;
            lp_ImgInstall.rightMargin = width * 5 / 100;
            lp_ImgInstall.gravity = Gravity.RIGHT;
            ImgInstall.setLayoutParams(lp_ImgInstall);

            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (density >= 2) {
            Log.e("D ", "xhdpi");

            // Only this bucket checks for a navigation bar. When one is present, a few listed
            // brands get a 50% top margin, and all other brands get 42% and a smaller install
            // image.
            if (hasNavBar(mContext.getResources())) {
                // If an exception is thrown here, it is printed and any views not yet updated keep
                // the params they had before.
                try {
                    if (Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("Letv") || Build.BRAND.equalsIgnoreCase("Honor")) {
                        RelativeLayout.LayoutParams lp_ImgClose = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        lp_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        lp_ImgClose.topMargin = width * 2 / 100;
                        lp_ImgClose.rightMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(lp_ImgClose);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                        LinearLayout.LayoutParams lp_LL_Main = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp_LL_Main.topMargin = width * 50 / 100;
                        LL_Main.setLayoutParams(lp_LL_Main);


                        LinearLayout.LayoutParams lp_ImgAppLogo = new LinearLayout.LayoutParams(width / 5, width / 5);
                        lp_ImgAppLogo.gravity = Gravity.CENTER;
                        lp_ImgAppLogo.topMargin = width * 5 / 100;
                        lp_ImgAppLogo.leftMargin = width * 3 / 100;
                        lp_ImgAppLogo.bottomMargin = width * 3 / 100;
                        ImgAppLogo.setLayoutParams(lp_ImgAppLogo);

                        LinearLayout.LayoutParams lp_ImgInstall = new LinearLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                        lp_ImgInstall.topMargin = -(width * 10 / 100);
                        lp_ImgInstall.bottomMargin = width * 2 / 100;
                        lp_ImgInstall.rightMargin = width * 5 / 100;
                        lp_ImgInstall.gravity = Gravity.RIGHT;
                        ImgInstall.setLayoutParams(lp_ImgInstall);

                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgInstall.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                    } else {
                        RelativeLayout.LayoutParams lp_ImgClose = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        lp_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        lp_ImgClose.topMargin = width * 2 / 100;
                        lp_ImgClose.rightMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(lp_ImgClose);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                        LinearLayout.LayoutParams lp_LL_Main = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // At a 720 px wide screen this is 302 px, after 42% is truncated from
                        // 302.4.
                        lp_LL_Main.topMargin = width * 42 / 100;
                        LL_Main.setLayoutParams(lp_LL_Main);

                        LinearLayout.LayoutParams lp_ImgAppLogo = new LinearLayout.LayoutParams(width / 5, width / 5);
                        lp_ImgAppLogo.gravity = Gravity.CENTER;
                        lp_ImgAppLogo.topMargin = width * 4 / 100;
                        lp_ImgAppLogo.leftMargin = width * 3 / 100;
                        lp_ImgAppLogo.bottomMargin = width * 3 / 100;
                        ImgAppLogo.setLayoutParams(lp_ImgAppLogo);

                        // 18% of width with no bottom margin: at 720 px the image is 129 px
                        // square, still lifted by 72 px.
                        LinearLayout.LayoutParams lp_ImgInstall = new LinearLayout.LayoutParams(width * 18 / 100, width * 18 / 100);
                        lp_ImgInstall.topMargin = -(width * 10 / 100);
                        lp_ImgInstall.rightMargin = width * 5 / 100;
                        lp_ImgInstall.gravity = Gravity.RIGHT;
                        ImgInstall.setLayoutParams(lp_ImgInstall);

                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgInstall.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                RelativeLayout.LayoutParams lp_ImgClose = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                lp_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                lp_ImgClose.topMargin = width * 2 / 100;
                lp_ImgClose.rightMargin = width * 2 / 100;
                ImgClose.setLayoutParams(lp_ImgClose);
                ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                LinearLayout.LayoutParams lp_LL_Main = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp_LL_Main.topMargin = width * 45 / 100;
                LL_Main.setLayoutParams(lp_LL_Main);


                LinearLayout.LayoutParams lp_ImgAppLogo = new LinearLayout.LayoutParams(width / 5, width / 5);
                lp_ImgAppLogo.gravity = Gravity.CENTER;
                lp_ImgAppLogo.topMargin = width * 5 / 100;
                lp_ImgAppLogo.leftMargin = width * 3 / 100;
                lp_ImgAppLogo.bottomMargin = width * 3 / 100;
                ImgAppLogo.setLayoutParams(lp_ImgAppLogo);

                LinearLayout.LayoutParams lp_ImgInstall = new LinearLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                lp_ImgInstall.topMargin = -(width * 10 / 100);
                lp_ImgInstall.bottomMargin = width * 2 / 100;
                lp_ImgInstall.rightMargin = width * 5 / 100;
                lp_ImgInstall.gravity = Gravity.RIGHT;
                ImgInstall.setLayoutParams(lp_ImgInstall);

                ImgAppLogo.setAdjustViewBounds(true);
                ImgInstall.setAdjustViewBounds(true);
                ImgClose.setAdjustViewBounds(true);
            }
        } else if (density >= 1.5 && density < 2) {
            Log.e("D ", "hdpi");

            RelativeLayout.LayoutParams lp_ImgClose = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            lp_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp_ImgClose.topMargin = width * 2 / 100;
            lp_ImgClose.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(lp_ImgClose);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams lp_LL_Main = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // As in mdpi, the install image gets no bottom margin in this bucket.
            lp_LL_Main.topMargin = width * 40 / 100;
            LL_Main.setLayoutParams(lp_LL_Main);

            LinearLayout.LayoutParams lp_ImgAppLogo = new LinearLayout.LayoutParams(width / 5, width / 5);
            lp_ImgAppLogo.gravity = Gravity.CENTER;
            lp_ImgAppLogo.topMargin = width * 5 / 100;
            lp_ImgAppLogo.leftMargin = width * 3 / 100;
            lp_ImgAppLogo.bottomMargin = width * 3 / 100;
            ImgAppLogo.setLayoutParams(lp_ImgAppLogo);

            LinearLayout.LayoutParams lp_ImgInstall = new LinearLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            lp_ImgInstall.topMargin = -(width * 10 / 100);
            lp_ImgInstall.rightMargin = width * 5 / 100;
            lp_ImgInstall.gravity = Gravity.RIGHT;
            ImgInstall.setLayoutParams(lp_ImgInstall);

            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);

        } else if (density >= 1 && density < 1.5) {
            Log.e("D ", "mdpi");

            RelativeLayout.LayoutParams lp_ImgClose = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            lp_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp_ImgClose.topMargin = width * 2 / 100;
            lp_ImgClose.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(lp_ImgClose);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams lp_LL_Main = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // On a 480 px wide screen: a 182 px top margin, a 48 px close button, and a 96 px logo
            // and install image.
            lp_LL_Main.topMargin = width * 38 / 100;
            LL_Main.setLayoutParams(lp_LL_Main);


            LinearLayout.LayoutParams lp_ImgAppLogo = new LinearLayout.LayoutParams(width / 5, width / 5);
            lp_ImgAppLogo.gravity = Gravity.CENTER;
            lp_ImgAppLogo.topMargin = width * 5 / 100;
            lp_ImgAppLogo.leftMargin = width * 3 / 100;
            lp_ImgAppLogo.bottomMargin = width * 3 / 100;
            ImgAppLogo.setLayoutParams(lp_ImgAppLogo);

            LinearLayout.LayoutParams lp_ImgInstall = new LinearLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            lp_ImgInstall.topMargin = -(width * 10 / 100);
            lp_ImgInstall.rightMargin = width * 5 / 100;
            lp_ImgInstall.gravity = Gravity.RIGHT;
            ImgInstall.setLayoutParams(lp_ImgInstall);

            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);

        }


    }


    /**
     * Automatic resize the dialog according to screen size.
     */
    private void resizeDialog() {
        // Both axes come from LibDisplayUtil.getScreenSize, which is called once per axis;
        // setAttributes then applies the changed params to the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = LibDisplayUtil.getScreenSize(getContext()).x;
        lp.height = LibDisplayUtil.getScreenSize(getContext()).y;

        getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Every dismissal that goes through dismiss, including cancel, is routed here, so the out
        // animation plays whenever mIsShowAnim is set.
        dismissWithAnimation(mIsShowAnim);
    }


    /**
     * Called from onStart, so the in animation plays again each time the dialog is shown.
     */
    private void startWithAnimation(boolean isAnimEnable) {
        if (isAnimEnable) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * With animation on, the real dismissal waits for the end listener set by initAnimListener. If
     * starting the animation throws, for example because mDialogView is still null when the dialog
     * was never created, super.dismiss runs at once.
     */
    private void dismissWithAnimation(boolean isAnimEnable) {
        if (isAnimEnable) {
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
     * Enable Animation (default is false)
     *
     * @param isAnimationEnable flag determine animation enable
     * @return Dialog
     */
    public D08InterstitialAds setAnimationEnable(boolean isAnimationEnable) {
        // Takes effect at the next onStart and the next dismiss.
        this.mIsShowAnim = isAnimationEnable;
        return this;
    }


    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }


    /**
     * Replaces any listener on mAnimOut. It must be run again whenever mAnimOut changes, as
     * setAnimationOut does, or the new animation would end without closing the dialog.
     */
    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Call dismiss after the out animation has completed
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted to the view's queue, so the dismissal runs after this animation
                        // callback has returned rather than inside it.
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
     * Calls Dialog's own dismiss and skips the override, so ending the out animation does not
     * start it a second time.
     */
    private void callDismiss() {
        super.dismiss();
    }


    /**
     * Set the animation in.
     *
     * @return The D08InterstitialAds object.
     */
    public D08InterstitialAds setAnimationIn(AnimationSet animIn) {
        // Read only at the next onStart; setting it while the dialog is showing does not restart
        // anything.
        this.mAnimIn = animIn;
        return this;
    }

    /**
     * Set the animation out.
     *
     * @return The D08InterstitialAds object.
     */
    public D08InterstitialAds setAnimationOut(AnimationSet animOut) {
        this.mAnimOut = animOut;
        // Attaches the end listener to the new set so that it still closes the dialog when it
        // finishes.
        initAnimListener();
        return this;
    }

    private void initListener() {
        // The close image only notifies the listener; the dialog stays open unless the listener
        // dismisses it.
        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onAdsClose();
                }
            }
        });

        // Attaches the end listener to mAnimOut once more, so whichever set is current when the
        // dialog is created dismisses it.
        initAnimListener();
    }

    /**
     * Set the close listener.
     *
     * @param listener mOnPositiveListener
     * @return The Dialog object.
     */
    public D08InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener listener) {
        // Can be set before or after show, since the click handler reads the field only when the
        // image is tapped.
        this.mOnPositiveListener = listener;
        return this;
    }


}
