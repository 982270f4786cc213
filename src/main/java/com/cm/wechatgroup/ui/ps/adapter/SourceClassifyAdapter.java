/*
 * Shows each source category as a list row, putting the entry's third-type name into the name text
 * and loading its icon URL into the image view through GlideApp with the adapter's context.
 */
package com.cm.wechatgroup.ui.ps.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.GlideApp;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.entity.SourceClassifyEntity;

import java.util.List;

public class SourceClassifyAdapter extends BaseQuickAdapter<SourceClassifyEntity.DataBean, BaseViewHolder> {
    public SourceClassifyAdapter(int layoutResId, @Nullable List<SourceClassifyEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceClassifyEntity.DataBean item) {
        helper.setText(R.id.source_classify_name, item.getThirdTypeName());
        GlideApp.with(mContext).load(item.getThirdTypeIcon()).into((ImageView) helper.getView(R.id.classify_pic));
    }
}
