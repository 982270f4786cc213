/*
 * Binds the layout views of FGroupReleaseActivity to its fields and later clears them. Either
 * constructor resolves every field from a root view by resource id and casts it to the field's
 * declared widget type. unbind then nulls the same fields and the stored target, so the activity
 * no longer holds view references. Construction has to happen after the activity's content view is
 * set, because every lookup runs at once, and unbind may be called only once.
 */
package com.cm.wechatgroup.f.release.g;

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

public class FGroupReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets this to null, and that is how a second unbind call is
     * detected.
     */
    private FGroupReleaseActivity target;

    @UiThread
    public FGroupReleaseActivity_ViewBinding(FGroupReleaseActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window rather than one sub-layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FGroupReleaseActivity_ViewBinding(FGroupReleaseActivity target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife's Utils throws when the id is absent from source or
        // the view is not of the given class, and the quoted field name goes into that error
        // message.
        target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
        target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
        target.mInType = Utils.findRequiredViewAsType(source, R.id.in_type, "field 'mInType'", TextView.class);
        target.mReType = Utils.findRequiredViewAsType(source, R.id.re_type, "field 'mReType'", RelativeLayout.class);
        target.mInLocation = Utils.findRequiredViewAsType(source, R.id.in_location, "field 'mInLocation'", TextView.class);
        target.mReLocation = Utils.findRequiredViewAsType(source, R.id.re_location, "field 'mReLocation'", RelativeLayout.class);
        target.mInGroupName = Utils.findRequiredViewAsType(source, R.id.in_group_name, "field 'mInGroupName'", EditText.class);
        // mInGroupLength is filled from R.id.more_group_name rather than an id matching its field
        // name, so renaming either side needs this pair kept in step.
        target.mInGroupLength = Utils.findRequiredViewAsType(source, R.id.more_group_name, "field 'mInGroupLength'", TextView.class);
        target.mInMasterWeChatName = Utils.findRequiredViewAsType(source, R.id.in_master_name, "field 'mInMasterWeChatName'", EditText.class);
        target.mImageAddWeChatGroupIcon = Utils.findRequiredViewAsType(source, R.id.image_add_group, "field 'mImageAddWeChatGroupIcon'", ImageView.class);
        target.mImgAddIconHint = Utils.findRequiredViewAsType(source, R.id.image_add_group_icon_hint, "field 'mImgAddIconHint'", ImageView.class);
        target.mImageAddWeChatGroupCode = Utils.findRequiredViewAsType(source, R.id.image_add_code, "field 'mImageAddWeChatGroupCode'", ImageView.class);
        target.mImgGroupCodeHint = Utils.findRequiredViewAsType(source, R.id.image_add_group_code_hint, "field 'mImgGroupCodeHint'", ImageView.class);
        target.mImageAddMasterCode = Utils.findRequiredViewAsType(source, R.id.image_add_master_code, "field 'mImageAddMasterCode'", ImageView.class);
        target.mImgMasterCodeHint = Utils.findRequiredViewAsType(source, R.id.image_add_master_code_hint, "field 'mImgMasterCodeHint'", ImageView.class);
        target.mEditIntroduce = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'mEditIntroduce'", EditText.class);
        target.mEditContact = Utils.findRequiredViewAsType(source, R.id.edit_contact, "field 'mEditContact'", EditText.class);
        target.mEditContactTel = Utils.findRequiredViewAsType(source, R.id.edit_contact_tel, "field 'mEditContactTel'", EditText.class);
        target.mEditContactQq = Utils.findRequiredViewAsType(source, R.id.edit_contact_qq, "field 'mEditContactQq'", EditText.class);
        target.mBtnRelease = Utils.findRequiredViewAsType(source, R.id.btn_release, "field 'mBtnRelease'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FGroupReleaseActivity target = this.target;
        // Guards against a second unbind; because the target is cleared first, any later call
        // fails here instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling drops the activity's references to views of the old layout; these fields must be
        // bound again before they are used.
        target.mBarTitle = null;
        target.mBarBack = null;
        target.mInType = null;
        target.mReType = null;
        target.mInLocation = null;
        target.mReLocation = null;
        target.mInGroupName = null;
        target.mInGroupLength = null;
        target.mInMasterWeChatName = null;
        target.mImageAddWeChatGroupIcon = null;
        target.mImgAddIconHint = null;
        target.mImageAddWeChatGroupCode = null;
        target.mImgGroupCodeHint = null;
        target.mImageAddMasterCode = null;
        target.mImgMasterCodeHint = null;
        target.mEditIntroduce = null;
        target.mEditContact = null;
        target.mEditContactTel = null;
        target.mEditContactQq = null;
        target.mBtnRelease = null;
    }
}
