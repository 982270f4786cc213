/*
 * Wires the phone screen's ten view fields, including both panels and the two inputs, to their
 * layout views by id, and releases them on unbind.
 */
package com.cm.wechatgroup.ui.change.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.view.ClearEditText;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view is of another type. A
    // layout missing any of these ten views therefore fails when it is bound.
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    target.mChange = Utils.findRequiredViewAsType(source, R.id.change, "field 'mChange'", Button.class);
    target.mLlBefore = Utils.findRequiredViewAsType(source, R.id.ll_before, "field 'mLlBefore'", LinearLayout.class);
    target.mEditTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'mEditTel'", ClearEditText.class);
    target.mBtnCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'mBtnCode'", Button.class);
    target.mSure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'mSure'", Button.class);
    target.mLlAfter = Utils.findRequiredViewAsType(source, R.id.ll_after, "field 'mLlAfter'", LinearLayout.class);
    target.mTel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'mTel'", TextView.class);
    // mCode is bound as a plain EditText while mEditTel uses ClearEditText, matching the field
    // types.
    target.mCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // Unbinding twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all fields drops the activity's hold on its views after unbind.
    target.mBarTitle = null;
    target.mBarBack = null;
    target.mChange = null;
    target.mLlBefore = null;
    target.mEditTel = null;
    target.mBtnCode = null;
    target.mSure = null;
    target.mLlAfter = null;
    target.mTel = null;
    target.mCode = null;
  }
}
