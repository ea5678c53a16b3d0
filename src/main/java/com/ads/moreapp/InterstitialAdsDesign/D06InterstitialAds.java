/*
 * Shows a full-screen promotional dialog for one app, taken from the first row the local database
 * adapter returns, or from a bundled entry when the database gives no rows. The constructors load
 * the rows, record the screen size in pixels and build the default animations before anything is
 * shown. onCreate inflates the layout, stretches the window to the screen, sizes the views as
 * percentages of screen width, and then fills them with Glide images, text and a category tag.
 * When animation is enabled, onStart plays the entry animation, and every dismiss plays the exit
 * animation first. The real dismissal is posted from the exit animation's end callback. Tapping
 * the close image only notifies the registered listener, so closing the dialog is left to that
 * listener.
 */
package com.ads.moreapp.InterstitialAdsDesign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class D06InterstitialAds extends Dialog {

    /**
     * Must be an Activity, because both constructors cast it to reach the window manager and would
     * throw ClassCastException otherwise.
     */
    public Context mContext;
    TextView txtInstall, txt1, txt2, txt3, txt4, txt5, txts, txtAppName, txtAppShortDesc, txtAppShortDesc1, txtAppCatName;
    ImageView ImgPromo, ImgStarts, ImgAppLogo, ImgSponsor, ImgClose;
    LinearLayout LL_Text, LL_Rate;
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Only the element at index 0 is ever read, so the dialog always promotes exactly one app.
     */
    ArrayList<AllHotAppDataBens> arrayList;
    Display display;
    /**
     * Screen size in pixels, read once at construction; SetLayouts derives every size it sets from
     * width.
     */
    int width, height;


    /**
     * The defaults come from LibAnimationLoader in init, and the setters below can replace either
     * set.
     */
    private AnimationSet mAnimIn, mAnimOut;
    /**
     * The window's content view, assigned in initView; it stays null until onCreate has run, and
     * both animations play on it.
     */
    private View mDialogView;
    /**
     * Defaults to false, and one flag governs both the entry and the exit animation.
     */
    private boolean mIsShowAnim;
    /**
     * Receives the close-image tap; null means the tap does nothing.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;


    /**
     * Delegates to the themed constructor with R.style.interstitial_theme, so the rows, screen
     * size and default animations are already set up when the remaining lines run.
     */
    public D06InterstitialAds(Context context) {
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
     * Reads every row from getAllDataWithHotApps into a new list, records the default display's
     * size, and creates the default animations through init.
     */
    public D06InterstitialAds(Context context, int themeResId) {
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
     * The out animation must exist before initView calls initAnimListener, which is why this runs
     * in the constructor rather than in onCreate.
     */
    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first: initListener attaches a click handler to ImgClose, which is
        // only assigned inside initView.
        initView();
        initListener();
    }

    private void initView() {
        // setContentView has to run before resizeDialog and before mDialogView is looked up, since
        // both work on the window that now holds this layout.
        View view = View.inflate(getContext(), R.layout.interstitial_d06, null);
        setContentView(view);
        resizeDialog();
        initAnimListener();
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);


        txtInstall = view.findViewById(R.id.txtInstall);
        ImgSponsor = view.findViewById(R.id.ImgSponsor);
        ImgAppLogo = view.findViewById(R.id.ImgAppLogo);
        ImgStarts = view.findViewById(R.id.ImgStarts);
        ImgPromo = view.findViewById(R.id.ImgPromo);
        txtAppName = view.findViewById(R.id.txtAppName);
        txtAppShortDesc = view.findViewById(R.id.txtAppShortDesc);
        txtAppCatName = view.findViewById(R.id.txtAppCatName);
        txt1 = view.findViewById(R.id.txt1);
        txt2 = view.findViewById(R.id.txt2);
        txt3 = view.findViewById(R.id.txt3);
        txt4 = view.findViewById(R.id.txt4);
        txt5 = view.findViewById(R.id.txt5);
        txts = view.findViewById(R.id.txts);
        txtAppShortDesc1 = view.findViewById(R.id.txtAppShortDesc1);
        ImgClose = view.findViewById(R.id.ImgClose);
        LL_Text = view.findViewById(R.id.LL_Text);
        LL_Rate = view.findViewById(R.id.LL_Rate);

        // Runs after all the findViewById calls above, because it replaces layout params on
        // ImgClose, LL_Text, ImgAppLogo and, on one path, txtInstall.
        SetLayouts(ImgStarts);

        // Both fonts come from the app's assets; the bold face goes to the name, the second
        // description and the install button, and the regular face to the remaining text views.
        Typeface bold = Typeface.createFromAsset(getContext().getAssets(), "d6/TitilliumWeb-Bold.ttf");
        Typeface regular = Typeface.createFromAsset(getContext().getAssets(), "d6/TitilliumWeb-Regular.ttf");

        txtAppName.setTypeface(bold);
        txtAppShortDesc1.setTypeface(bold);
        txtInstall.setTypeface(bold);
        txtAppShortDesc.setTypeface(regular);
        txtAppCatName.setTypeface(regular);
        txt1.setTypeface(regular);
        txt2.setTypeface(regular);
        txt3.setTypeface(regular);
        txt4.setTypeface(regular);
        txt5.setTypeface(regular);
        txts.setTypeface(regular);


        ImgStarts.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d6/star.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d6/i_ads_close.webp"));


        // With no row stored yet, a bundled entry is shown.
        if (arrayList.size() < 1) {
            // The list is replaced by whatever getAssestImageArray returns for a count of 1, and
            // everything below reads index 0 without any further size check.
            arrayList = CommonArray.getAssestImageArray(1, arrayList);
        }

        // An empty primary logo string falls back to the plain logo, and both are appended to the
        // shared image base URL.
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


        // The same fallback applies to the large banner: an empty Ssbanner string loads the promo
        // banner instead, and app_promo is shown while loading and on error.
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


        // Name and short description are shown exactly as stored, with no trimming or length
        // limit.
        txtAppName.setText(arrayList.get(0).getAppName());
        txtAppShortDesc.setText(arrayList.get(0).getShortDiscription());

        // TId holds comma-separated tag ids, and only the first one is used: "5,9,14" looks up tag
        // "5", while "5" alone splits to itself. An empty value picks a random tag, and either
        // result is shown wrapped in parentheses.
        String tagid = arrayList.get(0).getTId();
        if (tagid.equals("")) {
            String tag = databaseAdapter.getTagByRandom();
            txtAppCatName.setText("(" + tag + ")");
        } else {
            String id = tagid.split(",")[0];
            String tag = databaseAdapter.getTagById(id);
            txtAppCatName.setText("(" + tag + ")");
        }


        // Each tap runs CommonArray.UpdateViews with the app's id and package name, then hands the
        // package name to CommonArray.getApp. The dialog itself stays open.
        txtInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonArray.UpdateViews updateViews = new CommonArray.UpdateViews(arrayList.get(0).getAId(), arrayList.get(0).getPackageName(), mContext);
                updateViews.execute();
                CommonArray.getApp(mContext, arrayList.get(0).getPackageName());
            }
        });


    }

    /**
     * Looks up the platform boolean resource by name; getIdentifier returns 0 when that resource
     * does not exist, so the result is false unless the resource exists and is true.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }


    /**
     * Picks a branch by display density, and every size is integer pixels from width, multiplied
     * before dividing. With width 1080, the close image is 108 by 108 with margins and padding of
     * 21, the text block gets a left margin of 64 and a top margin of 108, the logo is 270 square,
     * and the star strip is 54 high. A density below 1.0 matches no branch, so the layout file's
     * own sizes stay in place.
     */
    private void SetLayouts(ImageView ImgStar) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        double density = metrics.density;
        // Branches are tested from the highest density down, so each later branch only sees
        // densities the earlier ones let through.
        if (density >= 4.0) {
            // mdpi = 1.0 , hdpi = 1.5 , xhdpi=2.0  , xxhdpi=3.0 , xxxhdpi=4.0
            Log.e("D ", "xxxhdpi");


            // The close button is a square one tenth of the screen width, pinned to the parent's
            // right edge.
            RelativeLayout.LayoutParams ClosLay = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            ClosLay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ClosLay.topMargin = width * 2 / 100;
            ClosLay.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(ClosLay);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);


            LinearLayout.LayoutParams ll_txt = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll_txt.leftMargin = width * 6 / 100;
            ll_txt.topMargin = width * 10 / 100;
            LL_Text.setLayoutParams(ll_txt);


            // The logo is a square a quarter of the screen width.
            LinearLayout.LayoutParams ImgAppLogoLay = new LinearLayout.LayoutParams(width / 4, width / 4);
            ImgAppLogo.setLayoutParams(ImgAppLogoLay);


            // Only the height is fixed, at 5% of width; with adjustViewBounds the width follows
            // the star image's aspect ratio.
            LinearLayout.LayoutParams ImgStarLay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            ImgStarLay.rightMargin = width * 2 / 100;
            ImgStar.setLayoutParams(ImgStarLay);
            ImgStar.setAdjustViewBounds(true);

            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);


        } else if (density >= 3.0 && density < 4.0) {
            // mdpi = 1.0 , hdpi = 1.5 , xhdpi=2.0  , xxhdpi=3.0 , xxxhdpi=4.0
            Log.e("D ", "xxhdpi");

            RelativeLayout.LayoutParams ClosLay = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            ClosLay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ClosLay.topMargin = width * 2 / 100;
            ClosLay.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(ClosLay);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);


            LinearLayout.LayoutParams ll_txt = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll_txt.leftMargin = width * 6 / 100;
            ll_txt.topMargin = width * 10 / 100;
            LL_Text.setLayoutParams(ll_txt);


            LinearLayout.LayoutParams ImgAppLogoLay = new LinearLayout.LayoutParams(width / 4, width / 4);
            ImgAppLogo.setLayoutParams(ImgAppLogoLay);

            LinearLayout.LayoutParams ImgStarLay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            ImgStarLay.rightMargin = width * 2 / 100;
            ImgStar.setLayoutParams(ImgStarLay);
            ImgStar.setAdjustViewBounds(true);

            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);


        } else if (density >= 2.0) {
            // mdpi = 1.0 , hdpi = 1.5 , xhdpi=2.0  , xxhdpi=3.0 , xxxhdpi=4.0
            Log.e("D ", "xhdpi");
            // The navigation-bar check exists only in the xhdpi branch; every other density
            // applies the same sizes without it.
            if (hasNavBar(mContext.getResources())) {

                try {

                    // Brand names are compared case-insensitively; the three listed brands take
                    // the else path, which sets the same sizes as a device with no navigation bar.
                    if (!Build.BRAND.equalsIgnoreCase("xiaomi") && !Build.BRAND.equalsIgnoreCase("Letv") &&
                            !Build.BRAND.equalsIgnoreCase("Honor")) {

                        RelativeLayout.LayoutParams ClosLay = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        ClosLay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        ClosLay.topMargin = width * 2 / 100;
                        ClosLay.rightMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(ClosLay);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);


                        LinearLayout.LayoutParams ll_txt = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ll_txt.leftMargin = width * 6 / 100;
                        // Half the top margin used everywhere else: 5% of width, so 36 px when the
                        // width is 720.
                        ll_txt.topMargin = width * 5 / 100;
                        LL_Text.setLayoutParams(ll_txt);


                        LinearLayout.LayoutParams ImgAppLogoLay = new LinearLayout.LayoutParams(width / 4, width / 4);
                        ImgAppLogo.setLayoutParams(ImgAppLogoLay);

                        LinearLayout.LayoutParams ImgStarLay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                        ImgStarLay.rightMargin = width * 2 / 100;
                        ImgStar.setLayoutParams(ImgStarLay);
                        ImgStar.setAdjustViewBounds(true);


                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);


                        // Only this path sizes the install button. setTextSize(float) takes scaled
                        // pixels, so a width of 720 passes 21 as a size in sp.
                        txtInstall.setMinHeight(width * 7 / 100);
                        txtInstall.setTextSize(width * 3 / 100);
                    } else {

                        RelativeLayout.LayoutParams ClosLay = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        ClosLay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        ClosLay.topMargin = width * 2 / 100;
                        ClosLay.rightMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(ClosLay);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);


                        LinearLayout.LayoutParams ll_txt = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ll_txt.leftMargin = width * 6 / 100;
                        ll_txt.topMargin = width * 10 / 100;
                        LL_Text.setLayoutParams(ll_txt);


                        LinearLayout.LayoutParams ImgAppLogoLay = new LinearLayout.LayoutParams(width / 4, width / 4);
                        ImgAppLogo.setLayoutParams(ImgAppLogoLay);


                        LinearLayout.LayoutParams ImgStarLay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                        ImgStarLay.rightMargin = width * 2 / 100;
                        ImgStar.setLayoutParams(ImgStarLay);
                        ImgStar.setAdjustViewBounds(true);


                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);


                    }

                } catch (Exception e) {
                    // Any exception is printed and swallowed, and views whose params were set
                    // before it keep them.
                    e.printStackTrace();
                }

            } else {

                RelativeLayout.LayoutParams ClosLay = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                ClosLay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ClosLay.topMargin = width * 2 / 100;
                ClosLay.rightMargin = width * 2 / 100;
                ImgClose.setLayoutParams(ClosLay);
                ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);


                LinearLayout.LayoutParams ll_txt = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ll_txt.leftMargin = width * 6 / 100;
                ll_txt.topMargin = width * 10 / 100;
                LL_Text.setLayoutParams(ll_txt);


                LinearLayout.LayoutParams ImgAppLogoLay = new LinearLayout.LayoutParams(width / 4, width / 4);
                ImgAppLogo.setLayoutParams(ImgAppLogoLay);


                LinearLayout.LayoutParams ImgStarLay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                ImgStarLay.rightMargin = width * 2 / 100;
                ImgStar.setLayoutParams(ImgStarLay);
                ImgStar.setAdjustViewBounds(true);


                ImgAppLogo.setAdjustViewBounds(true);
                ImgClose.setAdjustViewBounds(true);

            }


        } else if (density >= 1.5 && density < 2.0) {
            // mdpi = 1.0 , hdpi = 1.5 , xhdpi=2.0  , xxhdpi=3.0 , xxxhdpi=4.0
            Log.e("D ", "hdpi");


            RelativeLayout.LayoutParams ClosLay = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            ClosLay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ClosLay.topMargin = width * 2 / 100;
            ClosLay.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(ClosLay);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);


            LinearLayout.LayoutParams ll_txt = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll_txt.leftMargin = width * 6 / 100;
            ll_txt.topMargin = width * 10 / 100;
            LL_Text.setLayoutParams(ll_txt);


            LinearLayout.LayoutParams ImgAppLogoLay = new LinearLayout.LayoutParams(width / 4, width / 4);
            ImgAppLogo.setLayoutParams(ImgAppLogoLay);


            LinearLayout.LayoutParams ImgStarLay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            ImgStarLay.rightMargin = width * 2 / 100;
            ImgStar.setLayoutParams(ImgStarLay);
            ImgStar.setAdjustViewBounds(true);


            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);


        } else if (density >= 1.0 && density < 1.5) {
            // mdpi = 1.0 , hdpi = 1.5 , xhdpi=2.0  , xxhdpi=3.0 , xxxhdpi=4.0
            Log.e("D ", "mdpi");

            RelativeLayout.LayoutParams ClosLay = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            ClosLay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ClosLay.topMargin = width * 2 / 100;
            ClosLay.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(ClosLay);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);


            LinearLayout.LayoutParams ll_txt = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll_txt.leftMargin = width * 6 / 100;
            ll_txt.topMargin = width * 10 / 100;
            LL_Text.setLayoutParams(ll_txt);


            LinearLayout.LayoutParams ImgAppLogoLay = new LinearLayout.LayoutParams(width / 4, width / 4);
            ImgAppLogo.setLayoutParams(ImgAppLogoLay);


            LinearLayout.LayoutParams ImgStarLay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            ImgStarLay.rightMargin = width * 2 / 100;
            ImgStar.setLayoutParams(ImgStarLay);
            ImgStar.setAdjustViewBounds(true);


            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);


        }
    }


    /**
     * Sets the window's width and height to the x and y of LibDisplayUtil.getScreenSize, so the
     * dialog covers the full screen rather than the theme's default size.
     */
    private void resizeDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = LibDisplayUtil.getScreenSize(getContext()).x;
        params.height = LibDisplayUtil.getScreenSize(getContext()).y;
        getWindow().setAttributes(params);
    }


    /**
     * Every dismiss, whether from code or from the framework, is routed through here; with
     * animation on, the window stays open until the exit animation ends.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }


    /**
     * Called from onStart, which follows onCreate, so mDialogView is already set when the
     * animation starts.
     */
    private void startWithAnimation(boolean isAnim) {
        if (isAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * If dismiss is called before onCreate, mDialogView is still null and startAnimation throws a
     * NullPointerException. The catch then closes the dialog directly instead of waiting for an
     * animation.
     */
    private void dismissWithAnimation(boolean isAnim) {
        if (isAnim) {
            try {
                mDialogView.startAnimation(mAnimOut);
            } catch (Exception ex) {
                super.dismiss();
            }
        } else {
            super.dismiss();
        }
    }

    /**
     * Needs to be set before show, because onStart reads the flag for the entry animation. Returns
     * this so calls can be chained.
     */
    public D06InterstitialAds setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    /**
     * setAnimationListener replaces any earlier listener, so the out set in use always ends in
     * exactly one dismissal. The dismissal is posted to the view's queue so it runs after the
     * animation callback has returned.
     */
    private void initAnimListener() {

        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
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
        });
    }

    /**
     * Calls Dialog.dismiss directly; going through the overridden dismiss here would start the
     * exit animation again instead of closing.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * Takes effect on the next onStart, because the entry animation is read only there.
     */
    public D06InterstitialAds setAnimationIn(AnimationSet animIn) {
        mAnimIn = animIn;
        return this;
    }

    /**
     * The new set needs the dismiss listener attached; without it the exit animation would finish
     * and the dialog would stay open.
     */
    public D06InterstitialAds setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        initAnimListener();
        return this;
    }

    /**
     * Registers the close-image tap and attaches the dismiss listener to the current out
     * animation.
     */
    private void initListener() {

        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here; the listener has to close it, for example by
                // calling dismiss.
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onAdsClose();
                }
            }
        });

        initAnimListener();


    }

    /**
     * Replaces any earlier listener, and passing null turns the close tap into a no-op. Returns
     * this for chaining.
     */
    public D06InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener listener) {
        mOnPositiveListener = listener;
        return this;
    }
}
