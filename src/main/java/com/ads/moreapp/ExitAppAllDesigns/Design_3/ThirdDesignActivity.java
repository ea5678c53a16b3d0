package com.ads.moreapp.ExitAppAllDesigns.Design_3;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 3, in the shared exit-screen form.
 */
public class ThirdDesignActivity extends ExitDesignActivity {
}
