package com.ads.moreapp.ExitAppAllDesigns.Design_14;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 14, in the shared exit-screen form.
 */
public class FourteenthDesignActivity extends ExitDesignActivity {
}
