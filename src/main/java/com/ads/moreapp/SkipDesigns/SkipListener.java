package com.ads.moreapp.SkipDesigns;

/**
 * Listener types of the skip designs.
 */
public class SkipListener {
    /** Called when the skip image is tapped. */
    public interface OnSkipListener {
        /**
         * Takes no argument, so an implementer must already know which design it was set on.
         */
        void onClick();
    }
}
