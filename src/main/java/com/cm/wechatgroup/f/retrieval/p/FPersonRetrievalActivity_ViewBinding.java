/*
 * Binds the activity's five view fields by id from a root view and clears them again on unbind.
 * Each lookup fails at bind time if the view is missing or has another type, naming the field in
 * the error.
 */
package com.cm.wechatgroup.f.retrieval.p;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FPersonRetrievalActivity_ViewBinding implements Unbinder {
  private FPersonRetrievalActivity target;

  @UiThread
  public FPersonRetrievalActivity_ViewBinding(FPersonRetrievalActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FPersonRetrievalActivity_ViewBinding(FPersonRetrievalActivity target, View source) {
    this.target = target;

    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    target.mTypeRecycler = Utils.findRequiredViewAsType(source, R.id.type_recycler, "field 'mTypeRecycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FPersonRetrievalActivity target = this.target;
    // A second unbind throws, since the first one dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references while the activity object lives on.
    target.mBarTitle = null;
    target.mBarBack = null;
    target.mTypeRecycler = null;
    target.mSmartRefreshLayout = null;
    target.mSlidingTab = null;
  }
}
