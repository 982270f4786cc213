/*
 * Links FSearchActivity's six @BindView fields to views in its layout and clears them again. The
 * constructor looks up each id under a source view and assigns it straight into the activity's
 * fields, which are package-visible for this reason. unbind sets the same six fields to null and
 * drops the target.
 */
package com.cm.wechatgroup.f.search;

import am.widget.wraplayout.WrapLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FSearchActivity_ViewBinding implements Unbinder {
  private FSearchActivity target;

  @UiThread
  public FSearchActivity_ViewBinding(FSearchActivity target) {
    // Uses the window's decor view as the root, so an id anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FSearchActivity_ViewBinding(FSearchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong view type, so the layout
    // must contain all six.
    target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", RelativeLayout.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", TextView.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", EditText.class);
    target.mWrapLayout = Utils.findRequiredViewAsType(source, R.id.wrap_layout, "field 'mWrapLayout'", WrapLayout.class);
    target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'mSearchRecycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FSearchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSearch = null;
    target.mSearchContent = null;
    target.mWrapLayout = null;
    target.mSearchRecycler = null;
    target.mSmartRefreshLayout = null;
  }
}
