package com.cm.wechatgroup.event;

/**
 * 更新地区名称
 *
 */

public class UpdateLocationEvent {
    private String mLoaction;

    public UpdateLocationEvent(String loaction) {
        mLoaction = loaction;
    }

    public String getLoaction() {
        return mLoaction;
    }

    /**
     * Unlike the other events here, the value can change after construction.
     */
    public void setLoaction(String loaction) {
        mLoaction = loaction;
    }
}
