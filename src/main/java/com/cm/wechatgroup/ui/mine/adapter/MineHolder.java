/*
 * Holds one row of the mine list, with its views injected by Butter Knife, and fills that row from
 * a MineDataBean. A click on the row is reported through the adapter's listener together with the
 * row's position.
 */
package com.cm.wechatgroup.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.view.BaseViewHolder;

public class MineHolder extends BaseViewHolder {

    @BindView(R.id.item_type)
    ImageView mItemType;

    @BindView(R.id.item_type_name)
    TextView mItemTypeName;

    @BindView(R.id.item_rl)
    LinearLayout mRelativeLayout;

    @BindView(R.id.line1)
    View mView1;

    @BindView(R.id.line3)
    View mView3;

    private View view;

    private Context mContext;

    public MineHolder(Context context,View itemView) {
        super(itemView);
        this.mContext = context;
        view = itemView;
        ButterKnife.bind(this,itemView);
    }


    public void bindView(MineDataBean bean, int position, MineAdapter.OnItemClickListener listener){
        // Both branches set visibility because holders are recycled. Without the else branch, a
        // holder that once showed position 2 would keep its divider lines on another row.
        if (position==2){
            mView1.setVisibility(View.VISIBLE);
            mView3.setVisibility(View.VISIBLE);
        }else {
            mView1.setVisibility(View.GONE);
            mView3.setVisibility(View.GONE);
        }
        mItemTypeName.setText(bean.getTypeName());
        mItemType.setImageResource(bean.getTypeIcon());
        // The lambda captures position and listener at bind time. A click calls the listener
        // directly, so the listener must be non-null by then.
        mRelativeLayout.setOnClickListener(v -> {
            listener.onClick(v,position);
        });
    }
}
