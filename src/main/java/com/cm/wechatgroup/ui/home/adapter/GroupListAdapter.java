/*
 * Binds each group entry of a list response to one row, showing its name, description, third-level
 * type name, click rate and creation date as text and its head picture as an icon. The base
 * adapter inflates the layout passed to the constructor and calls convert for each bound position.
 */
package com.cm.wechatgroup.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.GroupListEntity;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.utils.GlideUtils;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<GroupListEntity.DataBean.ContentBean, BaseViewHolder> {

    public GroupListAdapter(int layoutResId, @Nullable List<GroupListEntity.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GroupListEntity.DataBean.ContentBean item) {

        helper.setText(R.id.simple_title, item.getGroupName());
        helper.setText(R.id.simple_content, item.getGroupDescription());
        helper.setText(R.id.simple_classify, item.getThirdTypeName());
        // Appending an empty string hands setText a string whatever type the click-rate getter
        // returns.
        helper.setText(R.id.simple_point, item.getGroupClickRate()+"");
        // The creation time is shown as year-month-day only, with no time of day.
        helper.setText(R.id.simple_time, DateUtil.longTimeToDate(item.getCreateTime(), "yyyy-MM-dd"));
        GlideUtils.loadIcon(mContext, item.getGroupHeadPic(), (ImageView) helper.getView(R.id.simple_icon));
    }

}
