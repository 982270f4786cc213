package com.cm.wechatgroup.retrofit.entity;

/**
 * Request body for publishing a personal account from the store-review screens: one type and a
 * region.
 */
public class FReleasePersonBody {

    private String contactPerson;
    private String contactPhone;
    private String contactQq;
    private String typeCode;
    private String typeName;
    private int userId;
    private String wechatDescription;
    private String wechatHeadPic;
    private String wechatName;
    private String wechatNumber;
    private String wechatQrCode;
    private String wechatRegion;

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

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getWechatDescription() {
        return wechatDescription;
    }

    public void setWechatDescription(String wechatDescription) {
        this.wechatDescription = wechatDescription;
    }

    public String getWechatHeadPic() {
        return wechatHeadPic;
    }

    public void setWechatHeadPic(String wechatHeadPic) {
        this.wechatHeadPic = wechatHeadPic;
    }

    public String getWechatName() {
        return wechatName;
    }

    public void setWechatName(String wechatName) {
        this.wechatName = wechatName;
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

    public String getWechatRegion() {
        return wechatRegion;
    }

    public void setWechatRegion(String wechatRegion) {
        this.wechatRegion = wechatRegion;
    }
}
