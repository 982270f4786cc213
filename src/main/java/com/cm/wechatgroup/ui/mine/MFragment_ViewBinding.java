/*
 * Connects MFragment's seven view fields to the views in its inflated layout and later releases
 * them. The constructor looks each id up in the source view, and findRequiredViewAsType throws an
 * exception naming the field if a view is missing or has the wrong type. unbind nulls every field
 * and clears the target, so a second call throws IllegalStateException.
 */
package com.cm.wechatgroup.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cm.wechatgroup.R;

public class MFragment_ViewBinding implements Unbinder {
    private MFragment target;

    @UiThread
    public MFragment_ViewBinding(MFragment target, View source) {
        this.target = target;

        // Each id must exist in the fragment_person layout that the fragment returns from
        // setLayoutId.
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mEdit'", RelativeLayout.class);
        target.mMyRelease = Utils.findRequiredViewAsType(source, R.id.my_release, "field 'mMyRelease'", RelativeLayout.class);
        target.mMyCollect = Utils.findRequiredViewAsType(source, R.id.my_collect, "field 'mMyCollect'", RelativeLayout.class);
        target.mMyWallet = Utils.findRequiredViewAsType(source, R.id.my_wallet, "field 'mMyWallet'", RelativeLayout.class);
        target.mSetRecycler = Utils.findRequiredViewAsType(source, R.id.set_recycler, "field 'mSetRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIcon = null;
        target.mName = null;
        target.mEdit = null;
        target.mMyRelease = null;
        target.mMyCollect = null;
        target.mMyWallet = null;
        target.mSetRecycler = null;
    }
}
