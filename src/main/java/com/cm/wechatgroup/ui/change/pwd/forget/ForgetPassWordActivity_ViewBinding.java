/*
 * Binds the views of ForgetPassWordActivity to its annotated fields by id and clears them again on
 * unbind. The one-argument constructor searches under the activity window's decor view.
 */
package com.cm.wechatgroup.ui.change.pwd.forget;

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

public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  private ForgetPassWordActivity target;

  @UiThread
  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or the
    // view is of another type.
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    target.mTel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'mTel'", EditText.class);
    target.mBtnCode = Utils.findRequiredViewAsType(source, R.id.btn_code, "field 'mBtnCode'", Button.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
    target.mEditSure = Utils.findRequiredViewAsType(source, R.id.edit_sure, "field 'mEditSure'", EditText.class);
    target.mSure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'mSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassWordActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.mBarTitle = null;
    target.mBarBack = null;
    target.mTel = null;
    target.mBtnCode = null;
    target.mEditCode = null;
    target.mEditSure = null;
    target.mSure = null;
  }
}
