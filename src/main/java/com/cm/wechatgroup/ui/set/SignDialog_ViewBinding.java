/*
 * Binds a SignDialog's sign button and close container from a given view by id when constructed.
 * unbind nulls both fields and drops the target, so a second unbind throws IllegalStateException.
 */
package com.cm.wechatgroup.ui.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class SignDialog_ViewBinding implements Unbinder {
  private SignDialog target;

  @UiThread
  public SignDialog_ViewBinding(SignDialog target, View source) {
    this.target = target;

    target.mSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mSign'", Button.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.mSign = null;
    target.mClose = null;
  }
}
