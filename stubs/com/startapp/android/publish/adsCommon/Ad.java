/*
 * Stand-in for the StartApp ad type, which can't be had here.
 */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
