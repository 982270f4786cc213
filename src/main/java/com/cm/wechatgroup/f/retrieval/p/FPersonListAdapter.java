/*
 * Binds each person entry to one list row: four text fields plus a square head picture loaded with
 * Glide. The width given at construction sets both the size asked for in the image URL and Glide's
 * target size, with center cropping.
 */
package com.cm.wechatgroup.f.retrieval.p;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.VPersonListEntity;
import com.cm.wechatgroup.utils.CommonUtils;

import java.util.List;

public class FPersonListAdapter extends BaseQuickAdapter<VPersonListEntity.DataBean.ContentBean, BaseViewHolder> {
    /**
     * Built only by the width-taking constructor; it asks Glide for an mWidth by mWidth square,
     * cropped to fill.
     */
    private RequestOptions mOptions;
    private int mWidth;

    public FPersonListAdapter(int layoutResId, @Nullable List<VPersonListEntity.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    public FPersonListAdapter(int layoutResId, @Nullable List<VPersonListEntity.DataBean.ContentBean> data, int width) {
        super(layoutResId, data);
        this.mWidth = width;
        mOptions = new RequestOptions()
                .override(mWidth)
                .centerCrop();
    }


    @Override
    protected void convert(BaseViewHolder helper, VPersonListEntity.DataBean.ContentBean item) {

        helper.setText(R.id.person_title, item.getWechatName());
        helper.setText(R.id.person_content, item.getWechatDescription());
        // Appending an empty string turns the click rate into text, whatever its type.
        helper.setText(R.id.person_click_rate, item.getWechatClickRate() + "");
        helper.setText(R.id.person_location, item.getWechatRegion());

        Glide.with(mContext)
                .load(CommonUtils.castImgUrl(item.getWechatHeadPic(), mWidth, mWidth))
                .apply(mOptions)
                .into((ImageView) helper.getView(R.id.person_icon));

    }
}
