/*
 * Fills and clears the dialog's mCode field: the constructor looks up R.id.code in the inflated
 * view and casts it to TextView, and unbind nulls the field and drops the target so that a second
 * unbind throws.
 */
package com.cm.wechatgroup.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class InvitationDialog_ViewBinding implements Unbinder {
    private InvitationDialog target;

    @UiThread
    public InvitationDialog_ViewBinding(InvitationDialog target, View source) {
        this.target = target;

        target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCode = null;
    }
}
