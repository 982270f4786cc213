package com.cm.wechatgroup.retrofit.entity;

/**
 * Request body for publishing a group from the store-review screens: one type and a region instead
 * of two type levels and province/city.
 */
public class FReleaseGroupBody {

    private String contactPerson;
    private String contactPhone;
    private String contactQq;
    private String groupDescription;
    private String groupHeadPic;
    private String groupName;
    private String groupOwnerQrCode;
    private String groupOwnerWechat;
    private String groupQrCode;
    private String groupRegion;
    private String typeCode;
    private String typeName;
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

    public String getGroupDescription() {
        return groupDescription;
    }

    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
    }

    public String getGroupHeadPic() {
        return groupHeadPic;
    }

    public void setGroupHeadPic(String groupHeadPic) {
        this.groupHeadPic = groupHeadPic;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupOwnerQrCode() {
        return groupOwnerQrCode;
    }

    public void setGroupOwnerQrCode(String groupOwnerQrCode) {
        this.groupOwnerQrCode = groupOwnerQrCode;
    }

    public String getGroupOwnerWechat() {
        return groupOwnerWechat;
    }

    public void setGroupOwnerWechat(String groupOwnerWechat) {
        this.groupOwnerWechat = groupOwnerWechat;
    }

    public String getGroupQrCode() {
        return groupQrCode;
    }

    public void setGroupQrCode(String groupQrCode) {
        this.groupQrCode = groupQrCode;
    }

    public String getGroupRegion() {
        return groupRegion;
    }

    public void setGroupRegion(String groupRegion) {
        this.groupRegion = groupRegion;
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
}
