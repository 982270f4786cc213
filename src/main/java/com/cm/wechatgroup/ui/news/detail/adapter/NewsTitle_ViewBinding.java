/*
 * Fills NewsTitle's title and time fields with required TextViews found by id under the given
 * view. unbind nulls both fields and the target reference.
 */
package com.cm.wechatgroup.ui.news.detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class NewsTitle_ViewBinding implements Unbinder {
    private NewsTitle target;

    @UiThread
    public NewsTitle_ViewBinding(NewsTitle target, View source) {
        this.target = target;

        target.mNewsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'mNewsTitle'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsTitle target = this.target;
        // A repeated unbind throws IllegalStateException instead of silently clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNewsTitle = null;
        target.mTime = null;
    }
}
