package com.cm.wechatgroup.ui.tp;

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

public class ThirdPersonActivity_ViewBinding implements Unbinder {
  private ThirdPersonActivity target;

  @UiThread
  public ThirdPersonActivity_ViewBinding(ThirdPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdPersonActivity_ViewBinding(ThirdPersonActivity target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mini_recycler, "field 'mRecycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.mSmartRefreshLayout = null;
    target.mBarTitle = null;
    target.mBarBack = null;
  }
}
