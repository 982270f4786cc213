package com.cm.wechatgroup.utils;

import com.orhanobut.logger.Logger;

/**
 * Debug log of a tagged value.
 */
public class LoggerUtils {

    public static void Logger(String tag, Object msg) {
        Logger.d(tag + " : " + msg);
    }
}
