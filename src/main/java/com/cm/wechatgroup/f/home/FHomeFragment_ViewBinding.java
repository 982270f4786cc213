/*
 * Binds the fragment's three id-annotated views: the constructor finds each one by id in the given
 * root view, checking its type, and stores it in the matching fragment field. unbind clears those
 * fields and drops the fragment reference, so a second unbind throws IllegalStateException. The
 * header views are not part of this binding.
 */
package com.cm.wechatgroup.f.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FHomeFragment_ViewBinding implements Unbinder {
  private FHomeFragment target;

  @UiThread
  public FHomeFragment_ViewBinding(FHomeFragment target, View source) {
    this.target = target;

    target.mHomeRecycler = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'mHomeRecycler'", RecyclerView.class);
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.f_search, "field 'mSearch'", LinearLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.f_smart, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields are cleared, marking this binding as spent.
    this.target = null;

    target.mHomeRecycler = null;
    target.mSearch = null;
    target.mRefreshLayout = null;
  }
}
