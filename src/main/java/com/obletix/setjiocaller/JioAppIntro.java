/*
 * Shows a two-page intro until the user completes it once. If the stored first-time flag is
 * "TRUE", it goes straight to SplashScreenActivity. Otherwise Next switches to the second image,
 * and Start opens the splash screen and saves "TRUE" so later launches skip the intro.
 */
package com.obletix.setjiocaller;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class JioAppIntro extends AppCompatActivity {
    FastAppPreferances appPreferances;
    private TextView txt_next;
    private ImageView mainimage;
    /**
     * Page state: 0 before setup, 1 on the first page, 2 on the second, 3 after leaving; taps in
     * state 3 do nothing.
     */
    int flag=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_intro);
        appPreferances = new FastAppPreferances(JioAppIntro.this);

        Log.e("fdsdfdsfsdfsdf", "onCreate: "+appPreferances.getIsFirstTimeLoading() );

        // The getter returns "" when the flag is unset, so equals never runs on null.
        if (appPreferances.getIsFirstTimeLoading().equals("TRUE"))
        {
            startActivity(new Intent(JioAppIntro.this,SplashScreenActivity.class));
            // Finishing keeps Back on the splash screen from reopening the intro.
            finish();
        }
        else {
            setContentView(R.layout.activity_app_intro);

            mainimage=findViewById(R.id.mainimage);
            txt_next=findViewById(R.id.txt_next);
            flag=1;

            txt_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (flag==1)
                    {
                        flag=2;
                        mainimage.setImageResource(R.drawable.infotow);
                        txt_next.setText("Start");
                    }

                   else if (flag==2)
                    {

                        flag=3;
                        startActivity(new Intent(JioAppIntro.this,SplashScreenActivity.class));
                      // commit writes synchronously, so the flag is saved before this activity
                      // finishes.
                      appPreferances.setIsFirstTimeLoading("TRUE");
                        finish();

                    }

                }
            });


        }


    }
}
