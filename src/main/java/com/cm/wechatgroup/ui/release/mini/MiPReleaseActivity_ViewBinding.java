/*
 * Binds the activity's annotated view fields to the views in its layout and later clears them. The
 * one-argument constructor passes the window's decor view as the root to the two-argument one.
 * That constructor looks up each id with Utils.findRequiredViewAsType, which throws when a view is
 * missing or has another type. unbind nulls every field so the activity no longer holds its views.
 */
package com.cm.wechatgroup.ui.release.mini;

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

public class MiPReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity, set in the constructor and nulled by unbind, which uses null to detect a
   * repeated call.
   */
  private MiPReleaseActivity target;

  @UiThread
  public MiPReleaseActivity_ViewBinding(MiPReleaseActivity target) {
    // The decor view covers the whole window, so every id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MiPReleaseActivity_ViewBinding(MiPReleaseActivity target, View source) {
    this.target = target;

    // Each string names the field for the error message thrown when its lookup fails.
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", LinearLayout.class);
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mPlaceHeader = Utils.findRequiredViewAsType(source, R.id.place_header, "field 'mPlaceHeader'", ImageView.class);
    target.mRlPlace = Utils.findRequiredViewAsType(source, R.id.rl_place, "field 'mRlPlace'", RelativeLayout.class);
    target.mMiniHeader = Utils.findRequiredViewAsType(source, R.id.mini_header, "field 'mMiniHeader'", ImageView.class);
    target.mLlMiniHeader = Utils.findRequiredViewAsType(source, R.id.ll_mini_header, "field 'mLlMiniHeader'", LinearLayout.class);
    target.mRlMiniHeader = Utils.findRequiredViewAsType(source, R.id.rl_mini_header, "field 'mRlMiniHeader'", RelativeLayout.class);
    target.mEditMiniName = Utils.findRequiredViewAsType(source, R.id.edit_mini_name, "field 'mEditMiniName'", EditText.class);
    target.mEditMiniDesc = Utils.findRequiredViewAsType(source, R.id.edit_mini_desc, "field 'mEditMiniDesc'", EditText.class);
    target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
    target.mPlaceMore = Utils.findRequiredViewAsType(source, R.id.place_more, "field 'mPlaceMore'", ImageView.class);
    target.mReleaseClassify = Utils.findRequiredViewAsType(source, R.id.release_classify, "field 'mReleaseClassify'", RelativeLayout.class);
    target.mPlaceMini = Utils.findRequiredViewAsType(source, R.id.place_mini, "field 'mPlaceMini'", ImageView.class);
    target.mRlPlaceMini = Utils.findRequiredViewAsType(source, R.id.rl_place_mini, "field 'mRlPlaceMini'", RelativeLayout.class);
    target.mLlMiniCode = Utils.findRequiredViewAsType(source, R.id.ll_mini_code, "field 'mLlMiniCode'", LinearLayout.class);
    target.mTvMiniCode = Utils.findRequiredViewAsType(source, R.id.tv_mini_code, "field 'mTvMiniCode'", TextView.class);
    target.mRoundMiniCode = Utils.findRequiredViewAsType(source, R.id.round_mini_code, "field 'mRoundMiniCode'", RelativeLayout.class);
    target.mEditAuthor = Utils.findRequiredViewAsType(source, R.id.edit_author, "field 'mEditAuthor'", EditText.class);
    target.mEditQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field 'mEditQq'", EditText.class);
    target.mBtnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'mBtnRelease'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiPReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later call to unbind fails the check
    // above instead of running again.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a view added to the binding needs
    // a line in both places.
    target.mClose = null;
    target.mBarTitle = null;
    target.mMoney = null;
    target.mPlaceHeader = null;
    target.mRlPlace = null;
    target.mMiniHeader = null;
    target.mLlMiniHeader = null;
    target.mRlMiniHeader = null;
    target.mEditMiniName = null;
    target.mEditMiniDesc = null;
    target.mTvClassify = null;
    target.mPlaceMore = null;
    target.mReleaseClassify = null;
    target.mPlaceMini = null;
    target.mRlPlaceMini = null;
    target.mLlMiniCode = null;
    target.mTvMiniCode = null;
    target.mRoundMiniCode = null;
    target.mEditAuthor = null;
    target.mEditQq = null;
    target.mBtnRelease = null;
  }
}
