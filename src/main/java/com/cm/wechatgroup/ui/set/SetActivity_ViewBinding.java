/*
 * Assigns each view field of SetActivity from the layout by id and clears the fields again in
 * unbind. Utils.findRequiredViewAsType looks up each id under the given root and casts it to the
 * stated type, failing with the field name in the message when the view is missing or of another
 * type. unbind drops its reference to the activity before nulling the fields, so a second call
 * throws IllegalStateException.
 */
package com.cm.wechatgroup.ui.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind, and used as the "already cleared" check.
   */
  private SetActivity target;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // The window's decor view is the search root, so any id within the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(SetActivity target, View source) {
    this.target = target;

    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mRlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'mRlIcon'", RelativeLayout.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mRlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mRlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'mRlLocation'", RelativeLayout.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
    target.mRlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'mRlSex'", RelativeLayout.class);
    target.mPwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'mPwd'", TextView.class);
    target.mRlPwd = Utils.findRequiredViewAsType(source, R.id.rl_pwd, "field 'mRlPwd'", RelativeLayout.class);
    target.mTel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'mTel'", TextView.class);
    target.mRlTel = Utils.findRequiredViewAsType(source, R.id.rl_tel, "field 'mRlTel'", RelativeLayout.class);
    target.mQuit = Utils.findRequiredViewAsType(source, R.id.quit, "field 'mQuit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes unbind run only once per binding.
    this.target = null;

    target.mBarTitle = null;
    target.mBarBack = null;
    target.mIcon = null;
    target.mRlIcon = null;
    target.mName = null;
    target.mRlName = null;
    target.mLocation = null;
    target.mRlLocation = null;
    target.mSex = null;
    target.mRlSex = null;
    target.mPwd = null;
    target.mRlPwd = null;
    target.mTel = null;
    target.mRlTel = null;
    target.mQuit = null;
  }
}
