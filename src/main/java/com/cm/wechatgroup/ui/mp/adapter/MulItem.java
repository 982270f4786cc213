/*
 * Row model for the category grid. Each row holds an item type that MiniClassifyAdapter maps to a
 * layout, a span size that the grid's span lookup reads, and the category bean the row shows.
 * TITLE rows carry a second-level DataBean and ITEM rows a third-level bean, while the other bean
 * field keeps its default.
 */
package com.cm.wechatgroup.ui.mp.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;

public class MulItem implements MultiItemEntity {
    /**
     * These values are both the view types and the case labels in the click handlers of
     * MinProgramActivity and MpNumberActivity.
     */
    public static final int EMPTY = 2;
    public static final int ITEM = 3;
    public static final int GRAY = 0;
    public static final int TITLE = 1;
    /**
     * Both beans start as empty instances, so a getter returns a non-null object even on rows
     * whose setter was never called, such as EMPTY padding.
     */
    private AllClassifyAllEntity.DataBean.ThirdClassifyBean mThirdClassifyBeans = new AllClassifyAllEntity.DataBean.ThirdClassifyBean();
    private AllClassifyAllEntity.DataBean mSecondClassifyBeans = new AllClassifyAllEntity.DataBean();
    private int itemType;
    /**
     * Number of grid columns the row takes; calculateItems uses 4 for titles and 1 for items and
     * padding.
     */
    private int spanSize;

    public MulItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public AllClassifyAllEntity.DataBean.ThirdClassifyBean getThirdClassifyBeans() {
        return mThirdClassifyBeans;
    }

    public void setThirdClassifyBeans(AllClassifyAllEntity.DataBean.ThirdClassifyBean mThirdClassifyBeans) {
        this.mThirdClassifyBeans = mThirdClassifyBeans;
    }

    public AllClassifyAllEntity.DataBean getSecondClassifyBeans() {
        return mSecondClassifyBeans;
    }

    public void setSecondClassifyBeans(AllClassifyAllEntity.DataBean mSecondClassifyBeans) {
        this.mSecondClassifyBeans = mSecondClassifyBeans;
    }

}
