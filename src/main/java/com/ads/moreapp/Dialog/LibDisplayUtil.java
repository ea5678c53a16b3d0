package com.ads.moreapp.Dialog;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Screen measurements for sizing the promotion dialogs.
 */
public class LibDisplayUtil {
    /** The screen's width (x) and height (y) in pixels. */
    public static Point getScreenSize(Context context) {
        // Display.getSize gives the area open to the app, which can leave out the system bars.
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }
}
