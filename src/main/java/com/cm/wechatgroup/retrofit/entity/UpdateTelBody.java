package com.cm.wechatgroup.retrofit.entity;

/**
 * Request body for binding a new phone number.
 */
public class UpdateTelBody {

    private int userId;
    private String phone;
    private String verificationCode;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
