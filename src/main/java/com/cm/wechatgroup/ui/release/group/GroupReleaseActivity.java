/*
 * Collects a WeChat group listing and submits it through the presenter as a ReleaseGroupBody. The
 * listing holds a header image, a group QR code, the owner's QR code and WeChat ID, contact
 * fields, a city, a description and a two-level category. initData starts presenter requests for
 * price, city-picker data, location and categories, and the presenter answers through the
 * GroupReleaseView callbacks in the lower half of the class. All three image slots share one
 * picker launch, and the mImgType field decides which slot a result fills. makeRelease validates
 * the inputs and compares the balance with the category price, then either sends the body or opens
 * a top-up dialog that can lead to OrderActivity.
 */
package com.cm.wechatgroup.ui.release.group;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.request.RequestOptions;
import com.cm.wechatgroup.GlideApp;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.AllClassifyAllEntity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.cm.wechatgroup.retrofit.entity.ReleaseGroupBody;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.order.OrderActivity;
import com.cm.wechatgroup.ui.preview.PickerActivity;
import com.cm.wechatgroup.ui.preview.entity.Media;
import com.cm.wechatgroup.utils.BigDecimalUtil;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.FileUtils;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.en.ImgType;
import com.jakewharton.rxbinding2.view.RxView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class GroupReleaseActivity extends BaseMvpActivity<GroupReleasePresenter> implements GroupReleaseView {
    @BindView(R.id.close)
    LinearLayout mClose;
    @BindView(R.id.bar_title)
    TextView mTitle;

    @BindView(R.id.rl_group_header)
    RelativeLayout mRlGroupHeader;
    @BindView(R.id.rl_place)
    RelativeLayout mHeaderPlace;
    @BindView(R.id.ll_group_header)
    LinearLayout mLlGroupHeader;
    @BindView(R.id.group_header)
    ImageView mGroupHeader;
    @BindView(R.id.edit_group_name)
    EditText mGroupName;
    @BindView(R.id.edit_contract)
    EditText mEditContract;
    @BindView(R.id.edit_tel)
    EditText mEditTel;
    @BindView(R.id.edit_qq)
    EditText mEditQq;
    @BindView(R.id.group_location)
    TextView mGroupLocation;
    @BindView(R.id.edit_desc)
    EditText mEditGroupDesc;

    @BindView(R.id.round_group_code)
    RelativeLayout mRoundGroupCode;
    @BindView(R.id.rl_place_group)
    RelativeLayout mPlaceGroup;
    @BindView(R.id.place_more)
    ImageView mPlaceMore;
    @BindView(R.id.tv_group_code)
    TextView mTvGroupCode;
    @BindView(R.id.ll_group_code)
    LinearLayout mLlGroupCode;
    /**
     * Not bound from the layout: onActivityResult creates it the first time a group QR image is
     * chosen, so it is null until then.
     */
    ImageView mReleaseGroupCode;

    @BindView(R.id.round_number)
    RelativeLayout mRoundNumber;
    @BindView(R.id.rl_place_number)
    RelativeLayout mPlaceNumber;
    @BindView(R.id.place_location)
    ImageView mPlaceLocation;
    @BindView(R.id.tv_master_code)
    TextView mTvMasterCode;
    @BindView(R.id.ll_master_code)
    LinearLayout mLlMasterCode;
    /**
     * Same as mReleaseGroupCode, but for the owner's QR image; null until the first MASTER pick.
     */
    ImageView mReleaseMasterNumber;
    @BindView(R.id.edit_master_number)
    EditText mEditMasterNumber;

    @BindView(R.id.release_classify)
    RelativeLayout mReleaseClassify;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;

    @BindView(R.id.money)
    TextView mMoney;

    @BindView(R.id.btn_release)
    Button mBtnRelease;

    /**
     * Centre-crop options built in initData and shared by all three Glide loads in
     * onActivityResult.
     */
    private RequestOptions mRequestOptions;
    /**
     * Last location result from updateLocationCity, handed to the city picker as its located
     * entry; may stay null.
     */
    private LocatedCity mLocatedCity;

    /**
     * Target slot for the next picker result. Each click handler sets it right before goPickPic,
     * because every launch uses the same request code and the result carries no slot of its own.
     */
    private ImgType mImgType = ImgType.HEADER;
    /**
     * Local file paths returned by the picker; an empty string means not chosen yet. makeRelease
     * rejects empty values, and the GROUP and MASTER branches use emptiness to detect their first
     * pick.
     */
    private String mHeaderImgUrl = "";
    private String mGroupCodeUrl = "";
    private String mMasterNumberUrl = "";

    private OptionsPickerView mOptionsPickerView;
    /**
     * Second-level category names, index-aligned with options2Items and with
     * mPresenter.mClassifyDatas, which the picker callback indexes with the same position.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Set together with the third-level code and name only by the category picker callback; the
     * code "PACKET_WELFARE" selects the packet price instead of the group price.
     */
    private String mSecondCode = "";
    private String mSecondName = "";
    /**
     * Row i holds the third-level names belonging to options1Items[i].
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private String mThirdCode = "";
    private String mThirdName = "";

    private QMUIDialog mBackDialog;
    /**
     * Cached login data; re-read from CommonUtils wherever it is found null, and each such read is
     * checked again.
     */
    private LoginEntity.DataBean mUserInfo = null;

    /**
     * Filled either by the location callback or by a manual city pick; makeRelease refuses to send
     * while it is empty.
     */
    private String mProvince = "";

    /**
     * Price of the current category, compared with the balance in makeRelease; stays 0.00 until
     * price data arrives.
     */
    private double mCurrentMoney = 0.00;

    @Override
    protected void initData() {
        makeIn();
        mRequestOptions = new RequestOptions().centerCrop();
        // finish() does not end this method, so with no stored login the three presenter calls
        // below still run.
        mUserInfo = CommonUtils.getUserMsg();
        if (mUserInfo != null) {
            mPresenter.releasePrice(mUserInfo.getUserId());
        } else {
            finish();
        }
        mPresenter.initCityPickerData();
        mPresenter.initGps();
        mPresenter.allClassify();
    }


    @Override
    protected void initView() {
        mTitle.setText("发布微信群");
        mPresenter.addRxJava(RxView.clicks(mClose)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> GroupReleaseActivity.this.finish()));

        // The three image areas differ only in the slot they record before opening the picker.
        mPresenter.addRxJava(RxView.clicks(mRlGroupHeader)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    mImgType = ImgType.HEADER;
                    goPickPic();
                }));

        mPresenter.addRxJava(RxView.clicks(mRoundGroupCode)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    mImgType = ImgType.GROUP;
                    goPickPic();
                }));

        mPresenter.addRxJava(RxView.clicks(mRoundNumber)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    mImgType = ImgType.MASTER;
                    goPickPic();
                }));

        mPresenter.addRxJava(RxView.clicks(mReleaseClassify)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> makePicker()));

        mPresenter.addRxJava(RxView.clicks(mGroupLocation)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> showPicker()));

        mPresenter.addRxJava(RxView.clicks(mBtnRelease)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> makeRelease()));
    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns, so the user
     * sees one message at a time. Contact person, phone and QQ are never checked and may be sent
     * empty.
     */
    private void makeRelease() {
        String contractPerson = mEditContract.getText().toString();
        String contractTel = mEditTel.getText().toString();
        String contractQq = mEditQq.getText().toString();
        String groupCity = mGroupLocation.getText().toString();
        if (TextUtils.isEmpty(groupCity)) {
            ToastUtil.showShortToast("城市定位丢失,请尝试进行手动定位");
            return;
        }
        String groupDesc = mEditGroupDesc.getText().toString();
        if (TextUtils.isEmpty(groupDesc)) {
            ToastUtil.showShortToast("请对您要发布的群做简要描述");
            return;
        }
        if (TextUtils.isEmpty(mHeaderImgUrl)) {
            ToastUtil.showShortToast("请选择发布的群头像");
            return;
        }
        String groupName = mGroupName.getText().toString();
        if (TextUtils.isEmpty(groupName)) {
            ToastUtil.showShortToast("请输入您要发布的群名称");
            return;
        }
        if (TextUtils.isEmpty(mMasterNumberUrl)) {
            ToastUtil.showShortToast("请上传您的微信二维码图片");
            return;
        }
        String masterNumber = mEditMasterNumber.getText().toString();
        if (TextUtils.isEmpty(masterNumber)) {
            ToastUtil.showShortToast("请输入您的微信号码");
            return;
        }
        // City text and mProvince are checked separately, since the text can be present while the
        // province is still empty; both failures show the same message.
        if (TextUtils.isEmpty(mProvince)) {
            ToastUtil.showShortToast("城市定位丢失,请尝试进行手动定位");
            return;
        }
        if (TextUtils.isEmpty(mGroupCodeUrl)) {
            ToastUtil.showShortToast("请上传您要发布的群二维码图片");
            return;
        }
        if (TextUtils.isEmpty(mSecondCode)) {
            ToastUtil.showShortToast("请选择您要发布的分类");
            return;
        }

        // Both codes are set in the same picker callback, so in practice they are empty or set
        // together.
        if (TextUtils.isEmpty(mThirdCode)) {
            ToastUtil.showShortToast("请选择您要发布的分类");
            return;
        }
        // The balance must cover the price of the chosen category before anything is sent. If it
        // is short, the user gets the top-up dialog instead. Without price data the check is left
        // to the server.
        if (mPresenter.mReleaseMoney != null && mPresenter.mReleaseMoney.getUserBalanceAmount() < mCurrentMoney) {
            // The amount shown is the absolute value of BigDecimalUtil.sub(balance, price).
            moneyBack(Math.abs(BigDecimalUtil.sub(mPresenter.mReleaseMoney.getUserBalanceAmount(), mCurrentMoney)));
            return;
        }

        ReleaseGroupBody body = new ReleaseGroupBody();
        body.setContactPerson(contractPerson);
        body.setContactPhone(contractTel);
        body.setContactQq(contractQq);
        body.setGroupCity(groupCity);
        body.setGroupDescription(groupDesc);
        body.setGroupHeadPic(mHeaderImgUrl);
        body.setGroupName(groupName);
        body.setGroupOwnerWechat(masterNumber);
        body.setGroupOwnerQrCode(mMasterNumberUrl);
        body.setGroupProvince(mProvince);
        body.setGroupQrCode(mGroupCodeUrl);
        body.setSecondTypeCode(mSecondCode);
        body.setSecondTypeName(mSecondName);
        body.setThirdTypeCode(mThirdCode);
        body.setThirdTypeName(mThirdName);
        // The login may have been unavailable at start-up, so it is read once more before giving
        // up.
        if (mUserInfo == null) {
            mUserInfo = CommonUtils.getUserMsg();
        }

        if (mUserInfo == null) {
            ToastUtil.showShortToast("用户登录信息失效,请重新登录");
            return;
        }
        // The user id is the last field set, only after a valid login is confirmed, and then the
        // presenter sends the body.
        body.setUserId(mUserInfo.getUserId());
        mPresenter.releaseGroup(body);
    }

    /**
     * CityPicker is a shared instance, so it is configured again on every open with the current
     * hot cities and located city. A pick replaces both province and city text; a null pick
     * changes nothing.
     */
    private void showPicker() {
        CityPicker.getInstance().setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(R.style.CustomTheme)
                .setHotCities(mPresenter.hotCities)
                .setLocatedCity(mLocatedCity)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        if (data == null) {
                            return;
                        }
                        mProvince = data.getProvince();
                        // Manual picks pass the name through TextUtils.dealNoInCity, while
                        // location results are shown unchanged.
                        mGroupLocation.setText(TextUtils.dealNoInCity(data.getName()));
                    }

                    @Override
                    public void onLocate() {
                    }
                })
                .show();
    }

    /**
     * Refreshes the price data whenever the screen returns, for example after a top-up in
     * OrderActivity, so the shown balance and the check in makeRelease use current values.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mUserInfo != null) {
            mPresenter.releasePrice(mUserInfo.getUserId());
        }
    }

    /**
     * requestCode and resultCode are not examined; a cancelled pick is recognised only by missing
     * data or an empty "select_result" list. Only the first selected item is used, and a file that
     * fails FileUtils.getFileCanLoad leaves every slot unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        List<Media> mediaList = data.getParcelableArrayListExtra("select_result");
        if (mediaList == null || mediaList.isEmpty()) return;
        if (!FileUtils.getFileCanLoad(mediaList.get(0).path)) {
            ToastUtil.showShortToast("图片尺寸太大,请裁剪后再进行上传");
            return;
        }
        switch (mImgType) {
            case HEADER:
                // The header slot reuses views already in the layout, so each pick just swaps
                // visibility and reloads the image.
                mHeaderPlace.setVisibility(View.GONE);
                mHeaderImgUrl = mediaList.get(0).path;
                mLlGroupHeader.setVisibility(View.VISIBLE);
                GlideApp.with(mContext)
                        .asBitmap()
                        .load(mHeaderImgUrl)
                        .apply(mRequestOptions)
                        .into(mGroupHeader);
                break;
            case GROUP:
                // On the first group QR pick, the placeholder is hidden, the container grows to
                // screen width by 229dp, and a padded ImageView is added inside a 160dp box.
                // Because mGroupCodeUrl is assigned only after this block, later picks skip it and
                // reload into the same ImageView, so only one view is ever added.
                if (TextUtils.isEmpty(mGroupCodeUrl)) {
                    mPlaceGroup.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params1 = mRoundGroupCode.getLayoutParams();
                    params1.width = ScreenUtils.getScreenWidth(mContext);
                    params1.height = ScreenUtils.dp2px(mContext, 229);
                    mRoundGroupCode.setLayoutParams(params1);
                    mRoundGroupCode.setVisibility(View.VISIBLE);
                    mTvGroupCode.setVisibility(View.VISIBLE);
                    mLlGroupCode.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = mLlGroupCode.getLayoutParams();
                    params.width = ScreenUtils.dp2px(mContext, 160);
                    params.height = ScreenUtils.dp2px(mContext, 160);
                    mLlGroupCode.setLayoutParams(params);
                    mReleaseGroupCode = new ImageView(mContext);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    int padding = ScreenUtils.dp2px(mContext, 4);
                    mReleaseGroupCode.setPadding(padding, padding, padding, padding);
                    mReleaseGroupCode.setLayoutParams(layoutParams);
                    mLlGroupCode.addView(mReleaseGroupCode);
                }
                mGroupCodeUrl = mediaList.get(0).path;
                GlideApp.with(mContext)
                        .asBitmap()
                        .load(mGroupCodeUrl)
                        .apply(mRequestOptions)
                        .into(mReleaseGroupCode);
                break;
            case MASTER:
                // Same first-pick setup as the GROUP branch, keyed on mMasterNumberUrl being
                // empty.
                if (TextUtils.isEmpty(mMasterNumberUrl)) {
                    mPlaceNumber.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params1 = mRoundNumber.getLayoutParams();
                    params1.width = ScreenUtils.getScreenWidth(mContext);
                    params1.height = ScreenUtils.dp2px(mContext, 229);
                    mRoundNumber.setLayoutParams(params1);
                    mRoundNumber.setVisibility(View.VISIBLE);
                    mTvMasterCode.setVisibility(View.VISIBLE);
                    mLlMasterCode.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = mLlMasterCode.getLayoutParams();
                    params.width = ScreenUtils.dp2px(mContext, 160);
                    params.height = ScreenUtils.dp2px(mContext, 160);
                    mLlMasterCode.setLayoutParams(params);
                    mReleaseMasterNumber = new ImageView(mContext);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    int padding = ScreenUtils.dp2px(mContext, 4);
                    mReleaseMasterNumber.setPadding(padding, padding, padding, padding);
                    mReleaseMasterNumber.setLayoutParams(layoutParams);
                    mLlMasterCode.addView(mReleaseMasterNumber);
                }
                mMasterNumberUrl = mediaList.get(0).path;
                GlideApp.with(mContext)
                        .asBitmap()
                        .load(mMasterNumberUrl)
                        .apply(mRequestOptions)
                        .into(mReleaseMasterNumber);
                break;
        }
    }

    /**
     * super.onBackPressed is never called, so back always asks first. The dialog is built once and
     * reused; only the confirm action finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (mBackDialog == null) {
            mBackDialog = new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("信息尚未发布，确认离开吗？")
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                        dialog.dismiss();
                        GroupReleaseActivity.this.finish();
                    })
                    .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                    .create(R.style.DialogTheme2);
        }
        mBackDialog.show();
    }


    /**
     * Request code 1 is passed but not checked on return; mImgType carries the slot instead.
     */
    private void goPickPic() {
        Intent intent = new Intent(mContext, PickerActivity.class);
        startActivityForResult(intent, 1);
    }

    @Override
    public GroupReleasePresenter createPresenter() {
        return new GroupReleasePresenter(this);
    }

    @Override
    public void showDialog(String title) {
        startDialog(title);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_release;
    }

    /**
     * A null city leaves the current province and city text as they are. A non-null result
     * overwrites them, including a city picked by hand earlier.
     */
    @Override
    public void updateLocationCity(LocatedCity city) {
        this.mLocatedCity = city;
        if (mLocatedCity != null) {
            mProvince = mLocatedCity.getProvince();
            mGroupLocation.setText(mLocatedCity.getName());
        }
    }

    /**
     * Entries are appended without clearing, so each call adds to both lists. Row order follows
     * classifyData, which keeps picker positions aligned with mPresenter.mClassifyDatas as long as
     * both come from the same list.
     */
    @Override
    public void updateClassify(List<AllClassifyAllEntity.DataBean> classifyData) {
        for (int i = 0; i < classifyData.size(); i++) {
            options1Items.add(classifyData.get(i).getSecondTypeName());
            ArrayList<String> thirdTypeNames = new ArrayList<>();
            for (int j = 0; j < classifyData.get(i).getThirdClassify().size(); j++) {
                thirdTypeNames.add(classifyData.get(i).getThirdClassify().get(j).getThirdTypeName());
            }
            options2Items.add(thirdTypeNames);
        }
    }

    @Override
    public void releaseSuccess() {
        ToastUtil.showShortToast("群发布成功");
        GroupReleaseActivity.this.finish();
    }

    @Override
    public void releaseError() {
        ToastUtil.showShortToast("群发布失败");
    }

    /**
     * A shortfall reported by the presenter uses the same top-up dialog as the local balance
     * check.
     */
    @Override
    public void balanceUnAdequate(double balance) {
        moneyBack(balance);
    }

    /**
     * "取消发布" only closes the dialog. "立即充值" asks the presenter for order information;
     * updateDiamondInformation is the callback that opens the payment screen with it.
     */
    private void moneyBack(double balance) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("您的发帖量已到上限,继续发布微信群需支付:" + balance + "元")
                .addAction(0, "取消发布", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, "立即充值", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    if (mUserInfo == null) {
                        mUserInfo = CommonUtils.getUserMsg();
                    }
                    if (mUserInfo == null) {
                        ToastUtil.showShortToast("用户登录信息失效,请重新登录");
                        return;
                    }
                    mPresenter.obtainOrderInformation(mUserInfo.getUserId());
                })
                .show();
    }

    /**
     * This sets the price for the chosen category whenever the presenter delivers price data.
     */
    @Override
    public void updateMoney() {
        // The choice is keyed on mSecondCode so a refresh keeps the price of the selected
        // category. Before any category is chosen the code is empty, so the group price applies.
        // This reads mPresenter.mReleaseMoney without a null check.
        mCurrentMoney = "PACKET_WELFARE".equals(mSecondCode)
                ? mPresenter.mReleaseMoney.getPacketWelfare()
                : mPresenter.mReleaseMoney.getWechatGroup();
        mMoney.setText(Html.fromHtml
                (TextUtils.releaseMoney(mPresenter.mReleaseMoney.getUserBalanceAmount(), mCurrentMoney)));
    }

    @Override
    public void updateDiamondInformation(OrderInformationEntity.DataBean data) {
        // On the top-up path mUserInfo was confirmed non-null in moneyBack before the request. The
        // extras carry that user id, the order data and type 0.
        Intent intent = new Intent(mContext, OrderActivity.class);
        intent.putExtra("pass_id", mUserInfo.getUserId());
        intent.putExtra("data", data);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    /**
     * Closes the keyboard and waits until category data exists. The picker is built only once and
     * then shown again on later taps.
     */
    private void makePicker() {
        closeKeyBoard(mReleaseClassify);
        if (mPresenter.mClassifyDatas == null) {
            ToastUtil.showShortToast("分类信息准备中...");
            return;
        }
        if (mOptionsPickerView == null) {
            //选项选择器
            mOptionsPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                AllClassifyAllEntity.DataBean dataBean = mPresenter.mClassifyDatas.get(options1);
                // options1 picks the second-level entry and option2 the third-level child inside
                // it. For example, (1, 2) selects the third child of the second category, and the
                // label reads "<name1>-<name2>".
                mSecondCode = dataBean.getSecondTypeCode();
                mSecondName = dataBean.getSecondTypeName();
                mThirdCode = dataBean.getThirdClassify().get(option2).getThirdTypeCode();
                mThirdName = dataBean.getThirdClassify().get(option2).getThirdTypeName();

                // Without price data only the codes and label change; mCurrentMoney keeps its
                // earlier value until updateMoney runs.
                if (mPresenter.mReleaseMoney != null) {
                    if (dataBean.getSecondTypeCode().equals("PACKET_WELFARE")) {
                        mCurrentMoney = mPresenter.mReleaseMoney.getPacketWelfare();
                        mMoney.setText(Html.fromHtml(TextUtils.releaseMoney
                                (mPresenter.mReleaseMoney.getUserBalanceAmount(), mCurrentMoney)));
                    } else {
                        mCurrentMoney = mPresenter.mReleaseMoney.getWechatGroup();
                        mMoney.setText(Html.fromHtml(TextUtils.releaseMoney
                                (mPresenter.mReleaseMoney.getUserBalanceAmount(), mCurrentMoney)));
                    }
                }

                mTvClassify.setText(options1Items.get(options1)
                        + "-" +
                        options2Items.get(options1).get(option2));
            })
                    .setTitleText("分类选择")
                    .setContentTextSize(18)//设置滚轮文字大小
                    .setDividerColor(0)//设置分割线的颜色
                    .setSelectOptions(0, 0)//默认选中项
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.LTGRAY)
                    .setCancelColor(Color.RED)
                    .setSubmitColor(getResources().getColor(R.color.tab_selected_color))
                    .setTextColorCenter(getResources().getColor(R.color.title))
                    .isRestoreItem(false)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setLabels("", "", "")//设置选择的三级单位
                    .setBackgroundId(0x00000000) //设置外部遮罩颜色
                    .setOptionsSelectChangeListener((options1, options2, options3) -> {
                    })
                    .build();
            // Only two levels are passed (the third is null), so options3 is unused. The lists are
            // handed to the picker only here, when it is first built.
            mOptionsPickerView.setPicker(options1Items, options2Items, null);//二级选择器
        }
        mOptionsPickerView.show();
    }
}
