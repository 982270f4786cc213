/*
 * Collects a mini program listing (name, description, author, optional QQ, avatar image, QR code
 * image and a two-level category) and hands it to the presenter for release. initData loads the
 * user and requests price and category data. Presenter callbacks then fill the category lists
 * through updateClassify and the price through updateMoney. Click streams set mImgType before
 * opening the image picker, and onActivityResult uses that flag to decide which preview gets the
 * chosen image. makeRelease checks the fields in a fixed order and compares the balance with the
 * cached price. It then either offers a top-up dialog or builds a ReleaseMPBody for the presenter.
 */
package com.cm.wechatgroup.ui.release.mini;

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
import com.cm.wechatgroup.retrofit.entity.ReleaseMPBody;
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

import java.util.ArrayList;
import java.util.List;

public class MiPReleaseActivity extends BaseMvpActivity<MiPReleasePresenter> implements MiPReleaseView {

    /**
     * Decides which image the next picker result fills. The click handlers set it just before
     * goPickPic, and it defaults to the avatar.
     */
    private ImgType mImgType = ImgType.HEADER;

    @BindView(R.id.close)
    LinearLayout mClose;
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.place_header)
    ImageView mPlaceHeader;
    @BindView(R.id.rl_place)
    RelativeLayout mRlPlace;
    @BindView(R.id.mini_header)
    ImageView mMiniHeader;
    @BindView(R.id.ll_mini_header)
    LinearLayout mLlMiniHeader;
    @BindView(R.id.rl_mini_header)
    RelativeLayout mRlMiniHeader;
    @BindView(R.id.edit_mini_name)
    EditText mEditMiniName;
    @BindView(R.id.edit_mini_desc)
    EditText mEditMiniDesc;
    @BindView(R.id.tv_classify)
    TextView mTvClassify;
    @BindView(R.id.place_more)
    ImageView mPlaceMore;
    @BindView(R.id.release_classify)
    RelativeLayout mReleaseClassify;
    @BindView(R.id.place_mini)
    ImageView mPlaceMini;
    @BindView(R.id.rl_place_mini)
    RelativeLayout mRlPlaceMini;
    @BindView(R.id.ll_mini_code)
    LinearLayout mLlMiniCode;
    @BindView(R.id.tv_mini_code)
    TextView mTvMiniCode;
    @BindView(R.id.round_mini_code)
    RelativeLayout mRoundMiniCode;
    @BindView(R.id.edit_author)
    EditText mEditAuthor;
    @BindView(R.id.edit_qq)
    EditText mEditQq;
    @BindView(R.id.btn_release)
    Button mBtnRelease;

    /**
     * Logged-in user from CommonUtils. When it is null, initData closes the screen and makeRelease
     * refuses to submit.
     */
    private LoginEntity.DataBean mUserInfo;

    /**
     * Created the first time a QR code image is chosen and reused for later picks, so it stays
     * null until then.
     */
    private ImageView mReleaseMiniNumber;
    /**
     * Center-crop options shared by both image previews.
     */
    private RequestOptions mRequestOptions;

    @Override
    protected void initData() {
        makeIn();
        mBarTitle.setText("发布小程序");

        mUserInfo = CommonUtils.getUserMsg();
        // Without a user there is no id for the price request, so the screen closes instead.
        if (mUserInfo != null) {
            mPresenter.releasePrice(mUserInfo.getUserId());
        } else {
            finish();
        }

        mRequestOptions = new RequestOptions()
                .centerCrop();

        // Category data arrives later through updateClassify. Until the presenter holds it,
        // makePicker only shows a waiting toast.
        mPresenter.allClassify();
    }

    /**
     * 点击事件监听
     */
    @Override
    protected void initView() {
        mPresenter.addRxJava(RxView.clicks(mClose).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> finish()));
        mPresenter.addRxJava(RxView.clicks(mRlMiniHeader).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            // The type must be set before goPickPic because onActivityResult reads it to route the
            // picked image.
            mImgType = ImgType.HEADER;
            goPickPic();
        }));
        mPresenter.addRxJava(RxView.clicks(mRoundMiniCode).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            mImgType = ImgType.MASTER;
            goPickPic();
        }));

        /*打开分类选择器*/
        mPresenter.addRxJava(RxView.clicks(mReleaseClassify).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> makePicker()));

        mPresenter.addRxJava(RxView.clicks(mBtnRelease).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> makeRelease()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing changes when the picker sends no data or an empty list, and only the first
        // selected Media is ever used.
        if (data == null) return;
        ArrayList<Media> result = data.getParcelableArrayListExtra("select_result");
        if (result == null || result.isEmpty()) return;
        // FileUtils.getFileCanLoad gates the image. A rejected file leaves both previews and both
        // stored paths unchanged.
        boolean fileCanLoad = FileUtils.getFileCanLoad(result.get(0).path);
        if (!fileCanLoad) {
            ToastUtil.showShortToast("图片尺寸太大,请裁剪后再进行上传");
            return;
        }
        switch (mImgType) {
            case HEADER:
                // Swaps the placeholder for the avatar preview and keeps the local path that
                // makeRelease later sends as the avatar.
                mRlPlace.setVisibility(View.GONE);
                mHeaderImgUrl = result.get(0).path;

                mLlMiniHeader.setVisibility(View.VISIBLE);

                GlideApp.with(mContext)
                        .asBitmap()
                        .load(mHeaderImgUrl)
                        .apply(mRequestOptions)
                        .into(mMiniHeader);
                break;
            case MASTER:
                // An empty path means this is the first QR code pick. The placeholder is hidden,
                // the outer box is sized to screen width by 229 dp and the inner box to 160 dp
                // square, and a padded ImageView is added. Later picks skip this block and only
                // reload into the existing view, so the child is added once.
                if (TextUtils.isEmpty(mMasterNumberUrl)) {
                    mRlPlaceMini.setVisibility(View.GONE);

                    ViewGroup.LayoutParams layoutParams = mRoundMiniCode.getLayoutParams();
                    layoutParams.width = ScreenUtils.getScreenWidth(mContext);
                    layoutParams.height = ScreenUtils.dp2px(mContext, 229);
                    mRoundMiniCode.setLayoutParams(layoutParams);
                    mRoundMiniCode.setVisibility(View.VISIBLE);

                    mTvMiniCode.setVisibility(View.VISIBLE);

                    mLlMiniCode.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams parentParams = mLlMiniCode.getLayoutParams();
                    parentParams.width = ScreenUtils.dp2px(mContext, 160);
                    parentParams.height = ScreenUtils.dp2px(mContext, 160);
                    mLlMiniCode.setLayoutParams(parentParams);

                    mReleaseMiniNumber = new ImageView(mContext);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    int dp2px = ScreenUtils.dp2px(mContext, 4);
                    mReleaseMiniNumber.setPadding(dp2px, dp2px, dp2px, dp2px);
                    mReleaseMiniNumber.setLayoutParams(params);
                    mLlMiniCode.addView(mReleaseMiniNumber);
                }
                // The path is stored after the check so that the first-pick test above still sees
                // the empty value.
                mMasterNumberUrl = result.get(0).path;
                GlideApp.with(mContext)
                        .asBitmap()
                        .load(mMasterNumberUrl)
                        .apply(mRequestOptions)
                        .into(mReleaseMiniNumber);
                break;
            default:
                break;
        }
    }

    /**
     * Built on the first open and reused afterwards. Its lists are the same ArrayList objects that
     * updateClassify fills.
     */
    private OptionsPickerView mOptionsPickerView;
    /**
     * options1Items[i] holds the second-level name of category i and options2Items[i] the
     * third-level names under it, in the order of mPresenter.mClassifyDatas. One pair of picker
     * indices therefore addresses all three lists.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * The four selected code and name values start empty. makeRelease refuses to submit until the
     * picker callback has filled all of them.
     */
    private String mSecondCode = "";
    private String mSecondName = "";
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private String mThirdCode = "";
    private String mThirdName = "";

    /**
     * 打开分类选择器
     */
    private void makePicker() {
        closeKeyBoard(mReleaseClassify);

        // A null list means the category data has not arrived yet.
        if (mPresenter.mClassifyDatas == null) {
            ToastUtil.showShortToast("分类信息准备中...");
            return;
        }

        if (mOptionsPickerView == null) {
            // options1 indexes the second-level category and options2 its third-level child, while
            // options3 is unused. For example, options1 = 1 and options2 = 0 store the codes and
            // names of category 1 and its first child, and show their two names joined by a
            // hyphen.
            mOptionsPickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                AllClassifyAllEntity.DataBean secondClassifyBean = mPresenter.mClassifyDatas.get(options1);
                mSecondCode = secondClassifyBean.getSecondTypeCode();
                mSecondName = secondClassifyBean.getSecondTypeName();
                mThirdCode = secondClassifyBean.getThirdClassify().get(options2).getThirdTypeCode();
                mThirdName = secondClassifyBean.getThirdClassify().get(options2).getThirdTypeName();

                mTvClassify.setText(options1Items.get(options1) + "-" + options2Items.get(options1).get(options2));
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
                    .isRestoreItem(false)
                    .isCenterLabel(false)
                    .setLabels("", "", "")
                    .setBackgroundId(0)
                    .setOptionsSelectChangeListener((options1, option2, options3) -> {

                    })
                    .build();

            // Passing null for the third list gives a two-column picker.
            mOptionsPickerView.setPicker(options1Items, options2Items, null);
        }

        mOptionsPickerView.show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: author, description,
     * name, avatar, QR code, category, then login. QQ is optional and is sent as an empty string
     * when blank.
     */
    private void makeRelease() {
        String author = mEditAuthor.getText().toString();
        String qq = mEditQq.getText().toString();
        if (TextUtils.isEmpty(qq)) qq = "";
        if (TextUtils.isEmpty(author)) {
            ToastUtil.showShortToast("请输入小程序的作者信息");
            return;
        }

        String miniDesc = mEditMiniDesc.getText().toString();
        if (TextUtils.isEmpty(miniDesc)) {
            ToastUtil.showShortToast("请对您发布的小程序做简要的描述");
            return;
        }

        String miniName = mEditMiniName.getText().toString();
        if (TextUtils.isEmpty(miniName)) {
            ToastUtil.showShortToast("请填写您的小程序名称");
            return;
        }

        if (TextUtils.isEmpty(mHeaderImgUrl)) {
            ToastUtil.showShortToast("请上传您小程序的头像");
            return;
        }

        if (TextUtils.isEmpty(mMasterNumberUrl)) {
            ToastUtil.showShortToast("请上传您的微信二维码");
            return;
        }

        if (TextUtils.isEmpty(mSecondCode) || TextUtils.isEmpty(mSecondName) || TextUtils.isEmpty(mThirdCode) || TextUtils.isEmpty(mThirdName)) {
            ToastUtil.showShortToast("请选择您要发布的分类");
            return;
        }

        if (mUserInfo == null) {
            ToastUtil.showShortToast("登录信息失效,请尝试重新登录");
            return;
        }

        // Release is blocked when the balance is below the price cached by updateMoney. The dialog
        // then shows the shortfall, for example balance 3.5 and price 5 give 1.5. Without price data
        // the check is left to the server.
        double balance = mPresenter.mReleaseMoney == null ? mCurrentMoney : mPresenter.mReleaseMoney.getUserBalanceAmount();
        // mCurrentMoney is 0 until updateMoney runs, so in that state any non-negative balance
        // passes.
        if (balance < mCurrentMoney) {
            //余额不足
            moneyBack(Math.abs(BigDecimalUtil.sub(balance, mCurrentMoney)));
            return;
        }

        // The image values are the local file paths returned by the picker, passed to releaseMP as
        // they are.
        ReleaseMPBody body = new ReleaseMPBody();
        body.setAuthor(author);
        body.setMiniDescription(miniDesc);
        body.setMiniName(miniName);
        body.setMiniPic(mHeaderImgUrl);
        body.setMiniQrCode(mMasterNumberUrl);
        body.setQq(qq);
        body.setSecondTypeCode(mSecondCode);
        body.setSecondTypeName(mSecondName);
        body.setThirdTypeCode(mThirdCode);
        body.setThirdTypeName(mThirdName);
        body.setUserId(mUserInfo.getUserId());

        mPresenter.releaseMP(body);
    }

    /**
     * Local paths of the chosen avatar and QR code, where empty means not chosen yet. Both
     * makeRelease and the first-pick check in onActivityResult rely on that empty value.
     */
    private String mHeaderImgUrl = "", mMasterNumberUrl = "";

    private void goPickPic() {
        Intent intent = new Intent(mContext, PickerActivity.class);
        // The request code is not checked when the result returns; mImgType alone routes the
        // image.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here picks up a balance that changed while another screen was shown, for
        // instance the order screen opened from moneyBack.
        if (mUserInfo != null)
            //每次回到页面都重新获取余额
            mPresenter.releasePrice(mUserInfo.getUserId());
    }

    private QMUIDialog mBackDialog;

    @Override
    public void onBackPressed() {
        // The leave-confirmation dialog is created once and then reused. Back never closes the
        // screen directly; only the confirm action calls finish.
        if (mBackDialog == null) {
            mBackDialog = new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("信息尚未发布，确认离开吗？")
                    .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> {
                        dialog.dismiss();
                        finish();
                    })
                    .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                        dialog.dismiss();
                    })
                    .create(R.style.DialogTheme2);
        }
        mBackDialog.show();
    }

    @Override
    public MiPReleasePresenter createPresenter() {
        return new MiPReleasePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mp_release;
    }

    @Override
    public void showDialog(String title) {
        startDialog(title);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    /*发布分类初始化*/
    @Override
    public void updateClassify(List<AllClassifyAllEntity.DataBean> data) {
        // Appends to the picker lists, so each call adds entries after any already present. The
        // inner loop copies the third-level names of category i.
        for (int i = 0; i < data.size(); i++) {
            options1Items.add(data.get(i).getSecondTypeName());

            ArrayList<String> thirdValue = new ArrayList<>();
            for (int j = 0; j < data.get(i).getThirdClassify().size(); j++) {
                thirdValue.add(data.get(i).getThirdClassify().get(j).getThirdTypeName());
            }
            options2Items.add(thirdValue);
        }
    }

    @Override
    public void releaseSuccess() {
        ToastUtil.showShortToast("发布成功!");
        finish();
    }

    @Override
    public void releaseError() {
        ToastUtil.showShortToast("发布失败");
    }

    @Override
    public void balanceUnAdequate(double balance) {
        // The amount passed in is shown as the sum to pay, through the same dialog used by the
        // local balance check in makeRelease.
        moneyBack(balance);
    }

    /**
     * Shows the amount to pay. The top-up action reloads the user if needed, then asks the
     * presenter for order information for that user id, the data that updateDiamondInformation
     * passes on to OrderActivity.
     */
    private void moneyBack(double back) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("您的发帖量已到上限,继续发布小程序需支付:" + back + "元")
                .addAction(0, "取消发布", QMUIDialogAction.ACTION_PROP_POSITIVE, (dialog, index) -> dialog.dismiss())
                .addAction(0, "立即充值", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, index) -> {
                    dialog.dismiss();
                    if (mUserInfo == null) mUserInfo = CommonUtils.getUserMsg();
                    if (mUserInfo == null) {
                        ToastUtil.showShortToast("用户登录信息失效,请重新登录");
                        return;
                    }
                    mPresenter.obtainOrderInformation(mUserInfo.getUserId());
                })
                .show();
    }

    /**
     * Release price cached by updateMoney and compared with the balance in makeRelease.
     */
    private double mCurrentMoney;

    @Override
    public void updateMoney() {
        // mPresenter.mReleaseMoney is read without a null check, so it must be set before this is
        // called. The price is cached here, and the balance and price are shown as HTML built by
        // TextUtils.releaseMoney.
        mCurrentMoney = mPresenter.mReleaseMoney.getMiniProgram();
        mMoney.setText(Html.fromHtml(TextUtils.releaseMoney(mPresenter.mReleaseMoney.getUserBalanceAmount(), mCurrentMoney)));
    }

    @Override
    public void updateDiamondInformation(OrderInformationEntity.DataBean result) {
        Intent intent = new Intent(mContext, OrderActivity.class);
        // mUserInfo is used without a check. When this is reached through moneyBack it is
        // non-null, because that action returns early when the user cannot be loaded.
        intent.putExtra("pass_id", mUserInfo.getUserId());
        intent.putExtra("data", result);
        intent.putExtra("type", 0);
        startActivity(intent);
    }
}
