/*
 * Shows the profile passed in the launching intent and lets the user change nickname, region, sex
 * and avatar, saving them through ApiService.changeInfo. onCreate fills the views and subscribes
 * to the clicks. The picker result in onActivityResult replaces mHeadPicPath. The save button
 * validates the fields and calls makeSave. makeSave sends the change directly when the avatar is
 * unchanged; otherwise it first uploads the new image through OssClient and chains the change
 * request onto the upload result.
 */
package com.cm.wechatgroup.ui.change.info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseActivity;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.ChangeInfoBody;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.UserInfoEntity;
import com.cm.wechatgroup.retrofit.ex.UploadException;
import com.cm.wechatgroup.retrofit.oss.OssClient;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.preview.PickerActivity;
import com.cm.wechatgroup.ui.preview.entity.Media;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.FileUtils;
import com.cm.wechatgroup.utils.GlideUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 修改用户个人资料
 */
public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.rl_icon)
    RelativeLayout mRlIcon;
    @BindView(R.id.edit_nick_name)
    EditText mEditNickName;
    @BindView(R.id.edit_region)
    TextView mTextRegion;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocation;
    @BindView(R.id.edit_sex)
    TextView mEditSex;
    @BindView(R.id.rl_sex)
    RelativeLayout mRlSex;
    @BindView(R.id.btn_save)
    Button mBtnSave;
    @BindView(R.id.img_header)
    ImageView mHeader;

    /**
     * Profile passed in under the intent extra "data"; its head picture is the baseline that
     * makeSave compares against.
     */
    private UserInfoEntity entity;
    private ApiService mApiService = new RetrofitClient()
            .getApiService("https://wgapi.app.example/wechat-group/");
    /**
     * Avatar to save: it starts as the existing remote head picture and becomes a local file path
     * once the picker returns an accepted image.
     */
    private String mHeadPicPath = "";
    /**
     * Fixed list shown as the hot cities in the region picker.
     */
    public List<HotCity> hotCities = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        mBarTitle.setText("个人资料");
        // Precondition: the launching intent must carry a UserInfoEntity under "data", because its
        // fields are read straight away.
        entity = (UserInfoEntity) getIntent().getSerializableExtra("data");
        GlideUtils.loadCircleIcon(mContext, entity.getData().getHeadPic(), mHeader);
        mEditNickName.setText(entity.getData().getNickname());
        mHeadPicPath = entity.getData().getHeadPic();
        String sex = entity.getData().getSex();
        // An empty sex or "未知" is shown as "男", so the sex field is never left empty.
        if (TextUtils.isEmpty(sex) || "未知".equals(sex)) {
            mEditSex.setText("男");
        } else {
            mEditSex.setText(sex);
        }
        mTextRegion.setText(entity.getData().getRegion());

        addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> finish()));

        // Request code 1 opens the picker; onActivityResult reads the picker's "select_result"
        // list.
        addRxJava(RxView.clicks(mRlIcon).compose(RxSchedulerHelper.view_main(1)).subscribe(o ->
                startActivityForResult(new Intent(mContext, PickerActivity.class), 1)));

        addRxJava(RxView.clicks(mRlLocation).compose(RxSchedulerHelper.view_main(1)).subscribe(o ->
                CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(R.style.CustomTheme)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        if (data == null)
                            return;
                        mTextRegion.setText(data.getName());
                    }

                    @Override
                    public void onLocate() {
                    }
                }).show()));

        String[] sexOptions = new String[]{"男", "女"};
        // The dialog writes the chosen label into mEditSex, which the save handler later reads as
        // the sex value.
        addRxJava(RxView.clicks(mEditSex).compose(RxSchedulerHelper.view_main(1)).subscribe(o ->
                new QMUIDialog.CheckableDialogBuilder(mContext)
                .setCheckedIndex(0)
                .addItems(sexOptions, (dialog, which) -> {
                    mEditSex.setText(sexOptions[which]);
                    dialog.dismiss();
                }).show()));


        // The fields are checked in the order nickname, region, sex; the first empty one shows a
        // toast and stops the save before any request is sent.
        addRxJava(RxView.clicks(mBtnSave).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            String nickName = mEditNickName.getText().toString();
            if (TextUtils.isEmpty(nickName)) {
                ToastUtil.showShortToast("请填写您的新昵称");
                return;
            }
            String region = mTextRegion.getText().toString();
            if (TextUtils.isEmpty(region)) {
                ToastUtil.showShortToast("请选择您的所在地");
                return;
            }
            String chosenSex = mEditSex.getText().toString();
            if (TextUtils.isEmpty(chosenSex)) {
                ToastUtil.showShortToast("请选择您的性别");
                return;
            }
            ChangeInfoBody body = new ChangeInfoBody();
            body.setNickname(nickName);
            body.setRegion(region);
            body.setSex(chosenSex);
            body.setUserId(entity.getData().getUserId());
            // A fresh image name from CommonUtils.makeImgPath is passed on every save, but it is
            // used only when the avatar has changed.
            makeSave(CommonUtils.makeImgPath(), mHeadPicPath, body);
        }));
    }

    /**
     * Shows the progress dialog that the observer's callbacks close. Comparing mHeadPicPath with
     * the profile's head picture picks the branch. If it is unchanged, the existing URL is kept
     * and changeInfo is sent alone. If it changed, the file at path is uploaded under name, and
     * changeInfo is then sent with the new URL.
     */
    private void makeSave(String name, String path, ChangeInfoBody changeInfoBody) {
        startDialog("正在修改个人信息");
        if (mHeadPicPath.equals(entity.getData().getHeadPic())) {
            changeInfoBody.setHeadPic(mHeadPicPath);
            mApiService.changeInfo(changeInfoBody.getUserId(), changeInfoBody)
                    .compose(RxSchedulerHelper.io_main())
                    .subscribe(getObserver());
        } else {

            // The upload's Flowable becomes an Observable so that flatMap can chain the Observable
            // returned by changeInfo; if the upload fails, changeInfo is skipped and the
            // observer's onError runs.
            OssClient.getInstant().uploadImg(OssClient.UploadType.USER_ICON, name, path)
                    .toObservable()
                    .flatMap((Function<PutObjectResult, ObservableSource<GeneralEntity>>) putObjectResult -> {
                        if (putObjectResult != null) {
                            // This prefix must match keyPrefix(USER_ICON), or the stored URL would
                            // not point at the uploaded object.
                            changeInfoBody.setHeadPic(CommonUtils.backImgUrl("user-head/" + name));
                            return mApiService.changeInfo(changeInfoBody.getUserId(), changeInfoBody).compose(RxSchedulerHelper.io_main());
                        } else {
                            // A null result becomes an UploadException error, which the observer
                            // reports through ApiException.handleException.
                            return Observable.error(new UploadException());
                        }
                    })
                    .subscribe(getObserver());
        }
    }

    @NonNull
    private BaseObserver<GeneralEntity> getObserver() {
        return new BaseObserver<GeneralEntity>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }
            @Override
            public void doOnError(String message, int code) {
                cancelDialog();
                ToastUtil.showShortToast(message);
            }

            @Override
            public void doOnNext(GeneralEntity generalEntity) {
                cancelDialog();
                if (generalEntity.getCode() == 0){
                    ToastUtil.showShortToast("修改成功");
                    finish();
                }else{
                    ToastUtil.showShortToast(generalEntity.getMsg());
                }
            }

            // Nothing is needed here, because doOnNext or doOnError has already closed the dialog.
            @Override
            public void doOnCompleted() {

            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying data is handled whatever its request or result code; with no data,
        // the avatar stays as it was.
        if (data == null) {
            return;
        }
        List<Media> select = data.getParcelableArrayListExtra("select_result");
        if (select != null && !select.isEmpty()) {
            // Oversized files are rejected before mHeadPicPath changes, so a later save keeps the
            // previous avatar.
            if (!FileUtils.getFileCanLoad(select.get(0).path)){
                ToastUtil.showShortToast("图片尺寸太大,请裁剪后再进行上传");
                return;
            }
            // Only the first selected item becomes the new avatar; it is shown at once but not
            // uploaded until save.
            mHeadPicPath = select.get(0).path;
            GlideUtils.loadCircleIcon(mContext, mHeadPicPath, mHeader);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_info;
    }
}
