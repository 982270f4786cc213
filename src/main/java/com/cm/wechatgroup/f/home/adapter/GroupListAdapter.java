/*
 * Binds each group entry to a grid cell showing its name, head picture, click rate and a corner
 * badge. The constructor builds one set of Glide request options, and every call to convert reuses
 * it to load the picture.
 */
package com.cm.wechatgroup.f.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.GlideApp;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.AllGroupTypesEntity;
import com.cm.wechatgroup.retrofit.entity.GroupDetailEntity;
import com.cm.wechatgroup.utils.CommonUtils;

import java.util.List;

public class GroupListAdapter extends BaseQuickAdapter<GroupDetailEntity.DataBean.ContentBean, BaseViewHolder> {
    private int mSize;
    private RequestOptions mOptions;
    private List<AllGroupTypesEntity.GroupType> mAllTypes;

    public GroupListAdapter(int layoutResId, @Nullable List<GroupDetailEntity.DataBean.ContentBean> data, int screenImgSize, List<AllGroupTypesEntity.GroupType> mList) {
        super(layoutResId, data);
        this.mSize = screenImgSize;
        this.mAllTypes = mList;
        // Every row shares this one options object. Images decode as RGB_565, are center-cropped
        // and skip the memory cache, while the resource stays in the disk cache. They are resized
        // to the square screenImgSize passed in.
        mOptions = new RequestOptions()
                .error(R.drawable.place_error)
                .format(DecodeFormat.PREFER_RGB_565)
                .centerCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(screenImgSize);

    }

    @Override
    protected void convert(BaseViewHolder helper, GroupDetailEntity.DataBean.ContentBean item) {
        helper.setText(R.id.group_desc, item.getGroupName());
        ImageView icon = (ImageView) helper.getView(R.id.group_icon);
        // The same mSize is passed as both dimensions of the URL helper, matching the square
        // override in mOptions.
        GlideApp.with(mContext).asBitmap().dontAnimate().load(CommonUtils.castImgUrl(item.getGroupHeadPic(),mSize,mSize)).apply(mOptions).into(icon);
        // The corner view's visibility depends only on whether the type code equals "VIP" exactly.
        if (item.getTypeCode().equals("VIP")) {
            helper.setGone(R.id.corner,true);
        } else {
            helper.setGone(R.id.corner,false);
        }
        // Prefixing the rate with a string literal turns it into text, so the text overload of
        // setText is used.
        helper.setText(R.id.click_rate, "" + item.getGroupClickRate());
    }

}
