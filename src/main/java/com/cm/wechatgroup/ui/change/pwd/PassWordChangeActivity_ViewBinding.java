/*
 * Binds the views of PassWordChangeActivity to its annotated fields by id and clears them again on
 * unbind. The one-argument constructor looks the views up under the activity window's decor view.
 * The two-argument one takes any root view, and both fill the same fields.
 */
package com.cm.wechatgroup.ui.change.pwd;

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

public class PassWordChangeActivity_ViewBinding implements Unbinder {
  private PassWordChangeActivity target;

  @UiThread
  public PassWordChangeActivity_ViewBinding(PassWordChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordChangeActivity_ViewBinding(PassWordChangeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from the layout or the view has another type. A layout change that drops or retypes a view
    // therefore fails at bind time, not on first use.
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    target.mEditOld = Utils.findRequiredViewAsType(source, R.id.edit_old, "field 'mEditOld'", ClearEditText.class);
    target.mBtnForgetPwd = Utils.findRequiredViewAsType(source, R.id.btn_forget_pwd, "field 'mBtnForgetPwd'", Button.class);
    target.mEditNew = Utils.findRequiredViewAsType(source, R.id.edit_new, "field 'mEditNew'", EditText.class);
    target.mRlPointNew = Utils.findRequiredViewAsType(source, R.id.rl_point_new, "field 'mRlPointNew'", RelativeLayout.class);
    target.mEditSure = Utils.findRequiredViewAsType(source, R.id.edit_sure, "field 'mEditSure'", EditText.class);
    target.mRlPointSure = Utils.findRequiredViewAsType(source, R.id.rl_point_sure, "field 'mRlPointSure'", RelativeLayout.class);
    target.mSure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'mSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWordChangeActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.mBarTitle = null;
    target.mBarBack = null;
    target.mEditOld = null;
    target.mBtnForgetPwd = null;
    target.mEditNew = null;
    target.mRlPointNew = null;
    target.mEditSure = null;
    target.mRlPointSure = null;
    target.mSure = null;
  }
}
