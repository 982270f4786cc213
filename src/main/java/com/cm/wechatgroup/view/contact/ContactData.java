package com.cm.wechatgroup.view.contact;

import java.io.Serializable;

/**
 * The contact fields a detail screen hands to ContactFragment. An empty field hides its row there.
 */
public class ContactData implements Serializable {
    private String masterNumber;
    private String tel;
    private String name;
    private String qq;

    public ContactData(String masterNumber, String tel, String name, String qq) {
        this.masterNumber = masterNumber;
        this.tel = tel;
        this.name = name;
        this.qq = qq;
    }

    public String getMasterNumber() {
        return masterNumber;
    }

    public String getTel() {
        return tel;
    }

    public String getName() {
        return name;
    }

    public String getQq() {
        return qq;
    }
}
