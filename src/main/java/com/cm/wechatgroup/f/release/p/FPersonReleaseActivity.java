/*
 * Screen for publishing a personal account: the user picks a type and a city, enters a nickname
 * and number, chooses an avatar and a QR-code image, writes an introduction, and presses release.
 * initView asks the presenter for the type list and wires each click stream, each passed through
 * RxSchedulerHelper.view_main(1) and registered with addRxJava. Image choices go out to
 * PickerActivity and come back through onActivityResult, where mClickType decides which slot the
 * path fills. makeRelease checks the required inputs in a fixed order, stops at the first gap with
 * a toast, and hands a filled FReleasePersonBody to the presenter, whose outcome returns through
 * uploadSuccess or uploadError.
 */
package com.cm.wechatgroup.f.release.p;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.FReleasePersonBody;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.preview.PickerActivity;
import com.cm.wechatgroup.ui.preview.entity.Media;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.FileUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

import java.util.ArrayList;

/**
 * 个人微信号发布
 */
public class FPersonReleaseActivity extends BaseMvpActivity<FPersonReleasePresenter> implements FPersonReleaseView {
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.in_type)
    TextView mInType;
    @BindView(R.id.re_type)
    RelativeLayout mReType;
    @BindView(R.id.in_location)
    TextView mInLocation;
    @BindView(R.id.re_location)
    RelativeLayout mReLocation;
    @BindView(R.id.in_we_chat_nick)
    EditText mInWeChatNick;
    @BindView(R.id.in_master_number)
    EditText mInMasterNumber;
    @BindView(R.id.image_add_wechat_icon)
    ImageView mImageAddWechatIcon;
    @BindView(R.id.image_add_wechat_icon_hint)
    ImageView mImgIconHint;
    @BindView(R.id.image_add_wechat_code)
    ImageView mImageAddWechatCode;
    @BindView(R.id.image_add_wechat_code_hint)
    ImageView mImgCodeHint;
    @BindView(R.id.edit_introduce)
    EditText mEditIntroduce;
    @BindView(R.id.edit_contact)
    EditText mEditContact;
    @BindView(R.id.edit_contact_tel)
    EditText mEditContactTel;
    @BindView(R.id.edit_contact_qq)
    EditText mEditContactQq;
    @BindView(R.id.btn_release)
    Button mBtnRelease;
    /**
     * 选择图片的本地路径
     */
    private String mCodeUrl;
    private String mIconUrl;
    /**
     * 点击的按钮 icon 0 code 1 master 2
     */
    private int mClickType = 2;


    /**
     * 选择的类型code
     */
    private String mTypeCode = "";

    @Override
    protected void initView() {
        // The type list is requested before any click is wired; the type dialog reads
        // mPresenter.mDataBeans and does nothing while that list is still empty.
        mPresenter.getAllType();
        initBar();
        initTypeClick();
        initLocationClick();
        initAddMasterCode();
        initRelease();
    }

    /**
     * 初始化类型点击事件
     */
    private void initTypeClick() {
        mPresenter.addRxJava(RxView.clicks(mReType)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(aVoid -> {
 // Clicks that arrive before the types have loaded are ignored, since the dialog would have no
 // items.
 if (mPresenter.mDataBeans.isEmpty()) {
				return;
			}
			// items is built from mDataBeans, and the chosen index is looked up again in
			// mDataBeans, so the two must keep the same order. For example, picking index 2 shows
			// items[2] and stores the type code of the third data bean.
			String[] items = CommonUtils.splitPersonTypeEntity(mPresenter.mDataBeans);
                    //显示项目
                    new QMUIDialog.CheckableDialogBuilder(mContext)
                            .setCheckedIndex(0)
                            .addItems(items, (dialog, which) -> {
                                mInType.setText(items[which]);
                                // Stores the code alongside the shown name, and makeRelease
                                // requires both of them.
                                mTypeCode = mPresenter.mDataBeans.get(which).getTypeCode();
                                dialog.dismiss();
                            })
                            .show();
                }));
    }

    /**
     * 初始化发布响应
     */
    private void initRelease() {
        // Each press of release runs the whole check-and-submit path in makeRelease.
        mPresenter.addRxJava(RxView.clicks(mBtnRelease)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(aVoid -> makeRelease()));
    }

    /**
     * 1 获取用户信息
     * 2 获取详情的数据
     * 3 提交后台和上传图片
     */
    private void makeRelease() {
        // A null user means no login, and the user id is needed for the body.
        LoginEntity.DataBean dataBean = CommonUtils.getUserMsg();
        if (dataBean == null) {
            ToastUtil.showShortToast("尚未登录,请先进行登录");
            return;
        }
        int userId = dataBean.getUserId();

        String typeName = mInType.getText().toString();
        // Both the shown type name and the stored code are checked, each with the same message.
        if (TextUtils.isEmpty(typeName)) {
            ToastUtil.showShortToast("请先选择发布个人号的类型");
            return;
        }
        if (TextUtils.isEmpty(mTypeCode)) {
            ToastUtil.showShortToast("请先选择发布个人号的类型");
            return;
        }
        String inLocation = mInLocation.getText().toString();
        if (TextUtils.isEmpty(inLocation)) {
            ToastUtil.showShortToast("请填写所在区域");
            return;
        }
        String wechatName = mInWeChatNick.getText().toString();
        if (TextUtils.isEmpty(wechatName)) {
            ToastUtil.showShortToast("请填写微信昵称");
            return;
        }
        String number = mInMasterNumber.getText().toString();
        if (TextUtils.isEmpty(number)) {
            ToastUtil.showShortToast("请填写微信号");
            return;
        }

        // Image paths are set only in onActivityResult, so these checks fail until the user has
        // picked both images.
        if (TextUtils.isEmpty(mIconUrl)) {
            ToastUtil.showShortToast("请上传微信头像");
            return;
        }
        if (TextUtils.isEmpty(mCodeUrl)) {
            ToastUtil.showShortToast("请上传微信二维码");
            return;
        }

        String description = mEditIntroduce.getText().toString();
        if (TextUtils.isEmpty(description)) {
            ToastUtil.showShortToast("请上传您的微信简介");
            return;
        }

        // The three contact fields are optional and are sent as entered, including empty strings.
        String contactPerson = mEditContact.getText().toString();

        String contactPhone = mEditContactTel.getText().toString();

        String contactQq = mEditContactQq.getText().toString();

        FReleasePersonBody body = new FReleasePersonBody();
        body.setContactPerson(contactPerson);
        body.setContactPhone(contactPhone);
        body.setContactQq(contactQq);
        body.setUserId(userId);
        body.setWechatDescription(description);
        // At this point the image fields hold local file paths from the picker.
        body.setWechatHeadPic(mIconUrl);
        body.setWechatName(wechatName);
        body.setWechatNumber(number);
        body.setWechatQrCode(mCodeUrl);
        body.setWechatRegion(inLocation);
        body.setTypeCode(mTypeCode);
        body.setTypeName(typeName);

        mPresenter.uploadAndRelease(body);
    }

    /**
     * 上传个人微信号图片
     */
    private void initAddMasterCode() {
        mPresenter.addRxJava(RxView.clicks(mImageAddWechatIcon)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(aVoid -> {
                    // mClickType records which image slot the picker result belongs to; both
                    // pickers use request code 1, so onActivityResult cannot tell them apart by
                    // code.
                    mClickType = 0;
                    startActivityForResult(new Intent(mContext, PickerActivity.class), 1);
                }));

        mPresenter.addRxJava(RxView.clicks(mImageAddWechatCode)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(aVoid -> {
                    mClickType = 1;
                    startActivityForResult(new Intent(mContext, PickerActivity.class), 1);
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data, or with an empty select_result list, leaves both slots unchanged.
        if (data == null) {
            return;
        }
        //解析返回数据
        ArrayList<Media> mList = data.getParcelableArrayListExtra("select_result");
       if (mList == null || mList.isEmpty()) {
			return;
		}
// Only the first selected media item is used, and FileUtils.getFileCanLoad must accept its path
// before it is stored.
if (!FileUtils.getFileCanLoad(mList.get(0).path)) {
			ToastUtil.showShortToast("图片尺寸太大,请裁剪后再进行上传");
			return;
		}
        // While mClickType still holds its initial 2, a returning pick matches neither branch and
        // is dropped.
        if (mClickType == 0) {
//个人微信图标
            mImgIconHint.setVisibility(View.GONE);
            mIconUrl = mList.get(0).path;
            Glide.with(mContext)
                    .asBitmap()
                    .load(mIconUrl)
                    .into(mImageAddWechatIcon);
        } else if (mClickType == 1) {
//个人微信码
            mImgCodeHint.setVisibility(View.GONE);
            mCodeUrl = mList.get(0).path;
            Glide.with(mContext)
                    .asBitmap()
                    .load(mCodeUrl)
                    .into(mImageAddWechatCode);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fake_person_release;
    }

    /**
     * 初始化头部信息
     */
    private void initBar() {
        mBarTitle.setText("发布个人微信号");
        // The back button only closes the screen, so entered data is not kept.
        mPresenter.addRxJava(RxView.clicks(mBarBack)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(aVoid -> finish()));
    }

    /**
     * 初始化选择居住地
     */
    private void initLocationClick() {
        mPresenter.addRxJava(RxView.clicks(mReLocation)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(aVoid -> showPicker()));
    }

    /**
     * 显示城市选择
     */
    private void showPicker() {
        // Fills mPresenter.hotCities before it is passed to setHotCities below.
        mPresenter.initCityPickerData();

        //直接显示热门城市
        CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(R.style.CustomTheme)
                .setHotCities(mPresenter.hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // A null pick leaves the location text unchanged; otherwise the city name
                        // becomes the region sent in the body.
                        if (data == null) {
                            return;
                        }
                        mInLocation.setText(data.getName());
                    }

                    @Override
                    public void onLocate() {
                    }
                })
                .show();
    }

    @Override
    public FPersonReleasePresenter createPresenter() {
        return new FPersonReleasePresenter(this);
    }

    @Override
    public void uploadSuccess() {
        ToastUtil.showShortToast("个人微信号发布成功");
        // Closes the dialog opened by showDialog. On success the activity also finishes, while on
        // error it stays open for another attempt.
        cancelDialog();
        finish();
    }

    @Override
    public void uploadError() {
        ToastUtil.showShortToast("发布失败");
        cancelDialog();
    }

    @Override
    public void showDialog(String s) {
        // showDialog and dismissDialog forward to the base activity's startDialog and
        // cancelDialog.
        startDialog(s);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }
}
