/*
 * Shows a full-screen interstitial dialog that promotes the first hot-app row read from the local
 * database, and falls back to a bundled entry when none is stored. The constructor loads that
 * list, the screen size and the animations. onCreate inflates the layout, sizes the window to the
 * screen, and scales each view as a percentage of screen width, picking the branch by display
 * density. It then fills images and text through Glide and asset bitmaps and wires the taps.
 * Dialog.show() runs onCreate and then onStart, where the optional entry animation plays; dismiss
 * either closes at once or plays the exit animation and closes when it ends.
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

/**
 * Animation stays off until setAnimationEnable(true). The in and out sets come from
 * LibAnimationLoader unless they are replaced through the chaining setters.
 */
public class D17InterstitialAds extends Dialog {

    /**
     * False by default, so onStart and dismiss skip both animations unless
     * setAnimationEnable(true) is called first.
     */
    private boolean mIsShowAnim;
    /**
     * The window's content frame, found in initView. Both animations run on it, so it must exist
     * before onStart; show() ensures this by calling onCreate first.
     */
    private View mDialogView;
    private AnimationSet mAnimIn;
    /**
     * Its end listener performs the real dismiss, so any replacement has to go through
     * setAnimationOut to receive that listener.
     */
    private AnimationSet mAnimOut;
    /**
     * Receives only the close-icon tap; the dialog does not close itself on that tap.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;

    public Context mContext;

    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Hot-app rows. Only index 0 is read, for the logo, banner, name, downloads and the tap
     * action.
     */
    ArrayList<AllHotAppDataBens> arrayList;
    ImageView ImgClose,ImgSponsor,ImgAppLogo,ImgBack,ImgPromo,ImgDown,ImgStarts;
    TextView txtAppName,txtDownloads,ImgInstall,txts;
    LinearLayout LL_Main;

    Display display;
    /**
     * Screen size in pixels, read at construction; width alone drives every size in SetLayouts.
     */
    int width,height;

    /**
     * Delegates with the interstitial theme. The assignments below then run again after that
     * constructor has finished.
     */
    public D17InterstitialAds(Context context) {
        this(context, R.style.interstitial_theme);

        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList=new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }
    /**
     * Loads the hot-app list at construction time. Every later use reads element 0, and the
     * view setup shows a bundled entry when the list is empty.
     */
    public D17InterstitialAds(Context context, int themeResId) {
        super(context, themeResId);

        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList=new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());
        // The cast needs an Activity context; any other Context throws ClassCastException here.
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        // The animations load here, before any setter can run, so setAnimationIn or
        // setAnimationOut called before show() replaces them and is not overwritten later.
        init();
    }

    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initListener attaches a handler to ImgClose, which is
        // looked up in initView.
        initView();
        initListener();
    }

    private void initView() {
        // Inflated with no parent, so the root's own layout params are dropped; SetLayouts later
        // gives the child views explicit params.
        View view = View.inflate(getContext(), R.layout.interstitial_d17, null);
        setContentView(view);
        // Expands the window to the full screen so that the width-based sizes fit the dialog.
        resizeDialog();
        // Attaches the exit listener to the current mAnimOut. initListener attaches it again,
        // which replaces this one with an equal listener.
        initAnimListener();

        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        ImgClose = view.findViewById(R.id.ImgClose);
        ImgSponsor = view.findViewById(R.id.ImgSponsor);
        txtAppName = view.findViewById(R.id.txtAppName);
        ImgInstall = view.findViewById(R.id.ImgInstall);
        txtDownloads = view.findViewById(R.id.txtDownloads);
        ImgClose = view.findViewById(R.id.ImgClose);
        ImgAppLogo = view.findViewById(R.id.ImgAppLogo);

        ImgBack = view.findViewById(R.id.ImgBack);
        ImgPromo = view.findViewById(R.id.ImgPromo);
        ImgDown = view.findViewById(R.id.ImgDown);
        ImgStarts = view.findViewById(R.id.ImgStarts);

        LL_Main = view.findViewById(R.id.LL_Main);
        txts = view.findViewById(R.id.txts);

        // Must follow the lookups above, since it sets params on those views.
        SetLayouts();

        // These decorative images come from app assets, not from the database row.
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(this.getContext(), "d17/i_ads_2.webp"));
        ImgBack.setImageBitmap(CommonArray.getBitmapFromAsset(this.getContext(), "d17/i_ads_1.webp"));
        ImgDown.setImageBitmap(CommonArray.getBitmapFromAsset(this.getContext(), "d17/i_ads_3.webp"));
        ImgStarts.setImageBitmap(CommonArray.getBitmapFromAsset(this.getContext(), "d17/star.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(this.getContext(), "d17/i_ads_close.webp"));


        // With no row stored yet, a bundled entry is shown.
        if (arrayList.size() < 1) {
            // Replaces the list object with what getAssestImageArray returns for a count of 1. The
            // index-0 reads below need that result to hold at least one entry.
            arrayList = CommonArray.getAssestImageArray(1, arrayList);
        }

        // An empty primary logo falls back to the plain logo, and a null value would throw on
        // equals. Either file name is appended to CommonArray.ImageURl, and ad1 shows while
        // loading and on failure.
        if (arrayList.get(0).getPrimaryLogos().equals(""))
        {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl+arrayList.get(0).getLogo())
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.drawable.ad1)
                                    .error(R.drawable.ad1)
                    )
                    .into(ImgAppLogo);
        }else
        {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl+arrayList.get(0).getPrimaryLogos())
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.drawable.ad1)
                                    .error(R.drawable.ad1)
                    )
                    .into(ImgAppLogo);
        }



        // Same rule for the banner: an empty ssbanner uses the promo banner, with app_promo as
        // placeholder and error image.
        if (arrayList.get(0).getSsbanner().equals(""))
        {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl+arrayList.get(0).getPromoBanner())
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.drawable.app_promo)
                                    .error(R.drawable.app_promo)
                    )
                    .into(ImgPromo);
        }else
        {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl+arrayList.get(0).getSsbanner())
                    .apply(
                            new RequestOptions()
                                    .placeholder(R.drawable.app_promo)
                                    .error(R.drawable.app_promo)
                    )
                    .into(ImgPromo);
        }

        txtAppName.setText(arrayList.get(0).getAppName());

        // String concatenation adds a plus sign, so a value of 500 shows as 500+.
        txtDownloads.setText(arrayList.get(0).getDownloads()+"+");

        // The card and the download button run the same action: they start the UpdateViews task
        // with this row's id and package, then call getApp with the package.
        LL_Main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommonArray.UpdateViews(arrayList.get(0).getAId(),arrayList.get(0).getPackageName(),mContext).execute();
                CommonArray.getApp(mContext,arrayList.get(0).getPackageName());
            }
        });

        ImgDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CommonArray.UpdateViews(arrayList.get(0).getAId(),arrayList.get(0).getPackageName(),mContext).execute();
                CommonArray.getApp(mContext,arrayList.get(0).getPackageName());
            }
        });
    }

    /**
     * Looks up the framework boolean config_showNavigationBar by name. getIdentifier returns 0
     * when no such resource exists, and the && then returns false without reading it.
     */
    public boolean hasNavBar (Resources resources)
    {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Sets pixel sizes as percentages of screen width, using integer math that multiplies first
     * and then truncates. For width 1080: the close icon is 108 square with 21 margins and
     * padding, LL_Main gets top 378 and sides 86, the logo is 216 square, the stars are 54 tall,
     * the promo has sides 54 and top 216, and the download button is 216 tall.
     */
    private void SetLayouts()
    {
        // Values below 1 match no branch and keep the XML layout.
        double density = mContext.getResources().getDisplayMetrics().density;
        // Branches are tested from the highest density down, so each later range only sees
        // densities the earlier ones missed. All branches set the same sizes except for LL_Main's
        // top margin and ImgDown's bottom margin.
        if (density >= 4)
        {
            Log.e("D ","xxxhdpi");
            RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(10*width/100,10*width/100);
            params10.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params10.topMargin = 2*width/100;
            params10.rightMargin = 2*width/100;
            ImgClose.setLayoutParams(params10);
            // Padding of 2% on each side of a 10% box leaves 6% of width for the icon itself: 108
            // - 2*21 = 66 pixels at width 1080.
            ImgClose.setPadding(2*width/100,2*width/100,2*width/100,2*width/100);

            LinearLayout.LayoutParams param11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param11.topMargin = 35*width/100;
            param11.leftMargin = 8*width/100;
            param11.rightMargin = 8*width/100;
            LL_Main.setLayoutParams(param11);

            LinearLayout.LayoutParams param21 = new LinearLayout.LayoutParams(20*width/100,20*width/100);
            ImgAppLogo.setLayoutParams(param21);

            LinearLayout.LayoutParams param211 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,5*width/100);
            param211.gravity = Gravity.CENTER;
            ImgStarts.setLayoutParams(param211);

            LinearLayout.LayoutParams param31 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            param31.leftMargin = 5*width/100;
            param31.rightMargin = 5*width/100;
            param31.topMargin = 20*width/100;
            ImgPromo.setLayoutParams(param31);

            // Fixed height with WRAP_CONTENT width; the adjustViewBounds call below lets the width
            // follow the image's aspect ratio.
            RelativeLayout.LayoutParams params41 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 20*width/100);
            params41.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params41.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params41.bottomMargin = 18*width/100;
            ImgDown.setLayoutParams(params41);

            // Lets each image view size its free dimension to the bitmap's aspect ratio instead of
            // stretching it.
            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);
            ImgDown.setAdjustViewBounds(true);

        }else if (density >= 3 && density < 4)
        {
            Log.e("D ","xxhdpi");
            RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(10*width/100,10*width/100);
            params10.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params10.topMargin = 2*width/100;
            params10.rightMargin = 2*width/100;
            ImgClose.setLayoutParams(params10);
            ImgClose.setPadding(2*width/100,2*width/100,2*width/100,2*width/100);

            LinearLayout.LayoutParams param11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param11.topMargin = 35*width/100;
            param11.leftMargin = 8*width/100;
            param11.rightMargin = 8*width/100;
            LL_Main.setLayoutParams(param11);

            LinearLayout.LayoutParams param21 = new LinearLayout.LayoutParams(20*width/100,20*width/100);
            ImgAppLogo.setLayoutParams(param21);

            LinearLayout.LayoutParams param211 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,5*width/100);
            param211.gravity = Gravity.CENTER;
            ImgStarts.setLayoutParams(param211);

            LinearLayout.LayoutParams param31 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            param31.leftMargin = 5*width/100;
            param31.rightMargin = 5*width/100;
            param31.topMargin = 20*width/100;
            ImgPromo.setLayoutParams(param31);

            RelativeLayout.LayoutParams params41 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 20*width/100);
            params41.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params41.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params41.bottomMargin = 18*width/100;
            ImgDown.setLayoutParams(params41);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);
            ImgDown.setAdjustViewBounds(true);

        }else if (density >= 2 )
        {
            Log.e("D ","xhdpi");
            if (hasNavBar(mContext.getResources()))
            {
                try {
                    // For the three listed brands, LL_Main sits lower, at 40% of width (432 at
                    // width 1080) instead of 35%.
                    if (Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("Letv") || Build.BRAND.equalsIgnoreCase("Honor"))
                    {
                        Log.e("D ","xhdpi - 2");

                        RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(10*width/100,10*width/100);
                        params10.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params10.topMargin = 2*width/100;
                        params10.rightMargin = 2*width/100;
                        ImgClose.setLayoutParams(params10);
                        ImgClose.setPadding(2*width/100,2*width/100,2*width/100,2*width/100);

                        LinearLayout.LayoutParams param11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        param11.topMargin = 40*width/100;
                        param11.leftMargin = 8*width/100;
                        param11.rightMargin = 8*width/100;
                        LL_Main.setLayoutParams(param11);

                        LinearLayout.LayoutParams param21 = new LinearLayout.LayoutParams(20*width/100,20*width/100);
                        ImgAppLogo.setLayoutParams(param21);

                        LinearLayout.LayoutParams param211 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,5*width/100);
                        param211.gravity = Gravity.CENTER;
                        ImgStarts.setLayoutParams(param211);

                        LinearLayout.LayoutParams param31 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                        param31.leftMargin = 5*width/100;
                        param31.rightMargin = 5*width/100;
                        param31.topMargin = 20*width/100;
                        ImgPromo.setLayoutParams(param31);

                        RelativeLayout.LayoutParams params41 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 20*width/100);
                        params41.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        params41.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        params41.bottomMargin = 18*width/100;
                        ImgDown.setLayoutParams(params41);

                        ImgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                        ImgPromo.setAdjustViewBounds(true);
                        ImgDown.setAdjustViewBounds(true);

                    }else
                    {
                        Log.e("D ","xhdpi - 1");

                        RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(10*width/100,10*width/100);
                        params10.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params10.topMargin = 2*width/100;
                        params10.rightMargin = 2*width/100;
                        ImgClose.setLayoutParams(params10);
                        ImgClose.setPadding(2*width/100,2*width/100,2*width/100,2*width/100);

                        LinearLayout.LayoutParams param11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        param11.topMargin = 35*width/100;
                        param11.leftMargin = 8*width/100;
                        param11.rightMargin = 8*width/100;
                        LL_Main.setLayoutParams(param11);

                        LinearLayout.LayoutParams param21 = new LinearLayout.LayoutParams(20*width/100,20*width/100);
                        ImgAppLogo.setLayoutParams(param21);

                        LinearLayout.LayoutParams param211 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,5*width/100);
                        param211.gravity = Gravity.CENTER;
                        ImgStarts.setLayoutParams(param211);

                        LinearLayout.LayoutParams param31 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                        param31.leftMargin = 5*width/100;
                        param31.rightMargin = 5*width/100;
                        param31.topMargin = 20*width/100;
                        ImgPromo.setLayoutParams(param31);

                        RelativeLayout.LayoutParams params41 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 20*width/100);
                        params41.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        params41.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        // Without a brand match, the download button sits 10% of width from the
                        // bottom (108 at width 1080) instead of 18% (194).
                        params41.bottomMargin = 10*width/100;
                        ImgDown.setLayoutParams(params41);

                        ImgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                        ImgPromo.setAdjustViewBounds(true);
                        ImgDown.setAdjustViewBounds(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else
            {
                // With no navigation bar, the 35% and 18% values match the two highest-density
                // branches.
                Log.e("D ","xhdpi - 0");

                RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(10*width/100,10*width/100);
                params10.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params10.topMargin = 2*width/100;
                params10.rightMargin = 2*width/100;
                ImgClose.setLayoutParams(params10);
                ImgClose.setPadding(2*width/100,2*width/100,2*width/100,2*width/100);

                LinearLayout.LayoutParams param11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                param11.topMargin = 35*width/100;
                param11.leftMargin = 8*width/100;
                param11.rightMargin = 8*width/100;
                LL_Main.setLayoutParams(param11);

                LinearLayout.LayoutParams param21 = new LinearLayout.LayoutParams(20*width/100,20*width/100);
                ImgAppLogo.setLayoutParams(param21);

                LinearLayout.LayoutParams param211 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,5*width/100);
                param211.gravity = Gravity.CENTER;
                ImgStarts.setLayoutParams(param211);

                LinearLayout.LayoutParams param31 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                param31.leftMargin = 5*width/100;
                param31.rightMargin = 5*width/100;
                param31.topMargin = 20*width/100;
                ImgPromo.setLayoutParams(param31);

                RelativeLayout.LayoutParams params41 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 20*width/100);
                params41.addRule(RelativeLayout.CENTER_HORIZONTAL);
                params41.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params41.bottomMargin = 18*width/100;
                ImgDown.setLayoutParams(params41);

                ImgStarts.setAdjustViewBounds(true);
                ImgAppLogo.setAdjustViewBounds(true);
                ImgClose.setAdjustViewBounds(true);
                ImgPromo.setAdjustViewBounds(true);
                ImgDown.setAdjustViewBounds(true);
            }

        }else if (density >= 1.5 && density < 2)
        {
            // Both hdpi and mdpi use the 10% bottom margin for ImgDown.
            Log.e("D ","hdpi");
            RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(10*width/100,10*width/100);
            params10.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params10.topMargin = 2*width/100;
            params10.rightMargin = 2*width/100;
            ImgClose.setLayoutParams(params10);
            ImgClose.setPadding(2*width/100,2*width/100,2*width/100,2*width/100);

            LinearLayout.LayoutParams param11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param11.topMargin = 35*width/100;
            param11.leftMargin = 8*width/100;
            param11.rightMargin = 8*width/100;
            LL_Main.setLayoutParams(param11);

            LinearLayout.LayoutParams param21 = new LinearLayout.LayoutParams(20*width/100,20*width/100);
            ImgAppLogo.setLayoutParams(param21);

            LinearLayout.LayoutParams param211 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,5*width/100);
            param211.gravity = Gravity.CENTER;
            ImgStarts.setLayoutParams(param211);

            LinearLayout.LayoutParams param31 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            param31.leftMargin = 5*width/100;
            param31.rightMargin = 5*width/100;
            param31.topMargin = 20*width/100;
            ImgPromo.setLayoutParams(param31);

            RelativeLayout.LayoutParams params41 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 20*width/100);
            params41.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params41.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params41.bottomMargin = 10*width/100;
            ImgDown.setLayoutParams(params41);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);
            ImgDown.setAdjustViewBounds(true);

        }else if (density >= 1 && density < 1.5)
        {
            Log.e("D ","mdpi");
            RelativeLayout.LayoutParams params10 = new RelativeLayout.LayoutParams(10*width/100,10*width/100);
            params10.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params10.topMargin = 2*width/100;
            params10.rightMargin = 2*width/100;
            ImgClose.setLayoutParams(params10);
            ImgClose.setPadding(2*width/100,2*width/100,2*width/100,2*width/100);

            LinearLayout.LayoutParams param11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            param11.topMargin = 35*width/100;
            param11.leftMargin = 8*width/100;
            param11.rightMargin = 8*width/100;
            LL_Main.setLayoutParams(param11);

            LinearLayout.LayoutParams param21 = new LinearLayout.LayoutParams(20*width/100,20*width/100);
            ImgAppLogo.setLayoutParams(param21);

            LinearLayout.LayoutParams param211 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,5*width/100);
            param211.gravity = Gravity.CENTER;
            ImgStarts.setLayoutParams(param211);

            LinearLayout.LayoutParams param31 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            param31.leftMargin = 5*width/100;
            param31.rightMargin = 5*width/100;
            param31.topMargin = 20*width/100;
            ImgPromo.setLayoutParams(param31);

            RelativeLayout.LayoutParams params41 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 20*width/100);
            params41.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params41.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params41.bottomMargin = 10*width/100;
            ImgDown.setLayoutParams(params41);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);
            ImgDown.setAdjustViewBounds(true);
        }
    }

    private void resizeDialog() {
        // Each axis queries LibDisplayUtil separately, and the window then takes the full reported
        // screen size.
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.width = LibDisplayUtil.getScreenSize(getContext()).x;
        params.height = LibDisplayUtil.getScreenSize(getContext()).y;
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // Every call to dismiss() goes through the animation flag.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isAnim) {
        if (isAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * With animation on, closing waits for the exit listener. If starting the animation throws,
     * for example before mDialogView is set, the dialog closes at once.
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

    public D17InterstitialAds setAnimationEnable(boolean enable) {
        // Read at onStart and again at dismiss, so the value at each of those moments decides.
        mIsShowAnim = enable;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so the entry animation replays each time the dialog is shown
        // again.
        startWithAnimation(mIsShowAnim);
    }

    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting runs the close on a later pass of the view's message queue, after this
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

    private void callDismiss() {
        // Calls Dialog's own dismiss. A plain dismiss() from the Runnable above would reach the
        // override and start the exit animation again.
        super.dismiss();
    }

    public D17InterstitialAds setAnimationIn(AnimationSet animIn) {
        // Takes effect at the next onStart; no listener is needed, because nothing waits for the
        // entry animation.
        mAnimIn = animIn;
        return this;
    }

    public D17InterstitialAds setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        // Re-attaches the end listener. Without it, the new exit animation would play but never
        // close the dialog.
        initAnimListener();
        return this;
    }

    private void initListener() {


        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies the listener when one is set; the dialog stays open unless
                // something calls dismiss().
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onAdsClose();
                }
            }
        });

        initAnimListener();
    }

    public D17InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener onPositiveListener) {
        // Replaces any earlier listener; with null, close taps do nothing.
        this.mOnPositiveListener = onPositiveListener;
        return this;
    }
}
