/*
 * Finds the fragment's three views by id in the given root view and clears the fields on unbind. A
 * missing or mistyped view fails at bind time with the field named.
 */
package com.cm.wechatgroup.f.retrieval.p;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FPersonRetrievalFragment_ViewBinding implements Unbinder {
  private FPersonRetrievalFragment target;

  @UiThread
  public FPersonRetrievalFragment_ViewBinding(FPersonRetrievalFragment target, View source) {
    this.target = target;

    target.mTypeRecycler = Utils.findRequiredViewAsType(source, R.id.type_recycler, "field 'mTypeRecycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FPersonRetrievalFragment target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the view references while the fragment itself may live on.
    target.mTypeRecycler = null;
    target.mSmartRefreshLayout = null;
    target.mSlidingTab = null;
  }
}
