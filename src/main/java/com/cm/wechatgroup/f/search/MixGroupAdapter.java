/*
 * Shows group entries in a RecyclerView. Each row inflates item_vip_review into a
 * MixGroupViewHolder and binds the entry at its position together with the optional click
 * listener. The adapter keeps the list reference it was given and reads it on every bind and
 * count. Changes to that list therefore appear once the RecyclerView is notified.
 * setOnItemClickListener must run before rows are bound for those rows to react to taps.
 */
package com.cm.wechatgroup.f.search;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.TypeGroupEntity;
import com.cm.wechatgroup.utils.OnItemClickListener;

import java.util.List;

public class MixGroupAdapter extends RecyclerView.Adapter<MixGroupViewHolder>{
    private Context mContext;
    private List<TypeGroupEntity.DataBean.ContentBean> mData;
    private OnItemClickListener mOnItemClickListener;

    public MixGroupAdapter(Context context, List<TypeGroupEntity.DataBean.ContentBean> data) {
        mContext = context;
        mData = data;
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public MixGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_vip_review, parent, false);
        return new MixGroupViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MixGroupViewHolder holder, int position) {
        holder.bindView(mData.get(position), position, mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mData == null ? 0 : mData.size();
    }
}
