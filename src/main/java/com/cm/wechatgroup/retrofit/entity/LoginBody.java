package com.cm.wechatgroup.retrofit.entity;

/**
 * Request body for a login.
 */
public class LoginBody {

    private String phone;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
