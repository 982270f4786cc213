/*
 * Connects ContactFragment's view fields to the views with matching ids under a root view, and
 * later clears them. The constructor looks up all nine views at once, so the fields are usable
 * only after it has run. unbind drops the fragment and all field references, and it may be called
 * only once per binding.
 */
package com.cm.wechatgroup.view.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class ContactFragment_ViewBinding implements Unbinder {
  private ContactFragment target;

  @UiThread
  public ContactFragment_ViewBinding(ContactFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type.
    target.mMasterNumber = Utils.findRequiredViewAsType(source, R.id.master_number, "field 'mMasterNumber'", TextView.class);
    target.mRlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'mRlNumber'", LinearLayout.class);
    target.mMasterName = Utils.findRequiredViewAsType(source, R.id.master_name, "field 'mMasterName'", TextView.class);
    target.mRlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'mRlName'", LinearLayout.class);
    target.mMasterTel = Utils.findRequiredViewAsType(source, R.id.master_tel, "field 'mMasterTel'", TextView.class);
    target.mBtnCall = Utils.findRequiredViewAsType(source, R.id.btn_call, "field 'mBtnCall'", Button.class);
    target.mRlTel = Utils.findRequiredViewAsType(source, R.id.rl_tel, "field 'mRlTel'", RelativeLayout.class);
    target.mMasterQq = Utils.findRequiredViewAsType(source, R.id.master_qq, "field 'mMasterQq'", TextView.class);
    target.mRlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'mRlQq'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFragment target = this.target;
    // A second unbind call finds the target already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above catches any later call.
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views after the view hierarchy is
    // gone.
    target.mMasterNumber = null;
    target.mRlNumber = null;
    target.mMasterName = null;
    target.mRlName = null;
    target.mMasterTel = null;
    target.mBtnCall = null;
    target.mRlTel = null;
    target.mMasterQq = null;
    target.mRlQq = null;
  }
}
