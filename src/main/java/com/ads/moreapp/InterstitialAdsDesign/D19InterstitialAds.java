/*
 * Builds a full-screen interstitial dialog that promotes two apps, read from the local hot-apps
 * table through OurAppDatabaseAdapter, with images from bundled assets and one icon loaded over
 * the network by Glide. The constructor loads the app list, the screen width and the in/out
 * animations. onCreate then inflates the layout, sizes views as percentages of the screen width
 * and wires the click handlers. Showing plays the in-animation only when setAnimationEnable(true)
 * was called. With animation on, dismiss() starts the out-animation, and the real dismissal
 * happens in that animation's end listener. The close button only notifies the registered close
 * listener and does not dismiss the dialog itself.
 */
package com.ads.moreapp.InterstitialAdsDesign;

import android.annotation.SuppressLint;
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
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
 * Dialog whose views are created in onCreate, so its setters can be chained on a new instance
 * before show() is called.
 */
public class D19InterstitialAds extends Dialog {

    /**
     * Kept for Glide and the click handlers, which run after construction; it is the same object
     * as the constructor argument, which must be an Activity.
     */
    public Context mContext;

    /**
     * All view references are null until initView runs in onCreate, so SetLayouts and the
     * listeners must not run before that.
     */
    ImageView ImgClose,ImgSponsor,ImgDown1,ImgDown2,ImgStarts1,ImgStarts2,imgAppIcon;
    TextView txtAppName1,txtDownloads1,txtAppName2,txtDownloads2,txts;
    LinearLayout LL_Ad1,LL_Ad2;
    FrameLayout cardView;

    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Apps shown by the dialog: index 0 feeds the upper block (LL_Ad1, ImgDown1) and index 1 the
     * lower block (LL_Ad2, imgAppIcon, ImgDown2).
     */
    ArrayList<AllHotAppDataBens> arrayList;

    Display display;
    /**
     * Pixel size of the default display, read once at construction; every size and margin in
     * SetLayouts is a percentage of width.
     */
    int width,height;

    /**
     * Defaults to false, so without setAnimationEnable(true) both showing and dismissing skip the
     * animations.
     */
    private boolean mIsShowAnim;
    private AnimationSet mAnimIn,mAnimOut;
    /**
     * The window's content view, the target of both animations; null until initView runs.
     */
    private View mDialogView;
    /**
     * Set through setOnCloseListener; it may stay null, in which case a tap on the close image
     * does nothing.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;

    /**
     * Uses the interstitial_theme style, then delegates to the two-argument constructor, which
     * loads the data, reads the display and loads the animations.
     */
    public D19InterstitialAds(Context context) {

        this(context, R.style.interstitial_theme);
        this.mContext = context;

        databaseAdapter = new OurAppDatabaseAdapter(context);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());

        // The cast needs an Activity context; any other Context throws ClassCastException here.
        display = ((Activity) context).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

    }

    /**
     * Everything the dialog needs before onCreate is prepared here: the app list, the screen
     * width, and the animations through init().
     */
    public D19InterstitialAds(Context context,int themeResId) {
        super(context, themeResId);
        this.mContext = context;

        databaseAdapter = new OurAppDatabaseAdapter(context);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());

        display = ((Activity) context).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        // Must run in the constructor, because initView calls initAnimListener, which needs
        // mAnimOut to be non-null.
        init();
    }

    /**
     * Loads the default in and out animation sets; setAnimationIn and setAnimationOut can replace
     * them afterwards.
     */
    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first because initListener attaches a click handler to ImgClose,
        // which initView looks up.
        initView();
        initListener();
    }

    /**
     * Inflates the layout, sizes the dialog, collects the views, fills them from arrayList and
     * attaches the click handlers for both app entries.
     */
    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    private void initView() {
        View view = View.inflate(getContext(), R.layout.interstitial_d19, null);
        setContentView(view);
        // Runs after setContentView so the window exists and its attributes can be set to the full
        // screen size.
        resizeDialog();
        // Attaches the dismiss-on-end listener to the current out-animation before the dialog can
        // be dismissed.
        initAnimListener();
        // Taken from the decor view's content container, so the animations move the whole inflated
        // layout.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        ImgClose = view.findViewById(R.id.ImgClose);
        ImgSponsor = view.findViewById(R.id.ImgSponsor);
        txtAppName1 = view.findViewById(R.id.txtAppName1);
        txtDownloads1 = view.findViewById(R.id.txtDownloads1);
        ImgClose = view.findViewById(R.id.ImgClose);
        ImgDown1 = view.findViewById(R.id.ImgDown1);
        ImgStarts1 = view.findViewById(R.id.ImgStarts1);
        LL_Ad1 = view.findViewById(R.id.LL_Ad1);
        txtAppName2 = view.findViewById(R.id.txtAppName2);
        txtDownloads2 = view.findViewById(R.id.txtDownloads2);
        imgAppIcon = view.findViewById(R.id.imgAppIcon);
        ImgDown2 = view.findViewById(R.id.ImgDown2);
        ImgStarts2 = view.findViewById(R.id.ImgStarts2);
        LL_Ad2 = view.findViewById(R.id.LL_Ad2);
        cardView = view.findViewById(R.id.cardView);
        txts = view.findViewById(R.id.txts);

        // Must follow the lookups above, since it replaces the layout params of the views just
        // found.
        SetLayouts();

        // These images come from the app's bundled assets through CommonArray, not from the
        // network.
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d19/i_ads_2.webp"));
        ImgDown1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d19/i_ads_1.webp"));
        ImgDown2.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d19/i_ads_3.webp"));
        ImgStarts1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d19/star.webp"));
        ImgStarts2.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d19/star.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d19/i_ads_close.webp"));

        // The code below reads indices 0 and 1 without further checks, so with fewer than two
        // database entries the list is replaced by what CommonArray.getAssestImageArray(2,
        // arrayList) returns, and it must hold at least two items.
        if (arrayList.size() < 2){
            arrayList = CommonArray.getAssestImageArray(2,arrayList);
        }

        txtAppName1.setText(arrayList.get(0).getAppName());
        // The download count is shown with a trailing plus sign; for example, a count of 1000 is
        // displayed as "1000+".
        txtDownloads1.setText(arrayList.get(0).getDownloads()+"+");
        txtAppName2.setText(arrayList.get(1).getAppName());
        txtDownloads2.setText(arrayList.get(1).getDownloads()+"+");

        // The icon path is CommonArray.ImageURl plus the primary logo name, or plus getLogo() when
        // the primary logo is an empty string; the ad1 drawable is shown while loading and on
        // failure.
        if (arrayList.get(1).getPrimaryLogos().equals("")){
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(1).getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1)).into(imgAppIcon);
        }else {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(1).getPrimaryLogos())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1)).into(imgAppIcon);
        }

        // Each click on the first entry starts CommonArray.UpdateViews with its id and package
        // name, then passes the package name to CommonArray.getApp. The list is read when the
        // click happens, so it uses the list as replaced above.
        LL_Ad1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonArray.UpdateViews(arrayList.get(0).getAId(),arrayList.get(0).getPackageName(),mContext).execute();
                CommonArray.getApp(mContext,arrayList.get(0).getPackageName());
            }
        });

        // The first entry's download image repeats the action of its block, so a tap on either one
        // acts on arrayList.get(0).
        ImgDown1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonArray.UpdateViews(arrayList.get(0).getAId(),arrayList.get(0).getPackageName(),mContext).execute();
                CommonArray.getApp(mContext,arrayList.get(0).getPackageName());
            }
        });

        // The second entry uses index 1, the same app whose icon is loaded into imgAppIcon.
        LL_Ad2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonArray.UpdateViews(arrayList.get(1).getAId(),arrayList.get(1).getPackageName(),mContext).execute();
                CommonArray.getApp(mContext,arrayList.get(1).getPackageName());
            }
        });

        // The second entry's download image acts on arrayList.get(1), like LL_Ad2.
        ImgDown2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CommonArray.UpdateViews(arrayList.get(1).getAId(),arrayList.get(1).getPackageName(),mContext).execute();
                CommonArray.getApp(mContext,arrayList.get(1).getPackageName());
            }
        });

    }

    /**
     * Reads the platform's config_showNavigationBar boolean resource; SetLayouts uses it only in
     * the 2.0–3.0 density range.
     */
    public boolean hasNavBar (Resources resources)
    {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the resource is not found, and in that case the method
        // returns false without calling getBoolean.
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Sets sizes and margins in pixels as percentages of the screen width, chosen by display
     * density. Density below 1.0 matches no branch and leaves the layout XML values unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void SetLayouts() {
        // Each branch computes width * n / 100 in integer math. With width 1080: the close image
        // is 108 px square with 21 px margins and padding, stars are 54 px high, ImgDown1 270 px,
        // ImgDown2 108 px and the icon 216 px square.
        float density = mContext.getResources().getDisplayMetrics().density;
        // The branches differ only in three margins. LL_Ad1 top, ImgDown1 top and card top are 8%,
        // 5%, 5% at density 3.0 and above and in most 2.0–3.0 cases, and 5%, 3%, 2% in the compact
        // set.
        if (density>= 4.0) {
            // "xxxhdpi";
            Log.e("D ", "xxxhdpi");
            // The close image is pinned to the parent's right edge inside the RelativeLayout; its
            // padding shrinks the drawn bitmap inside the 10%-wide square.
            RelativeLayout.LayoutParams LMARIV_Index = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            LMARIV_Index.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            LMARIV_Index.topMargin = width * 2 / 100;
            LMARIV_Index.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(LMARIV_Index);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            // The first ad block fills the width minus 8% margins on each side; its height comes
            // from its content.
            LinearLayout.LayoutParams LMARIV_Index_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LMARIV_Index_1.topMargin = width * 8 / 100;
            LMARIV_Index_1.leftMargin = width * 8 / 100;
            LMARIV_Index_1.rightMargin = width * 8 / 100;
            LL_Ad1.setLayoutParams(LMARIV_Index_1);

            // One LayoutParams instance is given to both star images, so any later change to it
            // applies to both.
            LinearLayout.LayoutParams LMARIV_Starts = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            LMARIV_Starts.gravity = Gravity.CENTER;
            ImgStarts1.setLayoutParams(LMARIV_Starts);
            ImgStarts2.setLayoutParams(LMARIV_Starts);

            // Only the height is fixed, at 25% of the width; with setAdjustViewBounds below, the
            // width follows the bitmap's aspect ratio.
            LinearLayout.LayoutParams LMARIV_Downloads = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 25 / 100);
            LMARIV_Downloads.gravity = Gravity.CENTER;
            LMARIV_Downloads.topMargin = width * 5 / 100;
            LMARIV_Downloads.leftMargin = width * 8 / 100;
            LMARIV_Downloads.rightMargin = width * 8 / 100;
            ImgDown1.setLayoutParams(LMARIV_Downloads);

            // The second download image is a tenth of the width high and sits at the left of its
            // row.
            LinearLayout.LayoutParams LMARIV_Downloads2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            LMARIV_Downloads2.gravity = Gravity.LEFT;
            LMARIV_Downloads2.topMargin = width * 3 / 100;
            ImgDown2.setLayoutParams(LMARIV_Downloads2);

            LinearLayout.LayoutParams LMARIV_IMG = new LinearLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            imgAppIcon.setLayoutParams(LMARIV_IMG);

            // The card fills the width; only its top margin differs between branches.
            LinearLayout.LayoutParams LMARIV_card = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LMARIV_card.topMargin = width * 5 / 100;
            cardView.setLayoutParams(LMARIV_card);

            // Lets these images size their wrap_content side to match the bitmap's proportions
            // instead of keeping extra empty space.
            ImgStarts1.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgDown1.setAdjustViewBounds(true);

        } else if(density>= 3.0 && density < 4.0){
            // "xxhdpi"
            RelativeLayout.LayoutParams LMARIV_Index = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            // Density 3.0 up to below 4.0 uses the same values as the 4.0 branch.
            LMARIV_Index.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            LMARIV_Index.topMargin = width * 2 / 100;
            LMARIV_Index.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(LMARIV_Index);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams LMARIV_Index_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LMARIV_Index_1.topMargin = width * 8 / 100;
            LMARIV_Index_1.leftMargin = width * 8 / 100;
            LMARIV_Index_1.rightMargin = width * 8 / 100;
            LL_Ad1.setLayoutParams(LMARIV_Index_1);

            LinearLayout.LayoutParams LMARIV_Starts = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            LMARIV_Starts.gravity = Gravity.CENTER;
            ImgStarts1.setLayoutParams(LMARIV_Starts);
            ImgStarts2.setLayoutParams(LMARIV_Starts);

            LinearLayout.LayoutParams LMARIV_Downloads = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 25 / 100);
            LMARIV_Downloads.gravity = Gravity.CENTER;
            LMARIV_Downloads.topMargin = width * 5 / 100;
            LMARIV_Downloads.leftMargin = width * 8 / 100;
            LMARIV_Downloads.rightMargin = width * 8 / 100;
            ImgDown1.setLayoutParams(LMARIV_Downloads);

            LinearLayout.LayoutParams LMARIV_Downloads2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            LMARIV_Downloads2.gravity = Gravity.LEFT;
            LMARIV_Downloads2.topMargin = width * 3 / 100;
            ImgDown2.setLayoutParams(LMARIV_Downloads2);

            LinearLayout.LayoutParams LMARIV_IMG = new LinearLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            imgAppIcon.setLayoutParams(LMARIV_IMG);

            LinearLayout.LayoutParams LMARIV_card = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LMARIV_card.topMargin = width * 5 / 100;
            cardView.setLayoutParams(LMARIV_card);

            ImgStarts1.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgDown1.setAdjustViewBounds(true);
        } else if(density >= 2.0) {
            // "xhdpi"
            Log.e("D ", "xhdpi");
            // In the 2.0–3.0 density range, the value also depends on whether a navigation bar is
            // configured and on the device brand.
            if (hasNavBar(mContext.getResources())) {
                try {
                    // Build.BRAND is compared case-insensitively with a short list of brands;
                    // those devices get the larger margins even with a navigation bar.
                    if (Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("Letv") || Build.BRAND.equalsIgnoreCase("Honor")) {
                        Log.e("D ", "xhdpi - 2");
                        RelativeLayout.LayoutParams LMARIV_Index = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        LMARIV_Index.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        LMARIV_Index.topMargin = width * 2 / 100;
                        LMARIV_Index.rightMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(LMARIV_Index);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                        LinearLayout.LayoutParams LMARIV_Index_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        LMARIV_Index_1.topMargin = width * 8 / 100;
                        LMARIV_Index_1.leftMargin = width * 8 / 100;
                        LMARIV_Index_1.rightMargin = width * 8 / 100;
                        LL_Ad1.setLayoutParams(LMARIV_Index_1);

                        LinearLayout.LayoutParams LMARIV_Starts = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                        LMARIV_Starts.gravity = Gravity.CENTER;
                        ImgStarts1.setLayoutParams(LMARIV_Starts);
                        ImgStarts2.setLayoutParams(LMARIV_Starts);

                        LinearLayout.LayoutParams LMARIV_Downloads = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 25 / 100);
                        LMARIV_Downloads.gravity = Gravity.CENTER;
                        LMARIV_Downloads.topMargin = width * 5 / 100;
                        LMARIV_Downloads.leftMargin = width * 8 / 100;
                        LMARIV_Downloads.rightMargin = width * 8 / 100;
                        ImgDown1.setLayoutParams(LMARIV_Downloads);

                        LinearLayout.LayoutParams LMARIV_Downloads2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 10 / 100);
                        LMARIV_Downloads2.gravity = Gravity.LEFT;
                        LMARIV_Downloads2.topMargin = width * 3 / 100;
                        ImgDown2.setLayoutParams(LMARIV_Downloads2);

                        LinearLayout.LayoutParams LMARIV_IMG = new LinearLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                        imgAppIcon.setLayoutParams(LMARIV_IMG);

                        LinearLayout.LayoutParams LMARIV_card = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        LMARIV_card.topMargin = width * 5 / 100;
                        cardView.setLayoutParams(LMARIV_card);

                        ImgStarts1.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                        ImgDown1.setAdjustViewBounds(true);

                    } else {
                        // This case, a navigation bar on any other brand, uses the compact 5%, 3%,
                        // 2% margins.
                        Log.e("D ", "xhdpi - 1");
                        RelativeLayout.LayoutParams LMARIV_Index = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        LMARIV_Index.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        LMARIV_Index.topMargin = width * 2 / 100;
                        LMARIV_Index.rightMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(LMARIV_Index);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                        LinearLayout.LayoutParams LMARIV_Index_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        LMARIV_Index_1.topMargin = width * 5 / 100;
                        LMARIV_Index_1.leftMargin = width * 8 / 100;
                        LMARIV_Index_1.rightMargin = width * 8 / 100;
                        LL_Ad1.setLayoutParams(LMARIV_Index_1);

                        LinearLayout.LayoutParams LMARIV_Starts = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                        LMARIV_Starts.gravity = Gravity.CENTER;
                        ImgStarts1.setLayoutParams(LMARIV_Starts);
                        ImgStarts2.setLayoutParams(LMARIV_Starts);

                        LinearLayout.LayoutParams LMARIV_Downloads = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 25 / 100);
                        LMARIV_Downloads.gravity = Gravity.CENTER;
                        LMARIV_Downloads.topMargin = width * 3 / 100;
                        LMARIV_Downloads.leftMargin = width * 8 / 100;
                        LMARIV_Downloads.rightMargin = width * 8 / 100;
                        ImgDown1.setLayoutParams(LMARIV_Downloads);

                        LinearLayout.LayoutParams LMARIV_Downloads2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 10 / 100);
                        LMARIV_Downloads2.gravity = Gravity.LEFT;
                        LMARIV_Downloads2.topMargin = width * 3 / 100;
                        ImgDown2.setLayoutParams(LMARIV_Downloads2);

                        LinearLayout.LayoutParams LMARIV_IMG = new LinearLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                        imgAppIcon.setLayoutParams(LMARIV_IMG);

                        LinearLayout.LayoutParams LMARIV_card = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        LMARIV_card.topMargin = width * 2 / 100;
                        cardView.setLayoutParams(LMARIV_card);

                        ImgStarts1.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                        ImgDown1.setAdjustViewBounds(true);
                    }
                } catch (Exception e) {
                    // An exception only prints its stack trace, and any views already set inside
                    // the try keep their new params.
                    e.printStackTrace();
                }
            } else {
                // Without a navigation bar, the larger 8%, 5%, 5% margins are used.
                Log.e("D ", "xhdpi - 0");
                RelativeLayout.LayoutParams LMARIV_Index = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                LMARIV_Index.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                LMARIV_Index.topMargin = width * 2 / 100;
                LMARIV_Index.rightMargin = width * 2 / 100;
                ImgClose.setLayoutParams(LMARIV_Index);
                ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                LinearLayout.LayoutParams LMARIV_Index_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LMARIV_Index_1.topMargin = width * 8 / 100;
                LMARIV_Index_1.leftMargin = width * 8 / 100;
                LMARIV_Index_1.rightMargin = width * 8 / 100;
                LL_Ad1.setLayoutParams(LMARIV_Index_1);

                LinearLayout.LayoutParams LMARIV_Starts = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                LMARIV_Starts.gravity = Gravity.CENTER;
                ImgStarts1.setLayoutParams(LMARIV_Starts);
                ImgStarts2.setLayoutParams(LMARIV_Starts);

                LinearLayout.LayoutParams LMARIV_Downloads = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 25 / 100);
                LMARIV_Downloads.gravity = Gravity.CENTER;
                LMARIV_Downloads.topMargin = width * 5 / 100;
                LMARIV_Downloads.leftMargin = width * 8 / 100;
                LMARIV_Downloads.rightMargin = width * 8 / 100;
                ImgDown1.setLayoutParams(LMARIV_Downloads);

                LinearLayout.LayoutParams LMARIV_Downloads2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 10 / 100);
                LMARIV_Downloads2.gravity = Gravity.LEFT;
                LMARIV_Downloads2.topMargin = width * 3 / 100;
                ImgDown2.setLayoutParams(LMARIV_Downloads2);

                LinearLayout.LayoutParams LMARIV_IMG = new LinearLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
                imgAppIcon.setLayoutParams(LMARIV_IMG);

                LinearLayout.LayoutParams LMARIV_card = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LMARIV_card.topMargin = width * 5 / 100;
                cardView.setLayoutParams(LMARIV_card);

                ImgStarts1.setAdjustViewBounds(true);
                ImgClose.setAdjustViewBounds(true);
                ImgDown1.setAdjustViewBounds(true);
            }
        } else if(density >= 1.5 && density < 2.0){
            // "hdpi"
            Log.e("D ", "hdpi");

            // Density 1.5 up to below 2.0 uses the compact margins.
            RelativeLayout.LayoutParams LMARIV_Index = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            LMARIV_Index.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            LMARIV_Index.topMargin = width * 2 / 100;
            LMARIV_Index.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(LMARIV_Index);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams LMARIV_Index_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LMARIV_Index_1.topMargin = width * 5 / 100;
            LMARIV_Index_1.leftMargin = width * 8 / 100;
            LMARIV_Index_1.rightMargin = width * 8 / 100;
            LL_Ad1.setLayoutParams(LMARIV_Index_1);

            LinearLayout.LayoutParams LMARIV_Starts = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            LMARIV_Starts.gravity = Gravity.CENTER;
            ImgStarts1.setLayoutParams(LMARIV_Starts);
            ImgStarts2.setLayoutParams(LMARIV_Starts);

            LinearLayout.LayoutParams LMARIV_Downloads = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 25 / 100);
            LMARIV_Downloads.gravity = Gravity.CENTER;
            LMARIV_Downloads.topMargin = width * 3 / 100;
            LMARIV_Downloads.leftMargin = width * 8 / 100;
            LMARIV_Downloads.rightMargin = width * 8 / 100;
            ImgDown1.setLayoutParams(LMARIV_Downloads);

            LinearLayout.LayoutParams LMARIV_Downloads2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            LMARIV_Downloads2.gravity = Gravity.LEFT;
            LMARIV_Downloads2.topMargin = width * 3 / 100;
            ImgDown2.setLayoutParams(LMARIV_Downloads2);

            LinearLayout.LayoutParams LMARIV_IMG = new LinearLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            imgAppIcon.setLayoutParams(LMARIV_IMG);

            LinearLayout.LayoutParams LMARIV_card = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LMARIV_card.topMargin = width * 2 / 100;
            cardView.setLayoutParams(LMARIV_card);

            ImgStarts1.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgDown1.setAdjustViewBounds(true);
        } else if(density >= 1 && density < 1.5){
            // "mdpi"
            Log.e("D ", "mdpi");

            // Density 1.0 up to below 1.5 also uses the compact margins, the same values as the
            // hdpi branch.
            RelativeLayout.LayoutParams LMARIV_Index = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
            LMARIV_Index.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            LMARIV_Index.topMargin = width * 2 / 100;
            LMARIV_Index.rightMargin = width * 2 / 100;
            ImgClose.setLayoutParams(LMARIV_Index);
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

            LinearLayout.LayoutParams LMARIV_Index_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LMARIV_Index_1.topMargin = width * 5 / 100;
            LMARIV_Index_1.leftMargin = width * 8 / 100;
            LMARIV_Index_1.rightMargin = width * 8 / 100;
            LL_Ad1.setLayoutParams(LMARIV_Index_1);

            LinearLayout.LayoutParams LMARIV_Starts = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
            LMARIV_Starts.gravity = Gravity.CENTER;
            ImgStarts1.setLayoutParams(LMARIV_Starts);
            ImgStarts2.setLayoutParams(LMARIV_Starts);

            LinearLayout.LayoutParams LMARIV_Downloads = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 25 / 100);
            LMARIV_Downloads.gravity = Gravity.CENTER;
            LMARIV_Downloads.topMargin = width * 3 / 100;
            LMARIV_Downloads.leftMargin = width * 8 / 100;
            LMARIV_Downloads.rightMargin = width * 8 / 100;
            ImgDown1.setLayoutParams(LMARIV_Downloads);

            LinearLayout.LayoutParams LMARIV_Downloads2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 10 / 100);
            LMARIV_Downloads2.gravity = Gravity.LEFT;
            LMARIV_Downloads2.topMargin = width * 3 / 100;
            ImgDown2.setLayoutParams(LMARIV_Downloads2);

            LinearLayout.LayoutParams LMARIV_IMG = new LinearLayout.LayoutParams(width * 20 / 100, width * 20 / 100);
            imgAppIcon.setLayoutParams(LMARIV_IMG);

            LinearLayout.LayoutParams LMARIV_card = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LMARIV_card.topMargin = width * 2 / 100;
            cardView.setLayoutParams(LMARIV_card);

            ImgStarts1.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgDown1.setAdjustViewBounds(true);
        }
    }

    /**
     * Makes the dialog window as large as the screen reported by LibDisplayUtil.getScreenSize, so
     * the theme's default dialog size does not apply.
     */
    private void resizeDialog() {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = LibDisplayUtil.getScreenSize(getContext()).x;
        layoutParams.height = LibDisplayUtil.getScreenSize(getContext()).y;
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Every dismissal, including one from the framework, goes through the animation path, so with
     * animation on the window closes only after the out-animation ends.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }

    /**
     * Called from onStart, so the in-animation plays each time the dialog is shown, if animations
     * are enabled.
     */
    private void startWithAnimation(boolean isShow) {
        if (isShow) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * With animation on, this method only starts the out-animation; the window is removed later by
     * callDismiss from the end listener.
     */
    private void dismissWithAnimation(boolean isShow) {
        if (isShow) {
            try {
                mDialogView.startAnimation(mAnimOut);
            }catch (Exception e){
                // If starting the animation throws, for example because mDialogView is still null
                // when dismiss is called before onCreate, the dialog is dismissed at once without
                // animation.
                super.dismiss();
            }
        } else {
            super.dismiss();
        }
    }

    /**
     * Returns this so the call can be chained; it must be set before show() for the in-animation
     * to play.
     */
    public D19InterstitialAds setAnimationEnable(boolean isAnimationEnable) {
        mIsShowAnim = isAnimationEnable;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    /**
     * Attaches the listener to the AnimationSet held in mAnimOut at the time of the call; a set
     * assigned later needs its own call.
     */
    private void initAnimListener() {
        // dismiss the dialog once the out animation has finished
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the dismissal until after the animation callback has returned,
                // instead of removing the window from inside it.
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
     * Calls Dialog.dismiss directly, bypassing the overridden dismiss(), which would otherwise
     * start the out-animation again and repeat without end.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * Takes effect the next time onStart runs; no listener is needed because the in-animation ends
     * nothing.
     */
    public D19InterstitialAds setAnimationIn(AnimationSet animationIn) {
        mAnimIn = animationIn;
        return this;
    }

    public D19InterstitialAds setAnimationOut(AnimationSet animationOut) {
        mAnimOut = animationOut;
        // The new set needs the end listener as well; without it, an animated dismiss would play
        // the animation and never close the dialog.
        initAnimListener();
        return this;
    }

    private void initListener() {
        // The close image only notifies the listener. The dialog closes only if the listener calls
        // dismiss(), and then with the out-animation when it is enabled.
        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onAdsClose();
                }
            }
        });
        // Attaches the end listener again to whatever mAnimOut holds by now, so a set passed to
        // setAnimationOut before show also closes the dialog.
        initAnimListener();
    }

    /**
     * Returns this for chaining; passing null makes taps on the close image do nothing.
     */
    public D19InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener onPositiveListener) {
        mOnPositiveListener = onPositiveListener;
        return this;
    }

}
