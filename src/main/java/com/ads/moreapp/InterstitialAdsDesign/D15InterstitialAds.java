/*
 * Shows a full-screen dialog that promotes two apps read from a local database, each with a logo,
 * a name and a tap action, over fixed artwork decoded from the d15 asset folder. The constructor
 * loads the app list and the screen size. onCreate inflates the layout, sizes the window to the
 * screen, binds the views and sets pixel sizes chosen by screen density. onStart may play an entry
 * animation. dismiss either closes at once or plays an exit animation whose end listener does the
 * real close. Callers set the close listener and the animations through chained setters, and the
 * close button only notifies that listener.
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

public class D15InterstitialAds extends Dialog {
    public Context mContext;
    /**
     * Defaults to false, so neither the entry nor the exit animation plays until
     * setAnimationEnable(true) is called; the same flag is read in onStart and in dismiss.
     */
    private boolean mIsShowAnim;
    /**
     * Both are loaded in init; mAnimOut must carry the listener from initAnimListener, because the
     * dialog only really closes when that animation ends.
     */
    private AnimationSet mAnimIn, mAnimOut;
    /**
     * The window's content frame rather than the inflated layout, so the entry and exit animations
     * move everything placed by setContentView; it is null until onCreate runs.
     */
    private View mDialogView;
    /**
     * Notified when the close image is tapped; while it is null the tap does nothing and the
     * dialog stays open.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Promoted apps in database order; initView reads only indices 0 and 1.
     */
    ArrayList<AllHotAppDataBens> arrayList;
    /**
     * Screen size in pixels taken when the dialog is built; SetLayouts derives every size and
     * margin from width alone, so rotating afterwards does not update them.
     */
    int width, height;
    Display display;
    TextView txtAppName1, txtAppName2, txts;
    LinearLayout LL_Ad1, LL_Ad2, LL_Main;
    RelativeLayout RL_Top;
    ImageView ImgSponsor, ImgStarts1, ImgInstall1, ImgBack1, ImgLine1, ImgClose, ImgPromo, ImgAppLogo2, ImgAppLogo1, ImgStarts2, ImgInstall2, ImgBack2, ImgLine2;

    /**
     * Delegates to the two-argument constructor with R.style.interstitial_theme, which already
     * loads the list and calls init, then loads the list and display size again into the same
     * fields, replacing the values set there.
     */
    public D15InterstitialAds(Context context) {
        this(context, R.style.interstitial_theme);
        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());
        // The context must be an Activity, or this cast throws ClassCastException before the
        // dialog can be shown.
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }

    /**
     * Runs the database query on the calling thread; it must come before onCreate, because
     * initView reads arrayList, width and height.
     */
    public D15InterstitialAds(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        // init loads mAnimOut, which initAnimListener needs later in onCreate; without it
        // attaching the listener would throw a NullPointerException.
        init();
    }

    /**
     * Loads the default entry and exit animations; either one can be replaced later through
     * setAnimationIn or setAnimationOut.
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
     * Builds the whole screen in one pass: it inflates, sizes the window, attaches the
     * exit-animation listener, binds each view, applies density-based sizes, decodes the artwork,
     * then fills the two app slots from arrayList.
     */
    private void initView() {
        View view = View.inflate(getContext(), R.layout.interstitial_d15, null);
        setContentView(view);
        // Runs after setContentView, so the window attributes it changes belong to the window that
        // now holds the inflated layout.
        resizeDialog();
        initAnimListener();
        // Looked up from the decor view instead of the inflated root, so onStart and
        // dismissWithAnimation animate the frame that hosts the layout.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        ImgClose = view.findViewById(R.id.ImgClose);
        ImgSponsor = view.findViewById(R.id.ImgSponsor);
        ImgStarts1 = view.findViewById(R.id.ImgStarts1);
        ImgInstall1 = view.findViewById(R.id.ImgInstall1);
        ImgAppLogo1 = view.findViewById(R.id.ImgAppLogo1);
        ImgPromo = view.findViewById(R.id.ImgPromo);
        ImgBack1 = view.findViewById(R.id.ImgBack1);
        txtAppName1 = view.findViewById(R.id.txtAppName1);
        ImgLine1 = view.findViewById(R.id.ImgLine1);
        LL_Ad1 = view.findViewById(R.id.LL_Ad1);

        ImgStarts2 = view.findViewById(R.id.ImgStarts2);
        ImgInstall2 = view.findViewById(R.id.ImgInstall2);
        ImgAppLogo2 = view.findViewById(R.id.ImgAppLogo2);
        ImgBack2 = view.findViewById(R.id.ImgBack2);
        txtAppName2 = view.findViewById(R.id.txtAppName2);
        ImgLine2 = view.findViewById(R.id.ImgLine2);
        LL_Ad2 = view.findViewById(R.id.LL_Ad2);
        RL_Top = view.findViewById(R.id.RL_Top);
        txts = view.findViewById(R.id.txts);
        LL_Main = view.findViewById(R.id.LL_Main);

        // Must follow all the findViewById calls above, because it sets layout params on these
        // fields and would throw on any that is still null.
        SetLayouts();
        // Each bitmap is decoded from the app's assets under d15/ through
        // CommonArray.getBitmapFromAsset; the same star image is decoded twice, once for each
        // slot.
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d15/i_ads_1.webp"));
        ImgInstall1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d15/i_ads_7.webp"));
        ImgBack1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d15/i_ads_3.webp"));
        ImgLine1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d15/i_ads_5.webp"));
        ImgStarts1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d15/star.webp"));
        ImgInstall2.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d15/i_ads_8.webp"));
        ImgBack2.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d15/i_ads_4.webp"));
        ImgStarts2.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d15/star.webp"));
        ImgLine2.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d15/i_ads_6.webp"));
        ImgPromo.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d15/i_ads_2.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d15/i_ads_9.webp"));
        // With fewer than two database entries, the list is replaced by what
        // CommonArray.getAssestImageArray returns for 2; the code below reads indices 0 and 1, so
        // that result must hold at least two entries or get(1) throws.
        if (arrayList.size() < 2) {
            arrayList = CommonArray.getAssestImageArray(2, arrayList);
        }

        // An empty primary-logo string selects getLogo instead of getPrimaryLogos; either value is
        // appended to CommonArray.ImageURl, and Glide shows R.drawable.ad1 while loading and if
        // the load fails.
        if (arrayList.get(0).getPrimaryLogos().equals("")) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(ImgAppLogo1);
        } else {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getPrimaryLogos())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(ImgAppLogo1);
        }

        txtAppName1.setText(arrayList.get(0).getAppName());

        // A tap starts a CommonArray.UpdateViews task with the first entry's id and package name,
        // then passes that package name to CommonArray.getApp; the dialog stays open afterwards.
        LL_Ad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is read at tap time, so it uses whatever arrayList holds then,
                // including a list swapped in by the fallback above.
                new CommonArray.UpdateViews(arrayList.get(0).getAId(), arrayList.get(0).getPackageName(), mContext).execute();

                CommonArray.getApp(mContext, arrayList.get(0).getPackageName());
            }
        });

        // Second slot, built the same way as the first but from index 1, with its own logo view,
        // name text and click handler.
        if (arrayList.get(1).getPrimaryLogos().equals("")) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(1).getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(ImgAppLogo2);
        } else {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(1).getPrimaryLogos())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(ImgAppLogo2);
        }
        txtAppName2.setText(arrayList.get(1).getAppName());

        LL_Ad2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonArray.UpdateViews(arrayList.get(1).getAId(), arrayList.get(1).getPackageName(), mContext).execute();

                CommonArray.getApp(mContext, arrayList.get(1).getPackageName());
            }
        });

    }


    /**
     * Reads the framework boolean resource config_showNavigationBar; getIdentifier returns 0 when
     * the resource does not exist, so the method then returns false without calling getBoolean.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Sets pixel sizes by density bucket as whole-number percentages of screen width. Most
     * branches set the same values: a square close image 10% wide, install images 10% high, star
     * images 5% high, and logos 20% square placed 30% down and 20% in. The hdpi and mdpi branches
     * move the logos to 45% and set different top margins. A fixed promo width of 40% is used only
     * by hdpi, mdpi and one navigation-bar case. A density below 1.0 matches no branch and keeps
     * the sizes from the layout file.
     */
    private void SetLayouts() {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Branches are tested from highest density down, so a density of 2.625 fails the 4.0 and
        // 3.0 tests and lands in the 2.0 branch; exactly 2.0 also lands there, not in hdpi.
        if (density >= 4.0) {
            Log.e("D ", "xxxhdpi");
            // The multiplication runs before the division, so a 1080 px width gives 10800 / 100 =
            // 108 px square for the close image, and the padding below becomes 32, 21, 32 and 32
            // px after truncation.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.topMargin = width * 2 / 100;
            ImgClose.setLayoutParams(lp);
            ImgClose.setPadding(width * 3 / 100, width * 2 / 100, width * 3 / 100, width * 3 / 100);

            // Leaves the promo image at its natural size and pins it to the parent's right edge.
            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ImgPromo.setLayoutParams(lp1);

            LinearLayout.LayoutParams lpImgInstall1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            lpImgInstall1.gravity = Gravity.LEFT;
            ImgInstall1.setLayoutParams(lpImgInstall1);

            LinearLayout.LayoutParams LPImgInstall2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            LPImgInstall2.gravity = Gravity.LEFT;
            ImgInstall2.setLayoutParams(LPImgInstall2);

            // Both top containers get a top margin equal to 10% of width, 108 px at 1080 px;
            // LL_Main also has 3% side margins, 32 px each.
            LinearLayout.LayoutParams LPRLTop = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LPRLTop.topMargin = width * 10 / 100;
            LPRLTop.leftMargin = width * 5 / 100;
            RL_Top.setLayoutParams(LPRLTop);

            LinearLayout.LayoutParams LPMain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LPMain.topMargin = width * 10 / 100;
            LPMain.leftMargin = width * 3 / 100;
            LPMain.rightMargin = width * 3 / 100;
            LL_Main.setLayoutParams(LPMain);

            // Logos become 216 px squares at a 1080 px width, offset 324 px from the top and 216
            // px from the left of their parent.
            RelativeLayout.LayoutParams RLLPIcone1 = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            RLLPIcone1.topMargin = width * 30 / 100;
            RLLPIcone1.leftMargin = width * 20 / 100;
            ImgAppLogo1.setLayoutParams(RLLPIcone1);

            RelativeLayout.LayoutParams RLLPIcone2 = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            RLLPIcone2.topMargin = width * 30 / 100;
            RLLPIcone2.leftMargin = width * 20 / 100;
            ImgAppLogo2.setLayoutParams(RLLPIcone2);

            // One LayoutParams instance is shared by both star views, so any later change to it
            // resizes both stars together.
            LinearLayout.LayoutParams LPStrt1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            LPStrt1.gravity = Gravity.CENTER;
            ImgStarts1.setLayoutParams(LPStrt1);
            ImgStarts2.setLayoutParams(LPStrt1);

            // Together with a wrap-content width and a fixed height, this lets each ImageView
            // choose its width from the bitmap's aspect ratio instead of stretching it.
            ImgStarts1.setAdjustViewBounds(true);
            ImgStarts2.setAdjustViewBounds(true);
            ImgAppLogo1.setAdjustViewBounds(true);
            ImgAppLogo2.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);
        } else if (density >= 3.0 && density < 4.0) {
            Log.e("D ", "xxhdpi");
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.topMargin = width * 2 / 100;
            ImgClose.setLayoutParams(lp);
            ImgClose.setPadding(width * 3 / 100, width * 2 / 100, width * 3 / 100, width * 3 / 100);

            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ImgPromo.setLayoutParams(lp1);

            LinearLayout.LayoutParams lpImgInstall1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            lpImgInstall1.gravity = Gravity.LEFT;
            ImgInstall1.setLayoutParams(lpImgInstall1);

            LinearLayout.LayoutParams LPImgInstall2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            LPImgInstall2.gravity = Gravity.LEFT;
            ImgInstall2.setLayoutParams(LPImgInstall2);

            LinearLayout.LayoutParams LPRLTop = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LPRLTop.topMargin = width * 10 / 100;
            LPRLTop.leftMargin = width * 5 / 100;
            RL_Top.setLayoutParams(LPRLTop);

            LinearLayout.LayoutParams LPMain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LPMain.topMargin = width * 10 / 100;
            LPMain.leftMargin = width * 3 / 100;
            LPMain.rightMargin = width * 3 / 100;
            LL_Main.setLayoutParams(LPMain);

            RelativeLayout.LayoutParams RLLPIcone1 = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            RLLPIcone1.topMargin = width * 30 / 100;
            RLLPIcone1.leftMargin = width * 20 / 100;
            ImgAppLogo1.setLayoutParams(RLLPIcone1);

            RelativeLayout.LayoutParams RLLPIcone2 = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            RLLPIcone2.topMargin = width * 30 / 100;
            RLLPIcone2.leftMargin = width * 20 / 100;
            ImgAppLogo2.setLayoutParams(RLLPIcone2);

            LinearLayout.LayoutParams LPStrt1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            LPStrt1.gravity = Gravity.CENTER;
            ImgStarts1.setLayoutParams(LPStrt1);
            ImgStarts2.setLayoutParams(LPStrt1);

            ImgStarts1.setAdjustViewBounds(true);
            ImgStarts2.setAdjustViewBounds(true);
            ImgAppLogo1.setAdjustViewBounds(true);
            ImgAppLogo2.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);
        } else if (density >= 2.0) {
            Log.e("D ", "xhdpi");
            // Both the branded case and the no-navigation-bar case below use the standard values;
            // only an unlisted brand with a navigation bar gets the fixed promo width.
            if (hasNavBar(mContext.getResources())) {
                // Any exception in either inner branch is printed and the rest of that branch is
                // skipped, so the views keep whatever params were set before it.
                try {
                    // Compares the brand case-insensitively against three fixed names; a match
                    // uses the same values as the higher-density branches.
                    if ((Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("Letv") || Build.BRAND.equalsIgnoreCase("Honor"))) {
                        Log.e("D ", "xhdpi - 2");
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        lp.topMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(lp);
                        ImgClose.setPadding(width * 3 / 100, width * 2 / 100, width * 3 / 100, width * 3 / 100);

                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        ImgPromo.setLayoutParams(lp1);

                        LinearLayout.LayoutParams lpImgInstall1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
                        lpImgInstall1.gravity = Gravity.LEFT;
                        ImgInstall1.setLayoutParams(lpImgInstall1);

                        LinearLayout.LayoutParams LPImgInstall2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
                        LPImgInstall2.gravity = Gravity.LEFT;
                        ImgInstall2.setLayoutParams(LPImgInstall2);

                        LinearLayout.LayoutParams LPRLTop = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        LPRLTop.topMargin = width * 10 / 100;
                        LPRLTop.leftMargin = width * 5 / 100;
                        RL_Top.setLayoutParams(LPRLTop);

                        LinearLayout.LayoutParams LPMain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        LPMain.topMargin = width * 10 / 100;
                        LPMain.leftMargin = width * 3 / 100;
                        LPMain.rightMargin = width * 3 / 100;
                        LL_Main.setLayoutParams(LPMain);

                        RelativeLayout.LayoutParams RLLPIcone1 = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                        RLLPIcone1.topMargin = width * 30 / 100;
                        RLLPIcone1.leftMargin = width * 20 / 100;
                        ImgAppLogo1.setLayoutParams(RLLPIcone1);

                        RelativeLayout.LayoutParams RLLPIcone2 = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                        RLLPIcone2.topMargin = width * 30 / 100;
                        RLLPIcone2.leftMargin = width * 20 / 100;
                        ImgAppLogo2.setLayoutParams(RLLPIcone2);

                        LinearLayout.LayoutParams LPStrt1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                        LPStrt1.gravity = Gravity.CENTER;
                        ImgStarts1.setLayoutParams(LPStrt1);
                        ImgStarts2.setLayoutParams(LPStrt1);

                        ImgStarts1.setAdjustViewBounds(true);
                        ImgStarts2.setAdjustViewBounds(true);
                        ImgAppLogo1.setAdjustViewBounds(true);
                        ImgAppLogo2.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                        ImgPromo.setAdjustViewBounds(true);
                    } else {
                        Log.e("D ", "xhdpi - 1");
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        lp.topMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(lp);
                        ImgClose.setPadding(width * 3 / 100, width * 2 / 100, width * 3 / 100, width * 3 / 100);

                        // Fixes the promo width at 40% of screen width, 432 px at a 1080 px width,
                        // while its height still wraps the image.
                        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(width * 40 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        ImgPromo.setLayoutParams(lp1);

                        LinearLayout.LayoutParams lpImgInstall1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
                        lpImgInstall1.gravity = Gravity.LEFT;
                        ImgInstall1.setLayoutParams(lpImgInstall1);

                        LinearLayout.LayoutParams LPImgInstall2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
                        LPImgInstall2.gravity = Gravity.LEFT;
                        ImgInstall2.setLayoutParams(LPImgInstall2);

                        LinearLayout.LayoutParams LPRLTop = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        LPRLTop.topMargin = width * 10 / 100;
                        LPRLTop.leftMargin = width * 5 / 100;
                        RL_Top.setLayoutParams(LPRLTop);

                        LinearLayout.LayoutParams LPMain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        LPMain.topMargin = width * 10 / 100;
                        LPMain.leftMargin = width * 3 / 100;
                        LPMain.rightMargin = width * 3 / 100;
                        LL_Main.setLayoutParams(LPMain);

                        RelativeLayout.LayoutParams RLLPIcone1 = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                        RLLPIcone1.topMargin = width * 30 / 100;
                        RLLPIcone1.leftMargin = width * 20 / 100;
                        ImgAppLogo1.setLayoutParams(RLLPIcone1);

                        RelativeLayout.LayoutParams RLLPIcone2 = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                        RLLPIcone2.topMargin = width * 30 / 100;
                        RLLPIcone2.leftMargin = width * 20 / 100;
                        ImgAppLogo2.setLayoutParams(RLLPIcone2);

                        LinearLayout.LayoutParams LPStrt1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                        LPStrt1.gravity = Gravity.CENTER;
                        ImgStarts1.setLayoutParams(LPStrt1);
                        ImgStarts2.setLayoutParams(LPStrt1);

                        ImgStarts1.setAdjustViewBounds(true);
                        ImgStarts2.setAdjustViewBounds(true);
                        ImgAppLogo1.setAdjustViewBounds(true);
                        ImgAppLogo2.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                        ImgPromo.setAdjustViewBounds(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // No navigation bar reported: uses the same values as the higher-density branches.
                Log.e("D ", "xhdpi - 0");
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                lp.topMargin = width * 2 / 100;
                ImgClose.setLayoutParams(lp);
                ImgClose.setPadding(width * 3 / 100, width * 2 / 100, width * 3 / 100, width * 3 / 100);

                RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ImgPromo.setLayoutParams(lp1);

                LinearLayout.LayoutParams lpImgInstall1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
                lpImgInstall1.gravity = Gravity.LEFT;
                ImgInstall1.setLayoutParams(lpImgInstall1);

                LinearLayout.LayoutParams LPImgInstall2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
                LPImgInstall2.gravity = Gravity.LEFT;
                ImgInstall2.setLayoutParams(LPImgInstall2);

                LinearLayout.LayoutParams LPRLTop = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LPRLTop.topMargin = width * 10 / 100;
                LPRLTop.leftMargin = width * 5 / 100;
                RL_Top.setLayoutParams(LPRLTop);

                LinearLayout.LayoutParams LPMain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LPMain.topMargin = width * 10 / 100;
                LPMain.leftMargin = width * 3 / 100;
                LPMain.rightMargin = width * 3 / 100;
                LL_Main.setLayoutParams(LPMain);

                RelativeLayout.LayoutParams RLLPIcone1 = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                RLLPIcone1.topMargin = width * 30 / 100;
                RLLPIcone1.leftMargin = width * 20 / 100;
                ImgAppLogo1.setLayoutParams(RLLPIcone1);

                RelativeLayout.LayoutParams RLLPIcone2 = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                RLLPIcone2.topMargin = width * 30 / 100;
                RLLPIcone2.leftMargin = width * 20 / 100;
                ImgAppLogo2.setLayoutParams(RLLPIcone2);

                LinearLayout.LayoutParams LPStrt1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                LPStrt1.gravity = Gravity.CENTER;
                ImgStarts1.setLayoutParams(LPStrt1);
                ImgStarts2.setLayoutParams(LPStrt1);

                ImgStarts1.setAdjustViewBounds(true);
                ImgStarts2.setAdjustViewBounds(true);
                ImgAppLogo1.setAdjustViewBounds(true);
                ImgAppLogo2.setAdjustViewBounds(true);
                ImgClose.setAdjustViewBounds(true);
                ImgPromo.setAdjustViewBounds(true);
            }
        } else if (density >= 1.5 && density < 2.0) {
            Log.e("D ", "hdpi");
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.topMargin = width * 2 / 100;
            ImgClose.setLayoutParams(lp);
            ImgClose.setPadding(width * 3 / 100, width * 2 / 100, width * 3 / 100, width * 3 / 100);

            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(width * 40 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ImgPromo.setLayoutParams(lp1);

            LinearLayout.LayoutParams lpImgInstall1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            lpImgInstall1.gravity = Gravity.LEFT;
            ImgInstall1.setLayoutParams(lpImgInstall1);

            LinearLayout.LayoutParams LPImgInstall2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            LPImgInstall2.gravity = Gravity.LEFT;
            ImgInstall2.setLayoutParams(LPImgInstall2);

            LinearLayout.LayoutParams LPRLTop = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LPRLTop.topMargin = width * 8 / 100;
            LPRLTop.leftMargin = width * 5 / 100;
            RL_Top.setLayoutParams(LPRLTop);

            LinearLayout.LayoutParams LPMain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LPMain.topMargin = width * 5 / 100;
            LPMain.leftMargin = width * 3 / 100;
            LPMain.rightMargin = width * 3 / 100;
            LL_Main.setLayoutParams(LPMain);

            RelativeLayout.LayoutParams RLLPIcone1 = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            // At a 720 px width this is 720 * 45 / 100 = 324 px, while the logos are 144 px
            // square.
            RLLPIcone1.topMargin = width * 45 / 100;
            RLLPIcone1.leftMargin = width * 20 / 100;
            ImgAppLogo1.setLayoutParams(RLLPIcone1);

            RelativeLayout.LayoutParams RLLPIcone2 = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            RLLPIcone2.topMargin = width * 45 / 100;
            RLLPIcone2.leftMargin = width * 20 / 100;
            ImgAppLogo2.setLayoutParams(RLLPIcone2);

            LinearLayout.LayoutParams LPStrt1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            LPStrt1.gravity = Gravity.CENTER;
            ImgStarts1.setLayoutParams(LPStrt1);
            ImgStarts2.setLayoutParams(LPStrt1);

            ImgStarts1.setAdjustViewBounds(true);
            ImgStarts2.setAdjustViewBounds(true);
            ImgAppLogo1.setAdjustViewBounds(true);
            ImgAppLogo2.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);
        } else if (density >= 1.0 && density < 1.5) {
            Log.e("D ", "mdpi");
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.topMargin = width * 2 / 100;
            ImgClose.setLayoutParams(lp);
            ImgClose.setPadding(width * 3 / 100, width * 2 / 100, width * 3 / 100, width * 3 / 100);

            RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(width * 40 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ImgPromo.setLayoutParams(lp1);

            LinearLayout.LayoutParams lpImgInstall1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            lpImgInstall1.gravity = Gravity.LEFT;
            ImgInstall1.setLayoutParams(lpImgInstall1);

            LinearLayout.LayoutParams LPImgInstall2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            LPImgInstall2.gravity = Gravity.LEFT;
            ImgInstall2.setLayoutParams(LPImgInstall2);

            LinearLayout.LayoutParams LPRLTop = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LPRLTop.topMargin = width * 8 / 100;
            LPRLTop.leftMargin = width * 5 / 100;
            RL_Top.setLayoutParams(LPRLTop);

            LinearLayout.LayoutParams LPMain = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            LPMain.topMargin = width * 5 / 100;
            LPMain.leftMargin = width * 3 / 100;
            LPMain.rightMargin = width * 3 / 100;
            LL_Main.setLayoutParams(LPMain);

            RelativeLayout.LayoutParams RLLPIcone1 = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            RLLPIcone1.topMargin = width * 45 / 100;
            RLLPIcone1.leftMargin = width * 20 / 100;
            ImgAppLogo1.setLayoutParams(RLLPIcone1);

            RelativeLayout.LayoutParams RLLPIcone2 = new RelativeLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            RLLPIcone2.topMargin = width * 45 / 100;
            RLLPIcone2.leftMargin = width * 20 / 100;
            ImgAppLogo2.setLayoutParams(RLLPIcone2);

            LinearLayout.LayoutParams LPStrt1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            LPStrt1.gravity = Gravity.CENTER;
            ImgStarts1.setLayoutParams(LPStrt1);
            ImgStarts2.setLayoutParams(LPStrt1);

            ImgStarts1.setAdjustViewBounds(true);
            ImgStarts2.setAdjustViewBounds(true);
            ImgAppLogo1.setAdjustViewBounds(true);
            ImgAppLogo2.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);
        }
    }

    /**
     * Sets the dialog window to the full screen size from LibDisplayUtil.getScreenSize, measured
     * when onCreate runs rather than when the dialog was built, and applies it with setAttributes.
     */
    private void resizeDialog() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LibDisplayUtil.getScreenSize(getContext()).x;
        layoutParams.height = LibDisplayUtil.getScreenSize(getContext()).y;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Overridden so that every close request, including those from the framework, goes through the
     * animation choice in dismissWithAnimation.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }

    /**
     * Uses mDialogView, so it only works after onCreate; onStart meets that because the framework
     * calls onCreate first.
     */
    private void startWithAnimation(boolean isAnim) {
        if (isAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * With animation enabled, this only starts the exit animation; the real close happens in its
     * end listener. If starting the animation throws, the dialog is closed directly so it is not
     * left open.
     */
    private void dismissWithAnimation(boolean isAnim) {
        if (isAnim) {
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
     * Returns this so it can be chained with the other setters before show; it affects the next
     * onStart and every later dismiss.
     */
    public D15InterstitialAds setAnimationEnable(boolean isAnimationEnable) {
        mIsShowAnim = isAnimationEnable;
        return this;
    }


    /**
     * The entry animation starts here, after the content has been created, each time the dialog
     * starts while the flag is set.
     */
    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    /**
     * Attaches the listener that closes the dialog when mAnimOut ends; it must run again whenever
     * mAnimOut is replaced, or an animated dismiss would never close the window.
     */
    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // The close is posted to the view's message queue so the window is removed after
                // this animation callback has returned.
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

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * Calls the base dismiss directly; calling the overridden dismiss here would start the exit
     * animation again instead of closing.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * Takes effect only if it is set before onStart, which is where the entry animation is played.
     */
    public D15InterstitialAds setAnimationIn(AnimationSet animIn) {
        this.mAnimIn = animIn;
        return this;
    }

    /**
     * Re-attaches the closing listener to the new animation, because only the previous animation
     * had it.
     */
    public D15InterstitialAds setAnimationOut(AnimationSet animOut) {
        this.mAnimOut = animOut;
        initAnimListener();
        return this;
    }

    /**
     * A tap on the close image only notifies mOnPositiveListener and does not dismiss; the
     * listener must call dismiss itself if the dialog should close.
     */
    private void initListener() {
        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onAdsClose();
                }
            }
        });
        // Attaches the closing listener to mAnimOut a second time; initView already did this
        // earlier in onCreate.
        initAnimListener();
    }

    /**
     * Replaces any earlier listener; passing null makes the close tap do nothing.
     */
    public D15InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener listener) {
        this.mOnPositiveListener = listener;
        return this;
    }


}
