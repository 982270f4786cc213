/*
 * Wires the activity's view fields to the views in its layout and clears them again. The
 * constructor looks up each id under the given root, checks its type and assigns it to the
 * matching field of target. unbind nulls every field and the stored target. The ids and types here
 * must stay in step with the @BindView fields in PersonInfoActivity.
 */
package com.cm.wechatgroup.ui.change.info;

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

public class PersonInfoActivity_ViewBinding implements Unbinder {

    private PersonInfoActivity target;

    @UiThread
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // With no explicit root, the window's decor view is searched, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted field
        // name appears in that error message.
        target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mBarTitle'", TextView.class);
        target.mBarBack = Utils.findRequiredViewAsType(source, R.id.bar_back, "field 'mBarBack'", RelativeLayout.class);
        target.mRlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'mRlIcon'", RelativeLayout.class);
        target.mEditNickName = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'mEditNickName'", EditText.class);
        target.mTextRegion = Utils.findRequiredViewAsType(source, R.id.edit_region, "field 'mTextRegion'", TextView.class);
        target.mRlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'mRlLocation'", RelativeLayout.class);
        target.mEditSex = Utils.findRequiredViewAsType(source, R.id.edit_sex, "field 'mEditSex'", TextView.class);
        target.mRlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'mRlSex'", RelativeLayout.class);
        target.mBtnSave= Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'mBtnSave'", Button.class);
        target.mHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'mHeader'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // running again.
        PersonInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBarTitle = null;
        target.mBarBack = null;
        target.mRlIcon = null;
        target.mEditNickName = null;
        target.mTextRegion = null;
        target.mRlLocation = null;
        target.mEditSex = null;
        target.mRlSex = null;
        target.mBtnSave = null;
        target.mHeader = null;
    }
}
