package com.ads.moreapp.ExitAppAllDesigns.Design_7;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 7, in the shared exit-screen form.
 */
public class SeventhDesignActivity extends ExitDesignActivity {
}
