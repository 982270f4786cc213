/*
 * Mutable holder for one text entry and an int userId; values are returned as set, or null and 0
 * when unset.
 */
package com.cm.wechatgroup.retrofit.entity;

public class SuggestBody {

    /**
     * opinionContent : 哈哈哈
     * userId : 59
     */

    private String opinionContent;
    private int userId;

    public String getOpinionContent() {
        return opinionContent;
    }

    public void setOpinionContent(String opinionContent) {
        this.opinionContent = opinionContent;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
