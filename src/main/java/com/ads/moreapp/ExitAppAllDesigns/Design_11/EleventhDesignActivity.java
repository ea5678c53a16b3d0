package com.ads.moreapp.ExitAppAllDesigns.Design_11;

import com.ads.moreapp.ExitAppAllDesigns.ExitDesignActivity;

/**
 * Exit design 11, in the shared exit-screen form.
 */
public class EleventhDesignActivity extends ExitDesignActivity {
}
