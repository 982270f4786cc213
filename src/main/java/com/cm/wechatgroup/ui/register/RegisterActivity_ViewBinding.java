/*
 * Binds RegisterActivity's view fields to their layout views by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, so the content view
 * must already be set. Each lookup is required and typed, so a missing or mismatched id fails at
 * bind time rather than on first use. unbind drops the activity reference first and may be called
 * only once.
 */
package com.cm.wechatgroup.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.view.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    target.mEditTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'mEditTel'", ClearEditText.class);
    target.mBtnCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'mBtnCode'", Button.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
    target.mEditPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEditPwd'", EditText.class);
    target.mEditSurePwd = Utils.findRequiredViewAsType(source, R.id.edit_sure_pwd, "field 'mEditSurePwd'", EditText.class);
    target.mBtnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    target.mEditInCode = Utils.findRequiredViewAsType(source, R.id.edit_invitation, "field 'mEditInCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.mBarTitle = null;
    target.mBarBack = null;
    target.mEditTel = null;
    target.mBtnCode = null;
    target.mEditCode = null;
    target.mEditPwd = null;
    target.mEditSurePwd = null;
    target.mBtnRegister = null;
    target.mEditInCode = null;
  }
}
