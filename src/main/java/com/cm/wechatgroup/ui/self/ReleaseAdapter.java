/*
 * Binds each released content entry to a list row with title, description, category name, creation
 * date formatted as yyyy-MM-dd and a head icon. Taps on the row's content area go to an optional
 * listener with the row's layout position; unlike the collection list, there is no delete hook.
 */
package com.cm.wechatgroup.ui.self;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.InfoEntity;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.utils.GlideUtils;

import java.util.List;

/**
 * 我的发布布局
 *
 */
public class ReleaseAdapter extends BaseItemDraggableAdapter<InfoEntity.DataBean.ContentBean, BaseViewHolder> {

    private com.cm.wechatgroup.utils.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(com.cm.wechatgroup.utils.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public ReleaseAdapter(int layoutResId, @Nullable List<InfoEntity.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoEntity.DataBean.ContentBean item) {
        helper.setText(R.id.simple_title, item.getName());
        helper.setText(R.id.simple_content,item.getDescription());
        helper.setText(R.id.simple_classify,item.getFirstTypeName());
        helper.setText(R.id.simple_time, DateUtil.longTimeToDate(item.getCreateTime(), "yyyy-MM-dd"));

        // A listener set after rows were bound reaches those rows only when they are bound again.
        if (mOnItemClickListener != null) {
            helper.getView(R.id.content).setOnClickListener(view -> mOnItemClickListener.onClick(view, helper.getLayoutPosition()));
        }

        GlideUtils.loadIcon(mContext,item.getHeadPic(),helper.getView(R.id.simple_icon));
    }
}
