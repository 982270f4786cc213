/*
 * Plain RecyclerView adapter for diamond-change records that inflates the item_diamond layout for
 * each row. It creates one DiamondDetailHolder per row and passes it the record, its position and
 * the current click listener to bind. The list is kept by reference, so later changes to it show
 * only after the adapter is notified.
 */
package com.cm.wechatgroup.ui.wallet.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.DiamondChangeEntity;
import com.cm.wechatgroup.utils.OnItemClickListener;

import java.util.List;

public class DiamondDetailAdapter extends RecyclerView.Adapter<DiamondDetailHolder> {
    private List<DiamondChangeEntity.DataBean.ContentBean> mList;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    public DiamondDetailAdapter(Context context,List<DiamondChangeEntity.DataBean.ContentBean> logList) {
        mContext = context;
        mList = logList;
    }

    /**
     * Set this before rows are bound. A holder attaches a click handler only if a listener exists
     * at bind time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public DiamondDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holder = LayoutInflater.from(mContext).inflate(R.layout.item_diamond,parent,false);
        return new DiamondDetailHolder(mContext,holder);
    }

    @Override
    public void onBindViewHolder(@NonNull DiamondDetailHolder holder, int position) {
        holder.bindView(mList.get(position),position,mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called against it.
        return mList == null ? 0 : mList.size();
    }
}
