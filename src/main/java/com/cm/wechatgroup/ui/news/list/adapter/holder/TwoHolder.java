/*
 * Row holder for news items with exactly two head pictures. It shows the title, formatted time and
 * both pictures. The constructor turns a fixed 170×91 dp slot into pixels and builds one
 * RequestOptions for it. bindView preloads each URL at that size and then loads it with those
 * options into its own ImageView.
 */
package com.cm.wechatgroup.ui.news.list.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.NewsEntity;
import com.cm.wechatgroup.ui.news.list.adapter.NewsAdapter;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.view.BaseViewHolder;

public class TwoHolder extends BaseViewHolder {

    private Context mContext;
    private View view;

    @BindView(R.id.item_title)
    TextView mItemTitle;
    @BindView(R.id.item_release_time)
    TextView mItemReleaseTime;
    @BindView(R.id.news_item)
    LinearLayout mLinearLayout;

    @BindView(R.id.img_first)
    ImageView mImgFirst;
    @BindView(R.id.img_two)
    ImageView mImgTwo;

    int width = 0;
    int height = 0;

    RequestOptions mOptions;

    public TwoHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        view = itemView;
        ButterKnife.bind(this, itemView);
        // The dp values become pixels once per holder; the same width and height serve both the
        // preload and the displayed request.
        width = ScreenUtils.dp2px(mContext,170);
        height = ScreenUtils.dp2px(mContext,91);
        // Shared by both image requests: fixed size, full disk caching, corner radius of 20
        // pixels, and center crop.
        mOptions = new RequestOptions().override(width,height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(20))
                .centerCrop();
    }

    public void bindView(NewsEntity.DataBean.ContentBean contentBean, final int position, final NewsAdapter.OnItemClickListener onItemClickListener){
        mItemTitle.setText(contentBean.getArticleTitle());
        mItemReleaseTime.setText(DateUtil.longTimeToDate(contentBean.getCreateTime(),"yyyy-MM-dd HH:mm"));
        // Indices 0 and 1 are valid because backType sends only rows whose count is exactly 2 to
        // this holder.
        Glide.with(mContext).load(contentBean.getArticleHeadPic().get(0)).preload(width,height);
        Glide.with(mContext).load(contentBean.getArticleHeadPic().get(1)).preload(width,height);
        // Each into() call is tied to its own ImageView, so a recycled row's earlier request for
        // that view is replaced.
        Glide.with(mContext).load(contentBean.getArticleHeadPic().get(0)).apply(mOptions).into(mImgFirst);
        Glide.with(mContext).load(contentBean.getArticleHeadPic().get(1)).apply(mOptions).into(mImgTwo);
        // The position is captured at this bind and handed to OnClick when the item is tapped.
        if(onItemClickListener != null){
            // 整个item的监听
            mLinearLayout.setOnClickListener(v -> onItemClickListener.OnClick(v, position));
        }
    }
}
