/*
 * Shows a full-screen promotional dialog for one app row read from OurAppDatabaseAdapter, and
 * falls back to a bundled entry when the table has no rows. The themed constructor loads the rows,
 * reads the display width and builds the in and out animations. onCreate then inflates the layout,
 * stretches the window to the screen, sizes each child as a percentage of that width and fills the
 * images and text from the first row. Showing runs the in animation from onStart, while dismiss
 * runs the out animation first and closes the window only when that animation ends. The close
 * button only notifies the registered OnCloseListener, while the install button passes the row's
 * id and package name to CommonArray helpers.
 */
package com.ads.moreapp.InterstitialAdsDesign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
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
 * The context must be an Activity, because the constructors cast it to reach the window's display.
 * The setters return this, so animation and close options can be chained before show().
 */
public class D14InterstitialAds extends Dialog {


    /**
     * Constructor context, used for resources, database access, Glide loads and the install
     * helpers.
     */
    public Context mContext;
    /**
     * Default display of the Activity's window, read once during construction.
     */
    Display display;
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Rows offered by the dialog. Only index 0 is ever read, and initView swaps in a bundled list
     * when this one is empty.
     */
    ArrayList<AllHotAppDataBens> arrayList;
    /**
     * Display size in pixels taken at construction and not refreshed afterwards. Every size and
     * margin in SetLayouts is a percentage of width.
     */
    int width,height;
    LinearLayout LL_Main;
    LinearLayout LL_Main1;
    FrameLayout LL_Ads;

    /**
     * Looked up in initView. SetLayouts and the click listeners depend on them, so they are null
     * until onCreate runs.
     */
    ImageView ImgSponsor,ImgStarts,ImgInstall,ImgAppLogo,ImgPromo,ImgClose,ImgTop,ImgBottom,ImgBack,imgCroppdImage;
    TextView txtAppName,txtAppCatName,txts;

    /**
     * The window's android.R.id.content container, which holds the inflated layout. Animating it
     * moves the whole ad at once.
     */
    private View mDialogView;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * False by default, so show and dismiss skip animation unless setAnimationEnable(true) is
     * called.
     */
    private boolean mIsShowAnim;
    /**
     * Receiver of close-button taps. It may stay null, and then a tap does nothing.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;
    /**
     * Delegates to the themed constructor, which already loads the rows, reads the display and
     * builds the animations. The lines after it run the same query and display reads again and
     * overwrite those fields with the new results.
     */
    public D14InterstitialAds(Context context) {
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
     * Prepares what the views need later: rows, display size and animations. No view exists yet;
     * the views are built in onCreate.
     */
    public D14InterstitialAds(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());
        // The cast throws ClassCastException unless the context is an Activity.
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        // The animations must exist before onCreate, because initView attaches the out-animation
        // listener to mAnimOut.
        init();
    }

    /**
     * Takes the default in and out animation sets from LibAnimationLoader. setAnimationIn and
     * setAnimationOut can replace them later.
     */
    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initListener sets a click listener on ImgClose, which
        // initView looks up.
        initView();
        initListener();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.interstitial_d14, null);
        setContentView(view);
        // Runs after setContentView so the window exists and can be stretched to the full screen
        // size.
        resizeDialog();
        // mAnimOut was already set by init, so its listener can be attached here.
        initAnimListener();
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        ImgClose=view.findViewById(R.id.ImgClose);
        ImgSponsor=view.findViewById(R.id.ImgSponsor);
        ImgStarts=view.findViewById(R.id.ImgStarts);
        ImgInstall=view.findViewById(R.id.ImgInstall);
        ImgAppLogo=view.findViewById(R.id.ImgAppLogo);
        ImgPromo=view.findViewById(R.id.ImgPromo);
        ImgTop=view.findViewById(R.id.ImgTop);
        ImgBottom=view.findViewById(R.id.ImgBottom);
        ImgBack=view.findViewById(R.id.ImgBack);
        imgCroppdImage=view.findViewById(R.id.imgCroppdImage);
        txtAppName=view.findViewById(R.id.txtAppName);
        txtAppCatName=view.findViewById(R.id.txtAppCatName);
        txts=view.findViewById(R.id.txts);


        LL_Main=view.findViewById(R.id.LL_Main);
        LL_Main1=view.findViewById(R.id.LL_Main1);
        LL_Ads=view.findViewById(R.id.LL_Ads);

        // SetLayouts reads the views looked up above, so it has to come after all of them.
        SetLayouts();

        // The fixed artwork is decoded from bundled asset paths, so it does not depend on the
        // remote logo and banner loads below.
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d14/i_ads_bg.webp"));
        ImgInstall.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d14/i_ads_1.webp"));
        ImgTop.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d14/i_ads_3.webp"));
        ImgBottom.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d14/i_ads_4.webp"));
        ImgStarts.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d14/i_ads_2.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(),"d14/i_ads_close.webp"));

        // With no row stored yet, a bundled entry is shown.
        if (arrayList.size() < 1) {
            // From here on the list is expected to hold at least one row, since every line below
            // reads index 0.
            arrayList = CommonArray.getAssestImageArray(1, arrayList);
        }

        // Only the first row of the list is shown. The primary logo wins when it is non-empty;
        // otherwise the plain logo is used.
        if (arrayList.get(0).getPrimaryLogos().equals(""))
        {
            // The same URL goes to both the logo view and imgCroppdImage. The URL is
            // CommonArray.ImageURl followed by the stored path. The ad1 drawable shows while
            // loading and stays if the load fails.
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl+arrayList.get(0).getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(ImgAppLogo);

            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl+arrayList.get(0).getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(imgCroppdImage);
        }
        else
        {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl+arrayList.get(0).getPrimaryLogos())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(ImgAppLogo);

            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl+arrayList.get(0).getPrimaryLogos())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(imgCroppdImage);
        }


        // The banner follows the same rule: a non-empty Ssbanner wins, otherwise PromoBanner is
        // used, with app_promo as both the placeholder and the error image.
        if (arrayList.get(0).getSsbanner().equals(""))
        {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl+arrayList.get(0).getPromoBanner())
                    .apply(new RequestOptions().placeholder(R.drawable.app_promo).error(R.drawable.app_promo))
                    .into(ImgPromo);
        }
        else
        {
            Glide.with(mContext)
                    .asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getSsbanner())
                    .apply(new RequestOptions().placeholder(R.drawable.app_promo).error(R.drawable.app_promo))
                    .into(ImgPromo);
        }

        // The name comes from the same row as the images, so the text and pictures describe one
        // app.
        txtAppName.setText(arrayList.get(0).getAppName());

        if (arrayList.get(0).getTId().equals(""))
        {
            // An empty TId gets a tag chosen at random by the database adapter.
            txtAppCatName.setText(databaseAdapter.getTagByRandom());
        }
        else
        {
            // TId holds comma-separated ids and only the first is looked up. For "7,12" the tag
            // for "7" is shown, and a value with no comma is used whole.
            String[] arrTid= arrayList.get(0).getTId().split(",");
            // Concatenating with an empty string turns the lookup result into text, so a null
            // result would show as the word null.
            txtAppCatName.setText(""+  databaseAdapter.getTagById(arrTid[0]));
        }

        ImgInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts CommonArray.UpdateViews with the row's id and package name, then passes
                // the package name to CommonArray.getApp. Both use row 0, the row on screen, and
                // the dialog stays open afterwards.
                new CommonArray.UpdateViews(arrayList.get(0).getAId(),arrayList.get(0).getPackageName(),mContext).execute();
                CommonArray.getApp(mContext,arrayList.get(0).getPackageName());

            }
        });
    }

    /**
     * Looks up the framework's config_showNavigationBar boolean by name. getIdentifier returns 0
     * when no such resource exists, which makes the result false.
     */
    public boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Picks a branch by screen density, in bands starting at 4.0, 3.0, 2.0, 1.5 and 1.0. Every
     * branch sets the same sizes, all as integer percentages of width, so the layout scales with
     * screen width rather than with density. A change to one branch must be copied to the others
     * to keep devices alike. Densities below 1.0 match no branch and keep the sizes from the XML
     * layout.
     */
    private void SetLayouts() {

        double density=mContext.getResources().getDisplayMetrics().density;

        if(density >= 4.0)
        {
            // Only logs the density bucket name; the values below do not depend on it.
            Log.e("D ","xxxhdpi");

            // close
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width*10/100,width*10/100);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Multiplying before dividing keeps integer precision. With width 1080 the close
            // button is 108 px square with 21 px margins and padding (2160/100 truncated), whereas
            // width*(2/100) would be 0.
            params.topMargin=width*2/100;
            params.rightMargin=width*2/100;
            ImgClose.setLayoutParams(params);
            // Padding shrinks the drawn icon inside its 10% box while the tap area stays the full
            // box.
            ImgClose.setPadding(width*2/100,width*2/100,width*2/100,width*2/100);

            // title, btn ,dec Lay
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params1.leftMargin = width*5/100;
            // LL_Main starts 20% of width from the top, which is 216 px for width 1080, with 54 px
            // side margins.
            params1.topMargin=width*20/100;
            params1.rightMargin=width*5/100;
            LL_Main.setLayoutParams(params1);

            // Install LL
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The install row sits 90% of width down, 972 px for width 1080. This is measured from
            // the top of the parent, not from LL_Main.
            params2.topMargin=width*90/100;
            LL_Main1.setLayoutParams(params2);

            // campn Image
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width*25/100, width*25/100);
            // The logo is a square a quarter of width on each side, 270 px for width 1080, centred
            // in its FrameLayout.
            layoutParams.gravity= Gravity.CENTER;
            ImgAppLogo.setLayoutParams(layoutParams);

            // Promo Image
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width*60/100);
            // The promo area is 60% of width tall, 648 px for width 1080. It shares LL_Main's top
            // and side margins, so the two start at the same height.
            params3.leftMargin=width*5/100;
            params3.topMargin=width*20/100;
            params3.rightMargin=width*5/100;
            LL_Ads.setLayoutParams(params3);

            // top image
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width*125/100);
            params4.leftMargin=width*2/100;
            params4.rightMargin=width*2/100;
            // ImgBack is 125% of width tall, 1350 px for width 1080, filled with a solid
            // background color.
            ImgBack.setLayoutParams(params4);
            ImgBack.setBackgroundColor(Color.parseColor("#24253e"));
            // setY places the view's drawn top 540 px down for width 1080, whatever top the
            // RelativeLayout rules gave it.
            ImgBack.setY(width*50/100);




            // install button
            LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,width*20/100);
            // The install image's height is fixed at 20% of width, and its width wraps the bitmap.
            params5.gravity= Gravity.CENTER;
            params5.topMargin=width*5/100;
            ImgInstall.setLayoutParams(params5);

            // stats of Bitmap
            LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,width*5/100);
            params6.gravity= Gravity.CENTER;
            // The stars strip is 5% of width tall, 54 px for width 1080, with a 54 px gap above
            // it.
            params6.topMargin=width*5/100;
            ImgStarts.setLayoutParams(params6);


            // With adjust-view-bounds on, an image view with one fixed side sizes the other from
            // the bitmap's aspect ratio. This lets the wrap-content widths above follow each
            // picture's shape.
            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);
        }

        else if (density >= 3.0 && density < 4.0)
        {

            // Same sizes as the 4.0 band; only the logged name differs.
            Log.e("D ","xxhdpi");
            // close
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width*10/100,width*10/100);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.topMargin=width*2/100;
            params.rightMargin=width*2/100;
            ImgClose.setLayoutParams(params);
            ImgClose.setPadding(width*2/100,width*2/100,width*2/100,width*2/100);

            // title, btn ,dec Lay
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params1.leftMargin = width*5/100;
            params1.topMargin=width*20/100;
            params1.rightMargin=width*5/100;
            LL_Main.setLayoutParams(params1);

            // Install LL
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params2.topMargin=width*90/100;
            LL_Main1.setLayoutParams(params2);

            // campn Image
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width*25/100, width*25/100);
            layoutParams.gravity= Gravity.CENTER;
            ImgAppLogo.setLayoutParams(layoutParams);

            // Promo Image
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width*60/100);
            params3.leftMargin=width*5/100;
            params3.topMargin=width*20/100;
            params3.rightMargin=width*5/100;
            LL_Ads.setLayoutParams(params3);

            // top image
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width*125/100);
            params4.leftMargin=width*2/100;
            params4.rightMargin=width*2/100;
            ImgBack.setLayoutParams(params4);
            ImgBack.setBackgroundColor(Color.parseColor("#24253e"));
            ImgBack.setY(width*50/100);




            // install button
            LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,width*20/100);
            params5.gravity= Gravity.CENTER;
            params5.topMargin=width*5/100;
            ImgInstall.setLayoutParams(params5);

            // stats of Bitmap
            LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,width*5/100);
            params6.gravity= Gravity.CENTER;
            params6.topMargin=width*5/100;
            ImgStarts.setLayoutParams(params6);


            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);

        }
        else if(density >= 2.0 && density < 3.0)
        {
            Log.e("D ","xhdpi");

            // With a navigation bar, a brand check chooses between two branches. Without one, the
            // else branch runs. All three set the same sizes as the other bands.
            if(hasNavBar(mContext.getResources()))
            {
                try {
                    // Compares the device brand with three names, ignoring case. Both outcomes
                    // apply identical values.
                    if (Build.BRAND.equalsIgnoreCase("xiaomi") || Build.BRAND.equalsIgnoreCase("Letv") || Build.BRAND.equalsIgnoreCase("Honor"))
                    {
                        // close
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.topMargin = width * 2 / 100;
                        params.rightMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(params);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                        // title, btn ,dec Lay
                        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params1.leftMargin = width * 5 / 100;
                        params1.topMargin = width * 20 / 100;
                        params1.rightMargin = width * 5 / 100;
                        LL_Main.setLayoutParams(params1);

                        // Install LL
                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params2.topMargin = width * 90 / 100;
                        LL_Main1.setLayoutParams(params2);

                        // campn Image
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width * 25 / 100, width * 25 / 100);
                        layoutParams.gravity = Gravity.CENTER;
                        ImgAppLogo.setLayoutParams(layoutParams);

                        // Promo Image
                        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width * 60 / 100);
                        params3.leftMargin = width * 5 / 100;
                        params3.topMargin = width * 20 / 100;
                        params3.rightMargin = width * 5 / 100;
                        LL_Ads.setLayoutParams(params3);

                        // top image
                        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width * 125 / 100);
                        params4.leftMargin = width * 2 / 100;
                        params4.rightMargin = width * 2 / 100;
                        ImgBack.setLayoutParams(params4);
                        ImgBack.setBackgroundColor(Color.parseColor("#24253e"));
                        ImgBack.setY(width * 50 / 100);


                        // install button
                        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 20 / 100);
                        params5.gravity = Gravity.CENTER;
                        params5.topMargin = width * 5 / 100;
                        ImgInstall.setLayoutParams(params5);

                        // stats of Bitmap
                        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                        params6.gravity = Gravity.CENTER;
                        params6.topMargin = width * 5 / 100;
                        ImgStarts.setLayoutParams(params6);


                        ImgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                        ImgPromo.setAdjustViewBounds(true);

                    } else {
                        // close
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        params.topMargin = width * 2 / 100;
                        params.rightMargin = width * 2 / 100;
                        ImgClose.setLayoutParams(params);
                        ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                        // title, btn ,dec Lay
                        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params1.leftMargin = width * 5 / 100;
                        params1.topMargin = width * 20 / 100;
                        params1.rightMargin = width * 5 / 100;
                        LL_Main.setLayoutParams(params1);

                        // Install LL
                        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params2.topMargin = width * 90 / 100;
                        LL_Main1.setLayoutParams(params2);

                        // campn Image
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width * 25 / 100, width * 25 / 100);
                        layoutParams.gravity = Gravity.CENTER;
                        ImgAppLogo.setLayoutParams(layoutParams);

                        // Promo Image
                        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width * 60 / 100);
                        params3.leftMargin = width * 5 / 100;
                        params3.topMargin = width * 20 / 100;
                        params3.rightMargin = width * 5 / 100;
                        LL_Ads.setLayoutParams(params3);

                        // top image
                        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width * 125 / 100);
                        params4.leftMargin = width * 2 / 100;
                        params4.rightMargin = width * 2 / 100;
                        ImgBack.setLayoutParams(params4);
                        ImgBack.setBackgroundColor(Color.parseColor("#24253e"));
                        ImgBack.setY(width * 50 / 100);




                        // install button
                        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 20 / 100);
                        params5.gravity = Gravity.CENTER;
                        params5.topMargin = width * 5 / 100;
                        ImgInstall.setLayoutParams(params5);

                        // stats of Bitmap
                        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                        params6.gravity = Gravity.CENTER;
                        params6.topMargin = width * 5 / 100;
                        ImgStarts.setLayoutParams(params6);


                        ImgStarts.setAdjustViewBounds(true);
                        ImgAppLogo.setAdjustViewBounds(true);
                        ImgClose.setAdjustViewBounds(true);
                        ImgPromo.setAdjustViewBounds(true);
                    }
                }
                catch (Exception e)
                {
                    // An exception stops the sizing at the step where it occurred, leaving the
                    // remaining views on their XML sizes. It is only printed.
                    e.printStackTrace();
                }
            }else {
                // close
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width * 10 / 100, width * 10 / 100);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.topMargin = width * 2 / 100;
                params.rightMargin = width * 2 / 100;
                ImgClose.setLayoutParams(params);
                ImgClose.setPadding(width * 2 / 100, width * 2 / 100, width * 2 / 100, width * 2 / 100);

                // title, btn ,dec Lay
                RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params1.leftMargin = width * 5 / 100;
                params1.topMargin = width * 20 / 100;
                params1.rightMargin = width * 5 / 100;
                LL_Main.setLayoutParams(params1);

                // Install LL
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params2.topMargin = width * 90 / 100;
                LL_Main1.setLayoutParams(params2);

                // campn Image
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width * 25 / 100, width * 25 / 100);
                layoutParams.gravity = Gravity.CENTER;
                ImgAppLogo.setLayoutParams(layoutParams);

                // Promo Image
                RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width * 60 / 100);
                params3.leftMargin = width * 5 / 100;
                params3.topMargin = width * 20 / 100;
                params3.rightMargin = width * 5 / 100;
                LL_Ads.setLayoutParams(params3);

                // top image
                RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width * 125 / 100);
                params4.leftMargin = width * 2 / 100;
                params4.rightMargin = width * 2 / 100;
                ImgBack.setLayoutParams(params4);
                ImgBack.setBackgroundColor(Color.parseColor("#24253e"));
                ImgBack.setY(width * 50 / 100);




                // install button
                LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 20 / 100);
                params5.gravity = Gravity.CENTER;
                params5.topMargin = width * 5 / 100;
                ImgInstall.setLayoutParams(params5);

                // stats of Bitmap
                LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, width * 5 / 100);
                params6.gravity = Gravity.CENTER;
                params6.topMargin = width * 5 / 100;
                ImgStarts.setLayoutParams(params6);


                ImgStarts.setAdjustViewBounds(true);
                ImgAppLogo.setAdjustViewBounds(true);
                ImgClose.setAdjustViewBounds(true);
                ImgPromo.setAdjustViewBounds(true);
            }
        }
        else if (density >= 1.5 &&  density < 2.0)
        {
            // Same values again for the band from 1.5 up to 2.0.
            Log.e("D ","hdpi");

            // close
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width*10/100,width*10/100);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.topMargin=width*2/100;
            params.rightMargin=width*2/100;
            ImgClose.setLayoutParams(params);
            ImgClose.setPadding(width*2/100,width*2/100,width*2/100,width*2/100);

            // title, btn ,dec Lay
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params1.leftMargin = width*5/100;
            params1.topMargin=width*20/100;
            params1.rightMargin=width*5/100;
            LL_Main.setLayoutParams(params1);

            // Install LL
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params2.topMargin=width*90/100;
            LL_Main1.setLayoutParams(params2);

            // campn Image
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width*25/100, width*25/100);
            layoutParams.gravity= Gravity.CENTER;
            ImgAppLogo.setLayoutParams(layoutParams);

            // Promo Image
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width*60/100);
            params3.leftMargin=width*5/100;
            params3.topMargin=width*20/100;
            params3.rightMargin=width*5/100;
            LL_Ads.setLayoutParams(params3);

            // top image
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width*125/100);
            params4.leftMargin=width*2/100;
            params4.rightMargin=width*2/100;
            ImgBack.setLayoutParams(params4);
            ImgBack.setBackgroundColor(Color.parseColor("#24253e"));
            ImgBack.setY(width*50/100);




            // install button
            LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,width*20/100);
            params5.gravity= Gravity.CENTER;
            params5.topMargin=width*5/100;
            ImgInstall.setLayoutParams(params5);

            // stats of Bitmap
            LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,width*5/100);
            params6.gravity= Gravity.CENTER;
            params6.topMargin=width*5/100;
            ImgStarts.setLayoutParams(params6);


            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);

        }
        else if(density >= 1.0 && density < 1.5)
        {
            // Lowest handled band, from 1.0 up to 1.5, with the same values as the others.
            Log.e("D ","mdpi");

            // close
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width*10/100,width*10/100);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.topMargin=width*2/100;
            params.rightMargin=width*2/100;
            ImgClose.setLayoutParams(params);
            ImgClose.setPadding(width*2/100,width*2/100,width*2/100,width*2/100);

            // title, btn ,dec Lay
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params1.leftMargin = width*5/100;
            params1.topMargin=width*20/100;
            params1.rightMargin=width*5/100;
            LL_Main.setLayoutParams(params1);

            // Install LL
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params2.topMargin=width*90/100;
            LL_Main1.setLayoutParams(params2);

            // campn Image
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width*25/100, width*25/100);
            layoutParams.gravity= Gravity.CENTER;
            ImgAppLogo.setLayoutParams(layoutParams);

            // Promo Image
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width*60/100);
            params3.leftMargin=width*5/100;
            params3.topMargin=width*20/100;
            params3.rightMargin=width*5/100;
            LL_Ads.setLayoutParams(params3);

            // top image
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, width*125/100);
            params4.leftMargin=width*2/100;
            params4.rightMargin=width*2/100;
            ImgBack.setLayoutParams(params4);
            ImgBack.setBackgroundColor(Color.parseColor("#24253e"));
            ImgBack.setY(width*50/100);




            // install button
            LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,width*20/100);
            params5.gravity= Gravity.CENTER;
            params5.topMargin=width*5/100;
            ImgInstall.setLayoutParams(params5);

            // stats of Bitmap
            LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,width*5/100);
            params6.gravity= Gravity.CENTER;
            params6.topMargin=width*5/100;
            ImgStarts.setLayoutParams(params6);


            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
            ImgPromo.setAdjustViewBounds(true);

        }

    }

    /**
     * Stretches the window to the screen size from LibDisplayUtil, reading the size once per axis.
     */
    private void resizeDialog() {
        // Changes to these attributes take effect when they are passed back through setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = LibDisplayUtil.getScreenSize(getContext()).x;
        lp.height = LibDisplayUtil.getScreenSize(getContext()).y;
        getWindow().setAttributes(lp);
    }


    /**
     * Every dismissal passes through here, so with animation on the window closes only after the
     * out animation ends.
     */
    @Override
    public void dismiss() {
        dismissWithAnimation(mIsShowAnim);
    }

    /**
     * Called from onStart, after onCreate has set mDialogView.
     */
    private void startWithAnimation(boolean isAnim) {
        if (isAnim) {
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * With animation on, this only starts the out animation, and the listener from
     * initAnimListener closes the window later. If starting the animation throws, the dialog is
     * closed at once instead.
     */
    private void dismissWithAnimation(boolean isAnim) {
        if (isAnim){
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
     * call this method to set whether need has animation when show or dismiss.
     *
     * @param isAnim      whether has animation or not.
     */
    public D14InterstitialAds setAnimationEnable(boolean isAnim) {
        // Read on each onStart and dismiss, so it has to be set before show() for the in animation
        // to run.
        mIsShowAnim = isAnim;
        return this;
    }

    /**
     * Runs each time the dialog is shown, so the in animation replays on every show.
     */
    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }


    /**
     * An animation holds a single listener, so each call replaces the previous one. Calling it
     * again after mAnimOut is swapped keeps dismissal working.
     */
    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the close to the view's message queue, after the animation
                // callback has returned.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Goes through callDismiss, because calling dismiss() here would reach the
                        // override and start the out animation again.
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
     * Closes through Dialog's own dismiss, bypassing the animated override.
     */
    private void callDismiss() {
        super.dismiss();
    }

    /**
     * set in animation.
     */
    public D14InterstitialAds setAnimationIn(AnimationSet animIn) {
        // Used on the next onStart. No listener is needed, since nothing waits for the in
        // animation to end.
        mAnimIn = animIn;
        return this;
    }

    /**
     * set out animation.
     */
    public D14InterstitialAds setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        // The new set has no listener yet. Without this call, dismiss would start the animation
        // and never close the window.
        initAnimListener();
        return this;
    }


    private void initListener() {

        // The close button does not dismiss on its own. The listener must call dismiss() if the
        // dialog should close.
        ImgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onAdsClose();
                }
            }
        });

        // Attaches the out-animation listener again, replacing the one set in initView with an
        // equivalent one.
        initAnimListener();
    }


    /**
     * Replaces any earlier listener and returns this for chaining.
     */
    public D14InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener onPositiveListener) {

        mOnPositiveListener = onPositiveListener;
        return this;
    }

}
