/*
 * Holds the views of one group row and fills them from a ContentBean: name, description, click
 * rate, region, a corner badge for VIP entries and a square head image loaded through Glide.
 * ButterKnife finds the views in the constructor. The image size and Glide options are also
 * computed there, once, and reused on every bind.
 */
package com.cm.wechatgroup.f.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.TypeGroupEntity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.OnItemClickListener;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.view.BaseViewHolder;

public class MixGroupViewHolder extends BaseViewHolder {
    @BindView(R.id.corner)
    ImageView mCorner;
    @BindView(R.id.vip_ll_item)
    LinearLayout mLinearLayout;
    @BindView(R.id.vip_icon)
    ImageView mVipIcon;
    @BindView(R.id.vip_title)
    TextView mVipTitle;
    @BindView(R.id.vip_content)
    TextView mVipContent;
    @BindView(R.id.vip_click_rate)
    TextView mVipClickRate;
    @BindView(R.id.vip_location)
    TextView mVipLocation;
    private Context mContext;
    RequestOptions mOptions;
    int mImageSize = 0;

    public MixGroupViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
        // 95dp converted to pixels. The same value sizes the requested image URL and Glide's
        // decode, so each row loads an image that matches its icon.
        mImageSize = ScreenUtils.dp2px(mContext, 95);
        mOptions = new RequestOptions()
                .override(mImageSize, mImageSize)
                .centerCrop();
    }

    public void bindView(TypeGroupEntity.DataBean.ContentBean contentBean, int position, OnItemClickListener listener) {
        mVipTitle.setText(contentBean.getGroupName());//群名
        mVipContent.setText(contentBean.getGroupDescription());//简介
        // Turns the value into a string. An int argument would otherwise select
        // TextView.setText(int), which treats it as a string resource id.
        mVipClickRate.setText(contentBean.getGroupClickRate() + "");//点击率
        mVipLocation.setText(contentBean.getGroupRegion());//地区

        // Both branches set visibility because a recycled holder keeps the previous row's badge
        // state.
        if (contentBean.getTypeCode().equals("VIP")) {
            mCorner.setVisibility(View.VISIBLE);
        } else {
            mCorner.setVisibility(View.GONE);
        }

        // The URL is built for the same pixel size that mOptions overrides to, and the image is
        // center-cropped into that square.
        Glide.with(mContext).load(CommonUtils.castImgUrl(contentBean.getGroupHeadPic(), mImageSize, mImageSize)).apply(mOptions).into(mVipIcon);

        // The lambda captures the position at bind time, and the listener receives it with the
        // clicked view.
        if (null != listener)
            mLinearLayout.setOnClickListener(v -> listener.onClick(v, position));

    }

}
