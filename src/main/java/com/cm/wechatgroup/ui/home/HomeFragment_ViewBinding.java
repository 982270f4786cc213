/*
 * Binds the views of a HomeFragment's inflated layout into the fragment's fields and later clears
 * them again. The constructor looks up each view by id under source and stores it in the target,
 * and unbind reverses this once. Both are meant for the UI thread, and unbind must run at most
 * once per binding: the target reference doubles as the "still bound" flag.
 */
package com.cm.wechatgroup.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.view.MyGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; once it is set to null, the binding counts as cleared and a further
   * unbind is rejected.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup searches source's view tree for the id and casts the result to the given class.
    // The quoted text names the field in the exception thrown when the id is missing or the view
    // has another type, so a layout lacking any of these sixteen ids fails here, at bind time.
    target.mBarLocation = Utils.findRequiredViewAsType(source, R.id.bar_location, "field 'mBarLocation'", TextView.class);
    target.mBarMsg = Utils.findRequiredViewAsType(source, R.id.bar_msg, "field 'mBarMsg'", ImageView.class);
    target.mBottomSearch = Utils.findRequiredViewAsType(source, R.id.bottom_search, "field 'mBottomSearch'", RelativeLayout.class);
    target.mRecycleSimple = Utils.findRequiredViewAsType(source, R.id.recycle_simple, "field 'mRecycleSimple'", RecyclerView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.simple_grid, "field 'mGridView'", MyGridView.class);
    target.mSameCityRecycler = Utils.findRequiredViewAsType(source, R.id.recycle_hot, "field 'mSameCityRecycler'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", BGABanner.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mAD = Utils.findRequiredViewAsType(source, R.id.simple_ad, "field 'mAD'", ImageView.class);
    target.mSameCity = Utils.findRequiredViewAsType(source, R.id.near_group, "field 'mSameCity'", RelativeLayout.class);
    target.mHotGroup = Utils.findRequiredViewAsType(source, R.id.hot_group, "field 'mHotGroup'", TextView.class);
    target.mMore = Utils.findRequiredViewAsType(source, R.id.more, "field 'mMore'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.bg_content, "field 'mContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Checking and clearing the reference before touching the fields makes a second unbind fail
    // fast instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view hierarchy, so a fragment
    // that outlives its views does not hold them in memory.
    target.mBarLocation = null;
    target.mBarMsg = null;
    target.mBottomSearch = null;
    target.mRecycleSimple = null;
    target.mMagicIndicator = null;
    target.mGridView = null;
    target.mSameCityRecycler = null;
    target.mBanner = null;
    target.mTvSearch = null;
    target.mAD = null;
    target.mSameCity = null;
    target.mHotGroup = null;
    target.mMore = null;
    target.mAppBarLayout = null;
    target.mSmartRefreshLayout = null;
    target.mContent = null;
  }
}
