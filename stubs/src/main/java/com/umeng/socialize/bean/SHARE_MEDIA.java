package com.umeng.socialize.bean;

/**
 * Plain stand-in for the UMeng share SDK (a sharing service that is not rebuilt here): the platforms a share can go to (the one the app uses).
 */
public enum SHARE_MEDIA {
    WEIXIN
}
