/*
 * Model for one mine-list row: a display name and a drawable resource id, which MineHolder sets as
 * the row's text and image.
 */
package com.cm.wechatgroup.ui.mine.adapter;

public class MineDataBean {

    private String mTypeName;

    private int mTypeIcon;

    public MineDataBean(String typeName, int typeIcon) {
        mTypeName = typeName;
        mTypeIcon = typeIcon;
    }

    public String getTypeName() {
        return mTypeName;
    }

    public void setTypeName(String typeName) {
        mTypeName = typeName;
    }

    public int getTypeIcon() {
        return mTypeIcon;
    }

    public void setTypeIcon(int typeIcon) {
        mTypeIcon = typeIcon;
    }
}
