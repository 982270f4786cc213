/*
 * Wires the publishing activity's view fields to views in its layout and clears them again. The
 * one-argument constructor takes the window's decor view as the root and hands over to the
 * two-argument constructor, which sets each field by looking up its resource id and checking its
 * type. unbind() nulls the same fields and drops the activity reference, so a binding can be
 * cleared only once; any field added here needs both a lookup and a matching null.
 */
package com.cm.wechatgroup.ui.release.source;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class WechatSourceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value marks the binding as already cleared.
   */
  private WechatSourceActivity target;

  @UiThread
  public WechatSourceActivity_ViewBinding(WechatSourceActivity target) {
    // The decor view is the root of the whole window, so a view placed anywhere in the activity's
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatSourceActivity_ViewBinding(WechatSourceActivity target, View source) {
    // Stored before the lookups so that unbind() can reach the activity later, even though the
    // fields below are written straight onto it.
    this.target = target;

    // Each lookup must find a view of the stated class under source, or it fails with an exception
    // that quotes the field text. A failure stops the constructor there, so fields bound before it
    // stay set and later ones are not bound.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", LinearLayout.class);
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mPlaceHeader = Utils.findRequiredViewAsType(source, R.id.place_header, "field 'mPlaceHeader'", ImageView.class);
    target.mRlPlace = Utils.findRequiredViewAsType(source, R.id.rl_place, "field 'mRlPlace'", RelativeLayout.class);
    target.mSourceHeader = Utils.findRequiredViewAsType(source, R.id.source_header, "field 'mSourceHeader'", ImageView.class);
    target.mLlSourceHeader = Utils.findRequiredViewAsType(source, R.id.ll_source_header, "field 'mLlSourceHeader'", LinearLayout.class);
    target.mRlSourceHeader = Utils.findRequiredViewAsType(source, R.id.rl_source_header, "field 'mRlSourceHeader'", RelativeLayout.class);
    target.mEditMasterName = Utils.findRequiredViewAsType(source, R.id.edit_master_name, "field 'mEditMasterName'", EditText.class);
    target.mEditSourceDesc = Utils.findRequiredViewAsType(source, R.id.edit_source_desc, "field 'mEditSourceDesc'", EditText.class);
    target.mPlaceLocation = Utils.findRequiredViewAsType(source, R.id.place_location, "field 'mPlaceLocation'", ImageView.class);
    target.mGroupLocation = Utils.findRequiredViewAsType(source, R.id.group_location, "field 'mGroupLocation'", TextView.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mPlaceMore = Utils.findRequiredViewAsType(source, R.id.place_more, "field 'mPlaceMore'", ImageView.class);
    target.mReleaseClassify = Utils.findRequiredViewAsType(source, R.id.release_classify, "field 'mReleaseClassify'", RelativeLayout.class);
    target.mPlaceNumber = Utils.findRequiredViewAsType(source, R.id.place_number, "field 'mPlaceNumber'", ImageView.class);
    target.mRlPlaceNumber = Utils.findRequiredViewAsType(source, R.id.rl_place_number, "field 'mRlPlaceNumber'", RelativeLayout.class);
    target.mLlSourceCode = Utils.findRequiredViewAsType(source, R.id.ll_source_code, "field 'mLlSourceCode'", LinearLayout.class);
    target.mTvSourceCode = Utils.findRequiredViewAsType(source, R.id.tv_source_code, "field 'mTvSourceCode'", TextView.class);
    target.mRoundSourceCode = Utils.findRequiredViewAsType(source, R.id.round_source_code, "field 'mRoundSourceCode'", RelativeLayout.class);
    target.mEditMasterNumber = Utils.findRequiredViewAsType(source, R.id.edit_master_number, "field 'mEditMasterNumber'", EditText.class);
    target.mEditContract = Utils.findRequiredViewAsType(source, R.id.edit_contract, "field 'mEditContract'", EditText.class);
    target.mEditTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'mEditTel'", EditText.class);
    target.mEditQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field 'mEditQq'", EditText.class);
    // The release button is the last field bound; its null is also the last step in unbind().
    target.mBtnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'mBtnRelease'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the view fields are nulled through the
    // local.
    WechatSourceActivity target = this.target;
    // A second call to unbind() lands here and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the activity's references to the views of its layout; code that
    // uses these fields after unbind() will hit a NullPointerException.
    target.mClose = null;
    target.mBarTitle = null;
    target.mMoney = null;
    target.mPlaceHeader = null;
    target.mRlPlace = null;
    target.mSourceHeader = null;
    target.mLlSourceHeader = null;
    target.mRlSourceHeader = null;
    target.mEditMasterName = null;
    target.mEditSourceDesc = null;
    target.mPlaceLocation = null;
    target.mGroupLocation = null;
    target.mTvClassify = null;
    target.mPlaceMore = null;
    target.mReleaseClassify = null;
    target.mPlaceNumber = null;
    target.mRlPlaceNumber = null;
    target.mLlSourceCode = null;
    target.mTvSourceCode = null;
    target.mRoundSourceCode = null;
    target.mEditMasterNumber = null;
    target.mEditContract = null;
    target.mEditTel = null;
    target.mEditQq = null;
    target.mBtnRelease = null;
  }
}
