/*
 * Android screen for publishing a personal account listing. It gathers contact fields, a header
 * image, a QR-code image, a two-level classification and a city, then hands a ReleasePersonBody to
 * PersonReleasePresenter. initData asks the presenter for the price, city-picker data, GPS
 * location and classifications, which come back through the PersonReleaseView callbacks:
 * updateMoney, updateClassify and updateLocationCity. mImgType decides which image slot a picker
 * result fills. The classification fields are set only by the options picker, and makeRelease
 * checks them. mCurrentMoney is compared against the presenter's balance before sending, and a
 * shortfall leads through a recharge dialog to OrderActivity.
 */
package com.cm.wechatgroup.ui.release.person;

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
import com.cm.wechatgroup.retrofit.entity.ReleasePersonBody;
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

public class PersonReleaseActivity extends BaseMvpActivity<PersonReleasePresenter> implements PersonReleaseView {

    @BindView(R.id.close)
    LinearLayout mClose;
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    private ImageView mReleaseMasterNumber;

    private RequestOptions mRequestOptions;

    private QMUIDialog mBackDialog;

    /**
     * Set just before goPickPic launches the picker and read in onActivityResult, so the returned
     * image lands in the slot that was tapped.
     */
    private ImgType mImgType = ImgType.HEADER;//上次哪个图像的图片


    /**
     * Copied from the presenter's price data in updateMoney. It stays 0 until the first price
     * arrives, so an earlier balance check compares against 0.
     */
    private double mCurrentMoney;//当前个人号金额

    /**
     * Filled by the GPS callback or a manual city pick and sent as-is. A release made before
     * either has run carries an empty province.
     */
    private String mProvince = "";//城市省

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_release;
    }

    @BindView(R.id.rl_person_header)
    RelativeLayout mRlPersonHeader;
    @BindView(R.id.release_classify)
    RelativeLayout mReleaseClassify;
    @BindView(R.id.group_location)
    TextView mGroupLocation;
    @BindView(R.id.btn_release)
    Button mBtnRelease;

    @BindView(R.id.ll_person_header)
    LinearLayout mLlPersonHeader;

    @BindView(R.id.rl_place_number)
    RelativeLayout mPlaceNumber;

    @BindView(R.id.round_master_code)
    RelativeLayout mRoundMasterCode;

    @BindView(R.id.rl_place)
    RelativeLayout mHeaderPlace;

    //合同代表人员
    @BindView(R.id.edit_contract)
    EditText mEditContract;

    //联系电话
    @BindView(R.id.edit_tel)
    EditText mEditTel;

    //联系QQ
    @BindView(R.id.edit_qq)
    EditText mEditQq;

    //个人号描述
    @BindView(R.id.edit_master_desc)
    EditText mEditMasterDesc;

    //个人号昵称
    @BindView(R.id.edit_master_name)
    EditText mEditMasterName;

    //个人号
    @BindView(R.id.edit_master_number)
    EditText mEditMasterNumber;

    //提示
    @BindView(R.id.tv_master_code)
    TextView mTvMasterCode;

    //微信二维码
    @BindView(R.id.ll_master_code)
    LinearLayout mLlMasterCode;

    //费用
    @BindView(R.id.money)
    TextView mMoney;

    @BindView(R.id.tv_classify)
    TextView mTvClassify;

    /**
     * Cached from updateLocationCity and given to the city picker as its located entry. It may be
     * null.
     */
    private LocatedCity mLocatedCity;

    /**
     * Built on the first classification tap and reused afterwards, so the selection survives
     * reopening.
     */
    private OptionsPickerView mOptionsPickerView;


    @Override
    protected void initData() {
        // The price request below needs a user id, so the screen closes when no logged-in user is
        // stored.
        mUserInfo=CommonUtils.getUserMsg();
        makeIn();
        if (mUserInfo!=null) {
            mPresenter.releasePrice(mUserInfo.getUserId());
        }else {
            finish();
        }

        // Center-crop options shared by both the header and QR-code image loads.
        mRequestOptions = new RequestOptions()
                .centerCrop();

        mPresenter.initCityPickerData();
        mPresenter.initGps();
        mPresenter.allClassify();
    }

    @Override
    protected void initView() {

        // Each click stream is handed to the presenter through addRxJava, so the presenter holds
        // every view subscription.
        mPresenter.addRxJava(RxView.clicks(mClose)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    finish();
                }));
        mBarTitle.setText("发布个人号");

        mPresenter.addRxJava(RxView.clicks(mRlPersonHeader)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    // The slot must be recorded before the picker opens, because the result
                    // arrives later in onActivityResult with no other hint of which image it is
                    // for.
                    mImgType = ImgType.HEADER;
                    goPickPic();
                }));


        mPresenter.addRxJava(RxView.clicks(mRoundMasterCode)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    mImgType = ImgType.MASTER;
                    goPickPic();
                }));

        mPresenter.addRxJava(RxView.clicks(mReleaseClassify)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    makePicker();
                }));

        mPresenter.addRxJava(RxView.clicks(mGroupLocation)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    showCityPicker();
                }));

        mPresenter.addRxJava(RxView.clicks(mBtnRelease)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    makeRelease();
                }));
    }

    /**
     * The chosen classification, filled together by the options-picker callback. All four must be
     * non-empty before a release is sent.
     */
    private String mSecondCode = "";//二级分类code
    private String mSecondName = "";//二级分类名
    private String mThirdCode = "";//三级分类code
    private String mThirdName = "";//三级分类名


    /*
    发布
     */
    private void makeRelease() {
        // Stays null unless every check passes, so an early return never sends anything.
        ReleasePersonBody body = null;
        String contractPerson = mEditContract.getText().toString();//合同负责人
        String contractPhone = mEditTel.getText().toString();//合同联系电话
        String contactQq = mEditQq.getText().toString();//联系QQ
        String wechatCity = mGroupLocation.getText().toString();//所属城市
        // Checks run in a fixed order: city, description, header image, name, QR image, account
        // number, then the four classification fields. The first failure shows a toast and stops.
        // Contact person, phone and QQ are not checked and may be empty.
        if (TextUtils.isEmpty(wechatCity)) {
            ToastUtil.showShortToast("城市定位丢失,请尝试进行手动定位");
            return;
        }

        String wechatDescription = mEditMasterDesc.getText().toString();//微信描述
        if (TextUtils.isEmpty(wechatDescription)) {
            ToastUtil.showShortToast("请对您要发布的个人号做简要描述");
            return;
        }

        if (TextUtils.isEmpty(mHeaderImgUrl)) {
            ToastUtil.showShortToast("请选择发布的个人头像");
            return;
        }

        String wechatName = mEditMasterName.getText().toString();//微信名称
        if (TextUtils.isEmpty(wechatName)) {
            ToastUtil.showShortToast("请输入您要发布的个人名称");
            return;
        }

        if (TextUtils.isEmpty(mMasterNumberUrl)) {
            ToastUtil.showShortToast("请上传您的微信二维码图片");
            return;
        }

        String strNumber = mEditMasterNumber.getText().toString();
        if (TextUtils.isEmpty(strNumber)) {
            ToastUtil.showShortToast("请输入您的微信号码");
            return;
        }

        if (TextUtils.isEmpty(mSecondCode)) {
            ToastUtil.showShortToast("请选择您要发布的分类");
            return;
        }
        if (TextUtils.isEmpty(mThirdCode)) {
            ToastUtil.showShortToast("请选择您要发布的分类");
            return;
        }

        if (TextUtils.isEmpty(mSecondName)) {
            ToastUtil.showShortToast("请选择您要发布的分类");
            return;
        }

        if (TextUtils.isEmpty(mThirdName)) {
            ToastUtil.showShortToast("请选择您要发布的分类");
            return;
        }


        //判断发布金额

        if (mPresenter.mReleaseMoney != null && mPresenter.mReleaseMoney.getUserBalanceAmount() < mCurrentMoney) {
            // Reached only when the price data has arrived and the balance is below the price.
            // Math.abs keeps the amount shown in the dialog positive. If mReleaseMoney is still
            // null, the check is skipped and the release proceeds.
            moneyBack(Math.abs(BigDecimalUtil.sub(mPresenter.mReleaseMoney.getUserBalanceAmount(), mCurrentMoney)));
            return;
        }


        body = new ReleasePersonBody();
        body.setContactPerson(contractPerson);
        body.setContactPhone(contractPhone);
        body.setContactQq(contactQq);
        body.setSecondTypeCode(mSecondCode);
        body.setSecondTypeName(mSecondName);
        body.setThirdTypeCode(mThirdCode);
        body.setThirdTypeName(mThirdName);
        body.setWechatCity(wechatCity);
        body.setWechatDescription(wechatDescription);
        body.setWechatHeadPic(mHeaderImgUrl);
        body.setWechatName(wechatName);
        body.setWechatNumber(strNumber);
        body.setWechatProvince(mProvince);
        body.setWechatQrCode(mMasterNumberUrl);

        // Without a user the fully built body is dropped silently.
        if (mUserInfo == null)
            return;
        body.setUserId(mUserInfo.getUserId());

        // The outcome comes back through releaseSuccess or releaseError.
        mPresenter.releasePerson(body);
    }

    private LoginEntity.DataBean mUserInfo = null;

    @Override
    protected void onResume() {
        super.onResume();
        // The price and balance are requested again on every resume, so returning from another
        // screen shows the current figures.
        if (mUserInfo != null)
            mPresenter.releasePrice(mUserInfo.getUserId());
    }

    @Override
    public void onBackPressed() {
        // The leave-confirmation dialog is created once and reused on later back presses.
        if (mBackDialog == null) {
            mBackDialog = new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("信息尚未发布，确认离开吗？")
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                        dialog.dismiss();
                        finish();
                    })
                    .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) ->
                    {
                        dialog.dismiss();
                    })
                    .create(R.style.DialogTheme2);
        }
        mBackDialog.show();
    }


    private void goPickPic() {
        Intent pickIntent = new Intent(mContext, PickerActivity.class);
        // Request code 1 is not checked in onActivityResult, which reacts to any result that
        // carries data.
        startActivityForResult(pickIntent, 1);
    }

    private String mHeaderImgUrl = "";//头像

    private String mMasterNumberUrl = "";//个人号二维码

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 取消选择时没有返回数据
        if (data == null) {
            return;
        }
        // Only the first selected item is used, and it is rejected with a toast when
        // FileUtils.getFileCanLoad refuses its path.
        ArrayList<Media> select = data.getParcelableArrayListExtra("select_result");
        if (select != null && !select.isEmpty()) {
            if (!FileUtils.getFileCanLoad(select.get(0).path)) {
                ToastUtil.showShortToast("图片尺寸太大,请裁剪后再进行上传");
                return;
            }
            switch (mImgType) {
                case HEADER:
                    // The placeholder is hidden and the header block shown with the picked image.
                    mHeaderPlace.setVisibility(View.GONE);
                    mHeaderImgUrl = select.get(0).path;
                    mLlPersonHeader.setVisibility(View.VISIBLE);
                    GlideApp.with(mContext)
                            .asBitmap()
                            .load(mHeaderImgUrl)
                            .apply(mRequestOptions)
                            .into(mPersonHeader);

                    break;
                case MASTER:
                    // Only the first QR pick reshapes the layout. The outer box becomes screen
                    // width by 229dp, the inner frame a 160dp square, and one ImageView with 4dp
                    // padding is added to it. Later picks skip this block and reload into the same
                    // ImageView, so views are not stacked.
                    if (TextUtils.isEmpty(mMasterNumberUrl)) {
                        mPlaceNumber.setVisibility(View.GONE);
                        ViewGroup.LayoutParams layoutParams = mRoundMasterCode.getLayoutParams();
                        layoutParams.width = ScreenUtils.getScreenWidth(mContext);
                        layoutParams.height = ScreenUtils.dp2px(mContext, 229);
                        mRoundMasterCode.setLayoutParams(layoutParams);
                        mRoundMasterCode.setVisibility(View.VISIBLE);
                        mTvMasterCode.setVisibility(View.VISIBLE);
                        mLlMasterCode.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams layoutParams1 = mLlMasterCode.getLayoutParams();
                        layoutParams1.width = ScreenUtils.dp2px(mContext, 160);
                        layoutParams1.height = ScreenUtils.dp2px(mContext, 160);
                        mLlMasterCode.setLayoutParams(layoutParams1);

                        mReleaseMasterNumber = new ImageView(mContext);
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT);
                        int padding = ScreenUtils.dp2px(mContext, 4);
                        mReleaseMasterNumber.setPadding(padding, padding, padding, padding);
                        mReleaseMasterNumber.setLayoutParams(params);
                        mLlMasterCode.addView(mReleaseMasterNumber);
                    }
                    // The path is replaced on every pick, so a release uses the most recent QR
                    // image.
                    mMasterNumberUrl = select.get(0).path;
                    GlideApp.with(mContext)
                            .asBitmap()
                            .load(mMasterNumberUrl)
                            .apply(mRequestOptions)
                            .into(mReleaseMasterNumber);

                    break;
            }
        }
    }

    @BindView(R.id.person_header)
    ImageView mPersonHeader;

    @BindView(R.id.place_more)
    ImageView mPlaceMore;


    @BindView(R.id.place_location)
    ImageView mPlaceLocation;


    @Override
    public PersonReleasePresenter createPresenter() {
        // The presenter receives this activity as its view, which is how the callbacks below are
        // reached.
        return new PersonReleasePresenter(this);
    }

    @Override
    public void showDialog(String msg) {
        // Delegates to the base activity's progress dialog.
        startDialog(msg);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    @Override
    public void releaseSuccess() {
        // A successful release closes the screen.
        ToastUtil.showShortToast("个人号发布成功");
        finish();
    }

    @Override
    public void releaseError() {
        // On failure the screen stays open with every field kept, so the user can retry.
        ToastUtil.showShortToast("个人号发布失败");

    }

    @Override
    public void updateLocationCity(LocatedCity city) {
        // A null city is still stored, which clears the located entry passed to the city picker,
        // but the province and label keep their previous values.
        mLocatedCity = city;
        if (city != null) {
            mProvince = city.getProvince();
            mGroupLocation.setText(city.getName());
        }

    }

    @Override
    public void balanceUnAdequate(double shortfall) {
        // The presenter reports the shortfall amount directly, and the same recharge dialog is
        // shown.
        moneyBack(shortfall);
    }




    /*
    个人号余额不多，于是让充值
     */
    private void moneyBack(double balance) {
        // Cancel only dismisses. Recharge reloads the stored user if needed and asks the presenter
        // for order information, which returns through updateDiamondInformation and opens
        // OrderActivity.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("您的发帖量已到上限,继续发布个人号需支付:" + balance + "元")
                .addAction(0, "取消发布", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                    dialog.dismiss();

                })
                .addAction(0, "立即充值", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) ->
                {
                    dialog.dismiss();
                    if (mUserInfo == null) {
                        mUserInfo = CommonUtils.getUserMsg();
                    }
                    if (mUserInfo == null) {
                        ToastUtil.showShortToast("用户登录信息失效,请重新登录");
                        return;
                    }
                    mPresenter.obtainOrderInformation(mUserInfo.getUserId());
                }).show();
    }

    @Override
    public void updateMoney() {
        // This reads mReleaseMoney without a null check, so it relies on being called only after
        // the price data has been set. The label is HTML built by TextUtils.releaseMoney from the
        // balance and the price.
        mCurrentMoney = mPresenter.mReleaseMoney.getPersonNumber();
        mMoney.setText(Html.fromHtml(TextUtils.releaseMoney(mPresenter.mReleaseMoney.getUserBalanceAmount(), mCurrentMoney)));
    }


    @Override
    public void updateDiamondInformation(OrderInformationEntity.DataBean data) {
        Intent intent = new Intent(mContext, OrderActivity.class);
        // mUserInfo is non-null here because the recharge action returns before requesting order
        // information when no user is found.
        intent.putExtra("pass_id", mUserInfo.getUserId());
        intent.putExtra("data", data);
        intent.putExtra("type", 0);
        startActivity(intent);
    }


    /**
     * Index-aligned with mPresenter.mClassifyDatas: entry i holds the second-level name, and
     * options2Items[i] holds the third-level names of that same entry. The picker indices can
     * therefore be mapped straight back to the data.
     */
    private ArrayList<String> options1Items = new ArrayList<>();//一级分类名字
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//二级分类名字

    private void makePicker() {
        closeKeyBoard(mReleaseClassify);
        // Classifications load asynchronously, so a tap before they arrive only shows a waiting
        // toast.
        if (mPresenter.mClassifyDatas == null) {
            ToastUtil.showShortToast("分类信息准备中...");
            return;
        }

        //选项选择器
        if (mOptionsPickerView == null) {
            // The picker indices map back to the presenter data. For example, options1 = 1 and
            // options2 = 0 take the second-level code and name of entry 1 and its first
            // third-level child, and the label reads "second-third".
            mOptionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                //二、三级分类

                AllClassifyAllEntity.DataBean data = mPresenter.mClassifyDatas.get(options1);
                mSecondCode = data.getSecondTypeCode();
                mSecondName = data.getSecondTypeName();
                mThirdCode = data.getThirdClassify().get(options2).getThirdTypeCode();
                mThirdName = data.getThirdClassify().get(options2).getThirdTypeName();


                mTvClassify.setText(new StringBuilder().append(options1Items.get(options1)).append("-").append(options2Items.get(options1).get(options2)));
            }).setTitleText("分类选择")
                    .setContentTextSize(18)//滚轮文字大小
                    .setDividerColor(Color.TRANSPARENT)//设置分割线的颜色
                    .setSelectOptions(0, 0)//默认选中项
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.LTGRAY)
                    .setCancelColor(Color.RED)
                    .setSubmitColor(getResources().getColor(R.color.tab_selected_color))
                    .setTextColorCenter(getResources().getColor(R.color.title))
                    .isRestoreItem(false)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setLabels("", "", "")
                    .setBackgroundId(0x00000000)
                    .setOptionsSelectChangeListener((options1, option2, options3) -> {
                    })
                    .build();
            // Only two columns are used, so the third list is null.
            mOptionsPickerView.setPicker(options1Items, options2Items, null);//二级选择器
        }
        mOptionsPickerView.show();
    }


    @Override
    public void updateClassify(List<AllClassifyAllEntity.DataBean> data) {
        // Builds the two parallel name lists in the same order as the received data, so that
        // picker positions match data positions.
        for (int i = 0; i < data.size(); i++) {
            options1Items.add(data.get(i).getSecondTypeName());
            ArrayList<String> thirdTypeNames = new ArrayList<>();
            for (int j = 0; j < data.get(i).getThirdClassify().size(); j++) {
                thirdTypeNames.add(data.get(i).getThirdClassify().get(j).getThirdTypeName());
            }
            options2Items.add(thirdTypeNames);
        }
    }

    private void showCityPicker() {
        // The picker opens with the presenter's hot-city list and the cached GPS city.
        CityPicker.getInstance()
                .setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(R.style.CustomTheme)
                .setHotCities(mPresenter.hotCities)
                .setLocatedCity(mLocatedCity)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // A null pick changes nothing. Otherwise the province is stored and the
                        // city name is shown after TextUtils.dealNoInCity processes it.
                        if (data == null) {
                            return;
                        }
                        mProvince = data.getProvince();
                        mGroupLocation.setText(TextUtils.dealNoInCity(data.getName()));
                    }

                    @Override
                    public void onLocate() {

                    }
                })
                .show();
    }
}
