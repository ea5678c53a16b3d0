package com.ads.moreapp.ExitAppAllDesigns.Design_5;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 5, in the shared exit-screen form.
 */
public class FifthDesignActivity extends ExitDesignActivity {
}
