/*
 * Binds FMainActivity's pager and tab bar fields to the views with ids pager and tab, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, so it must
 * run after the layout is set. findRequiredViewAsType fails when a view is missing or has another
 * type. unbind may run only once; a second call throws IllegalStateException.
 */
package com.cm.wechatgroup.f.vc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.ui.controller.pager.NoScrollViewPager;
import com.cm.wechatgroup.view.MyTabSegment;

public class FMainActivity_ViewBinding implements Unbinder {
  private FMainActivity target;

  @UiThread
  public FMainActivity_ViewBinding(FMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FMainActivity_ViewBinding(FMainActivity target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewpager'", NoScrollViewPager.class);
    target.mHomeTabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mHomeTabs'", MyTabSegment.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mHomeTabs = null;
  }
}
