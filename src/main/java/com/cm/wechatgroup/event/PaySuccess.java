/*
 * Event object holding one boolean result, set only in the constructor.
 */
package com.cm.wechatgroup.event;

public class PaySuccess {
    private boolean isSuccess;

    public PaySuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
