/*
 * Event object holding one success string, set only through the constructor.
 */
package com.cm.wechatgroup.event;

public class LoginEvent {
    private String success;

    public LoginEvent(String success) {
        this.success = success;
    }
}
