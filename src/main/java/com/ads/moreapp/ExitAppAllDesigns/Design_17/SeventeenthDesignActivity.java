package com.ads.moreapp.ExitAppAllDesigns.Design_17;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 17, in the shared exit-screen form.
 */
public class SeventeenthDesignActivity extends ExitDesignActivity {
}
