/*
 * Shows a full-screen dialog that promotes two apps read from
 * OurAppDatabaseAdapter.getAllDataWithHotApps, each with a logo, a name, a download count and an
 * install button. The constructors load the list, read the display width in pixels and fetch the
 * in and out animation sets. onCreate then inflates the layout, sizes the window, binds the views,
 * scales them by that width for the screen's density bucket and fills them from list entries 0 and
 * 1. Tapping an install button hands that entry's id and package name to CommonArray, while
 * tapping the close image only notifies the registered OnCloseListener. When animation is enabled,
 * onStart plays the in set on the content view, and dismiss plays the out set and closes the
 * dialog only once it ends.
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

/**
 * Extends Dialog, so the first show() triggers onCreate and every show triggers onStart, and
 * dismiss() is overridden to go through the optional out animation. The setters return this so
 * they can be chained before show().
 */
public class D09InterstitialAds extends Dialog {

    /**
     * Holds the constructor argument and is used for the database adapter, the Activity cast,
     * Glide and the click handlers. It must be an Activity, or the cast in the constructor throws
     * ClassCastException.
     */
    public Context mContext;
    /**
     * False by default, so unless setAnimationEnable(true) is called, neither onStart nor dismiss
     * touches the animation sets. Both read the flag at call time, so a change between shows takes
     * effect on the next one.
     */
    private boolean mIsShowAnim;
    /**
     * The dialog's content frame (android.R.id.content), set in initView. Both animations run on
     * it. It is null until onCreate has run, and dismissWithAnimation's catch covers that case.
     */
    private View mDialogView;
    /**
     * Filled by init in the constructor and replaceable through setAnimationIn and
     * setAnimationOut. The out set carries the listener that performs the real dismissal when it
     * ends.
     */
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * Called only from the close image's click handler; while it is null, that tap does nothing.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Promoted app entries. Only indices 0 and 1 are shown, and initView passes the list to
     * CommonArray.getAssestImageArray when it has fewer than two.
     */
    ArrayList<AllHotAppDataBens> arrayList;
    /**
     * Views of the first app card, which is bound to entry 0, plus the close and sponsor images.
     * The fields ending in 1 on the next line belong to the second card and entry 1.
     */
    ImageView ImgInstall, ImgClose, ImgSponsor, ImgAppLogo, ImgBack, Imgdownload, ImgStarts;
    ImageView ImgInstall1, ImgAppLogo1, ImgBack1, Imgdownload1, ImgStarts1;
    /**
     * txtDownloads and txtDownloads11 receive the two download counts. txtDownloads1 and
     * txtDownloads12 only get a font in this class; their text is not set here.
     */
    TextView txtAppName, txtDownloads, txtDownloads1, txtDownloads11, txtDownloads12, txtAppName1;
    /**
     * Containers of the two cards. SetLayouts gives them LinearLayout params with margins derived
     * from width.
     */
    LinearLayout LL_Main, LL_Main1;
    Display display;
    /**
     * Pixel size of the default display. width drives every size and margin that SetLayouts
     * assigns.
     */
    int width, height;

    /**
     * Uses the library's interstitial_theme style. The two-argument constructor it delegates to
     * has already loaded the list, read the display and built the animations. The lines after the
     * delegation query the database and read the display again, replacing the adapter, list, width
     * and height with the new values.
     */
    public D09InterstitialAds(Context context) {
        this(context, R.style.interstitial_theme);
        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());
        //------------Display
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        // ------Width and Height
        width = display.getWidth();
        height = display.getHeight();
    }


    /**
     * Setup shared by both constructors. It opens OurAppDatabaseAdapter on the given context,
     * copies getAllDataWithHotApps into a new list, records the default display's pixel width and
     * height, then loads the animations through init. The context is cast to Activity to reach its
     * window manager, so any other Context type fails here with ClassCastException. Views are not
     * created yet; that waits for onCreate.
     */
    public D09InterstitialAds(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        // The list is read only at construction, so entries added to the database later appear
        // only in a dialog built afterwards.
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());

        //------------Display
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        // ------Width and Height
        width = display.getWidth();
        height = display.getHeight();
        // Must run before onCreate, because initView attaches the dismissal listener to mAnimOut,
        // and a null set there would throw.
        init();
    }

    /**
     * Fetches the default in and out sets from LibAnimationLoader using the dialog's themed
     * context. setAnimationIn and setAnimationOut can replace them afterwards.
     */
    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    /**
     * Runs on the first show(). initView builds and fills the content, then initListener wires the
     * close image, which needs ImgClose already bound by initView.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }

    /**
     * Builds the content in a fixed order: inflate and set the layout, size the window, attach the
     * out-animation listener, capture the content frame, bind every view, apply density-based
     * sizes, set fonts and bundled images, then fill the two cards from entries 0 and 1.
     * SetLayouts must come after the findViewById calls because it sets params on those fields.
     */
    private void initView() {
        View view = View.inflate(getContext(), R.layout.interstitial_d09, null);
        // Inflated with a null parent, so layout_ attributes on the XML root are not applied; the
        // dialog window provides the outer params.
        setContentView(view);

        // Stretches the window to the size from LibDisplayUtil.getScreenSize instead of the
        // theme's size.
        resizeDialog();
        initAnimListener();

        // The animations move the content frame rather than the inflated root, so the whole
        // content animates as one piece.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        ImgClose = view.findViewById(R.id.ImgClose);
        ImgSponsor = view.findViewById(R.id.ImgSponsor);
        ImgInstall = view.findViewById(R.id.ImgInstall);
        ImgBack = view.findViewById(R.id.ImgBack);
        ImgStarts = view.findViewById(R.id.ImgStarts);
        ImgAppLogo = view.findViewById(R.id.ImgAppLogo);
        Imgdownload = view.findViewById(R.id.Imgdownload);
        txtAppName = view.findViewById(R.id.txtAppName);
        txtDownloads = view.findViewById(R.id.txtDownloads);
        txtDownloads1 = view.findViewById(R.id.txtDownloads1);
        LL_Main = view.findViewById(R.id.LL_Main);

        // Views of the second card: the same set as above with a 1 suffix, styled alike and bound
        // to entry 1.
        ImgInstall1 = view.findViewById(R.id.ImgInstall1);
        ImgBack1 = view.findViewById(R.id.ImgBack1);
        ImgStarts1 = view.findViewById(R.id.ImgStarts1);
        ImgAppLogo1 = view.findViewById(R.id.ImgAppLogo1);
        Imgdownload1 = view.findViewById(R.id.Imgdownload1);
        txtAppName1 = view.findViewById(R.id.txtAppName1);
        txtDownloads11 = view.findViewById(R.id.txtDownloads11);
        txtDownloads12 = view.findViewById(R.id.txtDownloads12);
        LL_Main1 = view.findViewById(R.id.LL_Main1);

        // Relies on width from the constructor. The branch it takes depends on display density.
        SetLayouts();

        // Fonts are loaded from the assets folder under d9/ on every onCreate, and
        // Typeface.createFromAsset throws if a file is missing. The bold face goes to both app
        // names and the regular face to all four download labels.
        Typeface myFont = Typeface.createFromAsset(getContext().getAssets(), "d9/TitilliumWeb-Bold.ttf");

        Typeface myFont1 = Typeface.createFromAsset(getContext().getAssets(), "d9/TitilliumWeb-Regular.ttf");
        txtAppName.setTypeface(myFont);
        txtAppName1.setTypeface(myFont);
        txtDownloads.setTypeface(myFont1);
        txtDownloads11.setTypeface(myFont1);
        txtDownloads1.setTypeface(myFont1);
        txtDownloads12.setTypeface(myFont1);

        // All static artwork comes from bundled assets through CommonArray.getBitmapFromAsset
        // rather than drawable resources. Both cards reuse the same install, background, download
        // and star images.
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d9/i_ads_3.webp"));
        ImgInstall.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d9/i_ads_1.webp"));
        ImgInstall1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d9/i_ads_1.webp"));
        ImgBack.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d9/i_ads_2.webp"));
        ImgBack1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d9/i_ads_2.webp"));
        Imgdownload.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d9/i_ads_5.webp"));
        Imgdownload1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d9/i_ads_5.webp"));
        ImgStarts.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d9/star.webp"));
        ImgStarts1.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d9/star.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d9/i_ads_close.webp"));

        // Entries 0 and 1 are read unconditionally below, so this step must leave at least two
        // entries. With an empty or one-entry list, CommonArray.getAssestImageArray is asked for
        // 2, and its result replaces the field that the click handlers also read.
        if (arrayList.size() < 2) {
            arrayList = CommonArray.getAssestImageArray(2, arrayList);
        }

        // Picks the logo path. An empty getPrimaryLogos falls back to getLogo, and either value is
        // appended to CommonArray.ImageURl. For example, a primary logo "a.png" loads ImageURl +
        // "a.png", while "" loads ImageURl + getLogo(). equals is called on the value, so it must
        // not be null. Glide shows ad1 while loading and on failure.
        if (arrayList.get(0).getPrimaryLogos().equals("")) {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(0).getLogo()).apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1)).into(ImgAppLogo);
        } else {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(0).getPrimaryLogos()).apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1)).into(ImgAppLogo);
        }
        txtAppName.setText(arrayList.get(0).getAppName());
        // Prepending "" turns the count into text. If getDownloads returns an int, passing it
        // straight to setText would make TextView treat it as a string resource id.
        txtDownloads.setText("" + arrayList.get(0).getDownloads());

        // The handler reads arrayList when tapped, not when it is created, so it uses whatever
        // entry 0 holds at that moment.
        ImgInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First starts CommonArray.UpdateViews with the entry's id and package name, then
                // passes the same package name to CommonArray.getApp.
                new CommonArray.UpdateViews(arrayList.get(0).getAId(), arrayList.get(0).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, arrayList.get(0).getPackageName());
            }
        });

        // The second card is bound exactly like the first, but from entry 1 into the views with
        // the 1 suffix; a change to one block usually needs the same change in the other.
        if (arrayList.get(1).getPrimaryLogos().equals("")) {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(1).getLogo()).apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1)).into(ImgAppLogo1);
        } else {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(1).getPrimaryLogos()).apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1)).into(ImgAppLogo1);
        }

        txtAppName1.setText(arrayList.get(1).getAppName());
        // Entry 1's count goes to txtDownloads11, the second card's counterpart of txtDownloads.
        txtDownloads11.setText("" + arrayList.get(1).getDownloads());

        ImgInstall1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same two calls as the first install image, made for entry 1.
                new CommonArray.UpdateViews(arrayList.get(1).getAId(), arrayList.get(1).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, arrayList.get(1).getPackageName());
            }
        });

    }

    /**
     * Reports whether the platform's config_showNavigationBar boolean is set. getIdentifier
     * returns 0 when that resource does not exist, so such a device yields false without calling
     * getBoolean. Within this class, only the density 2 to 3 branch of SetLayouts calls it.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }


    /**
     * Sizes the views as percentages of the pixel width, in bands of DisplayMetrics.density: at
     * least 4, 3 to 4, 2 to 3, 1.5 to 2, and 1 to 1.5. Two value sets are used. The roomier set
     * (ImgBack 12% down, install buttons 12% high) serves density 3 and up, and 2 to 3 either
     * without a navigation bar or on the three listed brands. The tighter set (10% down, 11% high)
     * serves 1.5 to 2, 1 to 1.5, and 2 to 3 with a navigation bar on other brands. Below 1, no
     * branch runs.
     */
    private void SetLayouts() {
        float density = mContext.getResources().getDisplayMetrics().density;
        // Checked from the highest density down. The 2.0 test has no upper bound and relies on the
        // earlier branches to exclude 3 and above.
        if (density >= 4.0) {
            // Log.e under the tag "D " only records which band was chosen.
            Log.e("D ", "xxxhdpi");
            // Close image: a square 10% of width, pinned to the parent's right edge with 2% top
            // and right margins and 2% padding. Integer math truncates: on a 1080-pixel width this
            // gives 108 by 108 with 21-pixel margins and padding, since 1080 * 2 / 100 = 21.6
            // becomes 21. The RelativeLayout params expect a RelativeLayout parent in the layout.
            ImgClose.setLayoutParams(new RelativeLayout.LayoutParams((width * 10) / 100, (width * 10) / 100));
            ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).topMargin = (width * 2) / 100;
            ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).rightMargin = (width * 2) / 100;
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);


            // First background: full width minus 4% side margins, 70% of width tall and 12% down.
            // At 1080 pixels that is 756 high with a 129-pixel top margin and 43-pixel side
            // margins.
            ImgBack.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width * 70) / 100));
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).topMargin = (width * 12) / 100;
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).leftMargin = (width * 4) / 100;
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).rightMargin = (width * 4) / 100;


            // First card container: full width, wrapping its height, with a 14% top margin and 8%
            // side margins, which are 151 and 86 pixels at 1080.
            LL_Main.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).topMargin = (width * 14) / 100;
            ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).leftMargin = (width * 8) / 100;
            ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).rightMargin = (width * 8) / 100;


            // The logo is a square of width / 5, so 216 pixels on a 1080 width, centred with 5%
            // above and 3% below.
            ImgAppLogo.setLayoutParams(new LinearLayout.LayoutParams((width) / 5, (width) / 5));
            ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).gravity = Gravity.CENTER;
            ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).topMargin = (width * 5) / 100;
            ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).bottomMargin = (width * 3) / 100;


            // The width is WRAP_CONTENT and the height fixed at 12% of width. setAdjustViewBounds
            // further down lets the width follow the image's aspect ratio. The 15% top margin is
            // 162 pixels at 1080.
            ImgInstall.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 12) / 100));
            ((LinearLayout.LayoutParams) ImgInstall.getLayoutParams()).topMargin = (width * 15) / 100;
            ((LinearLayout.LayoutParams) ImgInstall.getLayoutParams()).gravity = Gravity.CENTER;


            // Both star rows are 5% of width tall (54 pixels at 1080), with width again taken from
            // the image ratio.
            ImgStarts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 5) / 100));
            ImgStarts1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 5) / 100));

//            -----------------------------------------------Second--------------------------------------
            ImgAppLogo1.setLayoutParams(new LinearLayout.LayoutParams((width) / 5, (width) / 5));
            ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).gravity = Gravity.CENTER;
            ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).topMargin = (width * 3) / 100;
            ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).bottomMargin = (width * 3) / 100;

            // The second card's container has an 8% top margin instead of the first card's 14%,
            // and its logo has 3% above instead of 5%.
            LL_Main1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).topMargin = (width * 8) / 100;
            ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).leftMargin = (width * 8) / 100;
            ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).rightMargin = (width * 8) / 100;


            // The second background starts 5% down rather than 12%, which is 54 pixels at 1080.
            ImgBack1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width * 70) / 100));
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).topMargin = (width * 5) / 100;
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).leftMargin = (width * 4) / 100;
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).rightMargin = (width * 4) / 100;


            // The second install button has a 20% top margin (216 pixels at 1080), against 15% on
            // the first card.
            ImgInstall1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 12) / 100));
            ((LinearLayout.LayoutParams) ImgInstall1.getLayoutParams()).topMargin = (width * 20) / 100;
            ((LinearLayout.LayoutParams) ImgInstall1.getLayoutParams()).gravity = Gravity.CENTER;

            // setAdjustViewBounds(true) makes each ImageView keep its drawable's aspect ratio when
            // one side is fixed, which the WRAP_CONTENT widths above depend on.
            ImgStarts.setAdjustViewBounds(true);
            ImgStarts1.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgAppLogo1.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgInstall1.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);


        } else if (density >= 3.0 && density < 4.0) {
            // Density from 3 up to but not including 4. It uses exactly the values of the branch
            // above, so a change meant for both must be made in both.
            Log.e("D ", "xxhdpi");

            // The close image geometry matches every other branch. On a 720-pixel width it is 72
            // by 72 with 14-pixel margins, since 720 * 2 / 100 = 14.4.
            ImgClose.setLayoutParams(new RelativeLayout.LayoutParams((width * 10) / 100, (width * 10) / 100));
            ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).topMargin = (width * 2) / 100;
            ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).rightMargin = (width * 2) / 100;
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);


            // Roomy set: the background is 12% down, 86 pixels at 720.
            ImgBack.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width * 70) / 100));
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).topMargin = (width * 12) / 100;
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).leftMargin = (width * 4) / 100;
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).rightMargin = (width * 4) / 100;


            LL_Main.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).topMargin = (width * 14) / 100;
            ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).leftMargin = (width * 8) / 100;
            ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).rightMargin = (width * 8) / 100;


            ImgAppLogo.setLayoutParams(new LinearLayout.LayoutParams((width) / 5, (width) / 5));
            ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).gravity = Gravity.CENTER;
            ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).topMargin = (width * 5) / 100;
            ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).bottomMargin = (width * 3) / 100;


            // The install button is 12% high with 15% above: 86 and 108 pixels at 720.
            ImgInstall.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 12) / 100));
            ((LinearLayout.LayoutParams) ImgInstall.getLayoutParams()).topMargin = (width * 15) / 100;
            ((LinearLayout.LayoutParams) ImgInstall.getLayoutParams()).gravity = Gravity.CENTER;


            ImgStarts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 5) / 100));
            ImgStarts1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 5) / 100));

//            -----------------------------------------------Second--------------------------------------
            ImgAppLogo1.setLayoutParams(new LinearLayout.LayoutParams((width) / 5, (width) / 5));
            ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).gravity = Gravity.CENTER;
            ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).topMargin = (width * 3) / 100;
            ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).bottomMargin = (width * 3) / 100;

            LL_Main1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).topMargin = (width * 8) / 100;
            ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).leftMargin = (width * 8) / 100;
            ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).rightMargin = (width * 8) / 100;


            // Second card in the roomy set: the background is 5% down, 36 pixels at 720.
            ImgBack1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width * 70) / 100));
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).topMargin = (width * 5) / 100;
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).leftMargin = (width * 4) / 100;
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).rightMargin = (width * 4) / 100;


            // The second install button is 12% high with 20% above: 86 and 144 pixels at 720.
            ImgInstall1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 12) / 100));
            ((LinearLayout.LayoutParams) ImgInstall1.getLayoutParams()).topMargin = (width * 20) / 100;
            ((LinearLayout.LayoutParams) ImgInstall1.getLayoutParams()).gravity = Gravity.CENTER;

            ImgStarts.setAdjustViewBounds(true);
            ImgStarts1.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgAppLogo1.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgInstall1.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);

        } else if (density >= 2.0) {
            // Density from 2 up to 3. Only here does the choice also depend on the navigation bar
            // and Build.BRAND, which gives three sub-branches.
            Log.e("D ", "xhdpi");
            // Without a navigation bar, the outer else applies the roomy set.
            if (hasNavBar(mContext.getResources())) {
                // The whole navigation-bar case runs inside this try. An exception stops the
                // remaining assignments of this branch and leaves the views with whatever params
                // were set so far or came from XML.
                try {
                    // equalsIgnoreCase makes the brand test case-insensitive. A Build.BRAND
                    // matching any of the three strings goes to the else branch and the roomy
                    // values; every other brand gets the tighter set.
                    if (!Build.BRAND.equalsIgnoreCase("xiaomi") && !Build.BRAND.equalsIgnoreCase("Letv") && !Build
                            .BRAND.equalsIgnoreCase("Honor")) {
                        ImgClose.setLayoutParams(new RelativeLayout.LayoutParams((width * 10) / 100, (width * 10) / 100));
                        ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).topMargin = (width * 2) / 100;
                        ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).rightMargin = (width * 2) / 100;
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);


                        // Tighter set: the background is 10% down instead of 12%, which is 72
                        // instead of 86 pixels at 720.
                        ImgBack.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width * 70) / 100));
                        ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).topMargin = (width * 10) / 100;
                        ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).leftMargin = (width * 4) / 100;
                        ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).rightMargin = (width * 4) / 100;


                        LL_Main.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).topMargin = (width * 14) / 100;
                        ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).leftMargin = (width * 8) / 100;
                        ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).rightMargin = (width * 8) / 100;


                        ImgAppLogo.setLayoutParams(new LinearLayout.LayoutParams((width) / 5, (width) / 5));
                        ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).gravity = Gravity.CENTER;
                        ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).topMargin = (width * 5) / 100;
                        ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).bottomMargin = (width * 3) / 100;


                        // The install button is 11% high with 13% above: 79 and 93 pixels at 720,
                        // against 86 and 108 in the roomy set.
                        ImgInstall.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 11) / 100));
                        ((LinearLayout.LayoutParams) ImgInstall.getLayoutParams()).topMargin = (width * 13) / 100;
                        ((LinearLayout.LayoutParams) ImgInstall.getLayoutParams()).gravity = Gravity.CENTER;


                        ImgStarts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 5) / 100));
                        ImgStarts1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 5) / 100));

//            -----------------------------------------------Second--------------------------------------
                        ImgAppLogo1.setLayoutParams(new LinearLayout.LayoutParams((width) / 5, (width) / 5));
                        ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).gravity = Gravity.CENTER;
                        ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).topMargin = (width * 3) / 100;
                        ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).bottomMargin = (width * 3) / 100;

                        // The second container is 6% down instead of 8%: 43 versus 57 pixels at
                        // 720.
                        LL_Main1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).topMargin = (width * 6) / 100;
                        ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).leftMargin = (width * 8) / 100;
                        ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).rightMargin = (width * 8) / 100;


                        // The second background is only 2% down, 14 pixels at 720.
                        ImgBack1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width * 70) / 100));
                        ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).topMargin = (width * 2) / 100;
                        ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).leftMargin = (width * 4) / 100;
                        ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).rightMargin = (width * 4) / 100;


                        // The second install button is 11% high with 18% above: 79 and 129 pixels
                        // at 720.
                        ImgInstall1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 11) / 100));
                        ((LinearLayout.LayoutParams) ImgInstall1.getLayoutParams()).topMargin = (width * 18) / 100;
                        ((LinearLayout.LayoutParams) ImgInstall1.getLayoutParams()).gravity = Gravity.CENTER;

                        ImgStarts.setAdjustViewBounds(true);
                        ImgStarts1.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgAppLogo1.setAdjustViewBounds(true);
                        ImgInstall.setAdjustViewBounds(true);
                        ImgInstall1.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                    } else {
                        // Listed brands with a navigation bar get the roomy values, identical to
                        // the density 3 branch.
                        ImgClose.setLayoutParams(new RelativeLayout.LayoutParams((width * 10) / 100, (width * 10) / 100));
                        ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).topMargin = (width * 2) / 100;
                        ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).rightMargin = (width * 2) / 100;
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);


                        ImgBack.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width * 70) / 100));
                        ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).topMargin = (width * 12) / 100;
                        ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).leftMargin = (width * 4) / 100;
                        ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).rightMargin = (width * 4) / 100;


                        LL_Main.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).topMargin = (width * 14) / 100;
                        ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).leftMargin = (width * 8) / 100;
                        ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).rightMargin = (width * 8) / 100;


                        ImgAppLogo.setLayoutParams(new LinearLayout.LayoutParams((width) / 5, (width) / 5));
                        ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).gravity = Gravity.CENTER;
                        ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).topMargin = (width * 5) / 100;
                        ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).bottomMargin = (width * 3) / 100;


                        ImgInstall.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 12) / 100));
                        ((LinearLayout.LayoutParams) ImgInstall.getLayoutParams()).topMargin = (width * 15) / 100;
                        ((LinearLayout.LayoutParams) ImgInstall.getLayoutParams()).gravity = Gravity.CENTER;


                        ImgStarts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 5) / 100));
                        ImgStarts1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 5) / 100));

//            -----------------------------------------------Second--------------------------------------
                        ImgAppLogo1.setLayoutParams(new LinearLayout.LayoutParams((width) / 5, (width) / 5));
                        ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).gravity = Gravity.CENTER;
                        ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).topMargin = (width * 3) / 100;
                        ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).bottomMargin = (width * 3) / 100;

                        // The second container goes back to 8% here, matching the roomy set.
                        LL_Main1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).topMargin = (width * 8) / 100;
                        ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).leftMargin = (width * 8) / 100;
                        ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).rightMargin = (width * 8) / 100;


                        ImgBack1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width * 70) / 100));
                        ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).topMargin = (width * 5) / 100;
                        ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).leftMargin = (width * 4) / 100;
                        ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).rightMargin = (width * 4) / 100;


                        ImgInstall1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 12) / 100));
                        ((LinearLayout.LayoutParams) ImgInstall1.getLayoutParams()).topMargin = (width * 20) / 100;
                        ((LinearLayout.LayoutParams) ImgInstall1.getLayoutParams()).gravity = Gravity.CENTER;

                        ImgStarts.setAdjustViewBounds(true);
                        ImgStarts1.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgAppLogo1.setAdjustViewBounds(true);
                        ImgInstall.setAdjustViewBounds(true);
                        ImgInstall1.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                    }

                } catch (Exception e) {
                    // The failure is only printed, and the dialog still shows with partial sizing.
                    e.printStackTrace();
                }
            } else {
                // No navigation bar: the roomy values again, the same as the listed-brand case but
                // outside the try.
                ImgClose.setLayoutParams(new RelativeLayout.LayoutParams((width * 10) / 100, (width * 10) / 100));
                ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).topMargin = (width * 2) / 100;
                ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).rightMargin = (width * 2) / 100;
                ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                ImgBack.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width * 70) / 100));
                ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).topMargin = (width * 12) / 100;
                ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).leftMargin = (width * 4) / 100;
                ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).rightMargin = (width * 4) / 100;


                LL_Main.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).topMargin = (width * 14) / 100;
                ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).leftMargin = (width * 8) / 100;
                ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).rightMargin = (width * 8) / 100;


                ImgAppLogo.setLayoutParams(new LinearLayout.LayoutParams((width) / 5, (width) / 5));
                ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).gravity = Gravity.CENTER;
                ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).topMargin = (width * 5) / 100;
                ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).bottomMargin = (width * 3) / 100;


                ImgInstall.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 12) / 100));
                ((LinearLayout.LayoutParams) ImgInstall.getLayoutParams()).topMargin = (width * 15) / 100;
                ((LinearLayout.LayoutParams) ImgInstall.getLayoutParams()).gravity = Gravity.CENTER;


                ImgStarts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 5) / 100));
                ImgStarts1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 5) / 100));

//            -----------------------------------------------Second--------------------------------------
                ImgAppLogo1.setLayoutParams(new LinearLayout.LayoutParams((width) / 5, (width) / 5));
                ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).gravity = Gravity.CENTER;
                ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).topMargin = (width * 3) / 100;
                ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).bottomMargin = (width * 3) / 100;

                LL_Main1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).topMargin = (width * 8) / 100;
                ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).leftMargin = (width * 8) / 100;
                ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).rightMargin = (width * 8) / 100;


                ImgBack1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width * 70) / 100));
                ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).topMargin = (width * 5) / 100;
                ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).leftMargin = (width * 4) / 100;
                ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).rightMargin = (width * 4) / 100;


                ImgInstall1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 12) / 100));
                ((LinearLayout.LayoutParams) ImgInstall1.getLayoutParams()).topMargin = (width * 20) / 100;
                ((LinearLayout.LayoutParams) ImgInstall1.getLayoutParams()).gravity = Gravity.CENTER;

                ImgStarts.setAdjustViewBounds(true);
                ImgStarts1.setAdjustViewBounds(true);
                ImgAppLogo.setAdjustViewBounds(true);
                ImgAppLogo1.setAdjustViewBounds(true);
                ImgInstall.setAdjustViewBounds(true);
                ImgInstall1.setAdjustViewBounds(true);
                ImgClose.setAdjustViewBounds(true);
            }
        } else if (density >= 1.5 && density < 2.0) {
            // Density from 1.5 up to 2 uses the tighter set, with the same numbers as the
            // navigation-bar branch for other brands.
            Log.e("D ", "hdpi");
            ImgClose.setLayoutParams(new RelativeLayout.LayoutParams((width * 10) / 100, (width * 10) / 100));
            ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).topMargin = (width * 2) / 100;
            ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).rightMargin = (width * 2) / 100;
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);


            // On a 480-pixel width, the background is 336 high and 48 down, and the logo below is
            // 96 square.
            ImgBack.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width * 70) / 100));
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).topMargin = (width * 10) / 100;
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).leftMargin = (width * 4) / 100;
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).rightMargin = (width * 4) / 100;


            LL_Main.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).topMargin = (width * 14) / 100;
            ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).leftMargin = (width * 8) / 100;
            ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).rightMargin = (width * 8) / 100;


            ImgAppLogo.setLayoutParams(new LinearLayout.LayoutParams((width) / 5, (width) / 5));
            ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).gravity = Gravity.CENTER;
            ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).topMargin = (width * 5) / 100;
            ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).bottomMargin = (width * 3) / 100;


            // The install button is 52 high with 62 above at 480 pixels, since 480 * 11 / 100 =
            // 52.8 and 480 * 13 / 100 = 62.4.
            ImgInstall.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 11) / 100));
            ((LinearLayout.LayoutParams) ImgInstall.getLayoutParams()).topMargin = (width * 13) / 100;
            ((LinearLayout.LayoutParams) ImgInstall.getLayoutParams()).gravity = Gravity.CENTER;


            ImgStarts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 5) / 100));
            ImgStarts1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 5) / 100));

//            -----------------------------------------------Second--------------------------------------
            ImgAppLogo1.setLayoutParams(new LinearLayout.LayoutParams((width) / 5, (width) / 5));
            ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).gravity = Gravity.CENTER;
            ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).topMargin = (width * 3) / 100;
            ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).bottomMargin = (width * 3) / 100;

            // In the second card, the container is 6% down, the background 2% down, and the
            // install button 11% high with 18% above. At 480 these are 28, 9, 52 and 86 pixels.
            LL_Main1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).topMargin = (width * 6) / 100;
            ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).leftMargin = (width * 8) / 100;
            ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).rightMargin = (width * 8) / 100;


            ImgBack1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width * 70) / 100));
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).topMargin = (width * 2) / 100;
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).leftMargin = (width * 4) / 100;
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).rightMargin = (width * 4) / 100;


            ImgInstall1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 11) / 100));
            ((LinearLayout.LayoutParams) ImgInstall1.getLayoutParams()).topMargin = (width * 18) / 100;
            ((LinearLayout.LayoutParams) ImgInstall1.getLayoutParams()).gravity = Gravity.CENTER;

            ImgStarts.setAdjustViewBounds(true);
            ImgStarts1.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgAppLogo1.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgInstall1.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (density >= 1.0 && density < 1.5) {
            // Density from 1 up to 1.5 uses the same tighter set as the branch above. A density
            // below 1 matches no branch, so the views keep their XML params.
            Log.e("D ", "mdpi");
            // On a 320-pixel width, the close image is 32 square with 6-pixel margins.
            ImgClose.setLayoutParams(new RelativeLayout.LayoutParams((width * 10) / 100, (width * 10) / 100));
            ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).topMargin = (width * 2) / 100;
            ((RelativeLayout.LayoutParams) ImgClose.getLayoutParams()).rightMargin = (width * 2) / 100;
            ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);


            ImgBack.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width * 70) / 100));
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).topMargin = (width * 10) / 100;
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).leftMargin = (width * 4) / 100;
            ((RelativeLayout.LayoutParams) ImgBack.getLayoutParams()).rightMargin = (width * 4) / 100;


            LL_Main.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).topMargin = (width * 14) / 100;
            ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).leftMargin = (width * 8) / 100;
            ((LinearLayout.LayoutParams) LL_Main.getLayoutParams()).rightMargin = (width * 8) / 100;


            ImgAppLogo.setLayoutParams(new LinearLayout.LayoutParams((width) / 5, (width) / 5));
            ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).gravity = Gravity.CENTER;
            ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).topMargin = (width * 5) / 100;
            ((LinearLayout.LayoutParams) ImgAppLogo.getLayoutParams()).bottomMargin = (width * 3) / 100;


            // The install button is 35 high with 41 above at 320 pixels.
            ImgInstall.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 11) / 100));
            ((LinearLayout.LayoutParams) ImgInstall.getLayoutParams()).topMargin = (width * 13) / 100;
            ((LinearLayout.LayoutParams) ImgInstall.getLayoutParams()).gravity = Gravity.CENTER;


            ImgStarts.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 5) / 100));
            ImgStarts1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 5) / 100));

//            -----------------------------------------------Second--------------------------------------
            ImgAppLogo1.setLayoutParams(new LinearLayout.LayoutParams((width) / 5, (width) / 5));
            ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).gravity = Gravity.CENTER;
            ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).topMargin = (width * 3) / 100;
            ((LinearLayout.LayoutParams) ImgAppLogo1.getLayoutParams()).bottomMargin = (width * 3) / 100;

            LL_Main1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).topMargin = (width * 6) / 100;
            ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).leftMargin = (width * 8) / 100;
            ((LinearLayout.LayoutParams) LL_Main1.getLayoutParams()).rightMargin = (width * 8) / 100;


            ImgBack1.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width * 70) / 100));
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).topMargin = (width * 2) / 100;
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).leftMargin = (width * 4) / 100;
            ((RelativeLayout.LayoutParams) ImgBack1.getLayoutParams()).rightMargin = (width * 4) / 100;


            // The second install button is 35 high with 57 above at 320 pixels.
            ImgInstall1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (width * 11) / 100));
            ((LinearLayout.LayoutParams) ImgInstall1.getLayoutParams()).topMargin = (width * 18) / 100;
            ((LinearLayout.LayoutParams) ImgInstall1.getLayoutParams()).gravity = Gravity.CENTER;

            ImgStarts.setAdjustViewBounds(true);
            ImgStarts1.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgAppLogo1.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgInstall1.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        }


    }

    /**
     * Copies the x and y of the point returned by LibDisplayUtil.getScreenSize into the window's
     * width and height, then writes the attributes back with setAttributes so the window applies
     * them. getScreenSize is called once for each field.
     */
    private void resizeDialog() {
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = LibDisplayUtil.getScreenSize(getContext()).x;
        p.height = LibDisplayUtil.getScreenSize(getContext()).y;
        getWindow().setAttributes(p);
    }

    /**
     * Every dismissal passes through here, including one triggered from the close listener. With
     * animation on, the dialog closes only after the out set ends.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }

    /**
     * dialog with anim
     */
    private void startWithAnimation(boolean isShow) {
        // Runs on every onStart, so each show replays mAnimIn while animation is enabled. No
        // listener is attached to this set.
        if (isShow) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * With animation on, this only starts mAnimOut, and the listener from initAnimListener closes
     * the dialog when the set ends. If startAnimation throws, for example because mDialogView is
     * still null when dismiss comes before the first show, the dialog closes at once through
     * super.dismiss. With animation off, it closes immediately.
     */
    private void dismissWithAnimation(boolean isShow) {
        if (isShow) {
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
     * Turns both animations on or off. The flag is read by onStart and dismiss, so it can be set
     * before a show or between shows.
     */
    public D09InterstitialAds setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs after super.onStart, so the dialog has started before its content animates.
        startWithAnimation(mIsShowAnim);
    }

    /**
     * Sets the out set's listener. setAnimationListener keeps a single listener, so calls from
     * initView, initListener and setAnimationOut replace it rather than add to it. mAnimOut must
     * be non-null when this runs.
     */
    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Closing is posted to the content view's queue instead of done inside the
                // callback, so it runs after onAnimationEnd returns.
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
     * Calls Dialog.dismiss directly. Going through this class's dismiss instead would, with
     * animation on, start the out set again and the dialog would never close.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * Only replaces the set. It is used at the next onStart, so a dialog already on screen is
     * unaffected.
     */
    public D09InterstitialAds setAnimationIn(AnimationSet in) {
        mAnimIn = in;
        return this;
    }

    /**
     * Replaces the out set and attaches the dismissal listener to it at once, so out must not be
     * null. Without that listener, an animated dismiss would play the set but never close the
     * dialog.
     */
    public D09InterstitialAds setAnimationOut(AnimationSet out) {
        mAnimOut = out;
        initAnimListener();
        return this;
    }

    /**
     * Wires the close image. The handler does not dismiss the dialog itself: it only calls
     * onAdsClose on the listener. Closing is therefore up to the listener, and with no listener
     * set the tap has no effect.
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
     * Stores the listener for the close image. It is read at tap time, so it may be set before or
     * after show.
     */
    public D09InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener listener) {
        mOnPositiveListener = listener;
        return this;
    }

}
