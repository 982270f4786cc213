/*
 * Fills NewsDetailActivity's three @BindView fields with views looked up by id under a root view,
 * and sets them back to null in unbind. A lookup for a missing id or for a view of the wrong type
 * fails at bind time rather than later.
 */
package com.cm.wechatgroup.ui.news.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        // With only the activity given, the window's decor view is used as the root, so an id
        // anywhere in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the message of the exception thrown when the
        // required view is missing or has the wrong type.
        target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
        target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
        target.mNewsRecycler = Utils.findRequiredViewAsType(source, R.id.news_recycler, "field 'mNewsRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetailActivity target = this.target;
        // A second unbind throws. The target reference is cleared before the fields so the binding
        // no longer holds the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBarTitle = null;
        target.mBarBack = null;
        target.mNewsRecycler = null;
    }
}
