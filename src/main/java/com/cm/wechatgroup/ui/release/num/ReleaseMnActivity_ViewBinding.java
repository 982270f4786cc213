/*
 * Binds the release screen's views to the activity's fields and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument form looks up each
 * required view by id, checks its class and assigns it to the matching field. unbind may run only
 * once: it sets every bound field to null, and a second call throws.
 */
package com.cm.wechatgroup.ui.release.num;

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

public class ReleaseMnActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from binding until unbinding. A null value means unbind has already run.
     */
    private ReleaseMnActivity target;

    /**
     * The decor view covers the whole window, so the content view must already be set; otherwise
     * each required lookup fails.
     */
    @UiThread
    public ReleaseMnActivity_ViewBinding(ReleaseMnActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source may be any view that contains all of these ids. The target is stored first so that
     * unbind can reach it later.
     */
    @UiThread
    public ReleaseMnActivity_ViewBinding(ReleaseMnActivity target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view of a different class, makes Utils
        // throw, and the quoted text names the field in the message. The layout ids and these
        // field types therefore have to change together.
        target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", LinearLayout.class);
        target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
        target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
        target.mPlaceHeader = Utils.findRequiredViewAsType(source, R.id.place_header, "field 'mPlaceHeader'", ImageView.class);
        target.mRlPlace = Utils.findRequiredViewAsType(source, R.id.rl_place, "field 'mRlPlace'", RelativeLayout.class);
        target.mMnHeader = Utils.findRequiredViewAsType(source, R.id.mn_header, "field 'mMnHeader'", ImageView.class);
        target.mLlMnHeader = Utils.findRequiredViewAsType(source, R.id.ll_mn_header, "field 'mLlMnHeader'", LinearLayout.class);
        target.mRlMnHeader = Utils.findRequiredViewAsType(source, R.id.rl_mn_header, "field 'mRlMnHeader'", RelativeLayout.class);
        target.mEditMasterName = Utils.findRequiredViewAsType(source, R.id.edit_master_name, "field 'mEditMasterName'", EditText.class);
        target.mEditMasterDesc = Utils.findRequiredViewAsType(source, R.id.edit_master_desc, "field 'mEditMasterDesc'", EditText.class);
        target.mPlaceLocation = Utils.findRequiredViewAsType(source, R.id.place_location, "field 'mPlaceLocation'", ImageView.class);
        target.mGroupLocation = Utils.findRequiredViewAsType(source, R.id.group_location, "field 'mGroupLocation'", TextView.class);
        target.mTvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'mTvClassify'", TextView.class);
        target.mPlaceMore = Utils.findRequiredViewAsType(source, R.id.place_more, "field 'mPlaceMore'", ImageView.class);
        target.mReleaseClassify = Utils.findRequiredViewAsType(source, R.id.release_classify, "field 'mReleaseClassify'", RelativeLayout.class);
        target.mPlaceNumber = Utils.findRequiredViewAsType(source, R.id.place_number, "field 'mPlaceNumber'", ImageView.class);
        target.mRlPlaceNumber = Utils.findRequiredViewAsType(source, R.id.rl_place_number, "field 'mRlPlaceNumber'", RelativeLayout.class);
        target.mLlMnCode = Utils.findRequiredViewAsType(source, R.id.ll_mn_code, "field 'mLlMnCode'", LinearLayout.class);
        target.mTvMnCode = Utils.findRequiredViewAsType(source, R.id.tv_mn_code, "field 'mTvMnCode'", TextView.class);
        target.mRoundMnCode = Utils.findRequiredViewAsType(source, R.id.round_mn_code, "field 'mRoundMnCode'", RelativeLayout.class);
        target.mEditMasterNumber = Utils.findRequiredViewAsType(source, R.id.edit_master_number, "field 'mEditMasterNumber'", EditText.class);
        target.mEditContract = Utils.findRequiredViewAsType(source, R.id.edit_contract, "field 'mEditContract'", EditText.class);
        target.mEditTel = Utils.findRequiredViewAsType(source, R.id.edit_tel, "field 'mEditTel'", EditText.class);
        target.mEditQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field 'mEditQq'", EditText.class);
        target.mBtnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'mBtnRelease'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseMnActivity target = this.target;
        // This check makes unbind single-use. The first call clears target, so any later call
        // throws here instead of touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding object no longer
        // keeps the activity.
        this.target = null;

        // Nulling each field drops the view references. Any code that reads these fields after
        // unbind gets null.
        target.mClose = null;
        target.mBarTitle = null;
        target.mMoney = null;
        target.mPlaceHeader = null;
        target.mRlPlace = null;
        target.mMnHeader = null;
        target.mLlMnHeader = null;
        target.mRlMnHeader = null;
        target.mEditMasterName = null;
        target.mEditMasterDesc = null;
        target.mPlaceLocation = null;
        target.mGroupLocation = null;
        target.mTvClassify = null;
        target.mPlaceMore = null;
        target.mReleaseClassify = null;
        target.mPlaceNumber = null;
        target.mRlPlaceNumber = null;
        target.mLlMnCode = null;
        target.mTvMnCode = null;
        target.mRoundMnCode = null;
        target.mEditMasterNumber = null;
        target.mEditContract = null;
        target.mEditTel = null;
        target.mEditQq = null;
        target.mBtnRelease = null;
    }
}
