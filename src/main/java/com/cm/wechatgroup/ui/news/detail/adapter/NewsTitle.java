/*
 * Row holder showing an article's title and its creation time. Its TextViews are bound from the
 * item view in the constructor, so bindView may only be called once construction has finished.
 */
package com.cm.wechatgroup.ui.news.detail.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.NewsEntity;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.view.BaseViewHolder;

public class NewsTitle extends BaseViewHolder {

    @BindView(R.id.news_title)
    TextView mNewsTitle;

    @BindView(R.id.time)
    TextView mTime;
    
    private Context mContext;

    public NewsTitle(Context context, View view) {
        super(view);
        ButterKnife.bind(this, view);
        mContext = context;
    }

    public void bindView(NewsEntity.DataBean.ContentBean bean) {
        mNewsTitle.setText(bean.getArticleTitle());
        // Uses the same year-month-day hour:minute pattern as the detail header, so the list and
        // detail screens show identical times.
        mTime.setText(DateUtil.longTimeToDate(bean.getCreateTime(), "yyyy-MM-dd HH:mm"));
    }
}
