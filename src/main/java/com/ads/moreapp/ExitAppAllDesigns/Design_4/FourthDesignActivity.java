package com.ads.moreapp.ExitAppAllDesigns.Design_4;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 4, in the shared exit-screen form.
 */
public class FourthDesignActivity extends ExitDesignActivity {
}
