/*
 * Shows a full-screen dialog that promotes three apps, read from a local database through
 * OurAppDatabaseAdapter and filled up to three by CommonArray.getAssestImageArray when the query
 * returns fewer. The constructor captures the screen width and loads the entry and exit
 * animations; onCreate then inflates the layout, sizes each view as a percentage of that width
 * according to screen density, and binds logos, names, download counts and install buttons for
 * list entries 0, 1 and 2. The close button only notifies the registered close listener. dismiss
 * plays the exit animation when animation is enabled, and the real dismissal happens once that
 * animation ends.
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
 * Configured through chained setters that return this, so calls like
 * setAnimationEnable(true).setOnCloseListener(l) must come before show() for onCreate and onStart
 * to see the values.
 */
public class D10InterstitialAds extends Dialog {
    /**
     * The context given to the constructor; the code casts it to Activity to reach the window
     * manager, so a non-Activity context fails with ClassCastException.
     */
    public Context mContext;
    ImageView ImgAppLogo, ImgAppLogo1, ImgAppLogo2;
    ImageView ImgClose;
    ImageView ImgStarts, ImgStarts1, ImgStarts2;
    TextView ImgInstall, ImgInstall1, ImgInstall2;
    ImageView ImgPromo, ImgSponsor;
    TextView txts;
    TextView txtAppName, txtAppName1, txtAppName2;
    TextView txtDownloads, txtDownloads1, txtDownloads2;
    TextView txtDownloadsMes, txtDownloadsMes1, txtDownloadsMes2;
    TextView txtAppShortDesc;
    ImageView Imgdownload, Imgdownload1, Imgdownload2;
    LinearLayout LL_Main, LL_Main1, LL_Ad2;
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Promoted apps in display order; indices 0, 1 and 2 are read directly in initView, which is
     * why the list is padded to at least three entries first.
     */
    ArrayList<AllHotAppDataBens> arrayList;
    /**
     * Screen size in pixels, read once in the constructor; every size and margin in SetLayouts is
     * a percentage of width, so a later rotation is not reflected.
     */
    int width, height;
    Display display;
    /**
     * Receives onAdsClose when the close image is tapped; null means the tap does nothing.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;

    /**
     * The window's content frame, set in initView; both the entry and exit animations run on this
     * view.
     */
    private View mDialogView;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * Defaults to false, so unless setAnimationEnable(true) is called the dialog appears and
     * disappears without animation.
     */
    private boolean mIsShowAnim;

    /**
     * Delegates to the two-argument constructor with the interstitial theme, which already loads
     * the list, reads the display and calls init. After that it repeats the same field setup, so
     * arrayList ends up holding the result of this second query.
     */
    public D10InterstitialAds(Context context) {
        this(context, R.style.interstitial_theme);
        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());
        // Display width and height come from the activity's default display at construction time,
        // before the dialog window exists.
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

    }

    /**
     * Loads the promoted apps, records the screen width and height, and prepares the animations.
     * Everything here runs before onCreate, so initView can rely on arrayList, width and mAnimOut
     * being set.
     */
    public D10InterstitialAds(Context context, int themeResId) {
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
    /**
     * Loads the default entry and exit animation sets. This must run before initView, because
     * initAnimListener attaches its listener to mAnimOut and would fail on null.
     */
    private void init(){
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called once when the dialog is first shown; view binding comes before initListener
        // because the close listener needs ImgClose to be found first.
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    /**
     * Builds the whole screen in a fixed order: set the content view, size the window, attach the
     * exit-animation listener, find every view, apply density-based sizes, then load fonts, asset
     * images and the data for the three app slots. SetLayouts must follow the findViewById calls,
     * since it changes layout params on those fields.
     */
    private void initView() {
        View mv= View.inflate(getContext(), R.layout.interstitial_d10,null);
        setContentView(mv);
        // Runs after setContentView, so the window already exists when its attributes are
        // overwritten with the full screen size.
        resizeDialog();
        initAnimListener();
        // The decor view's android.R.id.content frame is the parent of the inflated layout, so
        // animating it moves the whole dialog content.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        ImgClose = mv.findViewById(R.id.ImgClose);
        ImgSponsor = mv.findViewById(R.id.ImgSponsor);
        ImgStarts = mv.findViewById(R.id.ImgStarts);
        ImgInstall = mv.findViewById(R.id.txtInstall);
        ImgAppLogo = mv.findViewById(R.id.ImgAppLogo);
        ImgPromo = mv.findViewById(R.id.ImgPromo);
        Imgdownload = mv.findViewById(R.id.Imgdownload);
        txtAppName = mv.findViewById(R.id.txtAppName);
        txtDownloads = mv.findViewById(R.id.txtDownloads);
        txtDownloadsMes = mv.findViewById(R.id.txtDownloadsMes);
        txtAppShortDesc = mv.findViewById(R.id.txtAppShortDesc);
        txts = mv.findViewById(R.id.txts);
        LL_Main = mv.findViewById(R.id.LL_Main);

        LL_Ad2 = mv.findViewById(R.id.LL_Ad2);
        ImgStarts1 = mv.findViewById(R.id.ImgStarts1);
        ImgInstall1 = mv.findViewById(R.id.txtInstall1);
        ImgAppLogo1 = mv.findViewById(R.id.ImgAppLogo1);
        Imgdownload1 = mv.findViewById(R.id.Imgdownload1);
        txtAppName1 = mv.findViewById(R.id.txtAppName1);
        txtDownloads1 = mv.findViewById(R.id.txtDownloads1);
        txtDownloadsMes1 = mv.findViewById(R.id.txtDownloadsMes1);
        LL_Main1 = mv.findViewById(R.id.LL_Main1);

        ImgStarts2 = mv.findViewById(R.id.ImgStarts2);
        ImgInstall2 = mv.findViewById(R.id.txtInstall2);
        ImgAppLogo2 = mv.findViewById(R.id.ImgAppLogo2);
        Imgdownload2 = mv.findViewById(R.id.Imgdownload2);
        txtAppName2 = mv.findViewById(R.id.txtAppName2);
        txtDownloads2 = mv.findViewById(R.id.txtDownloads2);
        txtDownloadsMes2 = mv.findViewById(R.id.txtDownloadsMes2);

        // Layout params are set here, after all views are found and before any image or text is
        // bound, so images load into views that already have their final size.
        SetLayouts();

        // Both fonts are loaded from the app's assets folder under d10; the bold face goes only to
        // the first app name, the regular face to the other first-slot texts and the heading.
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "d10/TitilliumWeb-Bold.ttf");
        Typeface tf1 = Typeface.createFromAsset(getContext().getAssets(), "d10/TitilliumWeb-Regular.ttf");

        txtAppName.setTypeface(tf);
        txtDownloads.setTypeface(tf1);
        txtDownloadsMes.setTypeface(tf1);
        txtAppShortDesc.setTypeface(tf1);
        txts.setTypeface(tf1);

        // Fixed decorative images also come from assets through CommonArray.getBitmapFromAsset;
        // the download and star images are repeated once for each of the three slots.
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d10/i_ads_1.webp"));
        Imgdownload.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d10/i_ads_2.webp"));
        Imgdownload1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d10/i_ads_2.webp"));
        Imgdownload2.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d10/i_ads_2.webp"));
        ImgStarts.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d10/star.webp"));
        ImgStarts1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d10/star.webp"));
        ImgStarts2.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d10/star.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d10/i_ads_close.webp"));

        // Tops up the list so that indices 0 to 2 exist; for example with one database app, the
        // helper is asked for three entries built around that list before any get(1) or get(2)
        // runs.
        if (arrayList.size() < 3) {
            arrayList = CommonArray.getAssestImageArray(3, arrayList);
        }

        // Prefers the primary logo and falls back to the plain logo when the primary field is an
        // empty string; equals is called on the getter's result, so a null there throws. Both URLs
        // are built by prefixing CommonArray.ImageURl, and Glide shows ad1 while loading and on
        // error.
        if (arrayList.get(0).getPrimaryLogos().equals("")) {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(0).getLogo()).apply(new RequestOptions()
                    .placeholder(R.drawable.ad1).error(R.drawable.ad1)).into(ImgAppLogo);
        } else {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(0).getPrimaryLogos()).apply(new RequestOptions()
                    .placeholder(R.drawable.ad1).error(R.drawable.ad1)).into(ImgAppLogo);
        }
        // Same choice for the large banner: the screenshot banner when present, otherwise the
        // promo banner, with app_promo as placeholder and error image.
        if (arrayList.get(0).getSsbanner().equals("")) {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(0).getPromoBanner()).apply(new RequestOptions()
                    .placeholder(R.drawable.app_promo).error(R.drawable.app_promo)).into(ImgPromo);
        } else {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(0).getSsbanner()).apply(new RequestOptions()
                    .placeholder(R.drawable.app_promo).error(R.drawable.app_promo)).into(ImgPromo);
        }
        txtAppName.setText(arrayList.get(0).getAppName());
        // Appends a plus sign to the download count, so a value of 5000 is shown as 5000+.
        txtDownloads.setText(arrayList.get(0).getDownloads() + "+");
        txtAppShortDesc.setText(arrayList.get(0).getShortDiscription());

        // Tapping install first starts the UpdateViews task with the app's id and package name,
        // then calls CommonArray.getApp for that package. The index is read from arrayList at tap
        // time, not when the listener is created.
        ImgInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommonArray.UpdateViews(arrayList.get(0).getAId(), arrayList.get(0).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, arrayList.get(0).getPackageName());
            }
        });

        // Second slot repeats the first slot's logo choice, but without a banner or short
        // description.
        if (arrayList.get(1).getPrimaryLogos().equals("")) {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(1).getLogo()).apply(new RequestOptions()
                    .placeholder(R.drawable.ad1).error(R.drawable.ad1)).into(ImgAppLogo1);
        } else {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(1).getPrimaryLogos()).apply(new RequestOptions()
                    .placeholder(R.drawable.ad1).error(R.drawable.ad1)).into(ImgAppLogo1);
        }

        txtAppName1.setText(arrayList.get(1).getAppName());
        txtDownloads1.setText(arrayList.get(1).getDownloads() + "+");
        // Same two calls as the first install button, for entry 1.
        ImgInstall1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommonArray.UpdateViews(arrayList.get(1).getAId(), arrayList.get(1).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, arrayList.get(1).getPackageName());
            }
        });
        // Third slot, same logo rule as the others.
        if (arrayList.get(2).getPrimaryLogos().equals("")) {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(2).getLogo()).apply(new RequestOptions()
                    .placeholder(R.drawable.ad1).error(R.drawable.ad1)).into(ImgAppLogo2);
        } else {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(2).getPrimaryLogos()).apply(new RequestOptions()
                    .placeholder(R.drawable.ad1).error(R.drawable.ad1)).into(ImgAppLogo2);
        }
        txtAppName2.setText(arrayList.get(2).getAppName());
        txtDownloads2.setText(arrayList.get(2).getDownloads() + "+");
        // Same two calls as the other install buttons, for entry 2.
        ImgInstall2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommonArray.UpdateViews(arrayList.get(2).getAId(), arrayList.get(2).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, arrayList.get(2).getPackageName());
            }
        });
    }

    /**
     * Asks the framework whether the device config shows a software navigation bar, looking up the
     * boolean config_showNavigationBar by name. getIdentifier returns 0 when the resource does not
     * exist, so the id check turns a missing entry into false instead of a lookup error.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Picks sizes by screen density bucket: at least 4.0, 3.0 to below 4.0, 2.0 to below 3.0, 1.5
     * to below 2.0, and 1.0 to below 1.5. A density under 1.0 matches no branch, so the layout's
     * own sizes stay. With width 1080, the close button is 108 px square with 21 px margins and
     * padding, each logo is 237 px square, the first block has a 194 px top margin and 86 px side
     * margins, and the promo image gets 86 px top and 64 px side margins.
     */
    private void SetLayouts() {
        // LL_Ad2 starts hidden; only the navigation-bar branch for the three listed brands in the
        // 2.0 bucket makes it visible again.
        LL_Ad2.setVisibility(View.GONE);
        double density = mContext.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            Log.e("D ", "xxxhdpi");

            // The close button is a square of 10 percent of the width pinned to the parent's right
            // edge; its 2 percent padding shrinks the drawn image inside that square.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = width * 2 / 100;
            layoutParams.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Integer arithmetic truncates each margin; for width 1440 the 18 percent top margin
            // is 259 px, since 25920 / 100 is 259.2.
            linearLayoutParams1.topMargin = width * 18 / 100;
            linearLayoutParams1.leftMargin = width * 8 / 100;
            linearLayoutParams1.rightMargin = width * 8 / 100;
            LL_Main.setLayoutParams(linearLayoutParams1);

            LinearLayout.LayoutParams linearLayoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams6.topMargin = width * 8 / 100;
            linearLayoutParams6.leftMargin = width * 6 / 100;
            linearLayoutParams6.rightMargin = width * 6 / 100;
            ImgPromo.setLayoutParams(linearLayoutParams6);

            LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams2.topMargin = width * 5 / 100;
            linearLayoutParams2.leftMargin = width * 8 / 100;
            linearLayoutParams2.rightMargin = width * 8 / 100;
            LL_Main1.setLayoutParams(linearLayoutParams2);

            // Only the first logo gets extra vertical margins, 5 percent above and 3 percent
            // below; for width 1080 that is 54 px and 32 px.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            linearLayoutParams.gravity = Gravity.CENTER;
            linearLayoutParams.topMargin = width * 5 / 100;
            linearLayoutParams.bottomMargin = width * 3 / 100;
            ImgAppLogo.setLayoutParams(linearLayoutParams);

            LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            linearLayoutParams3.gravity = Gravity.CENTER;
            ImgAppLogo1.setLayoutParams(linearLayoutParams3);

            LinearLayout.LayoutParams linearLayoutParams4 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            linearLayoutParams4.gravity = Gravity.CENTER;
            ImgAppLogo2.setLayoutParams(linearLayoutParams4);

            // Adjusting view bounds lets each image keep its aspect ratio within the fixed size
            // set above.
            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgAppLogo1.setAdjustViewBounds(true);
            ImgAppLogo2.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (density >= 3.0 && density < 4.0) {
            // Same sizes as the highest-density branch.
            Log.e("D ", "xxhdpi");

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = width * 2 / 100;
            layoutParams.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams1.topMargin = width * 18 / 100;
            linearLayoutParams1.leftMargin = width * 8 / 100;
            linearLayoutParams1.rightMargin = width * 8 / 100;
            LL_Main.setLayoutParams(linearLayoutParams1);

            LinearLayout.LayoutParams linearLayoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams6.topMargin = width * 8 / 100;
            linearLayoutParams6.leftMargin = width * 6 / 100;
            linearLayoutParams6.rightMargin = width * 6 / 100;
            ImgPromo.setLayoutParams(linearLayoutParams6);

            LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams2.topMargin = width * 5 / 100;
            linearLayoutParams2.leftMargin = width * 8 / 100;
            linearLayoutParams2.rightMargin = width * 8 / 100;
            LL_Main1.setLayoutParams(linearLayoutParams2);

            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            linearLayoutParams.gravity = Gravity.CENTER;
            linearLayoutParams.topMargin = width * 5 / 100;
            linearLayoutParams.bottomMargin = width * 3 / 100;
            ImgAppLogo.setLayoutParams(linearLayoutParams);

            LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            linearLayoutParams3.gravity = Gravity.CENTER;
            ImgAppLogo1.setLayoutParams(linearLayoutParams3);

            LinearLayout.LayoutParams linearLayoutParams4 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            linearLayoutParams4.gravity = Gravity.CENTER;
            ImgAppLogo2.setLayoutParams(linearLayoutParams4);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgAppLogo1.setAdjustViewBounds(true);
            ImgAppLogo2.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (density >= 2.0) {
            Log.e("D ", "xhdpi");
            // Devices with a software navigation bar branch again on the manufacturer brand;
            // devices without one use the same sizes as the denser branches.
            if (hasNavBar(mContext.getResources())) {
                // An exception anywhere in the brand-specific layout is printed and ignored,
                // leaving any params not yet set at their layout defaults.
                try {
                    // For any brand other than the three named, case ignored, the standard
                    // percentages are applied.
                    if (!Build.BRAND.equalsIgnoreCase("xiaomi") && !Build.BRAND.equalsIgnoreCase("Letv") && !Build.BRAND.equalsIgnoreCase("Honor")) {

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.topMargin = width * 2 / 100;
                        layoutParams.rightMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(layoutParams);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                        LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearLayoutParams1.topMargin = width * 18 / 100;
                        linearLayoutParams1.leftMargin = width * 8 / 100;
                        linearLayoutParams1.rightMargin = width * 8 / 100;
                        LL_Main.setLayoutParams(linearLayoutParams1);

                        LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearLayoutParams2.topMargin = width * 5 / 100;
                        linearLayoutParams2.leftMargin = width * 8 / 100;
                        linearLayoutParams2.rightMargin = width * 8 / 100;
                        LL_Main1.setLayoutParams(linearLayoutParams2);

                        LinearLayout.LayoutParams linearLayoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearLayoutParams6.topMargin = width * 8 / 100;
                        linearLayoutParams6.leftMargin = width * 6 / 100;
                        linearLayoutParams6.rightMargin = width * 6 / 100;
                        ImgPromo.setLayoutParams(linearLayoutParams6);

                        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
                        linearLayoutParams.gravity = Gravity.CENTER;
                        linearLayoutParams.topMargin = width * 5 / 100;
                        linearLayoutParams.bottomMargin = width * 3 / 100;
                        ImgAppLogo.setLayoutParams(linearLayoutParams);

                        LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
                        linearLayoutParams3.gravity = Gravity.CENTER;
                        ImgAppLogo1.setLayoutParams(linearLayoutParams3);

                        LinearLayout.LayoutParams linearLayoutParams4 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
                        linearLayoutParams4.gravity = Gravity.CENTER;
                        ImgAppLogo2.setLayoutParams(linearLayoutParams4);

                        ImgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgAppLogo1.setAdjustViewBounds(true);
                        ImgAppLogo2.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);

                    } else {
                        // For the three named brands the extra row is shown and the first block's
                        // top margin drops to 15 percent of the width instead of 18, for example
                        // 108 px instead of 129 px at width 720.
                        LL_Ad2.setVisibility(View.VISIBLE);

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.topMargin = width * 2 / 100;
                        layoutParams.rightMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(layoutParams);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                        LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearLayoutParams1.topMargin = width * 15 / 100;
                        linearLayoutParams1.leftMargin = width * 8 / 100;
                        linearLayoutParams1.rightMargin = width * 8 / 100;
                        LL_Main.setLayoutParams(linearLayoutParams1);

                        LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearLayoutParams2.topMargin = width * 5 / 100;
                        linearLayoutParams2.leftMargin = width * 8 / 100;
                        linearLayoutParams2.rightMargin = width * 8 / 100;
                        LL_Main1.setLayoutParams(linearLayoutParams2);

                        LinearLayout.LayoutParams linearLayoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearLayoutParams6.topMargin = width * 8 / 100;
                        linearLayoutParams6.leftMargin = width * 6 / 100;
                        linearLayoutParams6.rightMargin = width * 6 / 100;
                        ImgPromo.setLayoutParams(linearLayoutParams6);

                        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
                        linearLayoutParams.gravity = Gravity.CENTER;
                        linearLayoutParams.topMargin = width * 5 / 100;
                        linearLayoutParams.bottomMargin = width * 3 / 100;
                        ImgAppLogo.setLayoutParams(linearLayoutParams);

                        LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
                        linearLayoutParams3.gravity = Gravity.CENTER;
                        ImgAppLogo1.setLayoutParams(linearLayoutParams3);

                        LinearLayout.LayoutParams linearLayoutParams4 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
                        linearLayoutParams4.gravity = Gravity.CENTER;
                        ImgAppLogo2.setLayoutParams(linearLayoutParams4);

                        ImgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgAppLogo1.setAdjustViewBounds(true);
                        ImgAppLogo2.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                // No navigation bar: the standard sizes, identical to the higher-density branches.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.topMargin = width * 2 / 100;
                layoutParams.rightMargin = width * 2 / 100;
                ImgClose.setLayoutParams(layoutParams);
                ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayoutParams1.topMargin = width * 18 / 100;
                linearLayoutParams1.leftMargin = width * 8 / 100;
                linearLayoutParams1.rightMargin = width * 8 / 100;
                LL_Main.setLayoutParams(linearLayoutParams1);

                LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayoutParams2.topMargin = width * 5 / 100;
                linearLayoutParams2.leftMargin = width * 8 / 100;
                linearLayoutParams2.rightMargin = width * 8 / 100;
                LL_Main1.setLayoutParams(linearLayoutParams2);

                LinearLayout.LayoutParams linearLayoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayoutParams6.topMargin = width * 8 / 100;
                linearLayoutParams6.leftMargin = width * 6 / 100;
                linearLayoutParams6.rightMargin = width * 6 / 100;
                ImgPromo.setLayoutParams(linearLayoutParams6);

                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
                linearLayoutParams.gravity = Gravity.CENTER;
                linearLayoutParams.topMargin = width * 5 / 100;
                linearLayoutParams.bottomMargin = width * 3 / 100;
                ImgAppLogo.setLayoutParams(linearLayoutParams);

                LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
                linearLayoutParams3.gravity = Gravity.CENTER;
                ImgAppLogo1.setLayoutParams(linearLayoutParams3);

                LinearLayout.LayoutParams linearLayoutParams4 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
                linearLayoutParams4.gravity = Gravity.CENTER;
                ImgAppLogo2.setLayoutParams(linearLayoutParams4);

                ImgStarts.setAdjustViewBounds(true);
                ImgAppLogo.setAdjustViewBounds(true);
                ImgAppLogo1.setAdjustViewBounds(true);
                ImgAppLogo2.setAdjustViewBounds(true);
                ImgClose.setAdjustViewBounds(true);
            }

        } else if (density >= 1.5 && density < 2.0) {
            Log.e("D ", "hdpi");
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = width * 2 / 100;
            layoutParams.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams1.topMargin = width * 18 / 100;
            linearLayoutParams1.leftMargin = width * 8 / 100;
            linearLayoutParams1.rightMargin = width * 8 / 100;
            LL_Main.setLayoutParams(linearLayoutParams1);

            LinearLayout.LayoutParams linearLayoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams6.topMargin = width * 8 / 100;
            linearLayoutParams6.leftMargin = width * 6 / 100;
            linearLayoutParams6.rightMargin = width * 6 / 100;
            ImgPromo.setLayoutParams(linearLayoutParams6);

            LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams2.topMargin = width * 5 / 100;
            linearLayoutParams2.leftMargin = width * 8 / 100;
            linearLayoutParams2.rightMargin = width * 8 / 100;
            LL_Main1.setLayoutParams(linearLayoutParams2);

            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            linearLayoutParams.gravity = Gravity.CENTER;
            linearLayoutParams.topMargin = width * 5 / 100;
            linearLayoutParams.bottomMargin = width * 3 / 100;
            ImgAppLogo.setLayoutParams(linearLayoutParams);

            LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            linearLayoutParams3.gravity = Gravity.CENTER;
            ImgAppLogo1.setLayoutParams(linearLayoutParams3);

            LinearLayout.LayoutParams linearLayoutParams4 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            linearLayoutParams4.gravity = Gravity.CENTER;
            ImgAppLogo2.setLayoutParams(linearLayoutParams4);

            LinearLayout.LayoutParams linearLayoutParams9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            ImgStarts.setLayoutParams(linearLayoutParams9);

            LinearLayout.LayoutParams linearLayoutParams99 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            ImgStarts1.setLayoutParams(linearLayoutParams99);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgAppLogo1.setAdjustViewBounds(true);
            ImgAppLogo2.setAdjustViewBounds(true);
            ImgStarts.setAdjustViewBounds(true);
            ImgStarts1.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (density >= 1.0 && density < 1.5) {
            // Same as the 1.5 bucket, including the fixed star heights.
            Log.e("D ", "mdpi");

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.topMargin = width * 2 / 100;
            layoutParams.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(layoutParams);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams1.topMargin = width * 18 / 100;
            linearLayoutParams1.leftMargin = width * 8 / 100;
            linearLayoutParams1.rightMargin = width * 8 / 100;
            LL_Main.setLayoutParams(linearLayoutParams1);

            LinearLayout.LayoutParams linearLayoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams6.topMargin = width * 8 / 100;
            linearLayoutParams6.leftMargin = width * 6 / 100;
            linearLayoutParams6.rightMargin = width * 6 / 100;
            ImgPromo.setLayoutParams(linearLayoutParams6);

            LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayoutParams2.topMargin = width * 5 / 100;
            linearLayoutParams2.leftMargin = width * 8 / 100;
            linearLayoutParams2.rightMargin = width * 8 / 100;
            LL_Main1.setLayoutParams(linearLayoutParams2);

            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            linearLayoutParams.gravity = Gravity.CENTER;
            linearLayoutParams.topMargin = width * 5 / 100;
            linearLayoutParams.bottomMargin = width * 3 / 100;
            ImgAppLogo.setLayoutParams(linearLayoutParams);

            LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            linearLayoutParams3.gravity = Gravity.CENTER;
            ImgAppLogo1.setLayoutParams(linearLayoutParams3);

            LinearLayout.LayoutParams linearLayoutParams4 = new LinearLayout.LayoutParams(width * 22 / 100, width * 22 / 100);
            linearLayoutParams4.gravity = Gravity.CENTER;
            ImgAppLogo2.setLayoutParams(linearLayoutParams4);

            LinearLayout.LayoutParams linearLayoutParams9 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            ImgStarts.setLayoutParams(linearLayoutParams9);

            LinearLayout.LayoutParams linearLayoutParams99 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            ImgStarts1.setLayoutParams(linearLayoutParams99);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgAppLogo1.setAdjustViewBounds(true);
            ImgAppLogo2.setAdjustViewBounds(true);
            ImgStarts.setAdjustViewBounds(true);
            ImgStarts1.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        }
    }

    /**
     * Sizes the dialog window to the full screen size reported by LibDisplayUtil, read once for x
     * and once for y.
     */
    private void resizeDialog(){
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //let dialog always fill screen
        params.width = LibDisplayUtil.getScreenSize(getContext()).x;
        params.height = LibDisplayUtil.getScreenSize(getContext()).y;
        getWindow().setAttributes(params);
    }
    /**
     * Every dismiss call goes through the exit animation when mIsShowAnim is true; the actual
     * close then comes from the animation listener, not from this call.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }
    /**
     * Runs the entry animation on the content view; called from onStart, so it plays each time the
     * dialog is shown.
     */
    private void startWithAnimation(boolean aIsAnim) {
        if (aIsAnim) mDialogView.startAnimation(mAnimIn);
    }

    /**
     * With animation on, only starts the exit animation and returns; the window closes later in
     * onAnimationEnd. If starting the animation throws, the dialog is closed at once so it cannot
     * stay open.
     */
    private void dismissWithAnimation(boolean aIsAnim) {
        if (aIsAnim) {
            try {
                mDialogView.startAnimation(mAnimOut);
            } catch (Exception e) {
                super.dismiss();
            }
        } else super.dismiss();
    }
    /**
     * Must be set before show so that onStart plays the entry animation; it also decides whether
     * dismiss animates.
     */
    public D10InterstitialAds setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }
    /**
     * onCreate has already run the first time this is reached, so mDialogView is set before the
     * animation starts.
     */
    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }
    /**
     * When the exit animation finishes, the real dismissal is posted to the content view's queue
     * so it runs after the current animation callback returns.
     */
    private void initAnimListener(){
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                //dismiss dialog when exit animation over
                mDialogView.post(new Runnable() {
                    public void run() {
                        // Goes through callDismiss rather than dismiss, because the overridden
                        // dismiss would start the exit animation again and the dialog would never
                        // close.
                        callDismiss();
                    }
                });
            }
            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationStart(Animation animation) {}
        });
    }
    /**
     * Calls Dialog's own dismiss directly, skipping the animated override.
     */
    private void callDismiss()
    {
        super.dismiss();
    }
    /**
     * Replaces the entry animation; no listener is needed because nothing waits for it to finish.
     */
    public D10InterstitialAds setAnimationIn(AnimationSet aniIn) {
        mAnimIn = aniIn;
        return this;
    }

    /**
     * A new exit animation has no listener of its own, so the end-of-animation dismissal is
     * attached again here; calling initAnimListener replaces any earlier listener on that set.
     */
    public D10InterstitialAds setAnimationOut(AnimationSet aniOut) {
        mAnimOut = aniOut;
        initAnimListener();
        return this;
    }
    /**
     * The close image only reports the tap to the listener and does not dismiss the dialog itself,
     * so the listener must close it. The exit-animation listener is attached once more here, after
     * the one in initView.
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
        initAnimListener();
    }
    /**
     * Stores the listener used by the close image; may be null, in which case tapping close has no
     * effect.
     */
    public D10InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener  listener){
        mOnPositiveListener=listener;
        return this;
    }
}
