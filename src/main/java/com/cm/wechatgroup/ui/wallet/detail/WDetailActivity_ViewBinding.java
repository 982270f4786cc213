/*
 * Links the activity's four annotated view fields to views in its layout and sets them back to
 * null on unbind. Every lookup is required and fails if its id is missing.
 */
package com.cm.wechatgroup.ui.wallet.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WDetailActivity_ViewBinding implements Unbinder {
  private WDetailActivity target;

  @UiThread
  public WDetailActivity_ViewBinding(WDetailActivity target) {
    // Searches the window's decor view, so it works only after the activity's content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WDetailActivity_ViewBinding(WDetailActivity target, View source) {
    this.target = target;

    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    target.mDetailRecycler = Utils.findRequiredViewAsType(source, R.id.detail_recycler, "field 'mDetailRecycler'", RecyclerView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WDetailActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarTitle = null;
    target.mBarBack = null;
    target.mDetailRecycler = null;
    target.mSmartRefresh = null;
  }
}
