/*
 * Runs a form for publishing a public account listing, with a price check against the user's
 * balance. initData loads the stored user and asks the presenter for the release price, city data,
 * GPS location and categories. The presenter answers through updateMoney, updateLocationCity and
 * updateClassify, which fill the fields read later. Image slots are filled by launching
 * PickerActivity; the click handler first records the target slot in mImgType, and
 * onActivityResult reads it back. makeRelease checks every required field and the balance. It then
 * either offers a paid top-up or sends an MNReleaseBody, and the presenter reports the outcome
 * through releaseSuccess or releaseError.
 */
package com.cm.wechatgroup.ui.release.num;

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
import com.cm.wechatgroup.retrofit.entity.MNReleaseBody;
import com.cm.wechatgroup.retrofit.entity.OrderInformationEntity;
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
 * 发布公众号
 */
public class ReleaseMnActivity extends BaseMvpActivity<ReleaseMnPresenter> implements ReleaseMnView {

    @BindView(R.id.close)
    LinearLayout mClose;
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.ll_mn_header)
    LinearLayout       mLlMnHeader;
    @BindView(R.id.mn_header)
    ImageView          mMnHeader;
    @BindView(R.id.place_more)
    ImageView          mPlaceMore;
    @BindView(R.id.place_header)
    ImageView          mPlaceHeader;
    @BindView(R.id.place_number)
    ImageView          mPlaceNumber;
    @BindView(R.id.rl_place)
    RelativeLayout     mRlPlace;
    @BindView(R.id.rl_mn_header)
    RelativeLayout     mRlMnHeader;
    @BindView(R.id.rl_place_number)
    RelativeLayout     mRlPlaceNumber;
    @BindView(R.id.round_mn_code)
    RelativeLayout     mRoundMnCode;
    @BindView(R.id.place_location)
    ImageView          mPlaceLocation;
    @BindView(R.id.edit_master_name)
    EditText           mEditMasterName;
    @BindView(R.id.edit_master_number)
    EditText           mEditMasterNumber;
    @BindView(R.id.tv_classify)
    TextView           mTvClassify;
    @BindView(R.id.release_classify)
    RelativeLayout     mReleaseClassify;
    @BindView(R.id.group_location)
    TextView           mGroupLocation;
    @BindView(R.id.edit_master_desc)
    EditText           mEditMasterDesc;
    @BindView(R.id.edit_contract)
    EditText           mEditContract;
    @BindView(R.id.edit_tel)
    EditText           mEditTel;
    @BindView(R.id.edit_qq)
    EditText           mEditQq;
    @BindView(R.id.btn_release)
    Button             mBtnRelease;
    @BindView(R.id.tv_mn_code)
    TextView           mTvMnCode;
    @BindView(R.id.ll_mn_code)
    LinearLayout       mLlMnCode;
    @BindView(R.id.money)
    TextView           mMoney;
    /**
     * Target slot for the next picked image. Each click handler sets it just before goPickPic, and
     * onActivityResult switches on it. It defaults to HEADER.
     */
    private ImgType mImgType = ImgType.HEADER;
    /**
     * A null value means no logged-in user: initData closes the screen and makeRelease refuses to
     * send.
     */
    private LoginEntity.DataBean mUserInfo = null;
    /**
     * Local path of the chosen avatar. It stays empty until a pick succeeds, and makeRelease
     * treats empty as not chosen.
     */
    private       String         mHeaderImgUrl = "";
    /**
     * Local path of the chosen QR image. It also works as a flag: while empty, the next QR pick
     * builds the preview view first.
     */
    private       String         mMasterNumberUrl = "";
    private QMUIDialog mBackDialog;
    private OptionsPickerView mOptionsPickerView;
    /**
     * First picker column of second-level type names. updateClassify fills it in the same order as
     * mPresenter.mClassifyDatas, so one index addresses both.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * The four category fields are written together by the picker callback and are all required by
     * makeRelease.
     */
    private String mSecondCode = "";
    private String mSecondName = "";
    /**
     * Second picker column: one inner list of third-level names for each first-column entry, in
     * the same order.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private String mThirdCode = "";
    private String mThirdName = "";
    /**
     * City reported by the presenter's location lookup, passed to the city picker as its located
     * city. It may be null.
     */
    private LocatedCity mLocatedCity;
    private String                   mProvince;
    /**
     * Created only on the first QR pick and reused for later picks.
     */
    private ImageView                mReleaseMnNumber;
    /**
     * Price of one release, copied from mReleaseMoney.getMpNumber() in updateMoney. It stays 0
     * until the price arrives.
     */
    private double                   mCurrentMoney;

    /**
     * Center-crop options created in initData and shared by both image loads.
     */
    private RequestOptions mRequestOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_mn;
    }

    @Override
    protected void initData() {
        mUserInfo = CommonUtils.getUserMsg();
        makeIn();
        mRequestOptions = new RequestOptions().centerCrop();
        // The price request needs the user ID. Without a stored user the screen finishes instead.
        if(mUserInfo != null) {
            mPresenter.releasePrice(mUserInfo.getUserId());
        }
        else {
            finish();
        }
        // These requests answer asynchronously through updateLocationCity and updateClassify.
        mPresenter.initCityPickerData();
        mPresenter.initGps();
        mPresenter.allClassify();
    }

    @Override
    protected void initView() {
        // Each click stream goes through RxSchedulerHelper.view_main(1) and is handed to the
        // presenter through addRxJava.
        mPresenter.addRxJava(RxView.clicks(mClose).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> finish()));
        mBarTitle.setText("发布公众号");
        mPresenter.addRxJava(RxView.clicks(mRlMnHeader).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            // The slot must be recorded before the picker starts, because the result comes back
            // later in onActivityResult with no other marker of which slot was tapped.
            mImgType = ImgType.HEADER;goPickPic();
        }));
        mPresenter.addRxJava(RxView.clicks(mRoundMnCode).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            mImgType = ImgType.MASTER;goPickPic();
        }));
        mPresenter.addRxJava(RxView.clicks(mReleaseClassify).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            makePicker();
        }));
        mPresenter.addRxJava(RxView.clicks(mGroupLocation).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            showCityPicker();
        }));
        mPresenter.addRxJava(RxView.clicks(mBtnRelease).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            makeRelease();
        }));
    }

    /**
     * Reads the form and checks fields in a fixed order; the first failed check shows a toast and
     * stops. Contact, phone and QQ are not checked and may be sent empty.
     */
    private void makeRelease() {
        //核对信息
        //联系人
        String contact = mEditContract.getText().toString();
        //电话
        String tel = mEditTel.getText().toString();
        //QQ
        String qq = mEditQq.getText().toString();
        //城市定位
        String mpCity = mGroupLocation.getText().toString();
        // The city text comes from GPS via updateLocationCity or from the manual city picker.
        if(TextUtils.isEmpty(mpCity)) {
            ToastUtil.showShortToast("城市定位丢失,请尝试进行手动定位");
            return;
        }
        //介绍
        String mpDesc = mEditMasterDesc.getText().toString();
        if(TextUtils.isEmpty(mpDesc)) {
            ToastUtil.showShortToast("请对您要发布的公众号做简要描述");
            return;
        }
        //公众号名称
        String mpName = mEditMasterName.getText().toString();
        if(TextUtils.isEmpty(mpName)) {
            ToastUtil.showShortToast("请输入您要发布的公众号名称");
            return;
        }
        //公众号号码
        String mpNumber = mEditMasterNumber.getText().toString();
        if(TextUtils.isEmpty(mpNumber)) {
            ToastUtil.showShortToast("请输入您的微信号码");
            return;
        }
        //公众号头像
        if(TextUtils.isEmpty(mHeaderImgUrl)) {
            ToastUtil.showShortToast("请选择发布的公众号头像");
            return;
        }
        //公众号二维码图片
        if(TextUtils.isEmpty(mMasterNumberUrl)) {
            ToastUtil.showShortToast("请上传您的公众号二维码图片");
            return;
        }
        //二级分类
        if(TextUtils.isEmpty(mSecondCode)) {
            ToastUtil.showShortToast("请选择您要发布的分类");
            return;
        }
        //三级分类
        if(TextUtils.isEmpty(mThirdCode)) {
            ToastUtil.showShortToast("请选择您要发布的分类");
            return;
        }
        //二级分类
        if(TextUtils.isEmpty(mSecondName)) {
            ToastUtil.showShortToast("请选择您要发布的分类");
            return;
        }
        //三级分类
        if(TextUtils.isEmpty(mThirdName)) {
            ToastUtil.showShortToast("请选择您要发布的分类");
            return;
        }
        // Checked again because mUserInfo is dereferenced below when the body is built.
        if(mUserInfo == null) {
            ToastUtil.showShortToast("用户信息登录失效,请尝试重新登录");
            return;
        }
        //发布价格不够
        if(mPresenter.mReleaseMoney != null && mPresenter.mReleaseMoney.getUserBalanceAmount()<mCurrentMoney) {
            moneyBack(Math.abs(BigDecimalUtil.sub(mPresenter.mReleaseMoney.getUserBalanceAmount(), mCurrentMoney)));
            return;
        }
        MNReleaseBody mnReleaseBody = new MNReleaseBody();
        mnReleaseBody.setContactPerson(contact);
        mnReleaseBody.setContactPhone(tel);
        mnReleaseBody.setContactQq(qq);
        mnReleaseBody.setMpCity(mpCity);
        mnReleaseBody.setMpDescription(mpDesc);
        mnReleaseBody.setMpName(mpName);
        mnReleaseBody.setMpNumber(mpNumber);
        mnReleaseBody.setMpPic(mHeaderImgUrl);
        mnReleaseBody.setMpQrCode(mMasterNumberUrl);
        mnReleaseBody.setSecondTypeCode(mSecondCode);
        mnReleaseBody.setSecondTypeName(mSecondName);
        mnReleaseBody.setThirdTypeCode(mThirdCode);
        mnReleaseBody.setThirdTypeName(mThirdName);
        mnReleaseBody.setUserId(mUserInfo.getUserId());
        // The server result comes back through releaseSuccess or releaseError.
        mPresenter.releaseMn(mnReleaseBody);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes price and balance each time the screen returns, for example after a top-up in
        // OrderActivity. This keeps the shortfall check in makeRelease current.
        if(mUserInfo != null) {
            mPresenter.releasePrice(mUserInfo.getUserId());
        }
    }

    @Override
    public void onBackPressed() {
        // The confirm dialog is built once and reused. Back never closes the screen directly; only
        // the confirm action calls finish.
        if(mBackDialog == null) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //取消选择时没有返回数据
        if(data == null) {
            return;
        }
        // Only the first selected item is used, even if several come back.
        ArrayList<Media> extra = data.getParcelableArrayListExtra("select_result");
        if(extra!=null&&!extra.isEmpty()) {
            // A file rejected by FileUtils.getFileCanLoad leaves the slot and its path unchanged.
            boolean fileCanLoad = FileUtils.getFileCanLoad(extra.get(0).path);
            if(!fileCanLoad) {
                ToastUtil.showShortToast("图片尺寸太大,请裁剪后再进行上传");
                return;
            }
            switch (mImgType) {
                case HEADER:
                    // Hides the avatar placeholder block and shows the preview container instead.
                    mRlPlace.setVisibility(View.GONE);
                    mHeaderImgUrl = extra.get(0).path;
                    mLlMnHeader.setVisibility(View.VISIBLE);
                    GlideApp.with(mContext).asBitmap().load(mHeaderImgUrl).apply(mRequestOptions).into(mMnHeader);
                    break;
                case MASTER:
                    // On the first QR pick only, the container is sized to screen width by 229dp.
                    // The inner box is sized to 160dp square and gets a new match-parent ImageView
                    // with 4dp padding. Later picks skip this and reuse that view.
                    if(TextUtils.isEmpty(mMasterNumberUrl)) {
                        mPlaceNumber.setVisibility(View.GONE);
                        ViewGroup.LayoutParams layoutParams = mRoundMnCode.getLayoutParams();
                        layoutParams.width = ScreenUtils.getScreenWidth(mContext);
                        layoutParams.height = ScreenUtils.dp2px(mContext, 229);
                        mRoundMnCode.setLayoutParams(layoutParams);
                        mRoundMnCode.setVisibility(View.VISIBLE);
                        mTvMnCode.setVisibility(View.VISIBLE);
                        mLlMnCode.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams llParams = mLlMnCode.getLayoutParams();
                        llParams.width = ScreenUtils.dp2px(mContext, 160);
                        llParams.height = ScreenUtils.dp2px(mContext, 160);
                        mLlMnCode.setLayoutParams(llParams);
                        mReleaseMnNumber = new ImageView(mContext);
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup
                                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        int dp = ScreenUtils.dp2px(mContext, 4);
                        mReleaseMnNumber.setPadding(dp, dp, dp, dp);
                        mReleaseMnNumber.setLayoutParams(params);
                        mLlMnCode.addView(mReleaseMnNumber);
                    }
                    // The path is replaced on every pick, and the same view reloads it. The case
                    // then falls through into default, which only breaks.
                    mMasterNumberUrl = extra.get(0).path;
                    GlideApp.with(mContext).asBitmap().load(mMasterNumberUrl).apply(mRequestOptions).into(mReleaseMnNumber);
                default:
                    break;
            }
        }
    }

    @Override
    public void balanceUnAdequate(double difMoney) {
        moneyBack(difMoney);
    }

    /**
     * Shows the amount still owed. Cancel only dismisses. Top-up reloads the user if needed and
     * asks the presenter for order information, which arrives in updateDiamondInformation.
     */
    private void moneyBack(double difMoney) {
        new QMUIDialog.MessageDialogBuilder(mContext).setTitle("提示").setMessage("您的发帖量已到上限,继续发布公众号序需支付:"+difMoney+"元")
                .addAction(0, "取消发布", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, "立即充值", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    if(mUserInfo == null) {
                        mUserInfo = CommonUtils.getUserMsg();
                    }
                    if(mUserInfo == null) {
                        ToastUtil.showShortToast("用户登录信息失效,请重新登录");
                        return;
                    }
                    mPresenter.obtainOrderInformation(mUserInfo.getUserId());
                }).show();
    }

    @Override
    public void updateMoney() {
        // Relies on mPresenter.mReleaseMoney being set before this callback.
        // TextUtils.releaseMoney builds an HTML string from balance and price, and Html.fromHtml
        // renders it.
        mCurrentMoney = mPresenter.mReleaseMoney.getMpNumber();
        String money = TextUtils.releaseMoney(mPresenter.mReleaseMoney.getUserBalanceAmount(), mCurrentMoney);
        mMoney.setText(Html.fromHtml(money));
    }

    @Override
    public void updateDiamondInformation(OrderInformationEntity.DataBean orderInformation) {
        // Opens the order screen with user ID, order data and type 0. mUserInfo is non-null here
        // because moneyBack stops before the request when no user is found.
        Intent intent = new Intent(mContext, OrderActivity.class);
        intent.putExtra("pass_id", mUserInfo.getUserId());
        intent.putExtra("data", orderInformation);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    private void showCityPicker() {
        // Uses the presenter's hot cities and the last located city. The picked name passes
        // through TextUtils.dealNoInCity before it is shown, and a null pick is ignored. onLocate
        // is empty, so a relocate request in the picker does nothing.
        CityPicker.getInstance().setFragmentManager(getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(R.style.CustomTheme)
                .setHotCities(mPresenter.hotCities)
                .setLocatedCity(mLocatedCity)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        if(data == null) {
                            return;
                        }
                        mProvince = data.getProvince();
                        mGroupLocation.setText(TextUtils.dealNoInCity(data.getName()));
                    }

                    @Override
                    public void onLocate() {

                    }
                }).show();
    }
    private void makePicker() {
        // Hides the keyboard first so the picker is not covered. A null mClassifyDatas means
        // categories have not loaded yet.
        closeKeyBoard(mReleaseClassify);
        if(mPresenter.mClassifyDatas == null) {
            ToastUtil.showShortToast("分类信息准备中...");
            return;
        }
        // The picker is built once and bound to the option lists on that first call.
        if(mOptionsPickerView == null) {
            mOptionsPickerView = new OptionsPickerBuilder(ReleaseMnActivity.this, (options1, options2, options3, v) -> {
                // options1 indexes mClassifyDatas, and options2 indexes that entry's third-level
                // list; the labels come from the matching option lists. For example, options1 = 1
                // and options2 = 0 take the codes of entry 1 and its first sub-type, giving the
                // label "name1-sub0".
                AllClassifyAllEntity.DataBean dataBean = mPresenter.mClassifyDatas.get(options1);
                mSecondCode = dataBean.getSecondTypeCode();
                mSecondName = dataBean.getSecondTypeName();
                mThirdCode = dataBean.getThirdClassify().get(options2).getThirdTypeCode();
                mThirdName = dataBean.getThirdClassify().get(options2).getThirdTypeName();
                mTvClassify.setText(new StringBuilder().append(options1Items.get(options1)).append("-").append(options2Items.get
                        (options1).get(options2)));
            }).setTitleText("分类选择")
                    .setContentTextSize(18)
                    .setDividerColor(Color.TRANSPARENT)
                    .setSelectOptions(0, 0)
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(Color.LTGRAY)
                    .setCancelColor(Color.RED)
                    .setSubmitColor(getResources().getColor(R.color.tab_selected_color))
                    .setTextColorCenter(getResources().getColor(R.color.title))
                    .isRestoreItem(false)
                    .isCenterLabel(false)
                    .setLabels("", "", "")
                    .setBackgroundId(0)
                    .setOptionsSelectChangeListener((options1, option2, options3) -> {

                    })
                    .build();
            mOptionsPickerView.setPicker(options1Items, options2Items, null);
        }
        mOptionsPickerView.show();
    }

    private void goPickPic() {
        // Request code 1 is not checked in onActivityResult; any returned result with data is
        // treated as a pick.
        Intent intent = new Intent(mContext, PickerActivity.class);
        startActivityForResult(intent, 1);
    }


    @Override
    public ReleaseMnPresenter createPresenter() {
        return new ReleaseMnPresenter(this);
    }

    @Override
    public void showDialog(String msg) {
        startDialog(msg);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    @Override
    public void updateLocationCity(LocatedCity city) {
        // Stored even when null, so the city picker then gets no located city.
        this.mLocatedCity = city;
        if(city == null) {
            return;
        }
        mProvince = city.getProvince();
        mGroupLocation.setText(city.getName());
    }

    @Override
    public void updateClassify(List<AllClassifyAllEntity.DataBean> data) {
        // Appends to both option lists without clearing them, so a second call would add the
        // categories again. The outer order must match mPresenter.mClassifyDatas for the picker
        // callback's indexes to line up.
        for (int i=0; i<data.size(); i++) {
            //一级分类
            options1Items.add(data.get(i).getSecondTypeName());
            ArrayList<String> secondItems = new ArrayList<>();
            //二级分类
            for(int j=0; j<data.get(i).getThirdClassify().size(); j++) {
                secondItems.add(data.get(i).getThirdClassify().get(j).getThirdTypeName());
            }
            options2Items.add(secondItems);
        }
    }

    @Override
    public void releaseSuccess() {
        // Closes the form only after the server confirms.
        ToastUtil.showShortToast("公众号发布成功");
        finish();
    }

    @Override
    public void releaseError() {
        // The screen stays open with all inputs kept, so the user can press release again.
        ToastUtil.showShortToast("公众号发布失败");
    }
}
