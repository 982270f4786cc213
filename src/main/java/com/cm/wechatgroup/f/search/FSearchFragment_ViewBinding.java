/*
 * Assigns FSearchFragment's five bound fields from views found under a given root view and sets
 * them back to null on unbind. The root view is passed in by the caller, and every lookup must
 * succeed for construction to finish. After unbind the binding keeps no reference to the fragment.
 */
package com.cm.wechatgroup.f.search;

import am.widget.wraplayout.WrapLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FSearchFragment_ViewBinding implements Unbinder {
  private FSearchFragment target;

  @UiThread
  public FSearchFragment_ViewBinding(FSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or of another type, so the fragment
    // layout needs all five.
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", TextView.class);
    target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", EditText.class);
    target.mWrapLayout = Utils.findRequiredViewAsType(source, R.id.wrap_layout, "field 'mWrapLayout'", WrapLayout.class);
    target.mSearchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'mSearchRecycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FSearchFragment target = this.target;
    // Calling unbind twice throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearch = null;
    target.mSearchContent = null;
    target.mWrapLayout = null;
    target.mSearchRecycler = null;
    target.mSmartRefreshLayout = null;
  }
}
