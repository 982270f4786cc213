package com.cm.wechatgroup.utils;

import android.content.Intent;

import com.cm.wechatgroup.App;

/**
 * Starts an activity where no activity is at hand (a popup window), from the application.
 */
public class ActivityUtils {

    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getAppContext().startActivity(intent);
    }
}
