/*
 * Connects MoreNearActivity's title, back button, list and refresh-layout fields to the views with
 * matching ids, and sets them back to null on unbind.
 */
package com.cm.wechatgroup.ui.more;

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

public class MoreNearActivity_ViewBinding implements Unbinder {
  private MoreNearActivity target;

  @UiThread
  public MoreNearActivity_ViewBinding(MoreNearActivity target) {
    // Searches from the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreNearActivity_ViewBinding(MoreNearActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws an exception naming the field.
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    target.mMoreRecycler = Utils.findRequiredViewAsType(source, R.id.more_recycler, "field 'mMoreRecycler'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreNearActivity target = this.target;
    // Clearing the target first makes any second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarTitle = null;
    target.mBarBack = null;
    target.mMoreRecycler = null;
    target.mSmart = null;
  }
}
