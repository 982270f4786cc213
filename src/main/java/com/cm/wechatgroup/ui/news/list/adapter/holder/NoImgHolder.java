/*
 * Row holder for news items with no pictures. It shows the title, summary and formatted creation
 * time in views that ButterKnife fills in the constructor, and puts the click callback on the
 * whole item.
 */
package com.cm.wechatgroup.ui.news.list.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.NewsEntity;
import com.cm.wechatgroup.ui.news.list.adapter.NewsAdapter;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.view.BaseViewHolder;

public class NoImgHolder extends BaseViewHolder  {

    private Context mContext;
    private View view;

    @BindView(R.id.item_title)
    TextView mItemTitle;
    @BindView(R.id.item_content)
    TextView mItemContent;
    @BindView(R.id.item_release_time)
    TextView mItemReleaseTime;
    @BindView(R.id.news_item)
    LinearLayout mLinearLayout;

    public NoImgHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        view = itemView;
        // Fills the @BindView fields from itemView; this must run before bindView, which reads
        // them.
        ButterKnife.bind(this, itemView);
    }

    public void bindView(NewsEntity.DataBean.ContentBean contentBean, final int position, final NewsAdapter.OnItemClickListener onItemClickListener){
        mItemTitle.setText(contentBean.getArticleTitle());
        // Hour and minute are joined with a colon, as in the other holders.
        mItemReleaseTime.setText(DateUtil.longTimeToDate(contentBean.getCreateTime(),"yyyy-MM-dd HH:mm"));
        mItemContent.setText(contentBean.getArticleSummary());
        // The lambda captures the position from this bind, so a click reports the row index as it
        // was when the row was last bound.
        if(onItemClickListener != null){
            // 整个item的监听
            mLinearLayout.setOnClickListener(v -> onItemClickListener.OnClick(v, position));
        }
    }
}
