/*
 * Binds one product entry per list row: name, description and category go straight into text
 * views. The click rate becomes text, the creation time becomes a date, and the head picture is
 * loaded as an icon.
 */
package com.cm.wechatgroup.ui.ps.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.SourceListEntity;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.utils.GlideUtils;

import java.util.List;

/**
 * 微商货源列表适配器
 */
public class SourceListAdapter extends BaseQuickAdapter<SourceListEntity.DataBean.ContentBean, BaseViewHolder> {
    public SourceListAdapter(int layoutResId, @Nullable List<SourceListEntity.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceListEntity.DataBean.ContentBean item) {
        helper.setText(R.id.simple_title, item.getProductName());
        helper.setText(R.id.simple_content, item.getProductDescription());
        helper.setText(R.id.simple_classify, item.getThirdTypeName());
        // Appending an empty string turns the click-rate value into text, so setText gets a string
        // rather than being handed a number.
        helper.setText(R.id.simple_point, item.getProductClickRate() + "");
        // The creation time is formatted with the pattern "yyyy-MM-dd", so only the day is shown
        // and the time of day is dropped.
        helper.setText(R.id.simple_time, DateUtil.longTimeToDate(item.getCreateTime(), "yyyy-MM-dd"));
        GlideUtils.loadIcon(mContext, item.getProductHeadPic(), (ImageView) helper.getView(R.id.simple_icon));


    }
}
