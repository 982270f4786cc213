/*
 * Shows each classify entry's third-level type name as a list row and highlights the row chosen
 * through changeClickStatus, which convert picks up from each item's selected flag.
 */
package com.cm.wechatgroup.ui.ps.classify.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.SourceClassifyEntity;

import java.util.List;

public class SourceSingleAdapter extends BaseQuickAdapter<SourceClassifyEntity.DataBean, BaseViewHolder> {

    public SourceSingleAdapter(int layoutResId, @Nullable List<SourceClassifyEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceClassifyEntity.DataBean item) {
        helper.setText(R.id.item_single_classify, item.getThirdTypeName());
        // Both branches set the color because recycled holders keep the color of the row they
        // showed before.
        if (item.isSelected()) {
            helper.setTextColor(R.id.item_single_classify, mContext.getResources().getColor(R.color.tab_selected_color));
        } else {
            helper.setTextColor(R.id.item_single_classify, mContext.getResources().getColor(R.color.text_content));
        }
    }

    /**
     * Clears every flag before setting pos, so at most one item stays selected; pos must be a
     * valid index into mData or get throws.
     */
    public void changeClickStatus(int pos) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelected(false);
        }
        mData.get(pos).setSelected(true);
        notifyDataSetChanged();
    }
}
