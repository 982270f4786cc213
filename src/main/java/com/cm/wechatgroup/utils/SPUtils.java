package com.cm.wechatgroup.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cm.wechatgroup.App;

/**
 * The app's key-value settings. A missing String reads as "" and a missing int as 0.
 */
public class SPUtils {
    private final SharedPreferences mPreferences;

    private SPUtils() {
        mPreferences = App.getAppContext().getSharedPreferences("wechat_group", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return new SPUtils();
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
