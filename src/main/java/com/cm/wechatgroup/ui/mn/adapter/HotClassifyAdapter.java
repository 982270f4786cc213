/*
 * Binds each recommended-category entry to a list row. The label shows the entry's third-level
 * type name, and the image view gets the type icon through GlideUtils.loadHotCircle. The caller
 * supplies the row layout and the list through the constructor.
 */
package com.cm.wechatgroup.ui.mn.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.HotClassifyEntity;
import com.cm.wechatgroup.utils.GlideUtils;

import java.util.List;

/**
 * 推荐类别adapter
 */
public class HotClassifyAdapter extends BaseQuickAdapter<HotClassifyEntity.DataBean, BaseViewHolder> {

    /**
     * The layout passed here must contain views with the ids tv_classify and hot_img, because
     * convert looks both up for every row.
     */
    public HotClassifyAdapter(@LayoutRes int layoutResId, @Nullable List<HotClassifyEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotClassifyEntity.DataBean item) {
        helper.setText(R.id.tv_classify,item.getThirdTypeName());
        GlideUtils.loadHotCircle(mContext,item.getThirdTypeIcon(), helper.getView(R.id.hot_img));
    }
}
