/*
 * Fills one cell per button entry of the home info response with its type name and an icon that
 * Glide loads from the entry's URL.
 */
package com.cm.wechatgroup.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.GlideApp;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.HomeInfoEntity;

import java.util.List;

public class QuickPointAdapter extends BaseQuickAdapter<HomeInfoEntity.DataBean.ButtonGroupBeanX.ButtonGroupBean, BaseViewHolder> {

    public QuickPointAdapter(int layoutResId, @Nullable List<HomeInfoEntity.DataBean.ButtonGroupBeanX.ButtonGroupBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeInfoEntity.DataBean.ButtonGroupBeanX.ButtonGroupBean item) {
        helper.setText(R.id.item_title, item.getTypeName());

        // Glide ties this load to the adapter's context and replaces any earlier request on the
        // same image view, so a recycled cell does not show an old icon.
        GlideApp.with(mContext)
                .load(item.getIconUrl())
                .into((ImageView) helper.getView(R.id.item_icon));
    }


}
