/*
 * Connects a PersonReleaseActivity to the views of its layout with ButterKnife: the constructors
 * look up each view by resource id and store it in the matching activity field, and unbind later
 * clears those fields. Lookups run at once, so a binding must be created after the activity's
 * content view is set, and each binding may be unbound only once.
 */
package com.cm.wechatgroup.ui.release.person;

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

public class PersonReleaseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, which is how a second unbind call is detected.
   */
  private PersonReleaseActivity target;

  /**
   * Binds against the window's decor view, so any view in the activity's window can be found; the
   * window must already hold the content when this runs.
   */
  @UiThread
  public PersonReleaseActivity_ViewBinding(PersonReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonReleaseActivity_ViewBinding(PersonReleaseActivity target, View source) {
    // Keeps the activity so unbind can clear the same fields later.
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted field name goes into that error to show which binding failed.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", LinearLayout.class);
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mPersonHeader = Utils.findRequiredViewAsType(source, R.id.person_header, "field 'mPersonHeader'", ImageView.class);
    target.mLlPersonHeader = Utils.findRequiredViewAsType(source, R.id.ll_person_header, "field 'mLlPersonHeader'", LinearLayout.class);
    target.mRlPersonHeader = Utils.findRequiredViewAsType(source, R.id.rl_person_header, "field 'mRlPersonHeader'", RelativeLayout.class);
    target.mEditMasterName = Utils.findRequiredViewAsType(source, R.id.edit_master_name, "field 'mEditMasterName'", EditText.class);
    target.mEditMasterNumber = Utils.findRequiredViewAsType(source, R.id.edit_master_number, "field 'mEditMasterNumber'", EditText.class);
    target.mEditMasterDesc = Utils.findRequiredViewAsType(source, R.id.edit_master_desc, "field 'mEditMasterDesc'", EditText.class);
    target.mPlaceLocation = Utils.findRequiredViewAsType(source, R.id.place_location, "field 'mPlaceLocation'", ImageView.class);
    target.mGroupLocation = Utils.findRequiredViewAsType(source, R.id.group_location, "field 'mGroupLocation'", TextView.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mPlaceMore = Utils.findRequiredViewAsType(source, R.id.place_more, "field 'mPlaceMore'", ImageView.class);
    target.mReleaseClassify = Utils.findRequiredViewAsType(source, R.id.release_classify, "field 'mReleaseClassify'", RelativeLayout.class);
    target.mLlMasterCode = Utils.findRequiredViewAsType(source, R.id.ll_master_code, "field 'mLlMasterCode'", LinearLayout.class);
    target.mTvMasterCode = Utils.findRequiredViewAsType(source, R.id.tv_master_code, "field 'mTvMasterCode'", TextView.class);
    target.mRoundMasterCode = Utils.findRequiredViewAsType(source, R.id.round_master_code, "field 'mRoundMasterCode'", RelativeLayout.class);
    target.mEditContract = Utils.findRequiredViewAsType(source, R.id.edit_contract, "field 'mEditContract'", EditText.class);
    target.mEditTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'mEditTel'", EditText.class);
    target.mEditQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field 'mEditQq'", EditText.class);
    target.mBtnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'mBtnRelease'", Button.class);
    // Field names and ids differ here: mPlaceNumber reads rl_place_number and mHeaderPlace reads
    // rl_place, so renaming either id in the layout must be matched in these two lines.
    target.mPlaceNumber = Utils.findRequiredViewAsType(source, R.id.rl_place_number, "field 'mPlaceNumber'", RelativeLayout.class);
    target.mHeaderPlace = Utils.findRequiredViewAsType(source, R.id.rl_place, "field 'mHeaderPlace'", RelativeLayout.class);
  }

  /**
   * Marked CallSuper so a subclass that overrides unbind still runs this clearing.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before clearing it, so the binding already counts as cleared
    // while the views are nulled through the local.
    PersonReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be released even while the activity object
    // is still alive.
    target.mClose = null;
    target.mBarTitle = null;
    target.mMoney = null;
    target.mPersonHeader = null;
    target.mLlPersonHeader = null;
    target.mRlPersonHeader = null;
    target.mEditMasterName = null;
    target.mEditMasterNumber = null;
    target.mEditMasterDesc = null;
    target.mPlaceLocation = null;
    target.mGroupLocation = null;
    target.mTvClassify = null;
    target.mPlaceMore = null;
    target.mReleaseClassify = null;
    target.mLlMasterCode = null;
    target.mTvMasterCode = null;
    target.mRoundMasterCode = null;
    target.mEditContract = null;
    target.mEditTel = null;
    target.mEditQq = null;
    target.mBtnRelease = null;
    target.mPlaceNumber = null;
    target.mHeaderPlace = null;
  }
}
