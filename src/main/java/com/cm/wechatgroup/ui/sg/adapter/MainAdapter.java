package com.cm.wechatgroup.ui.sg.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;

import java.util.List;

/**
 * First column of the two-level category pane: one second-level category per row, the selected
 * one highlighted.
 */
public class MainAdapter extends BaseQuickAdapter<SecondClassifyData, BaseViewHolder> {

    public MainAdapter(int layoutResId, @Nullable List<SecondClassifyData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondClassifyData item) {
        helper.setText(R.id.item_main_name, item.getClassifyName());
        if (item.isSelected()) {
            helper.setTextColor(R.id.item_main_name, mContext.getResources().getColor(R.color.tab_selected_color));
            helper.setBackgroundColor(R.id.item_main_name, mContext.getResources().getColor(R.color.white));
        } else {
            helper.setTextColor(R.id.item_main_name, mContext.getResources().getColor(R.color.title));
            helper.setBackgroundColor(R.id.item_main_name, mContext.getResources().getColor(R.color.section_unselected));
        }
    }

    /**
     * Clears every flag before setting one, so only position stays selected.
     */
    public void changeClickStatus(int position) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setSelected(false);
        }
        mData.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * Index of the selected row, 0 when none is.
     */
    public int currentPosition() {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                return i;
            }
        }
        return 0;
    }
}
