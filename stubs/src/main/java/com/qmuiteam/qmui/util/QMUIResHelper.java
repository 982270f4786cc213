package com.qmuiteam.qmui.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;

/**
 * Stand-in for QMUI 1.x QMUIResHelper (the served 2.x needs AndroidX): reads a colour theme
 * attribute of the context's theme, whether it holds a colour value or a colour resource.
 */
public final class QMUIResHelper {
    private QMUIResHelper() {
    }

    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return ContextCompat.getColor(context, value.resourceId);
    }
}
