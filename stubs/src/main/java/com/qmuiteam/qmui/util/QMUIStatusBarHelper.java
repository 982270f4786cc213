package com.qmuiteam.qmui.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Stand-in for QMUI 1.x QMUIStatusBarHelper (the served 2.x needs AndroidX): switches the status
 * bar to dark icons (light mode) where the platform supports it (API 23+).
 */
public final class QMUIStatusBarHelper {
    private QMUIStatusBarHelper() {
    }

    /** Returns whether light mode could be applied. */
    public static boolean setStatusBarLightMode(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
