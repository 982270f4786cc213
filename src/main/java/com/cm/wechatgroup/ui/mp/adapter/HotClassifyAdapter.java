/*
 * Single-layout quick adapter for the hot-category strip: each third-level category is shown only
 * by its name in tv_classify, and the screen that owns the adapter sets its click handling.
 */
package com.cm.wechatgroup.ui.mp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;

import java.util.List;

public class HotClassifyAdapter extends BaseQuickAdapter<AllClassifyAllEntity.DataBean.ThirdClassifyBean, BaseViewHolder> {
    public HotClassifyAdapter(int layoutResId, @Nullable List<AllClassifyAllEntity.DataBean.ThirdClassifyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllClassifyAllEntity.DataBean.ThirdClassifyBean item) {
        helper.setText(R.id.tv_classify,item.getThirdTypeName());
    }
}
