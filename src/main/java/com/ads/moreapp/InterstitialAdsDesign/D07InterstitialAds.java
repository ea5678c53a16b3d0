/*
 * Shows a full-screen promotional dialog for one app entry read through OurAppDatabaseAdapter,
 * with a bundled entry used when none is stored. Construction loads the entries, measures the
 * display and loads the in and out animations. onCreate then builds the views, sizes them as
 * percentages of the display width by density bucket, and loads the logo and banner with Glide.
 * Tapping install starts CommonArray's update task and getApp for the entry's package, while
 * tapping close only calls the registered close listener. When animations are enabled, onStart
 * plays the in animation and dismiss plays the out animation, closing the dialog once it ends.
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
 * Configure it through the fluent setters before show(), because onStart reads the animation flag
 * the moment the dialog starts.
 */
public class D07InterstitialAds extends Dialog {
    /**
     * The Context passed in, used for the database adapter, Glide and resources; the constructors
     * cast it to Activity to reach the window manager.
     */
    public Context mContext;

    /**
     * The window's content frame (android.R.id.content), found in initView and moved by both
     * animations, so it stays null until onCreate runs.
     */
    private View mDialogView;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * False by default, so onStart and dismiss skip animations unless setAnimationEnable(true) is
     * called.
     */
    private boolean mIsShowAnim;

    /**
     * Called when the close image is tapped; while it is null, the tap has no effect.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Entries read from the database; only index 0 is displayed and used by the install tap.
     */
    ArrayList<AllHotAppDataBens> arrayList;
    Display display;
    /**
     * Display size in pixels, read at construction; width drives every size and offset in
     * SetLayouts.
     */
    int width, height;

    ImageView
            Imgdownload,
            ImgStarts,
            ImgSponsor,
            ImgAppLogo,
            ImgInstall,
            ImgClose,
            ImgPromo;

    TextView txtAppName,txtDownloads,txtDownloads1;
    LinearLayout LL_Main;

    /**
     * Applies the interstitial_theme style; con must be an Activity, or the cast to reach the
     * window manager throws ClassCastException.
     */
    public D07InterstitialAds(Context con){
        this(con, R.style.interstitial_theme);
        mContext = con;
        databaseAdapter= new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();

        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());

        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }
    /**
     * Does the full setup: entries, display size, then init() for the animations; con must be an
     * Activity for the cast below.
     */
    public D07InterstitialAds(Context con, int theme) {
        super(con, theme);
        mContext = con;
        databaseAdapter= new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();

        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());

        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        // Must run before the dialog is shown: initView calls initAnimListener, which sets a
        // listener on mAnimOut and would fail if it were null.
        init();
    }

    private void init() {
        mAnimIn  = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initListener attaches the close handler to ImgClose,
        // which initView looks up.
        initView();
        initListener();
    }
    /**
     * Builds the ad's view tree, sizes it for the screen, and fills it from arrayList.get(0), a
     * bundled entry when no row is stored.
     */
    private void initView() {
        View view = View.inflate(getContext(), R.layout.interstitial_d07, null);
        setContentView(view);

        // Stretches the window to the screen size from LibDisplayUtil, so the dialog covers the
        // screen whose width SetLayouts scales against.
        resizeDialog();
        initAnimListener();

        // The content frame is what the in and out animations move, so the whole layout animates
        // as one.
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

        ImgClose = view.findViewById(R.id.ImgClose);
        LL_Main = view.findViewById(R.id.LL_Main);

        // This must run after the findViewById calls above, since it sets params on those fields.
        SetLayouts(ImgStarts);

        // Both fonts are loaded from the app's assets on each onCreate; createFromAsset throws if
        // an asset is missing.
        Typeface TypefaceBold = Typeface.createFromAsset(getContext().getAssets(), "d7/TitilliumWeb-Bold.ttf");
        Typeface TypefaceRegular = Typeface.createFromAsset(getContext().getAssets(), "d7/TitilliumWeb-Regular.ttf");
        txtAppName.setTypeface(TypefaceBold);

        txtDownloads.setTypeface(TypefaceRegular);
        txtDownloads1.setTypeface(TypefaceRegular);

        // The decorative images come from bundled assets under d7/, not from the network.
        ImgInstall.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d7/i_ads_1.webp"));
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d7/i_ads_4.webp"));
        Imgdownload.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d7/i_ads_3.webp"));
        ImgStarts.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d7/star.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d7/i_ads_close.webp"));

        // With no row stored yet, a bundled entry is shown.
        if (arrayList.size() < 1) {
            // Replaces the list object itself, so later reads, including the install tap, use the
            // bundled entry.
            arrayList = CommonArray.getAssestImageArray(1, arrayList);
        }

        // Fall back to the plain logo / promo banner when the preferred image is empty
        if (arrayList.get(0).getPrimaryLogos().equals("")) {
            // The URL is CommonArray.ImageURl followed by the stored file name; ad1 shows while
            // loading and stays if the load fails.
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
        // The banner follows the same choice: the promo banner is used when the ss banner name is
        // empty, with app_promo as both placeholder and error image.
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
        // The download count gets a plus suffix; for example, 5000 is shown as "5000+".
        txtDownloads.setText(arrayList.get(0).getDownloads()+"+");

        // This tap neither dismisses the dialog nor notifies the close listener.
        ImgInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entry 0 is read at tap time. The update task is started first, then getApp is
                // called with the same package name.
                new CommonArray.UpdateViews(arrayList.get(0).getAId(),
                        arrayList.get(0).getPackageName(),mContext).execute();
                CommonArray.getApp(mContext,arrayList.get(0).getPackageName());
            }
        });
    }
    /**
     * getIdentifier returns 0 when the framework has no config_showNavigationBar, so the id check
     * yields false instead of throwing Resources.NotFoundException.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }
    /**
     * Sizes the views as fractions of the display width, chosen by density bucket. Integer
     * division truncates each value; for width 1080: close 108, close margin and padding 21,
     * LL_Main top 162, logo 360 with margins 86, stars height 64, install 216.
     */
    private void SetLayouts(ImageView imgStarts) {
        // The branches test density from the highest bucket down. A density below 1.0, such as
        // 0.75, matches none of them, so the layout XML's own sizes are kept.
        final float scale = mContext.getResources().getDisplayMetrics().density;
        if (scale >= 4.0) {
            Log.e("D ", "xxxhdpi");
            {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                relativeParams.topMargin = width * 2 / 100;
                relativeParams.rightMargin = width * 2 / 100;
                ImgClose.setLayoutParams(relativeParams);
                ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);
            }
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.topMargin = width * 15 / 100;
                LL_Main.setLayoutParams(linearParams);
            }
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width / 3, width / 3);
                linearParams.gravity = Gravity.CENTER;
                linearParams.topMargin = width * 8 / 100;
                linearParams.bottomMargin = width * 8 / 100;

                ImgAppLogo.setLayoutParams(linearParams);
            }
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 6 / 100);
                imgStarts.setLayoutParams(linearParams);
            }
            {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ImgInstall.setLayoutParams(relativeParams);
                // setY runs before layout, while getTop() is still 0, so the value becomes the
                // view's vertical translation: 148 * 1080 / 100 = 1598 px on a 1080-wide screen.
                ImgInstall.setY(148 * width / 100);
            }
            // With one side fixed, setAdjustViewBounds lets each image's wrap-content side follow
            // its aspect ratio.
            imgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (scale >= 3.0 && scale < 4.0) {
            Log.e("D ", "xxhdpi");
            {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                relativeParams.topMargin = width * 2 / 100;
                relativeParams.rightMargin = width * 2 / 100;
                ImgClose.setLayoutParams(relativeParams);
                ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);
            }
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.topMargin = width * 15 / 100;
                LL_Main.setLayoutParams(linearParams);
            }
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width / 3, width / 3);
                linearParams.gravity = Gravity.CENTER;
                linearParams.topMargin = width * 8 / 100;
                linearParams.bottomMargin = width * 8 / 100;

                ImgAppLogo.setLayoutParams(linearParams);
            }
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 6 / 100);
                imgStarts.setLayoutParams(linearParams);
            }
            {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ImgInstall.setLayoutParams(relativeParams);
                ImgInstall.setY(148 * width / 100);
            }
            imgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (scale >= 2.0) {
            Log.e("D ", "xhdpi");
            if (hasNavBar(mContext.getResources())) {
                try {
                    // The brand match ignores case. On these brands the main block and logo sit
                    // lower: for width 720, LL_Main top is 129 instead of 108, and the logo
                    // margins are 72 instead of 57.
                    if (Build.BRAND.equalsIgnoreCase("xiaomi") ||
                            Build.BRAND.equalsIgnoreCase("Letv") ||
                            Build.BRAND.equalsIgnoreCase("Honor")) {
                        {
                            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            relativeParams.topMargin = width * 2 / 100;
                            relativeParams.rightMargin = width * 2 / 100;
                            ImgClose.setLayoutParams(relativeParams);
                            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);
                        }
                        {
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            linearParams.topMargin = width * 18 / 100;
                            LL_Main.setLayoutParams(linearParams);
                        }
                        {
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width / 3, width / 3);
                            linearParams.gravity = Gravity.CENTER;
                            linearParams.topMargin = width * 10 / 100;
                            linearParams.bottomMargin = width * 10 / 100;

                            ImgAppLogo.setLayoutParams(linearParams);
                        }
                        {
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 6 / 100);
                            imgStarts.setLayoutParams(linearParams);
                        }
                        {
                            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                            relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            ImgInstall.setLayoutParams(relativeParams);
                            ImgInstall.setY(148 * width / 100);
                        }
                        imgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgInstall.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                    } else {
                        {
                            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            relativeParams.topMargin = width * 2 / 100;
                            relativeParams.rightMargin = width * 2 / 100;
                            ImgClose.setLayoutParams(relativeParams);
                            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);
                        }
                        {
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            linearParams.topMargin = width * 15 / 100;
                            LL_Main.setLayoutParams(linearParams);
                        }
                        {
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width / 3, width / 3);
                            linearParams.gravity = Gravity.CENTER;
                            linearParams.topMargin = width * 8 / 100;
                            linearParams.bottomMargin = width * 8 / 100;

                            ImgAppLogo.setLayoutParams(linearParams);
                        }
                        {
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 6 / 100);
                            imgStarts.setLayoutParams(linearParams);
                        }
                        {
                            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                            relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            ImgInstall.setLayoutParams(relativeParams);
                            // Other brands with a nav bar place install higher, at 138% of width:
                            // 138 * 720 / 100 = 993 px, against 1065 px for 148%.
                            ImgInstall.setY(138 * width / 100);
                        }
                        imgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgInstall.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                    }
                } catch (Exception e) {
                    // Any exception is only logged. Views whose params were set before it keep
                    // them; the rest keep the XML layout.
                    e.printStackTrace();
                }
            } else {
                {
                    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                    relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    relativeParams.topMargin = width * 2 / 100;
                    relativeParams.rightMargin = width * 2 / 100;
                    ImgClose.setLayoutParams(relativeParams);
                    ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);
                }
                {
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    linearParams.topMargin = width * 15 / 100;
                    LL_Main.setLayoutParams(linearParams);
                }
                {
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width / 3, width / 3);
                    linearParams.gravity = Gravity.CENTER;
                    linearParams.topMargin = width * 8 / 100;
                    linearParams.bottomMargin = width * 8 / 100;

                    ImgAppLogo.setLayoutParams(linearParams);
                }
                {
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 6 / 100);
                    imgStarts.setLayoutParams(linearParams);
                }
                {
                    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                    relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    ImgInstall.setLayoutParams(relativeParams);
                    ImgInstall.setY(148 * width / 100);
                }
                imgStarts.setAdjustViewBounds(true);
                ImgAppLogo.setAdjustViewBounds(true);
                ImgInstall.setAdjustViewBounds(true);
                ImgClose.setAdjustViewBounds(true);
            }
        } else if (scale >= 1.5 && scale < 2.0) {
            Log.e("D ", "hdpi");
            {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                relativeParams.topMargin = width * 2 / 100;
                relativeParams.rightMargin = width * 2 / 100;
                ImgClose.setLayoutParams(relativeParams);
                ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);
            }
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.topMargin = width * 15 / 100;
                LL_Main.setLayoutParams(linearParams);
            }
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width / 3, width / 3);
                linearParams.gravity = Gravity.CENTER;
                linearParams.topMargin = width * 8 / 100;
                linearParams.bottomMargin = width * 8 / 100;

                ImgAppLogo.setLayoutParams(linearParams);
            }
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 6 / 100);
                imgStarts.setLayoutParams(linearParams);
            }
            {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ImgInstall.setLayoutParams(relativeParams);
                // hdpi and mdpi also use the 138% offset; for width 480 that is 138 * 480 / 100 =
                // 662 px.
                ImgInstall.setY(138 * width / 100);
            }
            imgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (scale >= 1.0 && scale < 1.5) {
            Log.e("D ", "mdpi");
            {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                relativeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                relativeParams.topMargin = width * 2 / 100;
                relativeParams.rightMargin = width * 2 / 100;
                ImgClose.setLayoutParams(relativeParams);
                ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);
            }
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearParams.topMargin = width * 15 / 100;
                LL_Main.setLayoutParams(linearParams);
            }
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width / 3, width / 3);
                linearParams.gravity = Gravity.CENTER;
                linearParams.topMargin = width * 8 / 100;
                linearParams.bottomMargin = width * 8 / 100;

                ImgAppLogo.setLayoutParams(linearParams);
            }
            {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 6 / 100);
                imgStarts.setLayoutParams(linearParams);
            }
            {
                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                ImgInstall.setLayoutParams(relativeParams);
                ImgInstall.setY(138 * width / 100);
            }
            imgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        }
    }
    /**
     * Copies the current window attributes, overwrites width and height with the screen size's x
     * and y, and writes them back; the change applies only through setAttributes.
     */
    private void resizeDialog() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();

        layoutParams.width = LibDisplayUtil.getScreenSize(getContext()).x;
        layoutParams.height = LibDisplayUtil.getScreenSize(getContext()).y;

        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }

    /**
     * Plays the in animation on the content frame, but only when it is enabled.
     */
    private void startWithAnimation(boolean isAnimEnable) {
        if (isAnimEnable) mDialogView.startAnimation(mAnimIn);
    }
    /**
     * If startAnimation throws, for example because mDialogView is still null when dismiss is
     * called before onCreate, the dialog closes at once without animating.
     */
    private void dismissWithAnimation(boolean isAnimEnable) {
        if (isAnimEnable) {
            try {
                mDialogView.startAnimation(mAnimOut);
            }catch (Exception e){
                super.dismiss();
            }
        } else super.dismiss();
    }

    /**
     * Read by onStart and by dismiss, so set it before show() for the in animation to play.
     */
    public D07InterstitialAds setAnimationEnable(boolean animEnable) {
        mIsShowAnim = animEnable;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the in animation replays each time the dialog is shown again.
        startWithAnimation(mIsShowAnim);
    }

    private void initAnimListener() {
        // When animating out, this listener is what closes the dialog; posting to mDialogView
        // defers the close until after the animation callback returns.
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {}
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
            public void onAnimationRepeat(Animation animation) {}
        });
    }
    /**
     * Calls Dialog.dismiss directly; calling dismiss() here would reach the override and start the
     * out animation again.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * Takes effect at the next onStart; it needs no listener, since the in animation triggers
     * nothing.
     */
    public D07InterstitialAds setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;
        return this;
    }

    /**
     * The closing listener belongs to the AnimationSet object. A new out animation needs it
     * attached again, or it would end without closing the dialog.
     */
    public D07InterstitialAds setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        initAnimListener();
        return this;
    }
    private void initListener() {
        // Close only notifies the listener; the dialog stays open unless the listener closes it.
        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnPositiveListener!= null){
                    mOnPositiveListener.onAdsClose();
                }
            }
        });

        // Sets the out-animation listener on mAnimOut again, replacing the one set in initView.
        initAnimListener();
    }

    /**
     * The listener is read when close is tapped, so it can be set before or after show().
     */
    public D07InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener onCloseListener) {
        mOnPositiveListener = onCloseListener;
        return this;
    }
}
