/*
 * Assigns MPListActivity's four view fields by finding each id in a root view, and clears them
 * again in unbind. The one-argument constructor uses the activity window's decor view as the root.
 * Each lookup passes the field name as the text for its error when the view is missing or has
 * another type.
 */
package com.cm.wechatgroup.ui.mp.list;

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

public class MPListActivity_ViewBinding implements Unbinder {
  private MPListActivity target;

  @UiThread
  public MPListActivity_ViewBinding(MPListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MPListActivity_ViewBinding(MPListActivity target, View source) {
    this.target = target;

    target.mMiniRecycler = Utils.findRequiredViewAsType(source, R.id.mini_recycler, "field 'mMiniRecycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MPListActivity target = this.target;
    // Because target is cleared on the first call, any second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiniRecycler = null;
    target.mSmartRefreshLayout = null;
    target.mBarTitle = null;
    target.mBarBack = null;
  }
}
