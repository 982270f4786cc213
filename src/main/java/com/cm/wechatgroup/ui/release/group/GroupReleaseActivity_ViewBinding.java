/*
 * Binds the views of the group release screen into fields of a GroupReleaseActivity, and clears
 * them again. The two-argument constructor looks up each view by resource id under a root view and
 * casts it to the field's type. The one-argument constructor uses the activity window's decor view
 * as that root. unbind nulls the stored target and each field the constructor set, so it can run
 * only once per binding instance.
 */
package com.cm.wechatgroup.ui.release.group;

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

public class GroupReleaseActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private GroupReleaseActivity target;

  @UiThread
  public GroupReleaseActivity_ViewBinding(GroupReleaseActivity target) {
    // Searching from the decor view covers the whole window content, so every id below must exist
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupReleaseActivity_ViewBinding(GroupReleaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // and the quoted field name appears in that error message.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mTitle'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mGroupHeader = Utils.findRequiredViewAsType(source, R.id.group_header, "field 'mGroupHeader'", ImageView.class);
    target.mLlGroupHeader = Utils.findRequiredViewAsType(source, R.id.ll_group_header, "field 'mLlGroupHeader'", LinearLayout.class);
    target.mRlGroupHeader = Utils.findRequiredViewAsType(source, R.id.rl_group_header, "field 'mRlGroupHeader'", RelativeLayout.class);
    target.mPlaceLocation = Utils.findRequiredViewAsType(source, R.id.place_location, "field 'mPlaceLocation'", ImageView.class);
    target.mGroupLocation = Utils.findRequiredViewAsType(source, R.id.group_location, "field 'mGroupLocation'", TextView.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mPlaceMore = Utils.findRequiredViewAsType(source, R.id.place_more, "field 'mPlaceMore'", ImageView.class);
    target.mReleaseClassify = Utils.findRequiredViewAsType(source, R.id.release_classify, "field 'mReleaseClassify'", RelativeLayout.class);
    // Field names and ids differ in places, for example mGroupName comes from edit_group_name and
    // mEditGroupDesc from edit_desc, so trace a field to the layout by its id.
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.edit_group_name, "field 'mGroupName'", EditText.class);
    target.mRoundGroupCode = Utils.findRequiredViewAsType(source, R.id.round_group_code, "field 'mRoundGroupCode'", RelativeLayout.class);
    target.mLlGroupCode = Utils.findRequiredViewAsType(source, R.id.ll_group_code, "field 'mLlGroupCode'", LinearLayout.class);
    target.mTvGroupCode = Utils.findRequiredViewAsType(source, R.id.tv_group_code, "field 'mTvGroupCode'", TextView.class);
    target.mRoundNumber = Utils.findRequiredViewAsType(source, R.id.round_number, "field 'mRoundNumber'", RelativeLayout.class);
    target.mLlMasterCode = Utils.findRequiredViewAsType(source, R.id.ll_master_code, "field 'mLlMasterCode'", LinearLayout.class);
    target.mTvMasterCode = Utils.findRequiredViewAsType(source, R.id.tv_master_code, "field 'mTvMasterCode'", TextView.class);
    target.mEditContract = Utils.findRequiredViewAsType(source, R.id.edit_contract, "field 'mEditContract'", EditText.class);
    target.mEditTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'mEditTel'", EditText.class);
    target.mEditQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field 'mEditQq'", EditText.class);
    target.mBtnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'mBtnRelease'", Button.class);
    target.mEditMasterNumber = Utils.findRequiredViewAsType(source, R.id.edit_master_number, "field 'mEditMasterNumber'", EditText.class);
    target.mEditGroupDesc = Utils.findRequiredViewAsType(source, R.id.edit_desc, "field 'mEditGroupDesc'", EditText.class);
    // The three place containers come from the rl_place ids, not from ids matching the field
    // names.
    target.mHeaderPlace = Utils.findRequiredViewAsType(source, R.id.rl_place, "field 'mHeaderPlace'", RelativeLayout.class);
    target.mPlaceGroup = Utils.findRequiredViewAsType(source, R.id.rl_place_group, "field 'mPlaceGroup'", RelativeLayout.class);
    target.mPlaceNumber = Utils.findRequiredViewAsType(source, R.id.rl_place_number, "field 'mPlaceNumber'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the stored target be cleared first while its fields are still reachable
    // for the nulling below.
    GroupReleaseActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field stops the activity from holding its views after unbinding. A new
    // bound field must be added both here and in the constructor.
    target.mClose = null;
    target.mTitle = null;
    target.mMoney = null;
    target.mGroupHeader = null;
    target.mLlGroupHeader = null;
    target.mRlGroupHeader = null;
    target.mPlaceLocation = null;
    target.mGroupLocation = null;
    target.mTvClassify = null;
    target.mPlaceMore = null;
    target.mReleaseClassify = null;
    target.mGroupName = null;
    target.mRoundGroupCode = null;
    target.mLlGroupCode = null;
    target.mTvGroupCode = null;
    target.mRoundNumber = null;
    target.mLlMasterCode = null;
    target.mTvMasterCode = null;
    target.mEditContract = null;
    target.mEditTel = null;
    target.mEditQq = null;
    target.mBtnRelease = null;
    target.mEditMasterNumber = null;
    target.mEditGroupDesc = null;
    target.mHeaderPlace = null;
    target.mPlaceGroup = null;
    target.mPlaceNumber = null;
  }
}
