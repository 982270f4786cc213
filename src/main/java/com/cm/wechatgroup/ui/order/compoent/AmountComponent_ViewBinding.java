/*
 * Assigns AmountComponent's two lists and commit button from the given root view by id, and clears
 * them again in unbind. A missing view or one of the wrong type makes the constructor throw.
 * unbind may run only once: a second call throws IllegalStateException because target is already
 * null.
 */
package com.cm.wechatgroup.ui.order.compoent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class AmountComponent_ViewBinding implements Unbinder {
  private AmountComponent target;

  @UiThread
  public AmountComponent_ViewBinding(AmountComponent target, View source) {
    this.target = target;

    target.mDiamondNumRecycler = Utils.findRequiredViewAsType(source, R.id.diamond_num_recycler, "field 'mDiamondNumRecycler'", RecyclerView.class);
    target.mPayTypeRecycler = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'mPayTypeRecycler'", RecyclerView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the null check above catch a repeated
    // unbind.
    this.target = null;

    target.mDiamondNumRecycler = null;
    target.mPayTypeRecycler = null;
    target.mBtnCommit = null;
  }
}
