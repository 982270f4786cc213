package com.qmuiteam.qmui.util;

import android.content.Context;

/**
 * Stand-in for QMUI 1.x QMUIDisplayHelper (the served 2.x needs AndroidX): converts dp to pixels
 * with the display density of the given context.
 */
public final class QMUIDisplayHelper {
    private QMUIDisplayHelper() {
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
