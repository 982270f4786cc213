/*
 * Fills one list row per nearby-group item with its name, description, category name, click count,
 * creation date and icon.
 */
package com.cm.wechatgroup.ui.more;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.MoreNearEntity;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.utils.GlideUtils;

import java.util.List;

public class MoreNearAdapter extends BaseQuickAdapter<MoreNearEntity.DataBean.ContentBean, BaseViewHolder> {
    public MoreNearAdapter(int layoutResId, @Nullable List<MoreNearEntity.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreNearEntity.DataBean.ContentBean item) {
        //标题
        helper.setText(R.id.simple_title, item.getGroupName());
        //描述
        helper.setText(R.id.simple_content, item.getGroupDescription());
        //标签
        helper.setText(R.id.simple_classify, item.getThirdTypeName());
        //阅读量
        helper.setText(R.id.simple_point, "" + item.getGroupClickRate());
        //时间
        helper.setText(R.id.simple_time, DateUtil.longTimeToDate(item.getCreateTime(), "yyyy-MM-dd"));
        //图标
        GlideUtils.loadIcon(mContext, item.getGroupHeadPic(), (ImageView) helper.getView(R.id.simple_icon));
    }
}
