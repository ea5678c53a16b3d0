/*
 * Acts as a routing activity that forwards to one of twenty exit-design activities and then closes
 * itself. onCreate reads the design code from the static CommonArray.DesignID and passes it to
 * getDesign. getDesign first checks OurAppDatabaseAdapter.getRecordFoundOrNot, and a zero result
 * simply finishes. Otherwise a switch on the code starts the matching design activity, finishes
 * this one and sets a right-in, left-out transition, while an unknown code finishes and shows a
 * short "No More Designs." toast. It sets no content view, since its only work is this routing.
 */
package com.ads.moreapp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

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
import com.ads.moreapp.utils.CommonArray;

/**
 * Has no fields and reads nothing from its intent, so the wanted code must already be stored in
 * CommonArray.DesignID before this activity is started.
 */
public class SelectDesignActivity_Old extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Routing happens inside onCreate, so by the time it returns either a design activity has
        // been started or this activity has been finished. A null DesignID that reaches the switch
        // throws NullPointerException.
        getDesign(CommonArray.DesignID);
    }

    /**
     * Every path through this method calls finish, so this activity is not left on the back stack.
     * Pressing back in a launched design returns to whatever started this activity.
     */
    private void getDesign(String DesignValue) {

        // A new adapter is built with this activity as its context, and only a non-zero result
        // goes on to the switch.
        if (new OurAppDatabaseAdapter(SelectDesignActivity_Old.this).getRecordFoundOrNot()!=0) {

            // A switch on a String compares with equals, so matching is exact: "3" and "03" both
            // open ThirdDesignActivity, but "003" or " 3" go to default.
            switch (DesignValue) {
                case "1":
                case "01":
                    startActivity(new Intent(SelectDesignActivity_Old.this,FirstDesignActivity.class));
                    // finish only schedules this activity's removal, so the transition call on the
                    // next line still applies to the launch just made.
                    finish();
                    // Placed after both startActivity and finish so the system uses these
                    // animations for the switch instead of the default ones.
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "2":
                case "02":
                    startActivity(new Intent(SelectDesignActivity_Old.this,SecondDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "3":
                case "03":
                    startActivity(new Intent(SelectDesignActivity_Old.this,ThirdDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "4":
                case "04":
                    startActivity(new Intent(SelectDesignActivity_Old.this,FourthDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "5":
                case "05":
                    startActivity(new Intent(SelectDesignActivity_Old.this,FifthDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "6":
                case "06":
                    startActivity(new Intent(SelectDesignActivity_Old.this,SixthDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "7":
                case "07":
                    startActivity(new Intent(SelectDesignActivity_Old.this,SeventhDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "8":
                case "08":
                    startActivity(new Intent(SelectDesignActivity_Old.this,EighthDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "9":
                case "09":
                    startActivity(new Intent(SelectDesignActivity_Old.this,NinthDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                // Codes 10 to 20 have no zero-padded twin, and each maps to exactly one design.
                // For example, "15" opens FifteenthDesignActivity.
                case "10":
                    startActivity(new Intent(SelectDesignActivity_Old.this,TenthDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "11":
                    startActivity(new Intent(SelectDesignActivity_Old.this,EleventhDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "12":
                    startActivity(new Intent(SelectDesignActivity_Old.this, TwelfthDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "13":
                    startActivity(new Intent(SelectDesignActivity_Old.this, ThirteenthDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "14":
                    startActivity(new Intent(SelectDesignActivity_Old.this, FourteenthDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "15":
                    startActivity(new Intent(SelectDesignActivity_Old.this, FifteenthDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "16":
                    startActivity(new Intent(SelectDesignActivity_Old.this, SixteenthDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "17":
                    startActivity(new Intent(SelectDesignActivity_Old.this, SeventeenthDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "18":
                    startActivity(new Intent(SelectDesignActivity_Old.this, EighteenthDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "19":
                    startActivity(new Intent(SelectDesignActivity_Old.this, NineteenthDesignActivity.class));
                    finish();

                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                case "20":
                    startActivity(new Intent(SelectDesignActivity_Old.this, TwentiethDesignActivity.class));
                    finish();
                    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
                    break;
                // Any code outside 1 to 20, such as "0", "21" or "", lands here. The activity is
                // finished first, and the toast, built from this activity's context, is still
                // shown as it closes.
                default:
                    finish();
                    Toast.makeText(SelectDesignActivity_Old.this, "No More Designs.", Toast.LENGTH_SHORT).show();
                    break;
            }
        }else {
            // When the adapter returns 0 the activity closes silently, with no toast and no design
            // started, unlike the unknown-code branch, which shows a message.
            finish();
        }

    }
}
