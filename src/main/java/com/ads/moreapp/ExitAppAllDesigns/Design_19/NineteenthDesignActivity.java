package com.ads.moreapp.ExitAppAllDesigns.Design_19;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 19, in the shared exit-screen form.
 */
public class NineteenthDesignActivity extends ExitDesignActivity {
}
