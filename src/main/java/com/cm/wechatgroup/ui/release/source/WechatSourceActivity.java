/*
 * Screen where a logged-in user fills in and publishes a product listing: name, description, cover
 * image, WeChat number and QR code image, contact details, city and one category. Taps are wired
 * as throttled Rx click streams in initView; images come back through onActivityResult, and city,
 * categories and price arrive through the WechatSourceView callbacks from WechatSourcePresenter.
 * makeRelease checks every required field in turn, compares the balance with the posting price,
 * and then either shows a top-up dialog or hands a ReleaseSourceBody to the presenter. Choosing
 * top-up asks the presenter for order data, and updateDiamondInformation then opens OrderActivity.
 */
package com.cm.wechatgroup.ui.release.source;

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
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
import com.cm.wechatgroup.retrofit.entity.ReleaseSourceBody;
import com.cm.wechatgroup.retrofit.entity.SourceClassifyEntity;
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

/**
 * Several fields below are shared between the activity and its presenter:
 * mPresenter.mReleaseMoney, mSourceClassifyEntity and hotCities are read directly here.
 */
public class WechatSourceActivity extends BaseMvpActivity<WechatSourcePresenter> implements WechatSourceView {
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.source_header)
    ImageView mSourceHeader;
    @BindView(R.id.round_source_code)
    RelativeLayout mRoundSourceCode;
    @BindView(R.id.ll_source_header)
    LinearLayout mLlSourceHeader;
    @BindView(R.id.place_number)
    ImageView mPlaceNumber;
    @BindView(R.id.rl_place_number)
    RelativeLayout mRlPlaceNumber;
    @BindView(R.id.ll_source_code)
    LinearLayout mLlSourceCode;
    @BindView(R.id.tv_source_code)
    TextView mTvSourceCode;
    @BindView(R.id.place_header)
    ImageView mPlaceHeader;
    @BindView(R.id.rl_place)
    RelativeLayout mRlPlace;
    @BindView(R.id.edit_master_name)
    EditText mEditMasterName;
    /**
     * Built on the first back press and reused for every later one.
     */
    private QMUIDialog mBackDialog;
    /**
     * Created in code on the first QR image pick, not bound from the layout, so it is null until
     * then.
     */
    private ImageView mReleaseSourceNumber;
    @BindView(R.id.edit_master_number)
    EditText mEditMasterNumber;
    @BindView(R.id.edit_qq)
    EditText mEditQq;
    @BindView(R.id.edit_contract)
    EditText mEditContract;
    @BindView(R.id.edit_tel)
    EditText mEditTel;
    @BindView(R.id.place_location)
    ImageView mPlaceLocation;
    @BindView(R.id.group_location)
    TextView mGroupLocation;
    @BindView(R.id.edit_source_desc)
    EditText mEditSourceDesc;
    @BindView(R.id.place_more)
    ImageView mPlaceMore;
    @BindView(R.id.rl_source_header)
    RelativeLayout mRlSourceHeader;
    @BindView(R.id.release_classify)
    RelativeLayout mReleaseClassify;
    @BindView(R.id.btn_release)
    Button mBtnRelease;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.close)
    LinearLayout mClose;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    private RequestOptions mRequestOptions;
    /**
     * mProvince, mThirdCode and mThirdName start empty, and makeRelease refuses to publish while
     * any of them is still empty.
     */
    private String mProvince = "";
    /**
     * Category display names, in the order updateClassify received them; a picker position indexes
     * this list.
     */
    private List<String> option = new ArrayList<>();
    private String mThirdCode = "";
    private String mThirdName = "";
    private OptionsPickerView mOptionsPickerView;
    private LocatedCity mLocatedCity;
    /**
     * Posting price taken from updateMoney; it stays 0 until the presenter's price callback has
     * run.
     */
    private double mCurrentMoney;
    /**
     * Records which image slot the next picker result belongs to, because the picker request code
     * alone does not say.
     */
    private ImgType mImgType = ImgType.HEADER;
    /**
     * Both image fields hold the local path of the picked file, and an empty string means nothing
     * has been chosen yet.
     */
    private String mHeaderImgUrl = "";
    private String mMasterNumberUrl = "";
    private LoginEntity.DataBean mUserInfo = null;

    @Override
    protected void initData() {
        // The user is read once here and reused by makeRelease, onResume and the top-up flow.
        mUserInfo = CommonUtils.getUserMsg();
        makeIn();
        if (mUserInfo != null) {
            mPresenter.releasePrice(mUserInfo.getUserId());
        } else {
            // finish() does not leave this method, so the presenter calls below still run for a
            // missing user.
            finish();
        }
        mRequestOptions = new RequestOptions().centerCrop();
        mPresenter.initCityPickerData();
        mPresenter.initGps();
        mPresenter.allClassify();
    }

    @Override
    protected void initView() {
        // The close button finishes directly, without the confirmation that onBackPressed shows.
        mPresenter.addRxJava(RxView.clicks(mClose).compose(RxSchedulerHelper.view_main(1)).subscribe(unit -> {
            finish();
        }));
        mBarTitle.setText("发布微商货源");
        mPresenter.addRxJava(RxView.clicks(mRlSourceHeader).compose(RxSchedulerHelper.view_main(1)).subscribe(unit -> {
            // The image type is set before the picker opens so that onActivityResult knows which
            // preview to fill.
            mImgType = ImgType.HEADER;
            goPickPic();

        }));
        mPresenter.addRxJava(RxView.clicks(mRoundSourceCode).compose(RxSchedulerHelper.view_main(1)).subscribe(unit -> {
            mImgType = ImgType.MASTER;
            goPickPic();

        }));
        mPresenter.addRxJava(RxView.clicks(mReleaseClassify).compose(RxSchedulerHelper.view_main(1)).subscribe(unit -> {
            makePicker();
        }));
        mPresenter.addRxJava(RxView.clicks(mGroupLocation).compose(RxSchedulerHelper.view_main(1)).subscribe(unit -> {
            showCityPicker();
        }));
        mPresenter.addRxJava(RxView.clicks(mBtnRelease).compose(RxSchedulerHelper.view_main(1)).subscribe(unit -> {
            makeRelease();
        }));
    }

    /**
     * Fields are checked in a fixed order and only the first failing one is reported; contact
     * person, phone and QQ are never checked and may be sent empty.
     */
    private void makeRelease() {
        String contractPerson = mEditContract.getText().toString();
        String phone = mEditTel.getText().toString();
        String qqNumber = mEditQq.getText().toString();
        // The city is read from the label text, while the province comes from mProvince; both the
        // located city and a manual pick set the two together.
        String location = mGroupLocation.getText().toString();
        if (TextUtils.isEmpty(location)) {
            ToastUtil.showShortToast("城市定位丢失,请尝试进行手动定位");
            return;
        }
        String depict = mEditSourceDesc.getText().toString();
        if (TextUtils.isEmpty(depict)) {
            ToastUtil.showShortToast("请对您要发布的货源做简要描述");
            return;
        }
        if (TextUtils.isEmpty(mHeaderImgUrl)) {
            ToastUtil.showShortToast("请选择发布的货源头像");
            return;
        }
        String productName = mEditMasterName.getText().toString();
        if (TextUtils.isEmpty(productName)) {
            ToastUtil.showShortToast("请输入您要发布的货源名称");
            return;
        }
        if (TextUtils.isEmpty(mMasterNumberUrl)) {
            ToastUtil.showShortToast("请上传您的微信二维码图片");
            return;
        }
        String wechatNumber = mEditMasterNumber.getText().toString();
        if (TextUtils.isEmpty(wechatNumber)) {
            ToastUtil.showShortToast("请输入您的微信号码");
            return;
        }
        if (TextUtils.isEmpty(mProvince)) {
            ToastUtil.showShortToast("城市定位丢失,请尝试进行手动定位");
            return;
        }
        if (TextUtils.isEmpty(mThirdCode)) {
            ToastUtil.showShortToast("请选择您要发布的分类");
            return;
        }
        if (TextUtils.isEmpty(mThirdName)) {
            ToastUtil.showShortToast("请选择您要发布的分类");
            return;
        }
        // When the price data has not arrived, the balance check is skipped and the release is
        // sent anyway.
        if (mPresenter.mReleaseMoney != null && mPresenter.mReleaseMoney.getUserBalanceAmount() < mCurrentMoney) {
            // Math.abs keeps the shown shortfall positive whichever way round the difference comes
            // out: a balance of 3.5 against a price of 10 shows 6.5.
            double money = BigDecimalUtil.sub(mPresenter.mReleaseMoney.getUserBalanceAmount(), mCurrentMoney);
            moneyBack(Math.abs(money));
            return;
        }
        ReleaseSourceBody releaseSourceBody = new ReleaseSourceBody();
        releaseSourceBody.setContactPerson(contractPerson);
        releaseSourceBody.setContactPhone(phone);
        releaseSourceBody.setContactQq(qqNumber);
        releaseSourceBody.setProductCity(location);
        releaseSourceBody.setProductDescription(depict);
        releaseSourceBody.setProductName(productName);
        releaseSourceBody.setProductPic(mHeaderImgUrl);
        releaseSourceBody.setProductProvince(mProvince);
        releaseSourceBody.setThirdTypeCode(mThirdCode);
        releaseSourceBody.setThirdTypeName(mThirdName);
        // mUserInfo is non-null here unless initData finished the screen, since that is the only
        // path that leaves it null.
        releaseSourceBody.setUserId(mUserInfo.getUserId());
        releaseSourceBody.setWechatNumber(wechatNumber);
        releaseSourceBody.setWechatQrCode(mMasterNumberUrl);
        // Only validation happens here; the result comes back as releaseSuccess, releaseError or
        // balanceUnAdequate.
        mPresenter.releaseSource(releaseSourceBody);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker may close without handing back a result
        if (data == null) {
            return;
        }
        // Only the first selected item is used, even if the picker returns several.
        ArrayList<Media> selectList = data.getParcelableArrayListExtra("select_result");
        if (selectList != null && !selectList.isEmpty()) {
            // An image that FileUtils.getFileCanLoad rejects is dropped, and whatever image was
            // already chosen stays in place.
            if (!FileUtils.getFileCanLoad(selectList.get(0).path)) {
                ToastUtil.showShortToast("图片尺寸太大,请裁剪后再进行上传");
                return;
            }
            switch (mImgType) {
                case HEADER:
                    // Hides the empty placeholder and shows the header preview in its place.
                    mRlPlace.setVisibility(View.GONE);
                    mHeaderImgUrl = selectList.get(0).path;
                    mLlSourceHeader.setVisibility(View.VISIBLE);
                    GlideApp.with(mContext).asBitmap().load(mHeaderImgUrl).apply(mRequestOptions).into(mSourceHeader);
                    break;
                case MASTER:
                    // The QR preview is sized and its ImageView is created only once, while no QR
                    // path has been stored yet; this check must come before the path is set below,
                    // or the ImageView would never be created.
                    if (TextUtils.isEmpty(mMasterNumberUrl)) {
                        mPlaceNumber.setVisibility(View.GONE);
                        ViewGroup.LayoutParams relayParams = mRoundSourceCode.getLayoutParams();
                        // Example: the box spans the full screen width, is 229dp tall, and holds a
                        // 160dp square frame with 4dp padding around the image.
                        relayParams.width = ScreenUtils.getScreenWidth(mContext);
                        relayParams.height = ScreenUtils.dp2px(mContext, 229f);
                        mRoundSourceCode.setLayoutParams(relayParams);
                        mRoundSourceCode.setVisibility(View.VISIBLE);
                        mTvSourceCode.setVisibility(View.VISIBLE);
                        mLlSourceCode.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams layoutParam = mLlSourceCode.getLayoutParams();
                        layoutParam.width = ScreenUtils.dp2px(mContext, 160f);
                        layoutParam.height = ScreenUtils.dp2px(mContext, 160f);
                        mLlSourceCode.setLayoutParams(layoutParam);
                        mReleaseSourceNumber = new ImageView(mContext);
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        int px = ScreenUtils.dp2px(mContext, 4f);
                        mReleaseSourceNumber.setPadding(px, px, px, px);
                        mReleaseSourceNumber.setLayoutParams(params);
                        mLlSourceCode.addView(mReleaseSourceNumber);
                    }
                    // Later picks only replace the path and reload the existing
                    // mReleaseSourceNumber view.
                    mMasterNumberUrl = selectList.get(0).path;
                    GlideApp.with(mContext).asBitmap().load(mMasterNumberUrl).apply(mRequestOptions).into(mReleaseSourceNumber);
                    break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the price each time the screen resumes means a balance changed on the order
        // screen is shown on return.
        if (mUserInfo != null) {
            mPresenter.releasePrice(mUserInfo.getUserId());
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so back only leaves the screen through the confirm
        // action.
        if (mBackDialog == null) {
            mBackDialog = new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("信息尚未发布，确认离开吗？")
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                        dialog.dismiss();
                        finish();
                    })
                    .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> dialog.dismiss())
                    .create(R.style.DialogTheme2);
        }
        mBackDialog.show();
    }

    /**
     * 调到选择图片界面
     */
    private void goPickPic() {
        // Request code 1 is fixed; onActivityResult does not check it and relies on mImgType
        // instead.
        startActivityForResult(new Intent(mContext, PickerActivity.class), 1);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_source;
    }

    @Override
    public WechatSourcePresenter createPresenter() {
        return new WechatSourcePresenter(this);
    }

    @Override
    public void showDialog(String initMessage) {
        startDialog(initMessage);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    @Override
    public void updateLocationCity(LocatedCity city) {
        // The located city is kept even when null, because the city picker is handed it as its
        // located entry.
        mLocatedCity = city;
        if (city != null) {
            mProvince = city.getProvince();
            mGroupLocation.setText(city.getName());
        }
    }

    @Override
    public void updateClassify(List<SourceClassifyEntity.DataBean> sourceClassifyEntity) {
        // Names are appended, so a second call would add the categories again after the first set.
        for (int i = 0; i < sourceClassifyEntity.size(); i++) {
            option.add(sourceClassifyEntity.get(i).getThirdTypeName());
        }
    }

    @Override
    public void releaseSuccess() {
        ToastUtil.showShortToast("微商货源信息发布成功");
        finish();
    }

    @Override
    public void releaseError() {
        ToastUtil.showShortToast("微商货源信息发布失败");
    }

    /**
     * The presenter supplies the shortfall, so this dialog matches the one that makeRelease builds
     * from local figures.
     */
    @Override
    public void balanceUnAdequate(double shortfall) {
        moneyBack(shortfall);
    }

    private void moneyBack(double shortfall) {
        // A new dialog is built on every call, and the amount is shown as the raw double.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("您的发帖量已到上限,继续发布微商货源需支付:" + shortfall + "元")
                .addAction(0, "取消发布", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, "立即充值", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    // The user is re-read before giving up, so the top-up can still go ahead when
                    // the first read at start-up found no user.
                    if (mUserInfo == null) {
                        mUserInfo = CommonUtils.getUserMsg();
                    }
                    if (mUserInfo == null) {
                        ToastUtil.showShortToast("用户登录信息失效,请重新登录");
                        return;
                    }
                    // The order data arrives later through updateDiamondInformation, which opens
                    // the order screen.
                    mPresenter.obtainOrderInformation(mUserInfo.getUserId());
                }).show();
    }

    @Override
    public void updateMoney() {
        // mPresenter.mReleaseMoney must be set before the presenter calls this method; the price
        // and the balance are then rendered together as HTML.
        mCurrentMoney = mPresenter.mReleaseMoney.getProductSource();
        mMoney.setText(Html.fromHtml(TextUtils.releaseMoney(mPresenter.mReleaseMoney.getUserBalanceAmount(), mCurrentMoney)));
    }

    @Override
    public void updateDiamondInformation(OrderInformationEntity.DataBean mDataBean) {
        Intent intent = new Intent(mContext, OrderActivity.class);
        // Opens the order screen with the user id, the order data and type 0; the new balance is
        // picked up again in onResume.
        intent.putExtra("pass_id", mUserInfo.getUserId());
        intent.putExtra("data", mDataBean);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    private void makePicker() {
        closeKeyBoard(mReleaseClassify);
        // Until the presenter has loaded the categories, only a toast is shown.
        if (mPresenter.mSourceClassifyEntity == null) {
            ToastUtil.showShortToast("分类信息准备中...");
            return;
        }
        if (mOptionsPickerView == null) {
            // The picker is built once, and the option list is handed to it only at that point, so
            // names added later do not appear.
            mOptionsPickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                // options1 indexes both mSourceClassifyEntity and option, so the code relies on
                // the two lists having the same order; the code and the name are saved together
                // from the same entry.
                SourceClassifyEntity.DataBean dataBean = mPresenter.mSourceClassifyEntity.get(options1);
                mThirdCode = dataBean.getThirdTypeCode();
                mThirdName = dataBean.getThirdTypeName();
                mTvClassify.setText(String.valueOf(option.get(options1)));

            })
                    .setTitleText("分类选择")
                    .setContentTextSize(18)
                    .setDividerColor(Color.TRANSPARENT)
                    .setSelectOptions(0, 0)
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.LTGRAY)
                    .setCancelColor(Color.RED)
                    .setSubmitColor(getResources().getColor(R.color.tab_selected_color))
                    .setTextColorCenter(getResources().getColor(R.color.title))
                    .isRestoreItem(false) // 切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setLabels("", "", "")
                    .setBackgroundId(Color.TRANSPARENT)
                    .setOptionsSelectChangeListener((options1, option2, options3) -> {
                        //返回的分别是三个级别的选中位置
                    })
                    .build();
            mOptionsPickerView.setPicker(option, null, null);
        }
        mOptionsPickerView.show();
    }


    private void showCityPicker() {
        // CityPicker is a shared instance, and every call sets its hot cities, located city and
        // listener again.
        CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(R.style.CustomTheme)
                .setHotCities(mPresenter.hotCities)
                .setLocatedCity(mLocatedCity)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City city) {
                        // A null pick leaves the earlier city and province unchanged.
                        if (city == null) {
                            return;
                        }
                        mProvince = city.getProvince();
                        // The label stores the name after TextUtils.dealNoInCity, and makeRelease
                        // later sends that label text as the city.
                        mGroupLocation.setText(TextUtils.dealNoInCity(city.getName()));
                    }

                    @Override
                    public void onLocate() {
                    }
                })
                .show();
    }

}
