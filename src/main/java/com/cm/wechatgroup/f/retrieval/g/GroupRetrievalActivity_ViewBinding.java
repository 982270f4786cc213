/*
 * Binds the title, back button, list and refresh layout of GroupRetrievalActivity's layout to the
 * activity's fields, searching the window's decor view or a given root. A missing id or a view of
 * the wrong class fails binding at once. unbind nulls those four fields, and a second call throws.
 */
package com.cm.wechatgroup.f.retrieval.g;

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

public class GroupRetrievalActivity_ViewBinding implements Unbinder {
  private GroupRetrievalActivity target;

  @UiThread
  public GroupRetrievalActivity_ViewBinding(GroupRetrievalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRetrievalActivity_ViewBinding(GroupRetrievalActivity target, View source) {
    this.target = target;

    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    target.mTypeRecycler = Utils.findRequiredViewAsType(source, R.id.type_recycler, "field 'mTypeRecycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRetrievalActivity target = this.target;
    // Clearing target before nulling the fields makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarTitle = null;
    target.mBarBack = null;
    target.mTypeRecycler = null;
    target.mSmartRefreshLayout = null;
  }
}
