package com.cm.wechatgroup.f.retrieval.g;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.GlideApp;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.TypeGroupEntity;
import com.cm.wechatgroup.utils.CommonUtils;

import java.util.List;

/**
 * Fills each list row with a group's name, description, click rate and region, and loads its head
 * picture with Glide. The image URL asks for a square of size pixels, and the request options
 * resize and center-crop it to that same square. The first constructor sets up this sizing; the
 * second one sets no size or options.
 */
public class RetrievalListAdapter extends BaseQuickAdapter<TypeGroupEntity.DataBean.ContentBean, BaseViewHolder> {


    /**
     * Thumbnail edge in pixels, used both in the image URL and in the Glide override.
     */
    int size;
    RequestOptions mOptions;

    public RetrievalListAdapter(int layoutResId, @Nullable List<TypeGroupEntity.DataBean.ContentBean> data, int size) {
        super(layoutResId, data);
        this.size = size;
        mOptions = new RequestOptions()
                .override(size, size)
                .centerCrop();
    }

    public RetrievalListAdapter(int layoutResId, @Nullable List<TypeGroupEntity.DataBean.ContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeGroupEntity.DataBean.ContentBean item) {
        helper.setText(R.id.vip_title, item.getGroupName());
        helper.setText(R.id.vip_content, item.getGroupDescription());
        // Concatenating an empty string turns the click-rate number into text, so it is shown as a
        // value and not looked up as a string resource.
        helper.setText(R.id.vip_click_rate, item.getGroupClickRate() + "");
        helper.setText(R.id.vip_location, item.getGroupRegion());
        // The corner badge in the shared row layout is always hidden in this list.
        helper.setVisible(R.id.corner, false);
        GlideApp.with(mContext)
                .load(CommonUtils.castImgUrl(item.getGroupHeadPic(), size, size))
                .apply(mOptions)
                .into(((ImageView) helper.getView(R.id.vip_icon)));
    }
}
