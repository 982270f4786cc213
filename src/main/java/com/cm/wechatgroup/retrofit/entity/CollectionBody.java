package com.cm.wechatgroup.retrofit.entity;

/**
 * Request body for collecting a listing.
 */
public class CollectionBody {

    private int userId;
    private int contentId;
    private String firstTypeCode;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public String getFirstTypeCode() {
        return firstTypeCode;
    }

    public void setFirstTypeCode(String firstTypeCode) {
        this.firstTypeCode = firstTypeCode;
    }
}
