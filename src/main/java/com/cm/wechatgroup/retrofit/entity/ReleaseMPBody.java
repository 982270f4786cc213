/*
 * Mutable holder for one entry: ten Strings, a list of content picture Strings and an int userId.
 * Each setter stores its argument as given and each getter returns it, with no checks, so the
 * unset Strings and the list are null and an unset userId is 0.
 */
package com.cm.wechatgroup.retrofit.entity;

import java.util.List;

public class ReleaseMPBody {

    /**
     * author : 11
     * contentPic : ["11","222","333"]
     * miniDescription : 222
     * miniName : 333
     * miniPic : 55
     * miniQrCode : 55
     * qq : 555
     * secondTypeCode : 88
     * secondTypeName : 88
     * thirdTypeCode : 88
     * thirdTypeName : 88
     * userId : 60
     */

    private String author;
    private String miniDescription;
    private String miniName;
    private String miniPic;
    private String miniQrCode;
    private String qq;
    /**
     * Codes and names are separate Strings with no link enforced here; the sample sets all four to
     * "88".
     */
    private String secondTypeCode;
    private String secondTypeName;
    private String thirdTypeCode;
    private String thirdTypeName;
    /**
     * Holds picture entries such as ["11","222","333"] from the sample, in whatever order the
     * caller supplied.
     */
    private List<String> contentPic;
    private int userId;

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this
     * object.
     */
    public List<String> getContentPic() {
        return contentPic;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits by the caller are visible
     * here; passing null clears the field.
     */
    public void setContentPic(List<String> contentPic) {
        this.contentPic = contentPic;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getMiniDescription() {
        return miniDescription;
    }

    public void setMiniDescription(String miniDescription) {
        this.miniDescription = miniDescription;
    }

    public String getMiniName() {
        return miniName;
    }

    public void setMiniName(String miniName) {
        this.miniName = miniName;
    }

    public String getMiniPic() {
        return miniPic;
    }

    public void setMiniPic(String miniPic) {
        this.miniPic = miniPic;
    }

    public String getMiniQrCode() {
        return miniQrCode;
    }

    public void setMiniQrCode(String miniQrCode) {
        this.miniQrCode = miniQrCode;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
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
