/*
 * Row holder for news items with exactly one head picture. It shows the title, formatted time,
 * click count and first picture. The constructor converts a fixed 124×87 dp slot to pixels once
 * and builds Glide request options from it. bindView then uses those same sizes for a preload and
 * for the displayed, rounded, center-cropped request.
 */
package com.cm.wechatgroup.ui.news.list.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class OneHolder extends BaseViewHolder {

    private Context mContext;
    private View view;

    @BindView(R.id.item_title)
    TextView mItemTitle;
    @BindView(R.id.item_release_time)
    TextView mItemReleaseTime;
    @BindView(R.id.item_img_one)
    ImageView mItemImgOne;
    @BindView(R.id.point)
    TextView mPoint;
    @BindView(R.id.news_item)
    RelativeLayout mNewsItem;

    int width = 0;
    int height = 0;

    RequestOptions mOptions;

    public OneHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        view = itemView;
        ButterKnife.bind(this, itemView);
        // The dp values become pixels for the current screen density; they are computed once per
        // holder and reused on every bind.
        width = ScreenUtils.dp2px(mContext,124);
        height = ScreenUtils.dp2px(mContext,87);
        // override fixes the decoded size, ALL caches both the source and the resized result on
        // disk, and the RoundedCorners radius of 20 is in pixels, not dp.
        mOptions = new RequestOptions().override(width,height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(20))
                .centerCrop();
    }

    public void bindView(NewsEntity.DataBean.ContentBean contentBean, final int position, final NewsAdapter.OnItemClickListener onItemClickListener){
        mItemTitle.setText(contentBean.getArticleTitle());
        mItemReleaseTime.setText(DateUtil.longTimeToDate(contentBean.getCreateTime(),"yyyy-MM-dd HH:mm"));
        // Index 0 exists because backType sends only rows with exactly one picture to this holder;
        // the preload uses the same URL and size as the request below.
        Glide.with(mContext).load(contentBean.getArticleHeadPic().get(0)).preload(width,height);
        Glide.with(mContext).load(contentBean.getArticleHeadPic().get(0)).apply(mOptions).into(mItemImgOne);
        // Appending "" turns the int into its decimal text; setText with a bare int would be
        // treated as a string resource id.
        mPoint.setText(contentBean.getClickRate()+"");
        if(onItemClickListener != null){
            // 整个item的监听
            mNewsItem.setOnClickListener(v -> onItemClickListener.OnClick(v, position));
        }
    }
}
