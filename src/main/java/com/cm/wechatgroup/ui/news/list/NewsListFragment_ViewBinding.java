/*
 * Fills NewsListFragment's recycler, refresh layout and title fields with required views of the
 * expected types found by id under the source view. A missing or mistyped view fails at bind time.
 * unbind nulls the three fields and drops the reference to the fragment.
 */
package com.cm.wechatgroup.ui.news.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsListFragment_ViewBinding implements Unbinder {
    private NewsListFragment target;

    @UiThread
    public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
        this.target = target;

        target.mNewsListRecycler = Utils.findRequiredViewAsType(source, R.id.news_list_recycler, "field 'mNewsListRecycler'", RecyclerView.class);
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mTitleBar'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsListFragment target = this.target;
        // Calling unbind twice throws. The target is cleared first so the binding no longer keeps
        // the fragment reachable.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNewsListRecycler = null;
        target.mSmartRefresh = null;
        target.mTitleBar = null;
    }
}
