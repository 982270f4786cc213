package com.cm.wechatgroup.ui.controller.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseDialogFragment;
import com.cm.wechatgroup.event.NeedPermission;
import com.cm.wechatgroup.event.PermissionSuccess;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.EventBusUtil;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateDialogFragment extends BaseDialogFragment {
    @BindView(R.id.number_progress_bar)
    NumberProgressBar mNumberProgressBar;
    @BindView(R.id.progress)
    LinearLayout mProgress;
    @BindView(R.id.cancel)
    TextView mCancel;
    @BindView(R.id.sure)
    TextView mSure;
    @BindView(R.id.bottom)
    LinearLayout mBottom;

    private int mSureTag = 0;
    private String mPath = "";

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    protected void initView() {
        addRxJava(RxView.clicks(mSure)
                .compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
                    if (mSureTag == 0) {
                        mProgress.setVisibility(View.VISIBLE);
                        EventBusUtil.post(new NeedPermission());
                    } else {
                        openFile(getContext(), new File(mPath));
                    }
                }));
        addRxJava(RxView.clicks(mCancel)
                .compose(RxSchedulerHelper.view_main(1)).subscribe(o -> System.exit(0)));
    }

    private void beginUpdate() {
        CharSequence sureText = mSure.getText();
        mSure.setText("正在升级中...");
        mSure.setEnabled(false);
        OkGo.<File>get(getArguments().getString("PATH"))
                .tag(getContext())
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        mSure.setEnabled(true);
                        mSure.setText("立即安装");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        mSureTag = 0;
                        mSure.setText(sureText);
                        mSure.setEnabled(true);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        mPath = progress.filePath;
                        String data = progress.fraction * 100 + "";
                        mNumberProgressBar.setProgress(Integer.parseInt(data.substring(0, data.indexOf("."))));
                    }
                });
        mSureTag = 1;
    }

    public void openFile(Context context, File file) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24，使用FileProvider兼容安装apk
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(context, "com.wechatgroup.fileprovider", file);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                Uri uri = Uri.fromFile(file);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.d(e.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requirePermission(PermissionSuccess permissionSuccess) {
        beginUpdate();
    }

    @Override
    protected void initSize() {
        EventBusUtil.register(this);
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ScreenUtils.dp2px(getContext(), 295);
        lp.height = ScreenUtils.dp2px(getContext(), 390);
        dialogWindow.setAttributes(lp);
    }

    public static UpdateDialogFragment newInstance(String path) {
        UpdateDialogFragment updateDialogFragment = new UpdateDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("PATH", path);
        updateDialogFragment.setArguments(bundle);
        return updateDialogFragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
