/*
 * Mutable holder for the fifteen values of one personal entry: fourteen Strings and an int userId.
 * Setters store their arguments unchanged and getters return them without validation, so unset
 * Strings are null and an unset userId is 0. The contact fields and type code and name pairs match
 * those in ReleaseGroupBody, with wechat-prefixed fields in place of the group ones.
 */
package com.cm.wechatgroup.retrofit.entity;

public class ReleasePersonBody {

    /**
     * contactPerson : xxx
     * secondTypeCode : 73
     * secondTypeName : 游戏
     * thirdTypeCode : 96
     * thirdTypeName : 美女
     * userId : 59
     * wechatCity : xxxx
     * wechatDescription : xxxx
     * wechatHeadPic : xxxxx
     * wechatName : xxxxxx
     * wechatNumber : xxxxx
     * wechatProvince : xxxxx
     * wechatQrCode : xxxxx
     */

    private String contactPerson;
    /**
     * contactPhone and contactQq are absent from the sample above but are ordinary Strings, null
     * unless set.
     */
    private String contactPhone;
    private String contactQq;
    /**
     * Codes are Strings ("73" and "96" in the sample) kept apart from their names; nothing here
     * keeps a code and its name in step.
     */
    private String secondTypeCode;
    private String secondTypeName;
    private String thirdTypeCode;
    private String thirdTypeName;
    /**
     * An int, so an unset id is 0 and cannot be told apart from an explicit 0.
     */
    private int userId;
    /**
     * wechatCity and wechatProvince are free Strings, not checked against each other or against
     * any list.
     */
    private String wechatCity;
    private String wechatDescription;
    private String wechatHeadPic;
    private String wechatName;
    /**
     * Held as a String, so any leading zeros or non-digit characters in the number are kept as
     * entered.
     */
    private String wechatNumber;
    private String wechatProvince;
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

    public String getWechatCity() {
        return wechatCity;
    }

    public void setWechatCity(String wechatCity) {
        this.wechatCity = wechatCity;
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

    public String getWechatProvince() {
        return wechatProvince;
    }

    public void setWechatProvince(String wechatProvince) {
        this.wechatProvince = wechatProvince;
    }

    public String getWechatQrCode() {
        return wechatQrCode;
    }

    public void setWechatQrCode(String wechatQrCode) {
        this.wechatQrCode = wechatQrCode;
    }
}
