package com.ads.moreapp.ExitAppAllDesigns.Design_10;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 10, in the shared exit-screen form.
 */
public class TenthDesignActivity extends ExitDesignActivity {
}
