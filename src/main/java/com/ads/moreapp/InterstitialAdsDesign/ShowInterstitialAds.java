/*
 * The constructor only stores the activity, the listener and the ID; all the work happens in
 * InterstitialAds. That method checks the store's row count, maps the ID to one of the D-prefixed
 * dialog classes, wires the close callback and the cancel listener, then shows the dialog. The
 * close callback is built before any dialog exists, so it reads the dialog field. That field is
 * assigned in the chosen branch before show, so it is set by the time the user can close.
 */
package com.ads.moreapp.InterstitialAdsDesign;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.ads.moreapp.adapter.OurAppDatabaseAdapter;

/**
 * Shows the interstitial design of a design ID over the host activity, the way SelectDesign
 * chooses exit screens. With no hot app stored, or an ID that names no design, the listener's
 * onNoRecordFound is called instead.
 */
public class ShowInterstitialAds {
    Activity activity;
    setOnBackPressListener.OnNoRecordFoundListener mListener;
    String DesignId;
    /**
     * This is assigned on each InterstitialAds call that picks a design. A later call replaces it,
     * so a close callback from an earlier dialog would dismiss the newer one.
     */
    Dialog dialog;

    public ShowInterstitialAds(Activity activity, setOnBackPressListener.OnNoRecordFoundListener mListener, String DesignId) {
        this.activity = activity;
        this.mListener = mListener;
        this.DesignId = DesignId;
    }

    /**
     * "1" or "01" up to "9" or "09", then "10" to "19" pick the design of that number; 16 and 18
     * have none. The design's close button and Back both dismiss it and call onAdsClose.
     */
    public void InterstitialAds() {
        // A new helper is opened on each call. A count of 0 stops here, before any dialog is built
        // or the ID is read.
        if (new OurAppDatabaseAdapter(activity).getRecordFoundOrNot() == 0) {
            mListener.onNoRecordFound();
            return;
        }
        InterstitialAdsListener.OnCloseListener onClose = new InterstitialAdsListener.OnCloseListener() {
            @Override
            public void onAdsClose() {
                // dismiss does not fire the OnCancelListener set below, so a tap on the close
                // button reaches onAdsClose only through this path.
                dialog.dismiss();
                mListener.onAdsClose();
            }
        };
        // IDs are compared as exact strings. For example, "1" and "01" both select design 1, but "
        // 1", "001" and "16" fall through to the else branch.
        if (DesignId.equals("1") || DesignId.equals("01")) {
            // Each setter returns the dialog, so the end of the chain is the object stored in the
            // field.
            dialog = new D01InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("2") || DesignId.equals("02")) {
            dialog = new D02InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("3") || DesignId.equals("03")) {
            dialog = new D03InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("4") || DesignId.equals("04")) {
            dialog = new D04InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("5") || DesignId.equals("05")) {
            dialog = new D05InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("6") || DesignId.equals("06")) {
            dialog = new D06InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("7") || DesignId.equals("07")) {
            dialog = new D07InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("8") || DesignId.equals("08")) {
            dialog = new D08InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("9") || DesignId.equals("09")) {
            dialog = new D09InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("10")) {
            dialog = new D10InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("11")) {
            dialog = new D11InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("12")) {
            dialog = new D12InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("13")) {
            dialog = new D13InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("14")) {
            dialog = new D14InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("15")) {
            dialog = new D15InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("17")) {
            dialog = new D17InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else if (DesignId.equals("19")) {
            dialog = new D19InterstitialAds(activity).setOnCloseListener(onClose).setAnimationEnable(true);
        } else {
            // This is reached for "16", "18", "20", null-free text that matches no branch, and
            // anything else. The caller receives the same onNoRecordFound as for an empty store,
            // so it cannot tell the two cases apart.
            mListener.onNoRecordFound();
            return;
        }
        // Back cancels the dialog, which dismisses it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Only the listener is told here; a cancelled dialog closes by itself.
                mListener.onAdsClose();
            }
        });
        // show returns at once, and either onAdsClose callback arrives later, when the user closes
        // the dialog.
        dialog.show();
    }
}
