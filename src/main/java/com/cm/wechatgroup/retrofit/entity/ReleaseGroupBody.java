/*
 * Mutable holder for the sixteen values of one group entry: fifteen Strings and an int userId.
 * Setters store their arguments unchanged and getters return them, with no validation, so any
 * field left unset is null, or 0 for userId. Type codes travel with their names as separate code
 * and name pairs, and nothing here keeps each pair consistent.
 */
package com.cm.wechatgroup.retrofit.entity;

public class ReleaseGroupBody {

    /**
     * contactPerson : xxx
     * groupCity : xxx
     * groupDescription : xxxx
     * groupHeadPic : xxxxx
     * groupName : xxxx
     * groupOwnerQrCode : xxxxx
     * groupOwnerWechat : xxxxx
     * groupProvince : xxxxx
     * groupQrCode : xxxxx
     * secondTypeCode : 73
     * secondTypeName : 游戏
     * thirdTypeCode : 96
     * thirdTypeName : 美女
     * userId : 59
     */

    private String contactPerson;
    /**
     * contactPhone and contactQq are not in the sample above; they are ordinary String fields and
     * stay null unless set.
     */
    private String contactPhone;
    private String contactQq;
    private String groupCity;
    private String groupDescription;
    private String groupHeadPic;
    private String groupName;
    /**
     * groupOwnerQrCode and groupQrCode are separate Strings; the sample gives each a placeholder,
     * and nothing here checks their content.
     */
    private String groupOwnerQrCode;
    private String groupOwnerWechat;
    private String groupProvince;
    private String groupQrCode;
    /**
     * The code is a String ("73" in the sample) and its label sits in secondTypeName; calling one
     * setter does not update the other, so set both together.
     */
    private String secondTypeCode;
    private String secondTypeName;
    /**
     * Same code and name pairing as the second type, for example "96" with its label in
     * thirdTypeName.
     */
    private String thirdTypeCode;
    private String thirdTypeName;
    /**
     * An int, matching the sample 59; unlike the String fields it cannot be null, so an unset id
     * reads as 0 and cannot be told apart from an explicit 0.
     */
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

    public String getGroupCity() {
        return groupCity;
    }

    public void setGroupCity(String groupCity) {
        this.groupCity = groupCity;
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

    public String getGroupProvince() {
        return groupProvince;
    }

    public void setGroupProvince(String groupProvince) {
        this.groupProvince = groupProvince;
    }

    public String getGroupQrCode() {
        return groupQrCode;
    }

    public void setGroupQrCode(String groupQrCode) {
        this.groupQrCode = groupQrCode;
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
