/*
 * Connects the activity's annotated view fields to views from its layout and clears them again. A
 * constructor looks up and casts each id in a source view, and unbind nulls every field, working
 * only once per binding instance.
 */
package com.cm.wechatgroup.f.review.p;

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

public class FReviewPersonDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private FReviewPersonDetailActivity target;

  @UiThread
  public FReviewPersonDetailActivity_ViewBinding(FReviewPersonDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FReviewPersonDetailActivity_ViewBinding(FReviewPersonDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class,
    // naming the field in the message.
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", ImageView.class);
    target.mBarShare = Utils.findRequiredViewAsType(source, R.id.bar_share, "field 'mBarShare'", ImageView.class);
    target.mMasterIcon = Utils.findRequiredViewAsType(source, R.id.master_icon, "field 'mMasterIcon'", ImageView.class);
    target.mMasterNickName = Utils.findRequiredViewAsType(source, R.id.master_nick_name, "field 'mMasterNickName'", TextView.class);
    target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
    target.mMasterWatchCount = Utils.findRequiredViewAsType(source, R.id.group_watch_count, "field 'mMasterWatchCount'", TextView.class);
    target.mMasterIntroduce = Utils.findRequiredViewAsType(source, R.id.master_introduce, "field 'mMasterIntroduce'", TextView.class);
    target.mMasterWcNumber = Utils.findRequiredViewAsType(source, R.id.master_wc_number, "field 'mMasterWcNumber'", TextView.class);
    target.mImgMasterCode = Utils.findRequiredViewAsType(source, R.id.img_master_code, "field 'mImgMasterCode'", ImageView.class);
    target.mTvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'mTvContract'", TextView.class);
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mBtnOpenTel = Utils.findRequiredViewAsType(source, R.id.btn_open_tel, "field 'mBtnOpenTel'", Button.class);
    target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'mTvQq'", TextView.class);
    target.mReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'mReport'", LinearLayout.class);
    target.mLlType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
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
    FReviewPersonDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field keeps the activity from holding its views after unbinding.
    target.mBarTitle = null;
    target.mBarBack = null;
    target.mBarShare = null;
    target.mMasterIcon = null;
    target.mMasterNickName = null;
    target.mLocation = null;
    target.mType = null;
    target.mMasterWatchCount = null;
    target.mMasterIntroduce = null;
    target.mMasterWcNumber = null;
    target.mImgMasterCode = null;
    target.mTvContract = null;
    target.mTvTel = null;
    target.mBtnOpenTel = null;
    target.mTvQq = null;
    target.mReport = null;
    target.mLlType = null;
    target.mRlDesc = null;
    target.mRlContract = null;
    target.mRlContractTel = null;
    target.mRlContractQq = null;
    target.mToolBar = null;
    target.mTvTime = null;
  }
}
