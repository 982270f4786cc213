/*
 * Settings screen that shows the user's avatar, nickname, region, sex and phone from the
 * UserInfoEntity in the launching intent, and lets the user change them. initData hands that
 * entity to the presenter and fills mChangeInfoBody. Every edit changes this one request body and
 * sends it again in full, so each update carries all current fields. Avatar picks come back
 * through onActivityResult, region picks through the CityPicker listener and sex through a dialog,
 * while nickname changes arrive as an UpdateNameAndIconEvent over EventBus. SetPresenter makes the
 * network calls and reports back through the SetView callbacks.
 */
package com.cm.wechatgroup.ui.set;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.event.ClearEvent;
import com.cm.wechatgroup.event.UpdateLocationEvent;
import com.cm.wechatgroup.event.UpdateNameAndIconEvent;
import com.cm.wechatgroup.retrofit.entity.ChangeInfoBody;
import com.cm.wechatgroup.retrofit.entity.UserInfoEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.change.name.ChangeNickNameActivity;
import com.cm.wechatgroup.ui.change.phone.ChangePhoneActivity;
import com.cm.wechatgroup.ui.change.pwd.PassWordChangeActivity;
import com.cm.wechatgroup.ui.preview.PickerActivity;
import com.cm.wechatgroup.ui.preview.entity.Media;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.EventBusUtil;
import com.cm.wechatgroup.utils.FileUtils;
import com.cm.wechatgroup.utils.GlideUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetActivity extends BaseMvpActivity<SetPresenter> implements SetView {
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.rl_icon)
    RelativeLayout mRlIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.rl_name)
    RelativeLayout mRlName;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocation;
    @BindView(R.id.rl_sex)
    RelativeLayout mRlSex;
    @BindView(R.id.rl_tel)
    RelativeLayout mRlTel;
    @BindView(R.id.pwd)
    TextView mPwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout mRlPwd;
    @BindView(R.id.tel)
    TextView mTel;
    @BindView(R.id.quit)
    Button mQuit;
    @BindView(R.id.sex)
    TextView mSex;
    /**
     * Last position reported by the presenter's location client, handed to CityPicker as the
     * located city; it stays null until a non-null fix arrives.
     */
    private LocatedCity mLocatedCity;
    /**
     * Holds all editable fields at once; each handler changes one field and resends the whole
     * object, so it must be filled from the entity before any edit is sent.
     */
    private ChangeInfoBody mChangeInfoBody;
    /**
     * Choices for the sex dialog; the tapped index picks the text written to both the label and
     * the body.
     */
    String[] items = {"男", "女"};


    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView() {

    }


    @Override
    protected void initData() {
        makeIn();
        mBarTitle.setText("设置");
        // Location is requested before any click, so a fix may already be stored when the city
        // picker opens; without permission nothing is requested and the picker gets a null located
        // city.
        mPresenter.initGps();
        mChangeInfoBody = new ChangeInfoBody();
        // The presenter keeps the entity so the nickname event handler can patch it; if no extra
        // was sent it stays null and the fields below keep their layout text.
        mPresenter.mEntity = (UserInfoEntity) getIntent().getSerializableExtra("data");
        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> finish()));

        if (mPresenter.mEntity != null) {
            UserInfoEntity mEntity = mPresenter.mEntity;
            GlideUtils.loadCircleIcon(mContext, mEntity.getData().getHeadPic(), mIcon);
            mName.setText(mEntity.getData().getNickname());
            mLocation.setText(mEntity.getData().getRegion());
            // An empty or unknown sex shows the first option; the body later copies the label
            // text, so it stores this fallback rather than the raw value.
            if (TextUtils.isEmpty(mEntity.getData().getSex()) || "未知".equals(mEntity.getData().getSex())) {
                mSex.setText("男");
            } else {
                mSex.setText(mEntity.getData().getSex());
            }

            mTel.setText(mEntity.getData().getPhone());
            mChangeInfoBody.setHeadPic(mEntity.getData().getHeadPic());
            mChangeInfoBody.setNickname(mEntity.getData().getNickname());
            mChangeInfoBody.setRegion(mEntity.getData().getRegion());
            mChangeInfoBody.setSex(mSex.getText().toString());
            mChangeInfoBody.setUserId(mEntity.getData().getUserId());
        }

        // The picker is launched with request code 1; onActivityResult reads only the returned
        // data, not the request or result code.
        mPresenter.addRxJava(RxView.clicks(mRlIcon).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            Intent intent = new Intent(mContext, PickerActivity.class);
            startActivityForResult(intent, 1);
        }));

        mPresenter.addRxJava(RxView.clicks(mRlName).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            // Without the entity the body lacks the user id and the other fields, so the nickname
            // screen is not opened.
            if (mPresenter.mEntity == null) {
                ToastUtil.showShortToast("个人数据准备中");
            } else {
                // The nickname screen sends a copy of mChangeInfoBody, so the earlier edits go with
                // the new name.
                Intent intent = new Intent(mContext, ChangeNickNameActivity.class);
                intent.putExtra("data", mChangeInfoBody);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_slience);
            }
        }));

        mPresenter.addRxJava(RxView.clicks(mRlLocation).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> showPicker()));
        mPresenter.addRxJava(RxView.clicks(mRlSex).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            // The dialog opens with the first item checked whatever the label currently shows.
            new QMUIDialog.CheckableDialogBuilder(mContext)
                    .setCheckedIndex(0)
                    .addItems(items, (dialog, which) -> {
                        // which is the tapped index, 0 or 1; the label changes at once and the
                        // request goes out before the server has answered.
                        mSex.setText(items[which]);
                        mChangeInfoBody.setSex(items[which]);
                        mPresenter.updateUserInfo(mChangeInfoBody);
                        dialog.dismiss();
                    })
                    .show();

        }));
        mPresenter.addRxJava(RxView.clicks(mRlPwd).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            startActivity(new Intent(mContext, PassWordChangeActivity.class));
            overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_slience);
        }));
        mPresenter.addRxJava(RxView.clicks(mRlTel).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            startActivity(new Intent(mContext, ChangePhoneActivity.class));
            overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_slience);
        }));
        // Stored user data is cleared, then ClearEvent is posted so subscribers elsewhere can
        // react, and only then does the screen close.
        mPresenter.addRxJava(RxView.clicks(mQuit).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            CommonUtils.clearUserMsg();
            EventBusUtil.post(new ClearEvent("Clear"));
            finish();
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // no data when the picker was left without a selection
        if (data == null) {
            return;
        }
        // Only the first Media is used; with two images selected, only the first path is checked
        // and uploaded.
        ArrayList<Media> imgTemp = data.getParcelableArrayListExtra("select_result");
        if (imgTemp != null && !imgTemp.isEmpty()) {
            // An oversized file stops here with a toast and leaves the body's headPic unchanged.
            if (!FileUtils.getFileCanLoad(imgTemp.get(0).path)) {
                ToastUtil.showShortToast("图片尺寸太大,请裁剪后再进行上传");
            } else {
                // The local path goes into the body first; the presenter uploads it and swaps
                // headPic for the remote URL before calling the server.
                mChangeInfoBody.setHeadPic(imgTemp.get(0).path);
                mPresenter.updateUserInfoWithHeader(mChangeInfoBody);
            }
        }
    }

    /**
     * Refreshes the hot-city list from local storage, then opens CityPicker with it and the last
     * located city. A non-null pick passes through TextUtils.dealNoInCity into the body and is
     * sent; the label changes only when the presenter reports success through changeLocation.
     */
    private void showPicker() {
        mPresenter.initHotCitys();
        CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(R.style.CustomTheme)
                .setHotCities(mPresenter.mHotCities)
                .setLocatedCity(mLocatedCity)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        if (data == null) {
                            return;
                        }
                        mChangeInfoBody.setRegion(TextUtils.dealNoInCity(data.getName()));
                        mPresenter.updateUserInfo(mChangeInfoBody);
                    }

                    // Left empty, so the picker's locate action starts no new location request
                    // from here.
                    @Override
                    public void onLocate() {


                    }
                })
                .show();
    }


    /**
     * Runs on the main thread and reacts only to NICK_NAME. It writes into mEntity, which is set
     * whenever the nickname screen can be opened from here, and into mChangeInfoBody, so later
     * edits send the new name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(UpdateNameAndIconEvent e) {
        Logger.d(e.getContent() + e.getType().name());
        if (e.getType().equals(UpdateNameAndIconEvent.UserInfoType.NICK_NAME)) {
            mPresenter.mEntity.getData().setNickname(e.getContent());
            mChangeInfoBody.setNickname(e.getContent());
            mName.setText(e.getContent());
        }
    }

    @Override
    public SetPresenter createPresenter() {
        return new SetPresenter(this);
    }

    @Override
    public void showDialog(String content) {
        startDialog(content);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    @Override
    public void updateIcon(String url) {
        // The presenter passes the local file path, so the avatar reloads from the image just
        // picked.
        GlideUtils.loadCircleIcon(mContext, url, mIcon);
    }

    @Override
    public void updateLocationCity(LocatedCity data) {
        // A null result is ignored, so an earlier located city is kept.
        if (data != null) {
            mLocatedCity = data;
        }
    }

    @Override
    public void changeLocation(String region) {
        // Called after any successful updateUserInfo, sex changes included, and broadcasts the
        // body's region via UpdateLocationEvent.
        mLocation.setText(region);
        EventBusUtil.post(new UpdateLocationEvent(region));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered from onStart until onDestroy, so nickname events still arrive while the
        // nickname screen covers this one.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }
}
