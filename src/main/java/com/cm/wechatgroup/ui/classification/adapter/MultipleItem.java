package com.cm.wechatgroup.ui.classification.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cm.wechatgroup.retrofit.entity.ClassifyEntity;

import java.io.Serializable;

/**
 * One cell of the classify grid: 1 and 2 are third-level entries, 3 a section header, 4 and 5
 * blank fillers. spanSize is the width in columns out of 3. Serializable because the list travels
 * in SortDetailFragment's arguments.
 */
public class MultipleItem implements MultiItemEntity, Serializable {
    private ClassifyEntity.DataBean.ThirdClassifyBean mThirdClassifyBeans;
    private ClassifyEntity.DataBean mSecondClassifyBeans;
    private int itemType;
    private int spanSize;

    public MultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public int getSpanSize() {
        return spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ClassifyEntity.DataBean.ThirdClassifyBean getThirdClassifyBeans() {
        return mThirdClassifyBeans;
    }

    public void setThirdClassifyBeans(ClassifyEntity.DataBean.ThirdClassifyBean mThirdClassifyBeans) {
        this.mThirdClassifyBeans = mThirdClassifyBeans;
    }

    public ClassifyEntity.DataBean getSecondClassifyBeans() {
        return mSecondClassifyBeans;
    }

    public void setSecondClassifyBeans(ClassifyEntity.DataBean mSecondClassifyBeans) {
        this.mSecondClassifyBeans = mSecondClassifyBeans;
    }
}
