/*
 * Carries a location name string, given in the constructor and readable or replaceable through the
 * getter and setter.
 */
package com.cm.wechatgroup.event;

/**
 * 更新地区名称
 *
 */

public class UpdateLocationEvent {
    private String mLocation;

    public UpdateLocationEvent(String location) {
        mLocation = location;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }
}
