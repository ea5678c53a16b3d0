/*
 * A full-screen dialog that advertises one promoted app, always the first entry of the hot-apps
 * list read through the database adapter, or a bundled asset entry when that list is empty. The
 * constructors load that list, record the screen width and build the in/out animations. onCreate
 * inflates the layout, stretches the window to the screen, sizes the close, star, logo and install
 * images as fractions of the width, then loads images and text. Install taps report the app and
 * open it. Close taps only notify the registered listener. An animated dismiss defers the real
 * dismissal until the out animation has ended.
 */
package com.ads.moreapp.InterstitialAdsDesign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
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

public class D03InterstitialAds extends Dialog {
    /**
     * Bound in initView; SetLayouts reads ImgClose, ImgAppLogo and ImgInstall from these fields,
     * so it may only run after all findViewById calls.
     */
    ImageView ImgInstall,ImgAppLogo,ImgSponsor,Imgdownload,ImgStarts,ImgClose;
    TextView txtAppName,txtAppShortDesc,txts,txt1,txt2;

    public Context mContext;
    OurAppDatabaseAdapter databaseAdapter;
    /**
     * Only index 0 is ever read, so the first row decides which app the dialog shows.
     */
    ArrayList<AllHotAppDataBens> arrayList;
    Display display;
    /**
     * Pixel size of the default display at construction; every size in SetLayouts is a percentage
     * of width.
     */
    int width, height;


    /**
     * The context is cast to Activity to reach its WindowManager, so any other Context throws
     * ClassCastException here; init() must run before onCreate because initAnimListener attaches
     * to mAnimOut.
     */
    public D03InterstitialAds(Context context, int themeResId) {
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

    /**
     * Creates the default animation pair; setAnimationIn and setAnimationOut can replace either
     * one later.
     */
    private void init() {
        mAnimIn = LibAnimationLoader.getInAnimation(getContext());
        mAnimOut = LibAnimationLoader.getOutAnimation(getContext());
    }

    /**
     * Delegates with the interstitial_theme style, then reassigns the adapter, list and size
     * fields from the same context, so the values loaded by this body are the ones kept.
     */
    public D03InterstitialAds(Context context) {
        this(context, R.style.interstitial_theme);
        this.mContext = context;
        databaseAdapter = new OurAppDatabaseAdapter(mContext);
        arrayList = new ArrayList<>();
        arrayList.addAll(databaseAdapter.getAllDataWithHotApps());
        display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first: initListener attaches to ImgClose, which is only bound there.
        initView();
        initListener();
    }


    private void initView() {
        View view = View.inflate(getContext(), R.layout.interstitial_d03, null);
        setContentView(view);
        // The window is resized after setContentView so the full-screen attributes apply to the
        // window that now holds the inflated view.
        resizeDialog();
        initAnimListener();
        // The content frame, not the inflated view, is what the in and out animations move.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        ImgInstall = view.findViewById(R.id.ImgInstall);
        ImgSponsor = view.findViewById(R.id.ImgSponsor);
        ImgAppLogo = view.findViewById(R.id.ImgAppLogo);
        ImgStarts = view.findViewById(R.id.ImgStarts);
        Imgdownload = view.findViewById(R.id.Imgdownload);
        txtAppName = view.findViewById(R.id.txtAppName);
        txtAppShortDesc = view.findViewById(R.id.txtAppShortDesc);
        txts = view.findViewById(R.id.txts);
        txt1 = view.findViewById(R.id.txt1);
        txt2 = view.findViewById(R.id.txt2);
        ImgClose=view.findViewById(R.id.ImgClose);
        // Sizes depend on the density band, so the XML sizes of these views are overridden before
        // any image is set.
        SetLayouts(ImgStarts);
        ImgInstall.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d3/i_ads_1.webp"));
        ImgSponsor.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d3/i_ads_promo.webp"));
        ImgStarts.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d3/star.webp"));
        ImgClose.setImageBitmap(CommonArray.getBitmapFromAsset(getContext(), "d3/i_ads_close.webp"));

        // With no row stored yet, a bundled entry is shown.
        if (arrayList.size() < 1) {
            arrayList = CommonArray.getAssestImageArray(1, arrayList);
        }

        // An empty primary logo falls back to the plain logo, and a null field would throw
        // NullPointerException.
        if (arrayList.get(0).getPrimaryLogos().equals("")) {
            // The image URL is CommonArray.ImageURl followed by the stored file name; ad1 appears
            // while loading and again if the load fails.
            Glide.with(mContext).asBitmap()
                    .load(CommonArray.ImageURl + arrayList.get(0).getLogo())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(ImgAppLogo);
        } else {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(0).getPrimaryLogos())
                    .apply(new RequestOptions().placeholder(R.drawable.ad1).error(R.drawable.ad1))
                    .into(ImgAppLogo);
        }
        // The screenshot banner is preferred; an empty value falls back to the promo banner, with
        // app_promo as placeholder and error image.
        if (arrayList.get(0).getSsbanner().equals("")) {

            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(0).getPromoBanner())
                    .apply(new RequestOptions().placeholder(R.drawable.app_promo).error(R.drawable.app_promo))
                    .into(Imgdownload);
        } else {
            Glide.with(mContext).asBitmap().load(CommonArray.ImageURl + arrayList.get(0).getSsbanner())
                    .apply(new RequestOptions().placeholder(R.drawable.app_promo).error(R.drawable.app_promo))
                    .into(Imgdownload);
        }

        txtAppName.setText(arrayList.get(0).getAppName());

        // An empty tag list shows a random tag; otherwise the list is comma separated and only its
        // first id is used, so "7,12" calls getTagById("7"); the "" + concatenation would show a
        // null result as the text "null".
        String tag_id = arrayList.get(0).getTId();
        if (tag_id.equals("")) {
            txtAppShortDesc.setText(databaseAdapter.getTagByRandom());
        } else {
            String[] getIds = tag_id.split(",");
            txtAppShortDesc.setText( "" + databaseAdapter.getTagById(getIds[0]) );
        }

        ImgInstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both calls get the app id and package name of the shown entry; the dialog stays
                // open after the tap.
                new CommonArray.UpdateViews(arrayList.get(0).getAId(),arrayList.get(0).getPackageName(),mContext).execute();
                CommonArray.getApp(mContext,arrayList.get(0).getPackageName());
            }
        });
    }

    /**
     * Bands are checked from the highest density down, so a value is handled by the first band it
     * reaches; below 1.0 no branch matches and the layout file sizes stay. Integer math truncates
     * each value: at width 1080 and density 3.0 the close box is 108 px, its margins 21 px (21.6),
     * padding 32 px (32.4), stars 64 px high (64.8), logo 270 px square and install 129 px high
     * (129.6).
     */
    private void SetLayouts(ImageView ImgStarts) {
        double density=mContext.getResources().getDisplayMetrics().density;
        if (density>=4.0){
            Log.e("D ", "xxxhdpi");
            // RelativeLayout params here and LinearLayout params below must match the parent types
            // these views have in interstitial_d03, or the parent's layout pass cannot use them.
            RelativeLayout.LayoutParams ImgCloseImage = new RelativeLayout.LayoutParams(width*10/100,width*10/100);
            ImgCloseImage.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ImgCloseImage.topMargin=width*2/100;
            ImgCloseImage.rightMargin=width*2/100;
            ImgClose.setLayoutParams(ImgCloseImage);
            ImgClose.setPadding(width*3/100,width*3/100,width*3/100,width*3/100);

            LinearLayout.LayoutParams STarslayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*6/100);
            ImgStarts.setLayoutParams(STarslayout);

            LinearLayout.LayoutParams AppLOgoLAyout = new LinearLayout.LayoutParams(width/4, width/4);
            ImgAppLogo.setLayoutParams(AppLOgoLAyout);

            LinearLayout.LayoutParams Installlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*12/100);
        Installlayout.leftMargin=width*2/100;
        Installlayout.rightMargin=width*2/100;
        ImgInstall.setLayoutParams(Installlayout);

        // With adjustViewBounds the wrap_content width follows each image's aspect ratio from the
        // fixed height.
        ImgStarts.setAdjustViewBounds(true);
        ImgAppLogo.setAdjustViewBounds(true);
        ImgInstall.setAdjustViewBounds(true);
        ImgClose.setAdjustViewBounds(true);

        }else if (density>=3.0 && density<4.0){
            Log.e("D ", "xxhdpi");
            RelativeLayout.LayoutParams ImgCloseImage = new RelativeLayout.LayoutParams(width*10/100,width*10/100);
            ImgCloseImage.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ImgCloseImage.topMargin=width*2/100;
            ImgCloseImage.rightMargin=width*2/100;
            ImgClose.setLayoutParams(ImgCloseImage);
            ImgClose.setPadding(width*3/100,width*3/100,width*3/100,width*3/100);


            LinearLayout.LayoutParams STarslayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*6/100);
            ImgStarts.setLayoutParams(STarslayout);

            LinearLayout.LayoutParams AppLOgoLAyout = new LinearLayout.LayoutParams(width/4, width/4);
            ImgAppLogo.setLayoutParams(AppLOgoLAyout);

            LinearLayout.LayoutParams Installlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*12/100);
        Installlayout.leftMargin=width*2/100;
        Installlayout.rightMargin=width*2/100;
        ImgInstall.setLayoutParams(Installlayout);

        ImgStarts.setAdjustViewBounds(true);
        ImgAppLogo.setAdjustViewBounds(true);
        ImgInstall.setAdjustViewBounds(true);
        ImgClose.setAdjustViewBounds(true);

        }else if (density>=2.0){
            Log.e("D ", "xhdpi");
            RelativeLayout.LayoutParams ImgCloseImage = new RelativeLayout.LayoutParams(width*10/100,width*10/100);
            ImgCloseImage.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ImgCloseImage.topMargin=width*2/100;
            ImgCloseImage.rightMargin=width*2/100;
            ImgClose.setLayoutParams(ImgCloseImage);
            ImgClose.setPadding(width*3/100,width*3/100,width*3/100,width*3/100);

            LinearLayout.LayoutParams STarslayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*6/100);
            ImgStarts.setLayoutParams(STarslayout);

            LinearLayout.LayoutParams AppLOgoLAyout = new LinearLayout.LayoutParams(width/4, width/4);
            ImgAppLogo.setLayoutParams(AppLOgoLAyout);

            LinearLayout.LayoutParams Installlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*12/100);
        Installlayout.leftMargin=width*2/100;
        Installlayout.rightMargin=width*2/100;
        ImgInstall.setLayoutParams(Installlayout);

        ImgStarts.setAdjustViewBounds(true);
        ImgAppLogo.setAdjustViewBounds(true);
        ImgInstall.setAdjustViewBounds(true);
        ImgClose.setAdjustViewBounds(true);
        } else  if (density>=1.5 && density<2.0){
            Log.e("D ", "hdpi");
            RelativeLayout.LayoutParams ImgCloseImage = new RelativeLayout.LayoutParams(width*10/100,width*10/100);
            ImgCloseImage.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ImgCloseImage.topMargin=width*2/100;
            ImgCloseImage.rightMargin=width*2/100;
            ImgClose.setLayoutParams(ImgCloseImage);
            ImgClose.setPadding(width*3/100,width*3/100,width*3/100,width*3/100);

            LinearLayout.LayoutParams STarslayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*6/100);
            ImgStarts.setLayoutParams(STarslayout);

            LinearLayout.LayoutParams AppLOgoLAyout = new LinearLayout.LayoutParams(width/4, width/4);
            ImgAppLogo.setLayoutParams(AppLOgoLAyout);

            LinearLayout.LayoutParams Installlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*12/100);
            Installlayout.leftMargin=width*2/100;
            Installlayout.rightMargin=width*2/100;
            // Only this band adds a bottom margin under the install image.
            Installlayout.bottomMargin=width*3/100;
            ImgInstall.setLayoutParams(Installlayout);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        }else  if (density>=1.0 && density<1.5){
            Log.e("D ", "mdpi");

            RelativeLayout.LayoutParams ImgCloseImage = new RelativeLayout.LayoutParams(width*10/100,width*10/100);
            ImgCloseImage.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ImgCloseImage.topMargin=width*2/100;
            ImgCloseImage.rightMargin=width*2/100;
            ImgClose.setLayoutParams(ImgCloseImage);
            ImgClose.setPadding(width*3/100,width*3/100,width*3/100,width*3/100);


            // The lowest band uses a 5% star row and a logo of one fifth of the width instead of
            // one quarter.
            LinearLayout.LayoutParams STarslayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*5/100);
            ImgStarts.setLayoutParams(STarslayout);

            LinearLayout.LayoutParams AppLOgoLAyout = new LinearLayout.LayoutParams(width/5, width/5);
            ImgAppLogo.setLayoutParams(AppLOgoLAyout);

            LinearLayout.LayoutParams Installlayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, width*12/100);
            Installlayout.leftMargin=width*2/100;
            Installlayout.rightMargin=width*2/100;
            ImgInstall.setLayoutParams(Installlayout);

            ImgStarts.setAdjustViewBounds(true);
            ImgAppLogo.setAdjustViewBounds(true);
            ImgInstall.setAdjustViewBounds(true);
            ImgClose.setAdjustViewBounds(true);
        }
    }




    /**
     * 调整Dialog大小至全屏
     */
    private void resizeDialog() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Both sides come from the point LibDisplayUtil returns for the screen, which makes the
        // window cover the full display.
        params.width = LibDisplayUtil.getScreenSize(getContext()).x;
        params.height = LibDisplayUtil.getScreenSize(getContext()).y;
        getWindow().setAttributes(params);
    }


    @Override
    public void dismiss() {
        // Every dismissal, including Dialog.cancel from the back key, passes through here; with
        // animation off it closes at once.
        dismissWithAnimation(mIsShowAnim);
    }


    private void startWithAnimation(boolean isAnim) {
        if (isAnim) {
            // mAnimIn is read only here, at start, so a replacement set after the dialog has shown
            // takes effect only on the next show.
            mDialogView.startAnimation(mAnimIn);
        }
    }

    /**
     * 带动画的dismiss()
     *
     * @param isAnim 是否使用动画
     */
    private void dismissWithAnimation(boolean isAnim) {
        if (isAnim) {
            // If dismiss runs before onCreate, mDialogView is still null and startAnimation
            // throws; the catch then closes the dialog without animation.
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
     * Defaults to false, so without setAnimationEnable(true) there is no entry animation and
     * dismiss closes immediately.
     */
    private boolean mIsShowAnim;

    /**
     * 是否显示动画
     *
     * @param enable
     * @return 当前对话框
     */
    public D03InterstitialAds setAnimationEnable(boolean enable) {
        // Read at start and at dismiss, so it must be set before show for the entry animation to
        // play.
        this.mIsShowAnim = enable;
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    private AnimationSet mAnimIn;
    private AnimationSet mAnimOut;
    /**
     * The content frame from initView; null until onCreate has run.
     */
    private View mDialogView;

    /**
     * dismiss的动画监听
     */
    private void initAnimListener() {
        // The listener lives on the mAnimOut object, so it must be reattached whenever that object
        // is replaced; setting it again on the same object just replaces the previous listener.
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting delays the real dismissal to a later message on the view's thread, after
                // the animation callback has returned.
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
     * 关闭动画结束后真正关闭对话框
     */
    private void callDismiss() {
        // Calls the Dialog implementation directly; calling the overridden dismiss() here would
        // start the out animation again and never close.
        super.dismiss();
    }

    /**
     * 设置显示动画
     *
     * @param animIn
     * @return 当前对话框
     */
    public D03InterstitialAds setAnimationIn(AnimationSet animIn) {
        // Used at the next onStart, so call before show.
        this.mAnimIn = animIn;
        return this;
    }

    /**
     * 设置关闭动画
     *
     * @param animOut
     * @return 当前对话框
     */
    public D03InterstitialAds setAnimationOut(AnimationSet animOut) {
        this.mAnimOut = animOut;
        // The new animation has no listener yet, so without this call the dialog would never close
        // after the animation ends.
        initAnimListener();
        return this;
    }



    /**关闭监听接口*/
    private InterstitialAdsListener.OnCloseListener mOnPositiveListener;



    /**
     * 监听器
     */
    private void initListener() {
        // The click only notifies the listener; it does not close the dialog, so the listener must
        // call dismiss itself, and with no listener set the tap does nothing.
        ImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPositiveListener != null) {
                    mOnPositiveListener.onAdsClose();
                }
            }
        });

        // Attaches the dismiss listener to mAnimOut again, which initView has already done for the
        // same object.
        initAnimListener();
    }

    /**
     * 关闭按钮监听
     *
     * @param onPositiveListener 点击监听器
     * @return 当前对话框
     */
    public D03InterstitialAds setOnCloseListener(InterstitialAdsListener.OnCloseListener onPositiveListener) {
        // Read when the close image is clicked, so this may be set before or after show.
        this.mOnPositiveListener = onPositiveListener;
        return this;
    }

}//End Of Class
