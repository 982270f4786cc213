/*
 * Fills each row of the official-account list from one content entry. The name, description,
 * category name, click rate and creation time are shown as text, and the head picture is loaded
 * through GlideUtils.loadIcon. The activity creates a new instance on every refresh and appends
 * later pages to it with addData.
 */
package com.cm.wechatgroup.ui.mn.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.MNListEntity;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.utils.GlideUtils;

import java.util.List;

/**
 * 公众号列表项
 */
public class MNListAdapter extends BaseQuickAdapter<MNListEntity.DataBean.ContentBean, BaseViewHolder> {

    public MNListAdapter(@LayoutRes int layoutResId, @Nullable List<MNListEntity.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MNListEntity.DataBean.ContentBean item) {
        helper.setText(R.id.simple_title,item.getMpName());
        helper.setText(R.id.simple_content, item.getMpDescription());
        helper.setText(R.id.simple_classify, item.getThirdTypeName());
        // Joining with an empty string turns the click rate into a String, so the CharSequence
        // overload of setText is the one used.
        helper.setText(R.id.simple_point, "" + item.getMpClickRate());
        // The creation time is passed to DateUtil as a timestamp and shown with only year, month
        // and day.
        helper.setText(R.id.simple_time, DateUtil.longTimeToDate(item.getCreateTime(), "yyyy-MM-dd"));
        GlideUtils.loadIcon(mContext,item.getMpHeadPic(), helper.getView(R.id.simple_icon));
    }
}
