package com.cm.wechatgroup.ui.self;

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

/**
 * Butter Knife view binding for SelfInfoActivity: the constructors look up the four bound views by
 * id in the given root, and the one-argument form uses the window's decor view. A missing view or
 * one of another type makes the lookup fail. unbind nulls those fields and may run only once.
 */
public class SelfInfoActivity_ViewBinding implements Unbinder {
  private SelfInfoActivity target;

  @UiThread
  public SelfInfoActivity_ViewBinding(SelfInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelfInfoActivity_ViewBinding(SelfInfoActivity target, View source) {
    this.target = target;

    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfInfoActivity target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarTitle = null;
    target.mBarBack = null;
    target.mRecycler = null;
    target.mSmart = null;
  }
}
