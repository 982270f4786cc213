/*
 * Binds an article's content strings to rows, one row per string. For each row, convert writes
 * that position's string into the row's content TextView within whatever layout id the caller
 * supplies.
 */
package com.cm.wechatgroup.ui.news.detail.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cm.wechatgroup.R;

import java.util.List;

public class NewsDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewsDetailAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.content, item);
    }
}
