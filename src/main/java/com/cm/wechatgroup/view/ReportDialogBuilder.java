package com.cm.wechatgroup.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cm.wechatgroup.R;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class ReportDialogBuilder extends QMUIDialog.QMUIDialogBuilder<ReportDialogBuilder> {
    private Context mContext;

    public ReportDialogBuilder(Context context) {
        super(context);
        mContext = context;
    }

    @BindView(R.id.content_report)
    EditText mContentReport;

    /**
     * Null until onBuildContent has inflated and bound the layout.
     */
    public EditText getContentReport() {
        return mContentReport;
    }

    @Override
    public View onBuildContent(QMUIDialog dialog, ScrollView parent) {
        View content = LayoutInflater.from(mContext).inflate(R.layout.dialog_report, parent, false);
        // Binds this builder's fields to views in the inflated content, not in the dialog window.
        ButterKnife.bind(this, content);
        return content;
    }

}
