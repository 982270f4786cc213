package com.cm.wechatgroup.ui.news.list.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.NewsEntity;
import com.cm.wechatgroup.ui.news.list.adapter.holder.OneHolder;
import com.cm.wechatgroup.view.BaseViewHolder;

import java.util.List;

/**
 * Adapter over the list passed to the constructor. Every row is inflated from
 * item_list_news_img_one and bound through OneHolder, whatever the item holds.
 */
public class NewsAdapter extends RecyclerView.Adapter<BaseViewHolder>{
    private OnItemClickListener mOnItemClickListener;
    private boolean isScrolling = false;
    private Context mContext;
    private List<NewsEntity.DataBean.ContentBean> mContentBeans = null;

    public NewsAdapter(Context mContext,List<NewsEntity.DataBean.ContentBean> mContentBeans) {
        this.mContext = mContext;
        this.mContentBeans = mContentBeans;
    }
    /**
     * Clears and refills the same list object given to the constructor, so the caller's list
     * changes too. A null list from the constructor makes this throw.
     */
    public void setNewData(List<NewsEntity.DataBean.ContentBean> mContentBeans) {
        this.mContentBeans.clear();
        this.mContentBeans.addAll(mContentBeans);
        notifyDataSetChanged();
    }
    /**
     * Appends to the end and then redraws every row, not just the new range.
     */
    public void loadMoreadata(List<NewsEntity.DataBean.ContentBean> mContentBeans) {
        this.mContentBeans.addAll(mContentBeans);
        this.notifyDataSetChanged();
    }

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
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_news_img_one,parent,false);
        return new OneHolder(mContext,view);
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ((OneHolder) holder).bindView(mContentBeans.get(position),position,mOnItemClickListener);
    }
    /**
     * 获取数量
     */
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mContentBeans == null ? 0 : mContentBeans.size();
    }

    /**
     * 获取要绑定的Holder类型
     */
    private int backType(int position){
        // Maps the head picture count to a type: 0, 1 or 2 as is, and 3 for three or more, so 5
        // pictures gives 3.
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

    public interface OnItemClickListener{
        void OnClick(View view, int position);
    }
}
