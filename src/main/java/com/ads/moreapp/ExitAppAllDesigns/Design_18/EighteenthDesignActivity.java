package com.ads.moreapp.ExitAppAllDesigns.Design_18;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 18, in the shared exit-screen form.
 */
public class EighteenthDesignActivity extends ExitDesignActivity {
}
