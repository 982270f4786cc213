/*
 * Assigns NewsHomeFragment's six view fields by finding each id under the given root view, and
 * clears them in unbind. The only constructor takes that root explicitly. Each lookup passes the
 * field name as the text for the error raised when the view is missing or has another type.
 */
package com.cm.wechatgroup.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsHomeFragment_ViewBinding implements Unbinder {
  private NewsHomeFragment target;

  @UiThread
  public NewsHomeFragment_ViewBinding(NewsHomeFragment target, View source) {
    this.target = target;

    target.mNewsPager = Utils.findRequiredViewAsType(source, R.id.news_pager, "field 'mNewsPager'", ViewPager.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    // Bound here even though the fragment does not use it.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsHomeFragment target = this.target;
    // The target is cleared on the first call, so a repeated unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsPager = null;
    target.mSmartRefreshLayout = null;
    target.mSlidingTab = null;
    target.mBarTitle = null;
    target.mBarBack = null;
    target.mToolBar = null;
  }
}
