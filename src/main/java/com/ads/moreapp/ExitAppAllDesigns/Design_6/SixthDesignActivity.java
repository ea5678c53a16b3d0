package com.ads.moreapp.ExitAppAllDesigns.Design_6;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 6, in the shared exit-screen form.
 */
public class SixthDesignActivity extends ExitDesignActivity {
}
