package com.cm.wechatgroup.retrofit.entity;

/**
 * Request body for publishing a product source.
 */
public class ReleaseSourceBody {

    private String contactPerson;
    private String contactPhone;
    private String contactQq;
    private String productCity;
    private String productDescription;
    private String productName;
    private String productPic;
    private String productProvince;
    private String thirdTypeCode;
    private String thirdTypeName;
    private int userId;
    private String wechatNumber;
    private String wechatQrCode;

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

    public String getProductCity() {
        return productCity;
    }

    public void setProductCity(String productCity) {
        this.productCity = productCity;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getProductProvince() {
        return productProvince;
    }

    public void setProductProvince(String productProvince) {
        this.productProvince = productProvince;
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

    public String getWechatNumber() {
        return wechatNumber;
    }

    public void setWechatNumber(String wechatNumber) {
        this.wechatNumber = wechatNumber;
    }

    public String getWechatQrCode() {
        return wechatQrCode;
    }

    public void setWechatQrCode(String wechatQrCode) {
        this.wechatQrCode = wechatQrCode;
    }
}
