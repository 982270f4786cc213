package com.cm.wechatgroup.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * The device's navigation bar.
 */
public class SystemUtils {

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
