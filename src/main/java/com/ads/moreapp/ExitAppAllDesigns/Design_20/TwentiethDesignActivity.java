package com.ads.moreapp.ExitAppAllDesigns.Design_20;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 20, in the shared exit-screen form.
 */
public class TwentiethDesignActivity extends ExitDesignActivity {
}
