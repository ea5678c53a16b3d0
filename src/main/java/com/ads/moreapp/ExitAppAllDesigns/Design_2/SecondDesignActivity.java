package com.ads.moreapp.ExitAppAllDesigns.Design_2;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 2, in the shared exit-screen form.
 */
public class SecondDesignActivity extends ExitDesignActivity {
}
