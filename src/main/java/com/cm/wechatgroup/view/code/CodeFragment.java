package com.cm.wechatgroup.view.code;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.utils.GlideUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * One QR picture of a detail screen; a long press saves it to the gallery.
 */
public class CodeFragment extends BaseMvpFragment<CodePresenter> implements CodeView {

    @BindView(R.id.img_code)
    ImageView mImgCode;

    /**
     * type tells the page's place in the pager: 0 group code, 1 owner or account code.
     */
    public static CodeFragment newInstance(int type, String qrUrl) {
        CodeFragment fragment = new CodeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("qr_url", qrUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_code;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void loadData() {
        GlideUtils.loadCodeIcon(mContext, getArguments().getString("qr_url"), mImgCode);
        mPresenter.addRxJava(RxView.longClicks(mImgCode)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> save()));
    }

    /**
     * Runs again from onRequestPermissionsResult once both permissions are granted.
     */
    @AfterPermissionGranted(119)
    private void save() {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            mPresenter.makeSave(getArguments().getString("qr_url"));
        } else {
            requestPermissions(perms, 119);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public CodePresenter createPresenter() {
        return new CodePresenter(this);
    }

    @Override
    public void showDialog(String message) {

    }

    @Override
    public void dismissDialog() {

    }
}
