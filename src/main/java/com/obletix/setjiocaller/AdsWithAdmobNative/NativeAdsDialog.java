package com.obletix.setjiocaller.AdsWithAdmobNative;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.ads.moreapp.Dialog.LibAnimationLoader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obletix.setjiocaller.R;

/**
 * What the four native-ad dialogs share: built while its unit has no ad ready, a dialog starts
 * loading it and reports the outcome to its OnAdsListener; shown, it fills the screen with the ad
 * loaded earlier and a close control.
 */
abstract class NativeAdsDialog extends Dialog {

    /** The outcome of the load that the constructor started. */
    public interface OnAdsListener {
        void onAddLoadedListener();

        void onAddErrorListener();
    }

    /** Called when the close control is tapped; closing the dialog is up to the listener. */
    public interface OnCloseListener {
        void onAdsCloseClick();
    }

    private OnAdsListener mOnAdsListener;
    private OnCloseListener mOnCloseListener;
    private boolean mIsShowAnim;
    private View mDialogView;

    NativeAdsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /** The headline of the ad loaded earlier. */
    abstract String headline();

    /**
     * Loads a Facebook native unit. markReady sets the unit's ready flag before the listener hears
     * of the load.
     */
    NativeAd loadFacebook(String placementId, final Runnable markReady) {
        NativeAd nativeAd = new NativeAd(getContext(), placementId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // mOnAdsListener is called with no null check, so it must be set before the load
                // answers.
                mOnAdsListener.onAddErrorListener();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The flag is set first. A listener that builds a dialog at once then sees the ad
                // as ready and starts no second load.
                markReady.run();
                mOnAdsListener.onAddLoadedListener();
            }
        });
        nativeAd.loadAd();
        return nativeAd;
    }

    /**
     * Loads an AdMob native unit. loaded keeps the ad and sets the unit's ready flag before the
     * listener hears of the load.
     */
    void loadAdMob(String adUnitId, final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loaded) {
        // The AdLoader is not kept. The ad reaches the caller only through loaded.
        new AdLoader.Builder(getContext(), adUnitId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Same order as the Facebook load: keep the ad and set the flag before the
                // listener runs.
                loaded.onUnifiedNativeAdLoaded(unifiedNativeAd);
                mOnAdsListener.onAddLoadedListener();
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                mOnAdsListener.onAddErrorListener();
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.native_ads_interstitial);
        // Set after setContentView so the window fills the screen instead of wrapping the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The in and out animations move this view. onStart and dismiss use it, so with animation
        // on they rely on onCreate having run.
        mDialogView = getWindow().getDecorView().findViewById(android.R.id.content);
        ((TextView) findViewById(R.id.txtHeadline)).setText(headline());
        // The tap does not dismiss. mOnCloseListener must be set before the dialog is shown, as it
        // is not null-checked.
        findViewById(R.id.ImgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnCloseListener.onAdsCloseClick();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so a dialog shown again animates again.
        if (mIsShowAnim) {
            mDialogView.startAnimation(LibAnimationLoader.getInAnimation(getContext()));
        }
    }

    /**
     * With animation on, the dialog closes once the out-animation has ended.
     */
    @Override
    public void dismiss() {
        // With animation off it closes at once, as a plain Dialog does.
        if (!mIsShowAnim) {
            super.dismiss();
            return;
        }
        AnimationSet out = LibAnimationLoader.getOutAnimation(getContext());
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted, so the window is not removed while the animation callback still runs.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        NativeAdsDialog.super.dismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The dialog stays up while this plays. super.dismiss runs only from onAnimationEnd.
        mDialogView.startAnimation(out);
    }

    /**
     * Animation is off by default. This returns the dialog so calls can be chained.
     */
    public NativeAdsDialog setAnimationEnable(boolean enable) {
        // Read in onStart and dismiss, so a change while shown affects only the next of these.
        mIsShowAnim = enable;
        return this;
    }

    /** Set after construction: the load answers later, on the main looper. */
    public void setOnAdsListener(OnAdsListener listener) {
        mOnAdsListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        mOnCloseListener = listener;
    }
}
