package com.cm.wechatgroup.utils;

/**
 * Whether a page of a list replaces it or is added to it.
 */
public enum UpdateStatus {
    REFRESH, LOAD_MORE
}
