package com.cm.wechatgroup.ui.order.compoent.adapter;

/**
 * One pay type row: its shown name, its icon and the server's type ("ALIPAY" or "WECHAT").
 */
public class PayTypeData {

    private String name;
    private int resId;
    private String type;
    private boolean checked;

    public PayTypeData(String name, int resId, String type) {
        this.name = name;
        this.resId = resId;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
