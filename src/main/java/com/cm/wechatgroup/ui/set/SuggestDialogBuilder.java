/*
 * Builds a QMUI auto-resizing dialog whose content is inflated from the suggestion layout. Views
 * are bound inside onBuildContent, so getEditSuggest returns null until the dialog content has
 * been built.
 */
package com.cm.wechatgroup.ui.set;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cm.wechatgroup.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class SuggestDialogBuilder extends QMUIDialog.AutoResizeDialogBuilder {
    private Context mContext;

    public SuggestDialogBuilder(Context context) {
        super(context);
        mContext = context;
    }

    @BindView(R.id.edit_suggest)
    EditText mEditSuggest;

    public EditText getEditSuggest() {
        return mEditSuggest;
    }

    @Override
    public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
        // attachToRoot is false, so the parent only supplies layout params and the returned view
        // is attached by the caller.
        View content = LayoutInflater.from(mContext).inflate(R.layout.dialog_suggest, parent, false);
        ButterKnife.bind(this, content);
        return content;
    }

}
