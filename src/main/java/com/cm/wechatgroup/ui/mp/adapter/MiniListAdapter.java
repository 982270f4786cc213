/*
 * Binds one mini-program entry per row: its name, description, third-level category name, click
 * rate, creation date formatted as yyyy-MM-dd by DateUtil, and an icon loaded through GlideUtils.
 */
package com.cm.wechatgroup.ui.mp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.MiniPListEntity;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.utils.GlideUtils;

import java.util.List;

public class MiniListAdapter extends BaseQuickAdapter<MiniPListEntity.DataBean.ContentBean, BaseViewHolder> {
    public MiniListAdapter(int layoutResId, @Nullable List<MiniPListEntity.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MiniPListEntity.DataBean.ContentBean item) {
        helper.setText(R.id.simple_title,item.getMiniName());
        helper.setText(R.id.simple_content,item.getMiniDescription());
        helper.setText(R.id.simple_classify,item.getThirdTypeName());
        // Concatenating with an empty string turns the click rate into text, so the CharSequence
        // form of setText is used.
        helper.setText(R.id.simple_point,""+item.getMiniClickRate());
        helper.setText(R.id.simple_time,DateUtil.longTimeToDate(item.getCreateTime(),"yyyy-MM-dd"));
        GlideUtils.loadIcon(mContext,item.getMiniPic(),helper.getView(R.id.simple_icon));
    }
}
