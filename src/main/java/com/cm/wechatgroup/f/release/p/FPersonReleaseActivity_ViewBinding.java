/*
 * Binds the views of FPersonReleaseActivity's layout to the activity's fields, then clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root view. Each lookup goes through ButterKnife's
 * required-view helper, so a missing id or a view of the wrong class fails binding at once, not
 * later at first use. unbind is meant to run once, after binding; it sets every bound field back
 * to null, and a second call throws.
 */
package com.cm.wechatgroup.f.release.p;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class FPersonReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private FPersonReleaseActivity target;

  @UiThread
  public FPersonReleaseActivity_ViewBinding(FPersonReleaseActivity target) {
    // Uses the decor view as the search root, so every id must exist somewhere in the activity's
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FPersonReleaseActivity_ViewBinding(FPersonReleaseActivity target, View source) {
    // Kept before the lookups so that unbind knows which activity's fields to clear.
    this.target = target;

    // The quoted text names the field in the error raised when the id is absent or the view's
    // class does not match.
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
    target.mReLocation = Utils.findRequiredViewAsType(source, R.id.re_location, "field 'mReLocation'", RelativeLayout.class);
    target.mInWeChatNick = Utils.findRequiredViewAsType(source, R.id.in_we_chat_nick, "field 'mInWeChatNick'", EditText.class);
    target.mInMasterNumber = Utils.findRequiredViewAsType(source, R.id.in_master_number, "field 'mInMasterNumber'", EditText.class);
    target.mInType = Utils.findRequiredViewAsType(source, R.id.in_type, "field 'mInType'", TextView.class);
    target.mReType = Utils.findRequiredViewAsType(source, R.id.re_type, "field 'mReType'", RelativeLayout.class);
    target.mImageAddWechatIcon = Utils.findRequiredViewAsType(source, R.id.image_add_wechat_icon, "field 'mImageAddWechatIcon'", ImageView.class);
    // The icon and its hint image are bound as two separate ImageViews, so the activity can show
    // or hide each one on its own.
    target.mImgIconHint = Utils.findRequiredViewAsType(source, R.id.image_add_wechat_icon_hint, "field 'mImgIconHint'", ImageView.class);
    target.mImageAddWechatCode = Utils.findRequiredViewAsType(source, R.id.image_add_wechat_code, "field 'mImageAddWechatCode'", ImageView.class);
    target.mImgCodeHint = Utils.findRequiredViewAsType(source, R.id.image_add_wechat_code_hint, "field 'mImgCodeHint'", ImageView.class);
    target.mEditIntroduce = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'mEditIntroduce'", EditText.class);
    target.mEditContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'mEditContact'", EditText.class);
    target.mEditContactTel = Utils.findRequiredViewAsType(source, R.id.edit_contact_tel, "field 'mEditContactTel'", EditText.class);
    target.mEditContactQq = Utils.findRequiredViewAsType(source, R.id.edit_contact_qq, "field 'mEditContactQq'", EditText.class);
    target.mBtnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'mBtnRelease'", Button.class);
    target.mInLocation = Utils.findRequiredViewAsType(source, R.id.in_location, "field 'mInLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied locally and the field is cleared before the views are nulled, so any
    // later unbind hits the guard and throws.
    FPersonReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference here keeps the binding from holding the view tree after the
    // activity is done with it.
    target.mBarTitle = null;
    target.mBarBack = null;
    target.mReLocation = null;
    target.mInWeChatNick = null;
    target.mInMasterNumber = null;
    target.mInType = null;
    target.mReType = null;
    target.mImageAddWechatIcon = null;
    target.mImgIconHint = null;
    target.mImageAddWechatCode = null;
    target.mImgCodeHint = null;
    target.mEditIntroduce = null;
    target.mEditContact = null;
    target.mEditContactTel = null;
    target.mEditContactQq = null;
    target.mBtnRelease = null;
    target.mInLocation = null;
  }
}
