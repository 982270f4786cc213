/*
 * Builds a QMUI auto-resizing dialog whose content is the dialog_share_code layout, and exposes
 * its code TextView so callers can write text into it. onBuildContent inflates the layout and
 * binds mCode, so getCode returns null until the dialog content has been built.
 */
package com.cm.wechatgroup.ui.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cm.wechatgroup.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class InvitationDialog extends QMUIDialog.AutoResizeDialogBuilder {

    @BindView(R.id.code)
    TextView mCode;

    private Context mContext;

    public InvitationDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_code, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public TextView getCode() {
        return mCode;
    }
}
