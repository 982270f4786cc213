package com.cm.wechatgroup.utils;

import android.widget.Toast;

import com.cm.wechatgroup.App;

/**
 * Toasts on the application context.
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }
}
