/*
 * Routes an exit-screen request to one of twenty design activities chosen by a string code. The
 * caller builds SelectDesign with a host activity and a listener, then calls getExitDesign. That
 * method first asks OurAppDatabaseAdapter for getRecordFoundOrNot, and if the result is zero or
 * the code matches no design, it calls the listener's OnNoRecordFound instead of starting
 * anything. On a match it starts the chosen activity from the host, applies a right-in, left-out
 * transition, and does not finish the host.
 */
package com.ads.moreapp;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.moreapp.ExitAppAllDesigns.Design_1.FirstDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_10.TenthDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_11.EleventhDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_12.TwelfthDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_13.ThirteenthDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_14.FourteenthDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_15.FifteenthDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_16.SixteenthDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_17.SeventeenthDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_18.EighteenthDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_19.NineteenthDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_2.SecondDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_20.TwentiethDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_3.ThirdDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_4.FourthDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_5.FifthDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_6.SixthDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_7.SeventhDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_8.EighthDesignActivity;
import com.ads.moreapp.ExitAppAllDesigns.Design_9.NinthDesignActivity;
import com.ads.moreapp.adapter.OurAppDatabaseAdapter;

/**
 * Holds no state beyond the host and listener given to the constructor, so one instance can serve
 * several getExitDesign calls in a row.
 */
public class SelectDesign {
    /**
     * Launches the design activity and supplies the context for the database adapter. It is not
     * finished here, so it stays on the back stack under the launched design.
     */
    AppCompatActivity activity;
    /**
     * Called on both failure paths of getExitDesign without a null check. The constructor
     * therefore needs a non-null listener whenever either failure path can be reached.
     */
    OnRecordFoundListener mOnPositiveListener=null;
    public SelectDesign(AppCompatActivity activity, OnRecordFoundListener mOnPositiveListener){
        this.activity=activity;
        this.mOnPositiveListener=mOnPositiveListener;
    }
    /**
     * DesignValue must be non-null, since equals is called on it directly. Matching is exact
     * string comparison with no trimming or parsing: "7" and "07" both reach
     * SeventhDesignActivity, but "007", " 7" or "7 " fall through to the final else.
     */
    public void getExitDesign(String DesignValue){
        // A fresh adapter is created on every call. When it reports 0, the listener is told and
        // the method returns before the code is examined, so even a valid code such as "5" opens
        // nothing.
        if (new OurAppDatabaseAdapter(activity).getRecordFoundOrNot()==0) {
            mOnPositiveListener.OnNoRecordFound();
            return;
        }
        // Codes 1 to 9 accept an optional leading zero, giving two accepted spellings each, while
        // codes 10 to 20 have exactly one.
        if (DesignValue.equals("1") || DesignValue.equals("01")) {
            Intent intent=new Intent(activity, FirstDesignActivity.class);
            activity.startActivity(intent);
            // Runs right after startActivity so that the system uses these enter and exit
            // animations for this launch instead of the default transition.
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("2") || DesignValue.equals("02")) {
            Intent intent=new Intent(activity, SecondDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("3") || DesignValue.equals("03")) {
            Intent intent=new Intent(activity, ThirdDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("4") || DesignValue.equals("04")) {
            Intent intent=new Intent(activity, FourthDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("5") || DesignValue.equals("05")) {
            Intent intent=new Intent(activity, FifthDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("6") || DesignValue.equals("06")) {
            Intent intent=new Intent(activity, SixthDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("7") || DesignValue.equals("07")) {
            Intent intent=new Intent(activity, SeventhDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("8") || DesignValue.equals("08")) {
            Intent intent=new Intent(activity, EighthDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("9") || DesignValue.equals("09")) {
            Intent intent=new Intent(activity, NinthDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("10")) {
            // From this branch on, each two-digit code maps to one design. For example "10" opens
            // TenthDesignActivity, while "010" matches nothing and reaches the final else.
            Intent intent=new Intent(activity, TenthDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("11")) {
            Intent intent=new Intent(activity, EleventhDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("12")) {
            Intent intent=new Intent(activity, TwelfthDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("13")) {
            Intent intent=new Intent(activity, ThirteenthDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("14")) {
            Intent intent=new Intent(activity, FourteenthDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("15")) {
            Intent intent=new Intent(activity, FifteenthDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("16")) {
            Intent intent=new Intent(activity, SixteenthDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("17")) {
            Intent intent=new Intent(activity, SeventeenthDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("18")) {
            Intent intent=new Intent(activity, EighteenthDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("19")) {
            Intent intent=new Intent(activity, NineteenthDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else if (DesignValue.equals("20")) {
            Intent intent=new Intent(activity, TwentiethDesignActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
        } else {
            // Reached for any unmatched code, such as "0", "21" or an empty string. The same
            // callback is used as for a zero database result, so the listener cannot tell the two
            // cases apart.
            mOnPositiveListener.OnNoRecordFound();
        }


    }
    /**
     * Implemented by the host to react when getExitDesign started no design activity.
     */
    public interface OnRecordFoundListener {
        void OnNoRecordFound();
    }
}
