/*
 * Shows the first hot-apps entry as a full-screen ad dialog, with its logo, banner, name, short
 * description and an install button. The constructor reads the stored hot-apps rows, measures the
 * display width in pixels and loads the default in and out animations. onCreate then inflates the
 * layout, sizes the window to the screen and sizes the views as percentages of that width. Images
 * come from assets or are fetched with Glide. When animation is enabled, dismiss() plays the out
 * animation, and that animation's listener calls the real dismiss when it finishes. The chained
 * setters are meant to be called before show().
 */
package com.ads.moreapp.InterstitialAdsDesign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
 * Full-screen dialog that shows only the first entry of the hot-apps list: its logo, banner, name
 * and short description, plus an install button.
 */
public class D02InterstitialAds extends Dialog {
    ImageView ImgInstall, ImgSponsor, ImgAppLogo, ImgClose, ImgStarts, Imgdownload;
    TextView txtAppName, txtAppShortDesc, txts, txt1, txt2;
    public Context mContext;
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Hot-apps rows read at construction; only index 0 is ever displayed or acted on.
     */
    ArrayList<AllHotAppDataBens> arrayList;
    Display display;
    /**
     * Pixel size of the default display, captured once at construction; every size and margin in
     * SetLayouts is derived from width.
     */
    int width, height;
    private View mDialogView;
    /**
     * Defaults to false, so unless setAnimationEnable(true) is called, no in animation plays and
     * dismiss closes at once.
     */
    private boolean mIsShowAnim;
    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * Only callback this dialog fires, from the close button; null means tapping close does
     * nothing.
     */
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;

    public D02InterstitialAds(Context context) {
        this(context, R.style.interstitial_theme);
        this.mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());

        // The context must be an Activity, or this cast throws ClassCastException before the
        // dialog exists.
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
    }

    /**
     * Does all the data and display loading itself, then loads the default animations through
     * init().
     */
    public D02InterstitialAds(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());

        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

        init();
    }

    private void init() {
        // Default animations from LibAnimationLoader; setAnimationIn and setAnimationOut can
        // replace them afterwards.
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initListener attaches to ImgClose, which initView looks
        // up.
        initView();
        initListener();
    }

    private void initView() {
        View rootView = View.inflate(getContext(), R.layout.interstitial_d02, null);
        setContentView(rootView);
        // Makes the window the full screen size reported by LibDisplayUtil, overriding whatever
        // size the theme gives.
        resizeDialog();
        // Registers the dismiss-on-end listener on the current out animation before any dismiss
        // can start it.
        initAnimListener();
        // The content view of the decor is the view the in and out animations run on; it stays
        // null until onCreate, so an animated dismiss before show throws inside the try and falls
        // back to an immediate dismiss.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);

        ImgInstall = rootView.findViewById(R.id.ImgInstall);
        ImgSponsor = rootView.findViewById(R.id.ImgSponsor);
        ImgAppLogo = rootView.findViewById(R.id.ImgAppLogo);
        ImgStarts = rootView.findViewById(R.id.ImgStarts);
        Imgdownload = rootView.findViewById(R.id.Imgdownload);
        txtAppName = rootView.findViewById(R.id.txtAppName);
        txtAppShortDesc = rootView.findViewById(R.id.txtAppShortDesc);
        txts = rootView.findViewById(R.id.txts);
        txt1 = rootView.findViewById(R.id.txt1);
        txt2 = rootView.findViewById(R.id.txt2);
        ImgClose = rootView.findViewById(R.id.ImgClose);

        // Must come after the findViewById calls above, since it sets layout params on ImgClose,
        // ImgAppLogo, ImgStarts and ImgInstall and would hit null views otherwise.
        SetLayouts(ImgStarts);

        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "d2/TitilliumWeb-Bold.ttf");
        Typeface facel = Typeface.createFromAsset(getContext().getAssets(), "d2/TitilliumWeb-Regular.ttf");
        txtAppName.setTypeface(face);
        txtAppShortDesc.setTypeface(facel);
        txts.setTypeface(facel);
        txt1.setTypeface(facel);
        txt2.setTypeface(facel);

        ImgInstall.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d2/i_ads_down.webp"));
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d2/i_ads_2.webp"));
        ImgStarts.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d2/star.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d2/i_ads_close.webp"));

        // With no row stored yet, a bundled entry is shown.
        if (arrayList.size() < 1) {
            arrayList = CommonArray.getAssestImageArray(1, arrayList);
        }

        // An empty primary logo falls back to the plain logo field; either name is appended to
        // CommonArray.ImageURl, and ad1 shows while loading or if the load fails.
        if (arrayList.get(0).getPrimaryLogos().equals("")) {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(0).getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(ImgAppLogo);
        } else {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(0).getPrimaryLogos())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(ImgAppLogo);
        }
        // Same fallback for the banner: an empty ssbanner uses the promo banner instead, with
        // app_promo as placeholder and error image.
        if (arrayList.get(0).getSsbanner().equals("")) {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(0).getPromoBanner())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.app_promo).error(R.drawable.app_promo))
                    .into(Imgdownload);
        } else {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(0).getSsbanner())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.app_promo).error(R.drawable.app_promo))
                    .into(Imgdownload);
        }

        txtAppName.setText(arrayList.get(0).getAppName());
        txtAppShortDesc.setText(arrayList.get(0).getShortDiscription());

        ImgInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts CommonArray.UpdateViews with the entry's id and package name, then passes
                // the same package name to CommonArray.getApp; the dialog itself stays open.
                new CommonArray.UpdateViews(arrayList.get(0).getAId(), arrayList.get(0).getPackageName(), mContext).execute();
                CommonArray.getApp(mContext, arrayList.get(0).getPackageName());
            }
        });
    }


    /**
     * Chooses a branch by screen density and sizes views as integer percentages of width,
     * truncating each result. For a 1080 px width at density 3.0, the close button is 108x108 with
     * 21 px margins and 32 px padding, the logo is 360x360 with a 180 px top margin, the stars are
     * 64 px high and the install button is 162 px high with a 32 px top margin. A density below
     * 1.0 matches no branch, so the XML sizes are kept.
     */
    private void SetLayouts(ImageView imgStarts) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();

        // The first three branches set identical sizes; the >= 2.0 test only applies below 3.0
        // because the earlier branches already took higher densities.
        if (metrics.density >= 4.0) {
            Log.e("D ", "xxxhdpi");

            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams((width * 10) / 100, (width * 10) / 100);
            params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params4.topMargin = (width * 2) / 100;
            params4.rightMargin = (width * 2) / 100;
            ImgClose.setLayoutParams(params4);
            ImgClose.setPadding((width * 3) / 100, (width * 3) / 100, (width * 3) / 100, (width * 3) / 100);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((width / 3), width / 3);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params2.topMargin = (width / 6);
            ImgAppLogo.setLayoutParams(params2);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (width * 6) / 100);
            params.gravity = Gravity.CENTER;
            params.topMargin = (width * 2) / 100;
            imgStarts.setLayoutParams(params);

            LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (width * 15) / 100);
            params8.gravity = Gravity.CENTER;
            params8.topMargin = (width * 3) / 100;
            ImgInstall.setLayoutParams(params8);

            imgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (metrics.density >= 3.0 && metrics.density < 4.0) {
            Log.e("D ", "xxhdpi");
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams((width * 10) / 100, (width * 10) / 100);
            params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params4.topMargin = (width * 2) / 100;
            params4.rightMargin = (width * 2) / 100;
            ImgClose.setLayoutParams(params4);
            ImgClose.setPadding((width * 3) / 100, (width * 3) / 100, (width * 3) / 100, (width * 3) / 100);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((width / 3), width / 3);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params2.topMargin = (width / 6);
            ImgAppLogo.setLayoutParams(params2);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (width * 6) / 100);
            params.gravity = Gravity.CENTER;
            params.topMargin = (width * 2) / 100;
            imgStarts.setLayoutParams(params);

            LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (width * 15) / 100);
            params8.gravity = Gravity.CENTER;
            params8.topMargin = (width * 3) / 100;
            ImgInstall.setLayoutParams(params8);

            imgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (metrics.density >= 2.0) {
            Log.e("D ", "xhdpi");

            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams((width * 10) / 100, (width * 10) / 100);
            params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params4.topMargin = (width * 2) / 100;
            params4.rightMargin = (width * 2) / 100;
            ImgClose.setLayoutParams(params4);
            ImgClose.setPadding((width * 3) / 100, (width * 3) / 100, (width * 3) / 100, (width * 3) / 100);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((width / 3), width / 3);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params2.topMargin = (width / 6);
            ImgAppLogo.setLayoutParams(params2);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (width * 6) / 100);
            params.gravity = Gravity.CENTER;
            params.topMargin = (width * 2) / 100;
            imgStarts.setLayoutParams(params);

            LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (width * 15) / 100);
            params8.gravity = Gravity.CENTER;
            params8.topMargin = (width * 3) / 100;
            ImgInstall.setLayoutParams(params8);

            imgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (metrics.density >= 1.5 && metrics.density < 2.0) {
            Log.e("D ", "hdpi");
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams((width * 10) / 100, (width * 10) / 100);
            params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params4.topMargin = (width * 2) / 100;
            params4.rightMargin = (width * 2) / 100;
            ImgClose.setLayoutParams(params4);
            ImgClose.setPadding((width * 3) / 100, (width * 3) / 100, (width * 3) / 100, (width * 3) / 100);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((width / 3), width / 3);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // Below density 2.0 the logo sits lower in relative terms and the install button is
            // smaller. For example, with a 720 px width the logo top margin is 72 px instead of
            // 720/6 = 120, and the install button is 93 px high with a 14 px top margin.
            params2.topMargin = (width * 10) / 100;
            ImgAppLogo.setLayoutParams(params2);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (width * 6) / 100);
            params.gravity = Gravity.CENTER;
            params.topMargin = (width * 2) / 100;
            imgStarts.setLayoutParams(params);

            LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (width * 13) / 100);
            params8.gravity = Gravity.CENTER;
            params8.topMargin = (width * 2) / 100;
            ImgInstall.setLayoutParams(params8);

            imgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        } else if (metrics.density >= 1.0 && metrics.density < 1.5) {
            Log.e("D ", "mdpi");
            RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams((width * 10) / 100, (width * 10) / 100);
            params4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params4.topMargin = (width * 2) / 100;
            params4.rightMargin = (width * 2) / 100;
            ImgClose.setLayoutParams(params4);
            ImgClose.setPadding((width * 3) / 100, (width * 3) / 100, (width * 3) / 100, (width * 3) / 100);

            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams((width / 3), width / 3);
            params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params2.topMargin = (width * 10) / 100;
            ImgAppLogo.setLayoutParams(params2);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (width * 6) / 100);
            params.gravity = Gravity.CENTER;
            params.topMargin = (width * 2) / 100;
            imgStarts.setLayoutParams(params);

            LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (width * 13) / 100);
            params8.gravity = Gravity.CENTER;
            params8.topMargin = (width * 2) / 100;
            ImgInstall.setLayoutParams(params8);

            imgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        }

    }

    private void resizeDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // LibDisplayUtil.getScreenSize is called once for each axis; x becomes the window width
        // and y the height.
        params.width = LibDisplayUtil.getScreenSize(getContext()).x ;
        params.height = LibDisplayUtil.getScreenSize(getContext()).y;
        getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        // Every dismiss, including one made from outside, goes through here, so with animation on
        // the dialog only closes once the out animation ends.
        dismissWithAnimation(mIsShowAnim);
    }

    private void startWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            // Runs from onStart, after onCreate has set mDialogView, so the view is ready whenever
            // the in animation is enabled.
            mDialogView.startAnimation(mAnimIn);
        }
    }

    private void dismissWithAnimation(boolean isShowAnim) {
        if (isShowAnim) {
            try {
                // Starting the animation does not close anything; the actual super.dismiss comes
                // later from the listener in initAnimListener.
                mDialogView.startAnimation(mAnimOut);
            } catch (Exception e) {
                // Any failure to start the out animation, such as a null mDialogView, still closes
                // the dialog rather than leaving it on screen.
                super.dismiss();
            }
        } else {
            super.dismiss();
        }
    }

    /**
     * Read both at onStart and at dismiss, so it must be set before show() to affect the in
     * animation.
     */
    public D02InterstitialAds setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    private void initAnimListener() {
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Defers the real dismiss to a later pass of the view's message queue instead of
                // removing the window inside the animation callback.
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
        // Calls Dialog.dismiss directly, skipping the overridden dismiss() so the out animation is
        // not started a second time.
        super.dismiss();
    }

    public D02InterstitialAds setAnimationIn(AnimationSet animIn) {
        // Needs no listener, because nothing waits for the in animation to finish.
        mAnimIn = animIn;
        return this;
    }

    public D02InterstitialAds setAnimationOut(AnimationSet animOut) {
        mAnimOut = animOut;
        // A new AnimationSet has no listener of its own; without this call the out animation would
        // play but the dialog would never close.
        initAnimListener();
        return this;
    }

    private void initListener() {
        // Tapping close only notifies the listener. The dialog stays open unless that listener
        // calls dismiss().
        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null)
                    mOnPositiveListener.onAdsClose();
            }
        });

        // Sets the listener on mAnimOut again; harmless because setAnimationListener replaces
        // rather than adds, so the dialog still closes only once.
        initAnimListener();
    }

    /**
     * Returns this so the call can be chained with the other setters before show().
     */
    public D02InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener onCloseListener) {
        mOnPositiveListener = onCloseListener;
        return this;
    }
}
