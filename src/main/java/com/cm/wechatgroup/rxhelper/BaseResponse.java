package com.cm.wechatgroup.rxhelper;

/**
 * Envelope of every server response: code (0 means success) and msg; subclasses add the data.
 */
public class BaseResponse {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
