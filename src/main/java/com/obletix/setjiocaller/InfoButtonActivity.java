package com.obletix.setjiocaller;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * How-to screen: its layout shows the how_to_text string.
 */
public class InfoButtonActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No state or logic here; all the text comes from the layout.
        setContentView(R.layout.activity_info_button);
    }
}
