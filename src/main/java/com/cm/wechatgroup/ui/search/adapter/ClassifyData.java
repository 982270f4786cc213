/*
 * Holds one search category for the picker grid: a display name, a code sent to the server, and a
 * selection flag. The picker adapter reads the flag to choose colours, and the activity rewrites
 * it so that one entry is marked.
 */
package com.cm.wechatgroup.ui.search.adapter;

public class ClassifyData {

    /**
     * Mutable. changePosition clears this flag on every entry before it sets one, and
     * notifyDataSetChanged then redraws the grid.
     */
    private boolean isSelected;
    private String  mClassifyName;
    private String  mClassifyCode;

    public ClassifyData(String classifyName, String code, boolean isSelected) {
        this.isSelected = isSelected;
        mClassifyName = classifyName;
        mClassifyCode = code;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getClassifyName() {
        return mClassifyName;
    }

    public void setClassifyName(String classifyName) {
        mClassifyName = classifyName;
    }

    public String getClassifyCode() {
        return mClassifyCode;
    }

    public void setClassifyCode(String classifyCode) {
        mClassifyCode = classifyCode;
    }

}
