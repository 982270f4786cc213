/*
 * Binds each collected content entry to a list row showing title, description, first-level
 * category name, creation date as yyyy-MM-dd and a head icon loaded through GlideUtils. Row taps
 * and delete taps are passed out with the row's current layout position. deletePosition lets the
 * owner drop a row once the server has confirmed the cancel.
 */
package com.cm.wechatgroup.ui.self;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.InfoEntity;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.utils.GlideUtils;

import java.util.List;

/**
 * 我的收藏布局
 *
 */
public class CollectedAdapter extends BaseItemDraggableAdapter<InfoEntity.DataBean.ContentBean, BaseViewHolder> {
    /**
     * Callback for a tap on a row's delete control, given the tapped view and the row's layout
     * position at tap time.
     */
    interface OnDeleteItem {
        void deleted(View view, int position);
    }

    private com.cm.wechatgroup.utils.OnItemClickListener mOnItemClickListener;
    private OnDeleteItem mOnDeleteItem;

    public void setOnItemClickListener(com.cm.wechatgroup.utils.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnDeleteItem(OnDeleteItem onDeleteItem) {
        mOnDeleteItem = onDeleteItem;
    }

    public CollectedAdapter(int layoutResId, @Nullable List<InfoEntity.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoEntity.DataBean.ContentBean item) {
        helper.setText(R.id.simple_title, item.getName());
        helper.setText(R.id.simple_content,item.getDescription());
        helper.setText(R.id.simple_classify,item.getFirstTypeName());
        helper.setText(R.id.simple_time, DateUtil.longTimeToDate(item.getCreateTime(), "yyyy-MM-dd"));

        // Listeners are wired only if they were set before the row is bound; getLayoutPosition()
        // is read at click time, so a moved row reports its current index.
        if (mOnItemClickListener != null) {
            helper.getView(R.id.content).setOnClickListener(view -> mOnItemClickListener.onClick(view, helper.getLayoutPosition()));
        }
        if (mOnDeleteItem != null){
            helper.getView(R.id.delected).setOnClickListener(view -> mOnDeleteItem.deleted(view, helper.getLayoutPosition()));
        }

        GlideUtils.loadIcon(mContext,item.getHeadPic(),helper.getView(R.id.simple_icon));
    }

    /**
     * Removes by index from the backing list and redraws the whole list; position must be within
     * 0..size-1 or the list's remove throws.
     */
    public void deletePosition(int position) {
        mData.remove(position);
        notifyDataSetChanged();
    }
}
