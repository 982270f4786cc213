package com.cm.wechatgroup.ui.sg.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;

import java.util.List;

/**
 * Plain list of names: the third-level categories of the second column, or the sort orders.
 */
public class NormalAdapter extends BaseQuickAdapter<SecondClassifyData.ThirdClassifyData, BaseViewHolder> {

    public NormalAdapter(int layoutResId, @Nullable List<SecondClassifyData.ThirdClassifyData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondClassifyData.ThirdClassifyData item) {
        helper.setText(R.id.item_normal_name, item.getName());
    }
}
