/*
 * Quick-adapter list for diamond-change records, used by the detail screen in diamond mode. Rows
 * have the same shape as the amount list, but the signed value comes from the diamond count
 * instead of the change amount.
 */
package com.cm.wechatgroup.ui.wallet.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.DiamondChangeEntity;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.utils.TextUtils;

import java.util.List;

public class DiamondListAdapter extends BaseQuickAdapter<DiamondChangeEntity.DataBean.ContentBean,BaseViewHolder> {


    public DiamondListAdapter(int layoutResId, @Nullable List<DiamondChangeEntity.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiamondChangeEntity.DataBean.ContentBean item) {
        // If the reason is empty, the divider is hidden and the desc, time and num text are
        // cleared.
        if (!TextUtils.isEmpty(item.getReason())) {
            helper.setText(R.id.desc,item.getReason());
            helper.setText(R.id.time, DateUtil.longTimeToDate(item.getCreateTime(),"yyyy-MM-dd HH:mm"));

            StringBuffer buffer = new StringBuffer();
            // Only "INCREASE" gets the plus sign and the increase color. A record of any other
            // type with 4 diamonds shows "-4" in the reduce color.
            if (item.getChangeType().equals("INCREASE")) {
                buffer.append("+");
                buffer.append(item.getDiamondNumber());
                helper.setTextColor(R.id.num,mContext.getResources().getColor(R.color.tv_increase));
            } else {
                buffer.append("-");
                buffer.append(item.getDiamondNumber());
                helper.setTextColor(R.id.num,mContext.getResources().getColor(R.color.tv_reduce));
            }
            helper.setText(R.id.num,buffer);
            helper.setVisible(R.id.line,true);
        } else {
            // Clearing is required because rows are reused. Without it, stale text from an earlier
            // record would stay visible.
            helper.setText(R.id.desc,"");
            helper.setText(R.id.time,"");
            helper.setText(R.id.num,"");
            helper.setVisible(R.id.line,false);
        }
    }
}
