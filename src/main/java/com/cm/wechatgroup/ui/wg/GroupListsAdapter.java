/*
 * Fills one group-list row from a ContentBean with the group name, description, third-level
 * category name, click rate, creation date as year-month-day, and the head picture loaded into the
 * icon view.
 */
package com.cm.wechatgroup.ui.wg;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.ClassifyGroupListEntity;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.utils.GlideUtils;

import java.util.List;

public class GroupListsAdapter extends BaseQuickAdapter<ClassifyGroupListEntity.DataBean.ContentBean, BaseViewHolder> {

    public GroupListsAdapter(int layoutResId, @Nullable List<ClassifyGroupListEntity.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyGroupListEntity.DataBean.ContentBean item) {

        helper.setText(R.id.simple_title, item.getGroupName());
        helper.setText(R.id.simple_content, item.getGroupDescription());
        helper.setText(R.id.simple_classify, item.getThirdTypeName());
        // Concatenating with "" passes text; a bare int would select setText's string-resource
        // overload and be read as a resource id.
        helper.setText(R.id.simple_point, item.getGroupClickRate() + "");
        helper.setText(R.id.simple_time, DateUtil.longTimeToDate(item.getCreateTime(), "yyyy-MM-dd"));

        GlideUtils.loadIcon(mContext, item.getGroupHeadPic(), (ImageView) helper.getView(R.id.simple_icon));
    }
}
