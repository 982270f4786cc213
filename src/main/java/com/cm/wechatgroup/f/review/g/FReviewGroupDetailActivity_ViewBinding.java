/*
 * Binds FReviewGroupDetailActivity's views by resource id and clears them again, under
 * ButterKnife's Unbinder contract. Each annotated field is looked up in a source view, checked
 * against its expected type and assigned directly to the activity's package-private field. unbind
 * sets every one of those fields back to null. The binding keeps a reference to the activity in
 * target until unbind, which can succeed only once.
 */
package com.cm.wechatgroup.f.review.g;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class FReviewGroupDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null as its already-cleared marker.
   */
  private FReviewGroupDetailActivity target;

  @UiThread
  public FReviewGroupDetailActivity_ViewBinding(FReviewGroupDetailActivity target) {
    // Binding against the window's decor view searches the whole activity layout, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FReviewGroupDetailActivity_ViewBinding(FReviewGroupDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
    // description, when the id is missing from the layout or the view has another type. A layout
    // change that drops or retypes any of these ids therefore fails at bind time rather than
    // later.
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", ImageView.class);
    target.mBarShare = Utils.findRequiredViewAsType(source, R.id.bar_share, "field 'mBarShare'", ImageView.class);
    target.mGroupIcon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'mGroupIcon'", ImageView.class);
    target.mGroupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'mGroupName'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mGroupWatchCount = Utils.findRequiredViewAsType(source, R.id.group_watch_count, "field 'mGroupWatchCount'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvGroupMaster = Utils.findRequiredViewAsType(source, R.id.tv_group_master, "field 'mTvGroupMaster'", TextView.class);
    target.mImgGroupCode = Utils.findRequiredViewAsType(source, R.id.img_group_code, "field 'mImgGroupCode'", ImageView.class);
    target.mImgMasterCode = Utils.findRequiredViewAsType(source, R.id.img_master_code, "field 'mImgMasterCode'", ImageView.class);
    target.mTvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'mTvContract'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mBtnOpenTel = Utils.findRequiredViewAsType(source, R.id.btn_open_tel, "field 'mBtnOpenTel'", Button.class);
    target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    target.mReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'mReport'", LinearLayout.class);
    target.mLlLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'mLlLocation'", LinearLayout.class);
    target.mRlDesc = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'mRlDesc'", RelativeLayout.class);
    target.mRlContract = Utils.findRequiredViewAsType(source, R.id.rl_contract, "field 'mRlContract'", RelativeLayout.class);
    target.mRlContractTel = Utils.findRequiredViewAsType(source, R.id.rl_contract_tel, "field 'mRlContractTel'", RelativeLayout.class);
    target.mRlContractQq = Utils.findRequiredViewAsType(source, R.id.rl_contract_qq, "field 'mRlContractQq'", RelativeLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", RelativeLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FReviewGroupDetailActivity target = this.target;
    // A second call throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's fields no longer reference any view, so code that
    // touches them after unbind gets null.
    target.mBarTitle = null;
    target.mBarBack = null;
    target.mBarShare = null;
    target.mGroupIcon = null;
    target.mGroupName = null;
    target.mLocation = null;
    target.mType = null;
    target.mGroupWatchCount = null;
    target.mTvIntroduce = null;
    target.mTvGroupMaster = null;
    target.mImgGroupCode = null;
    target.mImgMasterCode = null;
    target.mTvContract = null;
    target.mTvTel = null;
    target.mBtnOpenTel = null;
    target.mTvQq = null;
    target.mReport = null;
    target.mLlLocation = null;
    target.mRlDesc = null;
    target.mRlContract = null;
    target.mRlContractTel = null;
    target.mRlContractQq = null;
    target.mToolBar = null;
    target.mTvTime = null;
  }
}
