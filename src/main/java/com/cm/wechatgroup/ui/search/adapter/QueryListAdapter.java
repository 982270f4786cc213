/*
 * Renders search results. Each content entry fills a title, a description, a category name, a
 * click count, a creation date and an avatar image in the item layout passed to the constructor.
 * The activity supplies the rows through setNewData for page one and addData for later pages.
 */
package com.cm.wechatgroup.ui.search.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.QueryListEntity;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.utils.GlideUtils;

import java.util.List;

public class QueryListAdapter extends BaseQuickAdapter<QueryListEntity.DataBean.ContentBean, BaseViewHolder> {
    public QueryListAdapter(int layoutResId, @Nullable List<QueryListEntity.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryListEntity.DataBean.ContentBean item) {
        helper.setText(R.id.simple_title, item.getName());
        helper.setText(R.id.simple_content, item.getContentDescription());
        helper.setText(R.id.simple_classify, item.getThirdTypeName());
        // Appending an empty string turns the click rate into text, so the CharSequence overload
        // of setText is chosen.
        helper.setText(R.id.simple_point, item.getClickRate() + "");
        // The raw creation time goes to DateUtil with a year-month-day pattern, so no time of day
        // is shown.
        helper.setText(R.id.simple_time, DateUtil.longTimeToDate(item.getCreateTime(), "yyyy-MM-dd"));
        // mContext is the adapter's context from BaseQuickAdapter; the avatar is loaded into
        // simple_icon through GlideUtils.
        GlideUtils.loadIcon(mContext, item.getHeadPic(), (ImageView) helper.getView(R.id.simple_icon));
    }


}
