package com.ads.moreapp.ExitAppAllDesigns.Design_13;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 13, in the shared exit-screen form.
 */
public class ThirteenthDesignActivity extends ExitDesignActivity {
}
