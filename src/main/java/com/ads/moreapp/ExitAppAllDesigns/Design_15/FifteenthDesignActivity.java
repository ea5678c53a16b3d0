package com.ads.moreapp.ExitAppAllDesigns.Design_15;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 15, in the shared exit-screen form.
 */
public class FifteenthDesignActivity extends ExitDesignActivity {
}
