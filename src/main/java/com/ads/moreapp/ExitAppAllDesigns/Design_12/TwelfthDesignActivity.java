package com.ads.moreapp.ExitAppAllDesigns.Design_12;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 12, in the shared exit-screen form.
 */
public class TwelfthDesignActivity extends ExitDesignActivity {
}
