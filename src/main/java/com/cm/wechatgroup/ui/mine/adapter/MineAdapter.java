/*
 * Feeds a list of MineDataBean rows into a RecyclerView. Each row inflates item_mine into a
 * MineHolder, and binding hands that holder its bean, its position and whichever click listener is
 * set at that moment.
 */
package com.cm.wechatgroup.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cm.wechatgroup.R;

import java.util.ArrayList;
import java.util.List;

public class MineAdapter extends RecyclerView.Adapter<MineHolder> {

    private List<MineDataBean> mMineMsg = new ArrayList<>();

    private Context mContext;

    public MineAdapter(Context context,List<MineDataBean> mineMsg){
        this.mContext = context;
        // The caller's list replaces the default empty list as given. If it is null, getItemCount
        // reports 0.
        mMineMsg = mineMsg;
    }

    @NonNull
    @Override
    public MineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine,parent,false);
        return new MineHolder(mContext,view);
    }

    /**
     * This is read at bind time, so rows already bound keep the listener they were given until
     * they are rebound. Set it before the list is shown.
     */
    OnItemClickListener mListener;

    @Override
    public void onBindViewHolder(@NonNull MineHolder holder, int position) {
        holder.bindView(mMineMsg.get(position),position,mListener);
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mMineMsg == null ? 0 : mMineMsg.size();
    }

    public interface OnItemClickListener{
        void onClick(View v,int position);
    }
}
