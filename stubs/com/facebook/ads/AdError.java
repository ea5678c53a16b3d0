/*
 * Stand-in for the Facebook Audience Network error type, which can't be had here. The stand-in ads
 * fail only for want of a fill.
 */
package com.facebook.ads;

public class AdError {
    /**
     * There is only NO_FILL, with no code or message, unlike the real AdError.
     */
    public static final AdError NO_FILL = new AdError();
}
