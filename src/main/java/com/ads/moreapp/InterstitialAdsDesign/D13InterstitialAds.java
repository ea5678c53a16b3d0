/*
 * Shows a full-screen promotional dialog for one app read from a local database, and falls back to
 * a bundled entry when the database returns none. Construction loads the entries, records the
 * screen width and prepares the in and out animations. onCreate inflates the layout and sizes the
 * window to the screen. It then sizes each view as a percentage of the width, chosen by display
 * density, and fills the logo, banner, name, description and tag from the first entry. The install
 * button hands that entry to CommonArray, and the close button only forwards to a listener set
 * through setOnCloseListener. With animation enabled, onStart plays the in animation, and dismiss
 * plays the out animation and closes the window only when it ends.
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
 * Setter methods return the same dialog so configuration can be chained before show(). The
 * constructors cast their context to Activity, so they must be given an Activity or construction
 * throws ClassCastException.
 */
public class D13InterstitialAds extends Dialog {
    /**
     * Entries to promote; only the element at index 0 is ever displayed or passed on by the
     * install button, and initView makes sure the list is non-empty before reading it.
     */
    ArrayList<AllHotAppDataBens> arrayList;
    /**
     * Both animation sets come from LibAnimationLoader in init() and can be replaced through
     * setAnimationIn and setAnimationOut.
     */
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * The window's content frame, captured in initView; it stays null until onCreate runs, and
     * dismissWithAnimation then relies on its catch block to close the dialog.
     */
    private View mDialogView;
    /**
     * False by default, so the dialog opens and closes without animation unless
     * setAnimationEnable(true) is called.
     */
    private boolean mIsShowAnim;
    /**
     * Receives onAdsClose when the close image is tapped; while it is null a tap does nothing.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;
    public Context mContext;
    ImageView ImgClose,ImgSponsor,ImgStarts,ImgAppLogo,ImgPromo,ImgBack;
    TextView ImgInstall,txtAppName,txtAppCatName,txtShortDesc,txts;
    OurAppDatabaseAdapter databaseAdapter;
    LinearLayout LL_Main,LL_Main1 ;
    Display display;
    /**
     * Screen size in pixels, read once at construction; every size and margin in SetLayouts is a
     * percentage of width, so a rotation after construction is not reflected.
     */
    int width, height;

    /**
     * Delegates to the themed constructor with R.style.interstitial_theme, which loads the
     * entries, reads the display and prepares the animations; the statements after it set the
     * context, adapter, list and size again from the same context.
     */
    public D13InterstitialAds(Context context) {
        this(context,R.style.interstitial_theme);
        this.mContext=context;
        databaseAdapter=new OurAppDatabaseAdapter(mContext);
        arrayList= new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());
        display=((Activity)this.mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }


    public D13InterstitialAds(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext=context;
        // The adapter is kept in a field because initView also uses it for tag lookups.
        databaseAdapter=new OurAppDatabaseAdapter(mContext);
        arrayList= new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());
        // Throws ClassCastException when the context is not an Activity, for example an
        // application context.
        display=((Activity)this.mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        // Loads the default animations now, so that initAnimListener, run later from onCreate,
        // finds mAnimOut already set.
        init();
    }

    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initListener, because the close image that initListener wires
        // up is looked up in initView.
        initView();
        initListener();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.interstitial_d13, null);
        setContentView(view);
        // Sizes the window to the full screen size reported by LibDisplayUtil.
        resizeDialog();
        // Attaches the end-of-animation listener to mAnimOut, which init() created during
        // construction.
        initAnimListener();
        // android.R.id.content is the frame holding the inflated layout; the in and out animations
        // run on it rather than on the window.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        ImgClose=view.findViewById(R.id.ImgClose);
        ImgSponsor=view.findViewById(R.id.ImgSponsor);
        ImgStarts=view.findViewById(R.id.ImgStarts);
        ImgInstall=view.findViewById(R.id.ImgInstall);
        ImgAppLogo=view.findViewById(R.id.ImgAppLogo);
        ImgPromo=view.findViewById(R.id.ImgPromo);
        ImgBack=view.findViewById(R.id.ImgBack);

        txtAppName=view.findViewById(R.id.txtAppName);
        txtAppCatName=view.findViewById(R.id.txtAppCatName);
        txtShortDesc=view.findViewById(R.id.txtShortDesc);
        txts=view.findViewById(R.id.txts);

        LL_Main=view.findViewById(R.id.LL_Main);
        LL_Main1=view.findViewById(R.id.LL_Main1);

        // Must follow the lookups above, since SetLayouts writes layout params to these fields.
        SetLayouts();

        // Fixed artwork is decoded from the app's assets under d13/, while the logo and banner
        // below load through Glide from paths appended to CommonArray.ImageURl.
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d13/i_ads_1.webp"));
        ImgStarts.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d13/star.webp"));
        ImgBack.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d13/i_ads_2.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d13/i_ads_close.webp"));

        // With no row stored yet, a bundled entry is shown.
        if (arrayList.size() < 1) {
            // The returned list replaces the field, so the install listener below reads the same
            // bundled entry.
            arrayList = CommonArray.getAssestImageArray(1, arrayList);
        }

        // An empty primary logo falls back to the plain logo field. Either value is appended to
        // CommonArray.ImageURl, and ad1 is shown while loading and when the load fails.
        if (arrayList.get(0).getPrimaryLogos().equals("")){
            // Glide ties the request to mContext and decodes the image as a bitmap before placing
            // it in ImgAppLogo.
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl+arrayList.get(0).getLogo())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ad1)
                            .error(R.drawable.ad1))
                    .into(ImgAppLogo);
        }else {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl+arrayList.get(0).getPrimaryLogos())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ad1)
                            .error(R.drawable.ad1))
                    .into(ImgAppLogo);
        }
        // An empty screenshot banner selects the promo banner instead, with app_promo as both
        // placeholder and error image.
        if (arrayList.get(0).getSsbanner().equals("")){
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl+arrayList.get(0).getPromoBanner())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.app_promo)
                            .error(R.drawable.app_promo))
                    .into(ImgPromo);
        }else {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl+arrayList.get(0).getSsbanner())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.app_promo)
                            .error(R.drawable.app_promo))
                    .into(ImgPromo);
        }
        txtAppName.setText(arrayList.get(0).getAppName());
        txtShortDesc.setText(arrayList.get(0).getShortDiscription());
        // TId holds comma-separated tag ids and only the first names the category: for "5,9",
        // splitFlag[0] is "5" and getTagById("5") is shown. An empty value shows a random tag from
        // the database instead.
        String TagId = arrayList.get(0).getTId();
        if (TagId.equals("")) {
            txtAppCatName.setText(databaseAdapter.getTagByRandom());
        } else {
            String[] splitFlag = TagId.split(",");
            txtAppCatName.setText(databaseAdapter.getTagById(splitFlag[0])+"");
        }


        // The install tap passes the shown entry's id and package name to a
        // CommonArray.UpdateViews task, then calls CommonArray.getApp with the package name; this
        // listener does not dismiss the dialog.
        ImgInstall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new CommonArray.UpdateViews(arrayList.get(0).getAId(),arrayList.get(0).getPackageName(),mContext).execute();
                CommonArray.getApp(mContext,arrayList.get(0).getPackageName());
            }
        });

    }

    /**
     * Looks up the framework's boolean resource config_showNavigationBar by name. getIdentifier
     * returns 0 when it does not exist, which yields false without reading the value.
     */
    public boolean hasNavBar (Resources resources)
    {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

     /**
      * Picks a branch by display density. Every branch sets the same values except LL_Main's top
      * margin: 18% of width at density 3 and above, and at 2 to 3 without a navigation bar; 25% at
      * 2 to 3 with a navigation bar on three listed brands; 8% for other brands with a navigation
      * bar and for densities 1 to 2. A density below 1.0 matches no branch, so the views keep the
      * params from the XML layout.
      */
     private void SetLayouts() {
        float scaleFactor = mContext.getResources().getDisplayMetrics().density;
        if (scaleFactor >= 4.0) {
            Log.e("D ", "xxxhdpi");
            // On a 1080-pixel-wide screen the close image is 108 by 108, with 21-pixel top and
            // right margins and padding, because integer division drops the .6 of 21.6.
            RelativeLayout.LayoutParams params_ImgClose = new RelativeLayout.LayoutParams(width*10/100, width*10/100);
            params_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params_ImgClose.topMargin = width*2/100;
            params_ImgClose.rightMargin =width*2/100;
            ImgClose.setLayoutParams(params_ImgClose);
            ImgClose.setPadding(width*2/100,width*2/100,width*2/100,width*2/100);

            RelativeLayout.LayoutParams params_LL_Main = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // At width 1080, LL_Main gets a top margin of 194 and side margins of 86.
            params_LL_Main.topMargin = width*18/100;
            params_LL_Main.leftMargin = width*8/100;
            params_LL_Main.rightMargin = width*8/100;
            LL_Main.setLayoutParams(params_LL_Main);

            LinearLayout.LayoutParams params_ImgPromo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 15% of width, 162 pixels at width 1080, above the promo banner.
            params_ImgPromo.topMargin = width*15/100;
            ImgPromo.setLayoutParams(params_ImgPromo);

            LinearLayout.LayoutParams params_LL_Main1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The negative top margin pulls LL_Main1 upward by 10% of the width (108 pixels at
            // width 1080), overlapping what sits above it in its LinearLayout. The 25% left margin
            // (270 pixels) leaves room at its left.
            params_LL_Main1.topMargin = -(width*10/100);
            params_LL_Main1.leftMargin = width*25/100;
            LL_Main1.setLayoutParams(params_LL_Main1);

            // A square 22% of the width on each side, 237 pixels at width 1080.
            LinearLayout.LayoutParams params_ImgAppLogo = new LinearLayout.LayoutParams(width*22/100, width*22/100);
            params_ImgAppLogo.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            ImgAppLogo.setLayoutParams(params_ImgAppLogo);

            // Only the height is fixed, at 5% (54 pixels at width 1080); with setAdjustViewBounds
            // below, the width follows the image's aspect ratio.
            LinearLayout.LayoutParams params_ImgStarts = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*5/100);
            params_ImgStarts.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            ImgStarts.setLayoutParams(params_ImgStarts);

            // setAdjustViewBounds lets each image view resize to keep its drawable's aspect ratio
            // within the bounds set above.
            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);
        }
        else if (scaleFactor >= 3.0 && scaleFactor < 4.0) {
            // Same values as the branch above; only the logged label differs.
            Log.e("D ", "xxhdpi");
            // 480
            RelativeLayout.LayoutParams params_ImgClose = new RelativeLayout.LayoutParams(width*10/100, width*10/100);
            params_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params_ImgClose.topMargin = width*2/100;
            params_ImgClose.rightMargin =width*2/100;
            ImgClose.setLayoutParams(params_ImgClose);
            ImgClose.setPadding(width*2/100,width*2/100,width*2/100,width*2/100);

            RelativeLayout.LayoutParams params_LL_Main = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_LL_Main.topMargin = width*18/100;
            params_LL_Main.leftMargin = width*8/100;
            params_LL_Main.rightMargin = width*8/100;
            LL_Main.setLayoutParams(params_LL_Main);

            LinearLayout.LayoutParams params_ImgPromo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_ImgPromo.topMargin = width*15/100;
            ImgPromo.setLayoutParams(params_ImgPromo);

            LinearLayout.LayoutParams params_LL_Main1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_LL_Main1.topMargin = -(width*10/100);
            params_LL_Main1.leftMargin = width*25/100;
            LL_Main1.setLayoutParams(params_LL_Main1);

            LinearLayout.LayoutParams params_ImgAppLogo = new LinearLayout.LayoutParams(width*22/100, width*22/100);
            params_ImgAppLogo.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            ImgAppLogo.setLayoutParams(params_ImgAppLogo);

            LinearLayout.LayoutParams params_ImgStarts = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*5/100);
            params_ImgStarts.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            ImgStarts.setLayoutParams(params_ImgStarts);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);

        }
        else if (scaleFactor >= 2.0) {
            Log.e("D ", "xhdpi");
            // Within density 2 to 3, a navigation bar reported by hasNavBar makes the top margin
            // of LL_Main depend on the device brand.
            if (hasNavBar(mContext.getResources()))
            {
                try {
                    // Build.BRAND is compared, ignoring case, against three brand names; these get
                    // a 25% top margin for LL_Main and every other brand gets 8%.
                    if(Build.BRAND.equalsIgnoreCase("xiaomi")||Build.BRAND.equalsIgnoreCase("Letv")||Build.BRAND.equalsIgnoreCase("Honor")){

                        RelativeLayout.LayoutParams params_ImgClose = new RelativeLayout.LayoutParams(width*10/100, width*10/100);
                        params_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params_ImgClose.topMargin = width*2/100;
                        params_ImgClose.rightMargin =width*2/100;
                        ImgClose.setLayoutParams(params_ImgClose);
                        ImgClose.setPadding(width*2/100,width*2/100,width*2/100,width*2/100);

                        RelativeLayout.LayoutParams params_LL_Main = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // 25% of width, 270 pixels at width 1080.
                        params_LL_Main.topMargin = width*25/100;
                        params_LL_Main.leftMargin = width*8/100;
                        params_LL_Main.rightMargin = width*8/100;
                        LL_Main.setLayoutParams(params_LL_Main);

                        LinearLayout.LayoutParams params_ImgPromo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params_ImgPromo.topMargin = width*15/100;
                        ImgPromo.setLayoutParams(params_ImgPromo);

                        LinearLayout.LayoutParams params_LL_Main1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params_LL_Main1.topMargin = -(width*10/100);
                        params_LL_Main1.leftMargin = width*25/100;
                        LL_Main1.setLayoutParams(params_LL_Main1);

                        LinearLayout.LayoutParams params_ImgAppLogo = new LinearLayout.LayoutParams(width*22/100, width*22/100);
                        params_ImgAppLogo.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                        ImgAppLogo.setLayoutParams(params_ImgAppLogo);

                        LinearLayout.LayoutParams params_ImgStarts = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*5/100);
                        params_ImgStarts.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                        ImgStarts.setLayoutParams(params_ImgStarts);

                        ImgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                        ImgPromo.setAdjustViewBounds(true);

                    }else{

                        RelativeLayout.LayoutParams params_ImgClose = new RelativeLayout.LayoutParams(width*10/100, width*10/100);
                        params_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params_ImgClose.topMargin = width*2/100;
                        params_ImgClose.rightMargin =width*2/100;
                        ImgClose.setLayoutParams(params_ImgClose);
                        ImgClose.setPadding(width*2/100,width*2/100,width*2/100,width*2/100);

                        RelativeLayout.LayoutParams params_LL_Main = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // 8% of width, 86 pixels at width 1080.
                        params_LL_Main.topMargin = width*8/100;
                        params_LL_Main.leftMargin = width*8/100;
                        params_LL_Main.rightMargin = width*8/100;
                        LL_Main.setLayoutParams(params_LL_Main);

                        LinearLayout.LayoutParams params_ImgPromo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params_ImgPromo.topMargin = width*15/100;
                        ImgPromo.setLayoutParams(params_ImgPromo);

                        LinearLayout.LayoutParams params_LL_Main1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params_LL_Main1.topMargin = -(width*10/100);
                        params_LL_Main1.leftMargin = width*25/100;
                        LL_Main1.setLayoutParams(params_LL_Main1);

                        LinearLayout.LayoutParams params_ImgAppLogo = new LinearLayout.LayoutParams(width*22/100, width*22/100);
                        params_ImgAppLogo.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                        ImgAppLogo.setLayoutParams(params_ImgAppLogo);

                        LinearLayout.LayoutParams params_ImgStarts = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*5/100);
                        params_ImgStarts.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                        ImgStarts.setLayoutParams(params_ImgStarts);

                        ImgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                        ImgPromo.setAdjustViewBounds(true);
                    }


                } catch (Exception e) {
                    // Any exception here is only printed, leaving whatever layout params were
                    // applied before it was thrown.
                    e.printStackTrace();
                }
            }
            else
            {
                // Without a navigation bar, density 2 to 3 uses the same 18% top margin as the
                // higher densities.
                RelativeLayout.LayoutParams params_ImgClose = new RelativeLayout.LayoutParams(width*10/100, width*10/100);
                params_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params_ImgClose.topMargin = width*2/100;
                params_ImgClose.rightMargin =width*2/100;
                ImgClose.setLayoutParams(params_ImgClose);
                ImgClose.setPadding(width*2/100,width*2/100,width*2/100,width*2/100);

                RelativeLayout.LayoutParams params_LL_Main = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params_LL_Main.topMargin = width*18/100;
                params_LL_Main.leftMargin = width*8/100;
                params_LL_Main.rightMargin = width*8/100;
                LL_Main.setLayoutParams(params_LL_Main);

                LinearLayout.LayoutParams params_ImgPromo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params_ImgPromo.topMargin = width*15/100;
                ImgPromo.setLayoutParams(params_ImgPromo);

                LinearLayout.LayoutParams params_LL_Main1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params_LL_Main1.topMargin = -(width*10/100);
                params_LL_Main1.leftMargin = width*25/100;
                LL_Main1.setLayoutParams(params_LL_Main1);

                LinearLayout.LayoutParams params_ImgAppLogo = new LinearLayout.LayoutParams(width*22/100, width*22/100);
                params_ImgAppLogo.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                ImgAppLogo.setLayoutParams(params_ImgAppLogo);

                LinearLayout.LayoutParams params_ImgStarts = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*5/100);
                params_ImgStarts.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                ImgStarts.setLayoutParams(params_ImgStarts);

                ImgStarts.setAdjustViewBounds(true);
                ImgAppLogo.setAdjustViewBounds(true);
                ImgClose.setAdjustViewBounds(true);
                ImgPromo.setAdjustViewBounds(true);
            }



        } else if (scaleFactor >= 1.5 && scaleFactor < 2.0) {
            // From density 1.5 up to 2, and in the branch below from 1 up to 1.5, LL_Main's top
            // margin is 8% of width; every other value matches the upper branches.
            Log.e("D ", "hdpi");
            // 240
            RelativeLayout.LayoutParams params_ImgClose = new RelativeLayout.LayoutParams(width*10/100, width*10/100);
            params_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params_ImgClose.topMargin = width*2/100;
            params_ImgClose.rightMargin =width*2/100;
            ImgClose.setLayoutParams(params_ImgClose);
            ImgClose.setPadding(width*2/100,width*2/100,width*2/100,width*2/100);

            RelativeLayout.LayoutParams params_LL_Main = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_LL_Main.topMargin = width*8/100;
            params_LL_Main.leftMargin = width*8/100;
            params_LL_Main.rightMargin = width*8/100;
            LL_Main.setLayoutParams(params_LL_Main);

            LinearLayout.LayoutParams params_ImgPromo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_ImgPromo.topMargin = width*15/100;
            ImgPromo.setLayoutParams(params_ImgPromo);

            LinearLayout.LayoutParams params_LL_Main1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_LL_Main1.topMargin = -(width*10/100);
            params_LL_Main1.leftMargin = width*25/100;
            LL_Main1.setLayoutParams(params_LL_Main1);

            LinearLayout.LayoutParams params_ImgAppLogo = new LinearLayout.LayoutParams(width*22/100, width*22/100);
            params_ImgAppLogo.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            ImgAppLogo.setLayoutParams(params_ImgAppLogo);

            LinearLayout.LayoutParams params_ImgStarts = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*5/100);
            params_ImgStarts.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            ImgStarts.setLayoutParams(params_ImgStarts);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);

        } else if (scaleFactor >= 1.0 && scaleFactor < 1.5) {
            Log.e("D ", "mdpi");
            RelativeLayout.LayoutParams params_ImgClose = new RelativeLayout.LayoutParams(width*10/100, width*10/100);
            params_ImgClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params_ImgClose.topMargin = width*2/100;
            params_ImgClose.rightMargin =width*2/100;
            ImgClose.setLayoutParams(params_ImgClose);
            ImgClose.setPadding(width*2/100,width*2/100,width*2/100,width*2/100);

            RelativeLayout.LayoutParams params_LL_Main = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_LL_Main.topMargin = width*8/100;
            params_LL_Main.leftMargin = width*8/100;
            params_LL_Main.rightMargin = width*8/100;
            LL_Main.setLayoutParams(params_LL_Main);

            LinearLayout.LayoutParams params_ImgPromo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_ImgPromo.topMargin = width*15/100;
            ImgPromo.setLayoutParams(params_ImgPromo);

            LinearLayout.LayoutParams params_LL_Main1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params_LL_Main1.topMargin = -(width*10/100);
            params_LL_Main1.leftMargin = width*25/100;
            LL_Main1.setLayoutParams(params_LL_Main1);

            LinearLayout.LayoutParams params_ImgAppLogo = new LinearLayout.LayoutParams(width*22/100, width*22/100);
            params_ImgAppLogo.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            ImgAppLogo.setLayoutParams(params_ImgAppLogo);

            LinearLayout.LayoutParams params_ImgStarts = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*5/100);
            params_ImgStarts.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
            ImgStarts.setLayoutParams(params_ImgStarts);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);
        }
    }

    /**
     * Sets the window's width and height to the screen size from LibDisplayUtil, calling
     * getScreenSize once for each axis.
     */
    private void resizeDialog() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LibDisplayUtil.getScreenSize(getContext()).x;
        layoutParams.height = LibDisplayUtil.getScreenSize(getContext()).y;
        getWindow().setAttributes(layoutParams);
    }


    /**
     * Every call to dismiss on this dialog goes through here, so with animation enabled the window
     * closes only after mAnimOut ends.
     */
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }

    /**
     * Called from onStart, so the in animation plays each time the dialog is started while
     * animation is enabled.
     */
    private void startWithAnimation(boolean isAnim) {
        if (isAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * With animation, the real close happens later, in the mAnimOut listener set by
     * initAnimListener. If starting the animation throws, for example because mDialogView is still
     * null when onCreate has not run, the dialog closes at once instead.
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
     * Read by onStart and dismiss, so the value takes effect at the next show or close.
     */
    public D13InterstitialAds setAnimationEnable(boolean isEnable) {
        mIsShowAnim = isEnable;
        return this;
    }
    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    /**
     * When the out animation ends, dismissal is posted to mDialogView's message queue instead of
     * running inside the animation callback. Calling this again replaces any earlier listener on
     * mAnimOut.
     */
    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                mDialogView.post(new Runnable() {
                    public void run() {
                        callDismiss();
                    }
                });
            }
        });
    }

    /**
     * Reaches Dialog.dismiss directly; calling this class's dismiss from the listener would start
     * the out animation again instead of closing the window.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * The new set is used at the next onStart when animation is enabled.
     */
    public D13InterstitialAds setAnimationIn(AnimationSet animationSet) {
        mAnimIn = animationSet;
        return this;
    }

    /**
     * initAnimListener is run again so that the new set also ends by closing the dialog; otherwise
     * the out animation would play and the window would stay open.
     */
    public D13InterstitialAds setAnimationOut(AnimationSet animationSet) {
        mAnimOut = animationSet;
        initAnimListener();
        return this;
    }

    private void initListener() {

        // The close image does not dismiss the dialog itself. Closing is left to the listener, and
        // with no listener a tap has no effect.
        ImgClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onAdsClose();
                }
            }
        });
        // Sets the mAnimOut listener again; initView already did so, and this second call only
        // replaces it.
        initAnimListener();

    }


    /**
     * Replaces any earlier listener; passing null makes taps on the close image do nothing.
     */
    public D13InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener onCloseListener) {
        mOnPositiveListener = onCloseListener;
        return this;
    }
}
