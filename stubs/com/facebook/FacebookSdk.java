/*
 * Stand-in for the Facebook SDK, which can't be had here: with no network to reach there is
 * nothing to set up, so both calls only return.
 */
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    /**
     * Both calls return at once, while the real SDK records the app id and initializes.
     */
    public static void setApplicationId(String applicationId) {
    }

    public static void sdkInitialize(Context context) {
    }
}
