package com.cm.wechatgroup;

import com.cm.wechatgroup.retrofit.Contacts;

/**
 * App-wide constants.
 */
public class Config {
    /**
     * Index of the publish tab in the bottom bar; it has no page.
     */
    public static final Integer ADD_POSITION = 2;
    /**
     * Seconds of the countdown after a verification code is sent.
     */
    public static final int CLICK_SECOND = 60;
    /**
     * Page size of the paged lists.
     */
    public static final int DEFAULT_COUNT = 10;
    /**
     * Prefix of the uploaded pictures' addresses; the OSS object key follows it.
     */
    public static final String BASE_PICTURE_HEADER = Contacts.server("https://wechat-qun.oss-cn-hangzhou.aliyuncs.com/");

    /**
     * Names of the cached rows of CommonMsgDB (see DbUtils for their ids).
     */
    public enum CommonDesc {
        SEARCH_COMPONENT, BANNER_COMPONENT, CLASSIFY_COMPONENT, ACTIVITIES_COMPONENT, INDEX_CLASSIFY_COMPONENT, HOT_CITY, IS_EXAMINATION_PASSED
    }
}
