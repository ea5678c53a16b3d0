package com.ads.moreapp.ExitAppAllDesigns.Design_9;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 9, in the shared exit-screen form.
 */
public class NinthDesignActivity extends ExitDesignActivity {
}
