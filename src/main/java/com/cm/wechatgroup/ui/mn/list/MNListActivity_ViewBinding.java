/*
 * Connects MNListActivity's four view fields to the views with matching ids, and sets them back to
 * null on unbind.
 */
package com.cm.wechatgroup.ui.mn.list;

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

public class MNListActivity_ViewBinding implements Unbinder {
  private MNListActivity target;

  @UiThread
  public MNListActivity_ViewBinding(MNListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MNListActivity_ViewBinding(MNListActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.mMiniRecycler = Utils.findRequiredViewAsType(source, R.id.mini_recycler, "field 'mMiniRecycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MNListActivity target = this.target;
    // The target is cleared before the fields are reset, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMiniRecycler = null;
    target.mSmartRefreshLayout = null;
    target.mBarTitle = null;
    target.mBarBack = null;
  }
}
