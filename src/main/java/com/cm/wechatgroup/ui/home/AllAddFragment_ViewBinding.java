/*
 * Fills the six view fields of an AllAddFragment from a root view and later clears them. The
 * constructor looks each id up under source with ButterKnife's Utils, which checks the view's type
 * and fails with the quoted field name if the view is missing. unbind nulls the stored target and
 * every field it set, so each binding can be cleared only once.
 */
package com.cm.wechatgroup.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllAddFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks a cleared binding.
   */
  private AllAddFragment target;

  @UiThread
  public AllAddFragment_ViewBinding(AllAddFragment target, View source) {
    this.target = target;

    target.mBottomSearch = Utils.findRequiredViewAsType(source, R.id.bottom_search, "field 'mBottomSearch'", RelativeLayout.class);
    target.mRecycleSimple = Utils.findRequiredViewAsType(source, R.id.recycle_simple, "field 'mRecycleSimple'", RecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mSign'", ImageView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllAddFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomSearch = null;
    target.mRecycleSimple = null;
    target.mAppBarLayout = null;
    target.mSmartRefreshLayout = null;
    target.mSign = null;
    target.mTvSearch = null;
  }
}
