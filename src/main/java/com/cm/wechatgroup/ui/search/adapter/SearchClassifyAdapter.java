/*
 * Shows the category entries in the picker grid: each cell gets the entry's name and one of two
 * background and text colour pairs, chosen by the entry's selection flag. It never changes
 * selection itself; the activity flips the flags and calls notifyDataSetChanged so the cells are
 * bound again.
 */
package com.cm.wechatgroup.ui.search.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;

import java.util.List;

public class SearchClassifyAdapter extends BaseQuickAdapter<ClassifyData, BaseViewHolder> {


    public SearchClassifyAdapter(int layoutResId, @Nullable List<ClassifyData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyData item) {
        helper.setText(R.id.tv_classify, item.getClassifyName());
        // Both branches set both colours because recycled holders keep the colours of the entry
        // they showed before; without the else branch a deselected cell could stay highlighted.
        if (item.isSelected()) {
            helper.setBackgroundColor(R.id.rl_item, mContext.getResources()
                                                            .getColor(R.color.search_classify_bg));
            helper.setTextColor(R.id.tv_classify, mContext.getResources()
                                                          .getColor(R.color.tab_selected_color));
        } else {
            helper.setBackgroundColor(R.id.rl_item, mContext.getResources()
                                                            .getColor(R.color.gray));
            helper.setTextColor(R.id.tv_classify, mContext.getResources()
                                                          .getColor(R.color.text_type));
        }

    }

}
