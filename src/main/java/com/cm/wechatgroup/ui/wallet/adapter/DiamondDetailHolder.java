/*
 * Row holder for one diamond-change record. The view fields are filled by the binding when the
 * holder is built, and bindView then writes the time, signed diamond count and reason, and
 * optionally wires a click on the row layout.
 */
package com.cm.wechatgroup.ui.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.DiamondChangeEntity;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.utils.OnItemClickListener;
import com.cm.wechatgroup.view.BaseViewHolder;

public class DiamondDetailHolder extends BaseViewHolder{

    @BindView(R.id.diamond_change_time)
    TextView mDiamondChangeTime;
    @BindView(R.id.diamond_change_reason)
    TextView mDiamondChangeReason;
    @BindView(R.id.diamond_change_num)
    TextView mDiamondChangeNum;
    @BindView(R.id.diamond_rl)
    RelativeLayout mRelativeLayout;
    /**
     * Used only to resolve the green and red text colors in bindView.
     */
    private Context mContext;


    public DiamondDetailHolder(Context context,View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        mContext = context;
    }

    public void bindView(DiamondChangeEntity.DataBean.ContentBean entity,int position,OnItemClickListener listener) {
        // Two-digit year, month, day of the month and 24-hour time.
        mDiamondChangeTime.setText(DateUtil.longTimeToDate(entity.getCreateTime(),"yy-MM-dd HH:mm"));
        // Only "INCREASE" gets a plus sign in green. Any other type shows a minus sign in red, so
        // a type of "DECREASE" with 3 diamonds reads "-3".
        if (entity.getChangeType().equals("INCREASE")) {
            String change = "+" + entity.getDiamondNumber();
            mDiamondChangeNum.setTextColor(mContext.getResources().getColor(R.color.diamond_green));
            mDiamondChangeNum.setText(change);
        } else {
            String change = "-" + entity.getDiamondNumber();
            mDiamondChangeNum.setTextColor(mContext.getResources().getColor(R.color.diamond_red));
            mDiamondChangeNum.setText(change);
        }
        mDiamondChangeReason.setText(entity.getReason());

        // Without a listener nothing is attached, so a recycled row keeps any handler set by an
        // earlier bind. The lambda captures the position given at bind time.
        if (listener != null) {
            mRelativeLayout.setOnClickListener(v -> listener.onClick(v,position));
        }
    }
}
