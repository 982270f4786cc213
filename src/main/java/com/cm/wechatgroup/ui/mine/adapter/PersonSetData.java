/*
 * Mutable row model for PersonSetAdapter. It holds a title, an icon resource id, a content string
 * and a sign flag, and the flag together with the content decides whether the row's oval marker is
 * shown.
 */
package com.cm.wechatgroup.ui.mine.adapter;

public class PersonSetData {

    private String mSetTitle;
    private int mImgRes;
    private String mContent;

    private boolean isSign;

    public PersonSetData(String setTitle, int imgRes, String content, boolean isSign) {
        mSetTitle = setTitle;
        mImgRes = imgRes;
        mContent = content;
        this.isSign = isSign;
    }

    public boolean isSign() {
        return isSign;
    }

    /**
     * PersonSetAdapter.changeSign calls this on the first row just before redrawing it.
     */
    public void setSign(boolean sign) {
        isSign = sign;
    }

    public String getSetTitle() {
        return mSetTitle;
    }

    public void setSetTitle(String setTitle) {
        mSetTitle = setTitle;
    }

    public int getImgRes() {
        return mImgRes;
    }

    public void setImgRes(int imgRes) {
        mImgRes = imgRes;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }
}
