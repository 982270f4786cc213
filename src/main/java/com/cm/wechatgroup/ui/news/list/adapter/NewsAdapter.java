/*
 * Feeds a RecyclerView with news rows from one list that the adapter changes in place.
 * getItemViewType maps each row to a number from 0 to 3 by its head-picture count.
 * onCreateViewHolder uses that number both as an index into the layout array and to choose the
 * holder class. onBindViewHolder dispatches on the holder's runtime class to that holder's
 * bindView, passing the shared click listener. setNewData and loadMoreData change the list and
 * then call notifyDataSetChanged, so RecyclerView rebinds its rows.
 */
package com.cm.wechatgroup.ui.news.list.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.NewsEntity;
import com.cm.wechatgroup.ui.news.list.adapter.holder.NoImgHolder;
import com.cm.wechatgroup.ui.news.list.adapter.holder.OneHolder;
import com.cm.wechatgroup.ui.news.list.adapter.holder.ThreeHolder;
import com.cm.wechatgroup.ui.news.list.adapter.holder.TwoHolder;
import com.cm.wechatgroup.view.BaseViewHolder;

import java.util.List;

/**
 * Adapter over the list passed to the constructor. The view type from backType() picks the row
 * layout and holder: NoImgHolder, OneHolder, TwoHolder or ThreeHolder.
 */
public class NewsAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    /**
     * Passed unchanged to every holder's bindView; while it is null, holders attach no click
     * handler.
     */
    private OnItemClickListener mOnItemClickListener;
    private boolean isScrolling = false;
    private Context mContext;
    /**
     * The constructor stores the caller's list reference, so setNewData and loadMoreData write
     * into that same list object.
     */
    private List<NewsEntity.DataBean.ContentBean> mContentBeans = null;

    public NewsAdapter(Context mContext,List<NewsEntity.DataBean.ContentBean> mContentBeans) {
        this.mContext = mContext;
        this.mContentBeans = mContentBeans;
    }
    /**
     * Replaces the contents by clearing and then adding, keeping the same list object rather than
     * swapping the reference.
     */
    public void setNewData(List<NewsEntity.DataBean.ContentBean> mContentBeans) {
        this.mContentBeans.clear();
        this.mContentBeans.addAll(mContentBeans);
        notifyDataSetChanged();
    }
    /**
     * Appends after the existing rows, then notifies a full data change rather than an inserted
     * range, so every row is rebound.
     */
    public void loadMoreData(List<NewsEntity.DataBean.ContentBean> mContentBeans) {
        this.mContentBeans.addAll(mContentBeans);
        this.notifyDataSetChanged();
    }

    /**
     * Returns the row at a position, for example one received in OnClick; positions outside
     * 0..size-1 throw IndexOutOfBoundsException.
     */
    public NewsEntity.DataBean.ContentBean getBackData(int position){
        return mContentBeans.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }

    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The order must match backType: index 0 is the no-image layout, then the one-, two- and
        // three-image layouts.
        int[] layouts = {R.layout.item_list_news_no_img, R.layout.item_list_news_img_one, R.layout.item_list_news_img_two, R.layout.item_list_news_img_three};
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so the row XML's layout params apply.
        View view = LayoutInflater.from(mContext).inflate(layouts[viewType],parent,false);
        // Follows the same mapping as the layout array; any viewType other than 0, 1 or 2 gets a
        // ThreeHolder.
        return viewType == 0 ? new NoImgHolder(mContext,view) : viewType == 1 ? new OneHolder(mContext,view)
                : viewType == 2 ? new TwoHolder(mContext,view) : new ThreeHolder(mContext,view);
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        NewsEntity.DataBean.ContentBean bean = mContentBeans.get(position);
        // The casts hold because RecyclerView reuses a holder only for rows of the view type it
        // was created for, so the holder class matches the row's image count.
        if (holder instanceof NoImgHolder) ((NoImgHolder) holder).bindView(bean,position,mOnItemClickListener);
        else if (holder instanceof OneHolder) ((OneHolder) holder).bindView(bean,position,mOnItemClickListener);
        else if (holder instanceof TwoHolder) ((TwoHolder) holder).bindView(bean,position,mOnItemClickListener);
        else ((ThreeHolder) holder).bindView(bean,position,mOnItemClickListener);
    }

    /**
     * RecyclerView keeps a separate recycling pool per returned type, so the four row layouts are
     * never mixed up.
     */
    @Override
    public int getItemViewType(int position) {
        return backType(position);
    }
    /**
     * 获取数量
     */
    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mContentBeans == null ? 0 : mContentBeans.size();
    }

    /**
     * 获取要绑定的Holder类型
     */
    private int backType(int position){
        // Example: 5 head pictures give count 5, then type 3, so the row uses the three-image
        // layout and shows only the first three URLs.
        int count = mContentBeans.get(position).getArticleHeadPic().size();
        if(count == 0){
            return 0;
        }else if(count ==1){
            return 1;
        } else if(count == 2){
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Receives the clicked row view and the position captured when that row was bound.
     */
    public interface OnItemClickListener{
        void OnClick(View view, int position);
    }
}
