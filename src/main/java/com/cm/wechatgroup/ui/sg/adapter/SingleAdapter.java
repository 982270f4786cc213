package com.cm.wechatgroup.ui.sg.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.SingleClassifyEntity;

import java.util.List;

/**
 * Single-choice grid of the third-level types of one second-level type; each item's selected flag
 * decides its text colour.
 */
public class SingleAdapter extends BaseQuickAdapter<SingleClassifyEntity.DataBean, BaseViewHolder> {

    public SingleAdapter(int layoutResId, @Nullable List<SingleClassifyEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SingleClassifyEntity.DataBean item) {
        helper.setText(R.id.item_single_classify, item.getThirdTypeName());
        if (item.isSelected()) {
            helper.setTextColor(R.id.item_single_classify, mContext.getResources().getColor(R.color.tab_selected_color));
        } else {
            helper.setTextColor(R.id.item_single_classify, mContext.getResources().getColor(R.color.text_content));
        }
    }

    /**
     * Clears every flag before setting one, so at most one item stays selected.
     */
    public void changeClickStatus(int position) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelected(false);
        }
        mData.get(position).setSelected(true);
        notifyDataSetChanged();
    }
}
