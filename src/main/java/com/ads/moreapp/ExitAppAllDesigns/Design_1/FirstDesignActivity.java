package com.ads.moreapp.ExitAppAllDesigns.Design_1;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 1, in the shared exit-screen form.
 */
public class FirstDesignActivity extends ExitDesignActivity {
}
