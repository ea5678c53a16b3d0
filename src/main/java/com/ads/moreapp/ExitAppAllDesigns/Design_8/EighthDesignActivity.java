package com.ads.moreapp.ExitAppAllDesigns.Design_8;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 8, in the shared exit-screen form.
 */
public class EighthDesignActivity extends ExitDesignActivity {
}
