package com.ads.moreapp.ExitAppAllDesigns.Design_16;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 16, in the shared exit-screen form.
 */
public class SixteenthDesignActivity extends ExitDesignActivity {
}
