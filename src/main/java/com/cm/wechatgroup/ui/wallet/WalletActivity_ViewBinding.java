/*
 * Fills WalletActivity's annotated view fields from a view tree and clears them again. The
 * one-argument constructor searches the activity's decor view. Each lookup by id fails with an
 * error naming the field if the view is missing or has another type. unbind nulls the same fields
 * and may run only once.
 */
package com.cm.wechatgroup.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType casts the found view to the given class, and the string names the
    // field in its error message.
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    target.mDiamond = Utils.findRequiredViewAsType(source, R.id.diamond, "field 'mDiamond'", TextView.class);
    target.mCharge = Utils.findRequiredViewAsType(source, R.id.charge, "field 'mCharge'", Button.class);
    target.mDiamondRecycler = Utils.findRequiredViewAsType(source, R.id.diamond_recycler, "field 'mDiamondRecycler'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBarTitle = null;
    target.mBarBack = null;
    target.mDiamond = null;
    target.mCharge = null;
    target.mDiamondRecycler = null;
    target.mSmartRefreshLayout = null;
  }
}
