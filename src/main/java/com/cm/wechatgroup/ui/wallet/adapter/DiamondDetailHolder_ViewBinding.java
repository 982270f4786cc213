/*
 * Links the four annotated view fields of a DiamondDetailHolder to views inside its row and sets
 * them back to null on unbind. Each lookup is required, so a layout missing one of these ids fails
 * while the binding is built instead of leaving a null field.
 */
package com.cm.wechatgroup.ui.wallet.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class DiamondDetailHolder_ViewBinding implements Unbinder {
  private DiamondDetailHolder target;

  @UiThread
  public DiamondDetailHolder_ViewBinding(DiamondDetailHolder target, View source) {
    this.target = target;

    target.mDiamondChangeTime = Utils.findRequiredViewAsType(source, R.id.diamond_change_time, "field 'mDiamondChangeTime'", TextView.class);
    target.mDiamondChangeReason = Utils.findRequiredViewAsType(source, R.id.diamond_change_reason, "field 'mDiamondChangeReason'", TextView.class);
    target.mDiamondChangeNum = Utils.findRequiredViewAsType(source, R.id.diamond_change_num, "field 'mDiamondChangeNum'", TextView.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.diamond_rl, "field 'mRelativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondDetailHolder target = this.target;
    // A second unbind throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiamondChangeTime = null;
    target.mDiamondChangeReason = null;
    target.mDiamondChangeNum = null;
    target.mRelativeLayout = null;
  }
}
