package com.cm.wechatgroup.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a bar drawn under a translucent status bar clear of it.
 */
public class StatusBarUtil {

    /**
     * Adds the status bar's height to the view's top padding, and to its height when that is
     * fixed.
     */
    public static void setPaddingSmart(Context context, View view) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? resources.getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
