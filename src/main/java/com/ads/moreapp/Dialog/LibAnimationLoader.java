/*
 * Both public methods pass mirrored start and end values to one private builder, so entry and exit
 * always share the same duration, pivot and interpolator setting.
 */
package com.ads.moreapp.Dialog;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * The entry and exit animations of the promotion dialogs: a fade with a slight scale from the centre.
 */
public class LibAnimationLoader {
    public static AnimationSet getInAnimation(Context context) {
        // Entry runs from invisible at 80% size to fully opaque at full size.
        return animation(0f, 1f, 0.8f, 1f);
    }

    public static AnimationSet getOutAnimation(Context context) {
        // Exit is the reverse: from fully opaque at full size to invisible at 80% size.
        return animation(1f, 0f, 1f, 0.8f);
    }

    private static AnimationSet animation(float fromAlpha, float toAlpha, float fromScale, float toScale) {
        // With true, the set's interpolator applies to both child animations.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        // A pivot of 0.5 relative to self puts the scale centre at half the view's width and
        // height.
        set.addAnimation(new ScaleAnimation(fromScale, toScale, fromScale, toScale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        // The set's duration applies to every child, so the fade and the scale both run for 300 ms
        // and finish together.
        set.setDuration(300);
        return set;
    }
}
