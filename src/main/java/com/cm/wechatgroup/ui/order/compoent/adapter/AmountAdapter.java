/*
 * Shows AmountBean items as selectable rows and keeps one of them marked as checked. convert
 * styles each row from that item's own checked flag. change moves the flag to a new position and
 * redraws, so the look follows the data rather than the view.
 */
package com.cm.wechatgroup.ui.order.compoent.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.ui.order.compoent.AmountBean;

import java.util.List;

public class AmountAdapter extends BaseQuickAdapter<AmountBean, BaseViewHolder> {

    /**
     * Position of the row that change last checked; it starts at 0.
     */
    public int mCurrentPosition = 0;

    public AmountAdapter(int layoutResId, @Nullable List<AmountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AmountBean item) {

        if (item.isChecked()) {
            helper.setBackgroundRes(R.id.item_amount, R.drawable.bg_amount_item_selected);
            helper.setTextColor(R.id.amount_price, mContext.getResources().getColor(R.color.tab_selected_color));
            helper.setTextColor(R.id.diamond_gift, mContext.getResources().getColor(R.color.tab_selected_color));

        } else {
            helper.setBackgroundRes(R.id.item_amount, R.drawable.bg_amount_item_no_selected);
            helper.setTextColor(R.id.amount_price, mContext.getResources().getColor(R.color.text_content));
            helper.setTextColor(R.id.diamond_gift, mContext.getResources().getColor(R.color.text_content));
        }
        helper.setText(R.id.amount_price, item.getAmountDesc());
        helper.setText(R.id.diamond_gift, item.getGiftDesc());
    }

    public void change(int position) {
        // A tap on the row that is already current returns before any flag or view changes.
        if (mCurrentPosition == position) {
            return;
        }

        // Every checked flag is cleared first, so at most one bean is checked once the new one is
        // set.
        for (AmountBean bean : mData) {
            if (bean.isChecked()) {
                bean.setChecked(false);
            }
        }

        // position must be a valid index into mData, or get throws.
        mData.get(position).setChecked(true);

        // The whole list is redrawn because both the old row and the new row change their look.
        notifyDataSetChanged();

        mCurrentPosition = position;
    }
}
