/*
 * Lists PayTypeData options with an icon, a name and a check box, and keeps one option checked.
 * convert copies each item's checked flag onto its check box. change moves the flag and redraws
 * the list.
 */
package com.cm.wechatgroup.ui.order.compoent.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeData, BaseViewHolder> {

    public int mCurrentPosition = 0;

    public PayTypeAdapter(int layoutResId, @Nullable List<PayTypeData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeData item) {

        if (item.isChecked()) {
            helper.setChecked(R.id.pay_check_box, true);
        }else{
            helper.setChecked(R.id.pay_check_box, false);
        }

        // The check box ignores taps, so its state changes only through change and the item flags.
        helper.getView(R.id.pay_check_box).setClickable(false);
        helper.setImageResource(R.id.pay_icon, item.getResId());
        helper.setText(R.id.pay_name, item.getName());
    }


    public void change(int position) {
        // With a single option there is nothing to switch to, so the call returns at once.
        if (mData.size() == 1){
            return;
        }

        if (mCurrentPosition == position) {
            return;
        }

        for (PayTypeData data : mData) {
            if (data.isChecked()) {
                data.setChecked(false);
            }
        }

        mData.get(position).setChecked(true);

        mCurrentPosition = position;

        notifyDataSetChanged();
    }
}
