/*
 * Screen for publishing a group. initData asks the presenter for the releasable types, and
 * initView wires the title bar, type and location pickers, group-name limit, the three image slots
 * and the release button. All three image slots share one picker activity. mImageStatus records
 * which slot was tapped, so onActivityResult knows where the chosen local path goes. On release,
 * the form is checked field by field, the type name is mapped to its code, and a logged-in user id
 * is required. The filled body then goes to the presenter's uploadAndRelease. The presenter
 * answers through uploadSuccess, uploadError and the dialog callbacks.
 */
package com.cm.wechatgroup.f.release.g;

import android.annotation.SuppressLint;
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
import com.cm.wechatgroup.retrofit.entity.FReleaseGroupBody;
import com.cm.wechatgroup.retrofit.entity.GroupCanReleaseEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.preview.PickerActivity;
import com.cm.wechatgroup.ui.preview.entity.Media;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.FileUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class FGroupReleaseActivity extends BaseMvpActivity<FGroupReleasePresenter> implements FGroupReleaseView {


    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.in_location)
    TextView mInLocation;
    @BindView(R.id.re_location)
    RelativeLayout mReLocation;
    @BindView(R.id.in_type)
    TextView mInType;
    @BindView(R.id.re_type)
    RelativeLayout mReType;
    @BindView(R.id.in_group_name)
    EditText mInGroupName;
    @BindView(R.id.in_master_name)
    EditText mInMasterWeChatName;
    @BindView(R.id.edit_introduce)
    EditText mEditIntroduce;
    @BindView(R.id.edit_contact_tel)
    EditText mEditContactTel;
    @BindView(R.id.edit_contact)
    EditText mEditContact;
    @BindView(R.id.edit_contact_qq)
    EditText mEditContactQq;
    @BindView(R.id.btn_release)
    Button mBtnRelease;

    @BindView(R.id.more_group_name)
    TextView mInGroupLength;
    @BindView(R.id.image_add_group)
    ImageView mImageAddWeChatGroupIcon;
    @BindView(R.id.image_add_code)
    ImageView mImageAddWeChatGroupCode;
    @BindView(R.id.image_add_master_code)
    ImageView mImageAddMasterCode;
    @BindView(R.id.image_add_group_icon_hint)
    ImageView mImgAddIconHint;
    @BindView(R.id.image_add_group_code_hint)
    ImageView mImgGroupCodeHint;
    @BindView(R.id.image_add_master_code_hint)
    ImageView mImgMasterCodeHint;
    /**
     * These local file paths start empty and are set only in onActivityResult. makeReleaseMsg
     * treats an empty value as an image not yet chosen.
     */
    private String mIconUrl = "";
    private String mCodeUrl = "";
    private String mMasterCodeUrl = "";
    private String mTypeName = "";
    /**
     * This selects the slot that the next picker result fills: 0 is the group icon, 1 the group QR
     * code, 2 the owner QR code. The starting 3 matches no branch, so a result that arrives before
     * any slot is tapped changes nothing.
     */
    private int mImageStatus = 3;

    @Override
    public FGroupReleasePresenter createPresenter() {
        return new FGroupReleasePresenter(this);
    }

    @Override
    protected void initData() {
        mPresenter.getGroupReleaseType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fake_group_release;
    }

    @Override
    protected void initView() {
        initBar();
        initTypeClick();
        initLocationClick();
        initGroupNameEvent();
        initAddGroupIcon();
        initRelease();
    }

    private void initRelease() {
        mPresenter.addRxJava(RxView.clicks(mBtnRelease).compose(RxSchedulerHelper.view_main(1)).subscribe(aVoid -> {
            makeReleaseMsg();
        }));
    }

    /**
     * 发布点击事件
     * 1:做表单校验
     * 2:如果都正确,则提交发布数据
     */
    private void makeReleaseMsg() {
        // Checks run in order, and the first failure shows a toast and returns. A tap therefore
        // reports at most one problem.
        String mTextTypeCode = mInType.getText().toString();
        if (TextUtils.isEmpty(mTextTypeCode)) {
            ToastUtil.showShortToast("请选择您要发布的群类型");
            return;
        } else {
            // This maps the shown type name to its code. If no entry matches, the variable keeps
            // the display name, and that is what gets sent as the type code.
            for (int i = 0; i < mPresenter.mGroupCanReleaseEntity.getData().size(); i++) {
                GroupCanReleaseEntity.DataBean mDataBean = mPresenter.mGroupCanReleaseEntity.getData().get(i);
                if (mDataBean.getTypeName().equals(mTextTypeCode)) {
                    mTextTypeCode = mDataBean.getTypeCode();
                    break;
                }
            }

        }
        String mTextLocation = mInLocation.getText().toString();
        if (TextUtils.isEmpty(mTextLocation)) {
            ToastUtil.showShortToast("请选择您要发布的群的所在地");
            return;
        }
        String mTextGroupName = mInGroupName.getText().toString();
        if (TextUtils.isEmpty(mTextGroupName)) {
            ToastUtil.showShortToast("请选择您要发布的群的名称");
            return;
        }
        String mTextGroupOwnerWeChat = mInMasterWeChatName.getText().toString();
        if (TextUtils.isEmpty(mTextGroupOwnerWeChat)) {
            ToastUtil.showShortToast("请填写您的微信号");
            return;
        }
        if (TextUtils.isEmpty(mIconUrl)) {
            ToastUtil.showShortToast("请选择您要发布的群的头像");
            return;
        }
        if (TextUtils.isEmpty(mCodeUrl)) {
            ToastUtil.showShortToast("请选择您要发布的群的二维码");
            return;
        }
        if (TextUtils.isEmpty(mMasterCodeUrl)) {
            ToastUtil.showShortToast("请选择您的微信身份二维码");
            return;
        }
        String mTextGroupDesc = mEditIntroduce.getText().toString();
        if (TextUtils.isEmpty(mTextGroupDesc)) {
            ToastUtil.showShortToast("请对您的群进行下简单描述");
            return;
        }
        // Phone, contact person and QQ have no checks, so empty values are sent as they are.
        String mTextTel = mEditContactTel.getText().toString();
        String mTextContactPerson = mEditContact.getText().toString();
        String mTextQQ = mEditContactQq.getText().toString();
        FReleaseGroupBody fBody = new FReleaseGroupBody();
        fBody.setContactPerson(mTextContactPerson);
        fBody.setContactPhone(mTextTel);
        fBody.setContactQq(mTextQQ);
        fBody.setGroupDescription(mTextGroupDesc);
        fBody.setGroupHeadPic(mIconUrl);
        fBody.setGroupName(mTextGroupName);
        fBody.setGroupOwnerQrCode(mMasterCodeUrl);
        fBody.setGroupOwnerWechat(mTextGroupOwnerWeChat);
        fBody.setGroupQrCode(mCodeUrl);
        fBody.setGroupRegion(mTextLocation);
        fBody.setTypeCode(mTextTypeCode);
        fBody.setTypeName(mTypeName);
        // Login is checked only after the body is built. A missing user or a user id of 0 both
        // stop the release before anything is uploaded.
        if (CommonUtils.getUserMsg() == null) {
            ToastUtil.showShortToast("您还没有登录,请先进行登录");
            return;
        }
        int mUserId = CommonUtils.getUserMsg().getUserId();
        if (mUserId == 0) {
            ToastUtil.showShortToast("请先进行登录");
            return;
        }
        fBody.setUserId(mUserId);
        mPresenter.uploadAndRelease(fBody);
    }

    /**
     * 初始化发布页面的三个添加图片操作
     */
    private void initAddGroupIcon() {
        //微信群头像
        mPresenter.addRxJava(RxView.clicks(mImageAddWeChatGroupIcon).compose(RxSchedulerHelper.view_main(1)).subscribe(aVoid -> {
            mImageStatus = 0;
            // All three slots use request code 1. onActivityResult ignores requestCode and
            // resultCode and relies only on mImageStatus to pick the target.
            Intent i = new Intent(mContext, PickerActivity.class);
            startActivityForResult(i, 1);
        }));
        //微信群二维码
        mPresenter.addRxJava(RxView.clicks(mImageAddWeChatGroupCode).compose(RxSchedulerHelper.view_main(1)).subscribe(aVoid -> {
            mImageStatus = 1;
            Intent i = new Intent(mContext, PickerActivity.class);
            startActivityForResult(i, 1);
        }));
        //群主微信身份二维码
        mPresenter.addRxJava(RxView.clicks(mImageAddMasterCode).compose(RxSchedulerHelper.view_main(1)).subscribe(aVoid -> {
            mImageStatus = 2;
            Intent i = new Intent(mContext, PickerActivity.class);
            startActivityForResult(i, 1);
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no data comes back or the list is empty, the method returns and leaves every slot
        // as it was.
        ArrayList<Media> mList = data == null ? null : data.getParcelableArrayListExtra("select_result");
        if (mList == null || mList.isEmpty()) {
            return;
        } else {
            // Only the first selected item is used. If FileUtils rejects it, a toast is shown and
            // the slot keeps its previous image and path.
            if (!FileUtils.getFileCanLoad(mList.get(0).path)) {
                ToastUtil.showShortToast("图片尺寸太大,请裁剪后再进行上传");
                return;
            }
        }
        // Each branch hides the slot's hint image, stores the path that makeReleaseMsg later
        // checks, and previews the picture in the tapped view.
        if (mImageStatus == 0) {
            mImgAddIconHint.setVisibility(View.GONE);
            mIconUrl = mList.get(0).path;
            Glide.with(mContext).asBitmap().load(mIconUrl).into(mImageAddWeChatGroupIcon);
        } else if (mImageStatus == 1) {
            mImgGroupCodeHint.setVisibility(View.GONE);
            mCodeUrl = mList.get(0).path;
            Glide.with(mContext).asBitmap().load(mList.get(0).path).into(mImageAddWeChatGroupCode);
        } else if (mImageStatus == 2) {
            mImgMasterCodeHint.setVisibility(View.GONE);
            mMasterCodeUrl = mList.get(0).path;
            Glide.with(mContext).asBitmap().load(mList.get(0).path).into(mImageAddMasterCode);
        }
    }


    @SuppressLint("SetTextI18n")
    private void initGroupNameEvent() {
        mPresenter.addRxJava(RxTextView.textChanges(mInGroupName).subscribeOn(AndroidSchedulers.mainThread()).subscribe(charSequence -> {
            // This caps the name at 20 characters. Pasting 25 characters trims it to the first 20
            // and writes it back, which fires this subscriber again with 20 characters. The cursor
            // then moves to the end, and the counter reads "20/20".
            if (charSequence.length() > 20) {
                charSequence = charSequence.subSequence(0, 20);
                mInGroupName.setText(charSequence);
                mInGroupName.setSelection(mInGroupName.length());
            }
            mInGroupLength.setText(charSequence.length() + "/20");
        }));
    }

    private void initLocationClick() {
        mPresenter.addRxJava(RxView.clicks(mReLocation).compose(RxSchedulerHelper.view_main(1)).subscribe(aVoid -> {
            showPicker();
        }));
    }

    @SuppressLint("CheckResult")
    private void initTypeClick() {
        mPresenter.addRxJava(RxView.clicks(mReType).compose(RxSchedulerHelper.view_main(1)).subscribe(aVoid -> {
            // The type dialog opens only when the presenter's flag is true and its entity is
            // non-null. Both other cases show the same retry toast.
            if (mPresenter.isTypeCanUse) {
                if (mPresenter.mGroupCanReleaseEntity == null) {
                    ToastUtil.showShortToast("类型数据源查询出错,请重试");
                } else {
                    // The dialog always starts with the first item checked, even after an earlier
                    // choice. Picking an item fills mInType, which makeReleaseMsg later maps back
                    // to a code.
                    String[] list = CommonUtils.splitGroupTypeEntity(mPresenter.mGroupCanReleaseEntity.getData());
                    new QMUIDialog.CheckableDialogBuilder(mContext)
                            .setCheckedIndex(0)
                            .addItems(list, (dialog, which) -> {
                                mInType.setText(list[which]);
                                // mTypeName gets the same display string as mInType.
                                mTypeName = list[which];
                                dialog.dismiss();
                            })
                            .show();
                }
            } else {
                ToastUtil.showShortToast("类型数据源查询出错,请重试");
            }
        }));
    }

    /**
     * 初始化标题栏
     */
    private void initBar() {
        mBarTitle.setText("发布微信群");
        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(aVoid -> {
            finish();
        }));
    }

    /**
     * 初始化城市选择器
     */
    private void showPicker() {
        // The presenter's city data is initialised first, so that its hotCities list is filled
        // when handed to the picker.
        mPresenter.initCityPickerData();
        CityPicker.getInstance().setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(R.style.CustomTheme)
                .setHotCities(mPresenter.hotCities)
                .setOnPickListener(new OnPickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onPick(int position, City data) {
                        // A null pick is ignored. Otherwise only the city name is written into the
                        // location field, and that name is later sent as the group region.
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
    public void uploadSuccess() {
        ToastUtil.showShortToast("群发布成功");
        cancelDialog();
        finish();
    }

    @Override
    public void uploadError() {
        // On failure the activity stays open with its fields and images intact, so the user can
        // tap release again.
        cancelDialog();
        ToastUtil.showShortToast("群发布失败");

    }

    @Override
    public void showDialog(String msg) {
        startDialog(msg);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }
}
