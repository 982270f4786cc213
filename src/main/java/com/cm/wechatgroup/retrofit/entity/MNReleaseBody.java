package com.cm.wechatgroup.retrofit.entity;

/**
 * Request body for publishing a public account.
 */
public class MNReleaseBody {

    private String contactPerson;
    private String contactPhone;
    private String contactQq;
    private String mpCity;
    private String mpDescription;
    private String mpName;
    private String mpNumber;
    private String mpPic;
    private String mpQrCode;
    private String secondTypeCode;
    private String secondTypeName;
    private String thirdTypeCode;
    private String thirdTypeName;
    private int userId;

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getContactQq() {
        return contactQq;
    }

    public void setContactQq(String contactQq) {
        this.contactQq = contactQq;
    }

    public String getMpCity() {
        return mpCity;
    }

    public void setMpCity(String mpCity) {
        this.mpCity = mpCity;
    }

    public String getMpDescription() {
        return mpDescription;
    }

    public void setMpDescription(String mpDescription) {
        this.mpDescription = mpDescription;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public String getMpNumber() {
        return mpNumber;
    }

    public void setMpNumber(String mpNumber) {
        this.mpNumber = mpNumber;
    }

    public String getMpPic() {
        return mpPic;
    }

    public void setMpPic(String mpPic) {
        this.mpPic = mpPic;
    }

    public String getMpQrCode() {
        return mpQrCode;
    }

    public void setMpQrCode(String mpQrCode) {
        this.mpQrCode = mpQrCode;
    }

    public String getSecondTypeCode() {
        return secondTypeCode;
    }

    public void setSecondTypeCode(String secondTypeCode) {
        this.secondTypeCode = secondTypeCode;
    }

    public String getSecondTypeName() {
        return secondTypeName;
    }

    public void setSecondTypeName(String secondTypeName) {
        this.secondTypeName = secondTypeName;
    }

    public String getThirdTypeCode() {
        return thirdTypeCode;
    }

    public void setThirdTypeCode(String thirdTypeCode) {
        this.thirdTypeCode = thirdTypeCode;
    }

    public String getThirdTypeName() {
        return thirdTypeName;
    }

    public void setThirdTypeName(String thirdTypeName) {
        this.thirdTypeName = thirdTypeName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
