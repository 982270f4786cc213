/*
 * Assigns DiamondComponent's amount field and exchange button from the given root view by id; a
 * missing view or one of the wrong type makes the constructor throw. unbind nulls both fields and
 * the target, so a second call to unbind throws IllegalStateException.
 */
package com.cm.wechatgroup.ui.order.compoent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.view.ClearEditText;

public class DiamondComponent_ViewBinding implements Unbinder {
  private DiamondComponent target;

  @UiThread
  public DiamondComponent_ViewBinding(DiamondComponent target, View source) {
    this.target = target;

    target.mEditExchangeDiamond = Utils.findRequiredViewAsType(source, R.id.edit_exchange_diamond, "field 'mEditExchangeDiamond'", ClearEditText.class);
    target.mBtnExchange = Utils.findRequiredViewAsType(source, R.id.btn_exchange, "field 'mBtnExchange'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiamondComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditExchangeDiamond = null;
    target.mBtnExchange = null;
  }
}
