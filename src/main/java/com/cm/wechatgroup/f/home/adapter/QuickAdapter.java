/*
 * Binds each group type to a cell showing its icon and type name. The icon loads as a circle sized
 * to 42dp, and its resource is kept in the disk cache.
 */
package com.cm.wechatgroup.f.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.GlideApp;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.GroupTypeEntity;
import com.cm.wechatgroup.utils.ScreenUtils;

import java.util.List;

public class QuickAdapter extends BaseQuickAdapter<GroupTypeEntity.DataBean, BaseViewHolder> {
    public QuickAdapter(int layoutResId, @Nullable List<GroupTypeEntity.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GroupTypeEntity.DataBean item) {
        // The 42dp size is converted to pixels for the current screen on every bind before being
        // used as the override size.
        GlideApp.with(mContext).load(item.getIcon()).apply(new RequestOptions().override(ScreenUtils.dp2px(mContext, 42.0F))
                .circleCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into((ImageView) helper.getView(R.id.resident_icon));
        helper.setText(R.id.resident_text,item.getTypeName());

    }
}
