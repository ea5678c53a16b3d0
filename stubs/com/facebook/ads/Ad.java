/*
 * Stand-in for the Facebook Audience Network ad type, which can't be had here.
 */
package com.facebook.ads;

/**
 * This is empty, unlike the real Ad, which declares methods such as destroy.
 */
public interface Ad {
}
