/*
 * Event object holding one string, set only in the constructor and never exposed.
 */
package com.cm.wechatgroup.event;

public class ClearEvent {
    private String mClear;

    public ClearEvent(String clear) {
        mClear = clear;
    }
}
