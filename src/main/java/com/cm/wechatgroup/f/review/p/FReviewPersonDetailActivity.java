/*
 * Shows the detail page of one personal account under review. It reads the user, pass and type ids
 * from the launching intent, asks the presenter to load the detail, and fills the views when the
 * presenter calls updateView. Toolbar clicks close the page or share a web link built from the
 * loaded entity. A report dialog is offered only when the type extra is 0. After data arrives,
 * click and long-press handlers copy contact text, dial the phone or save the QR code image, the
 * last behind a storage permission request. Every RxView subscription is handed to the presenter
 * through addRxJava, and the presenter's cached entity is the state shared by loading, sharing and
 * saving.
 */
package com.cm.wechatgroup.f.review.p;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.ReportBody;
import com.cm.wechatgroup.retrofit.entity.ReviewPersonDetailEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.DateUtil;
import com.cm.wechatgroup.utils.GlideUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.view.ReportDialogBuilder;
import com.jakewharton.rxbinding2.view.RxView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FReviewPersonDetailActivity extends BaseMvpActivity<FReviewPersonPresenter> implements FReviewPersonView {
    /**
     * Each bound field is filled by the generated _ViewBinding class, which fails if its id is
     * missing from the layout or has a different view type.
     */
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    ImageView mBarBack;
    @BindView(R.id.bar_share)
    ImageView mBarShare;
    @BindView(R.id.master_icon)
    ImageView mMasterIcon;
    @BindView(R.id.master_nick_name)
    TextView mMasterNickName;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.group_watch_count)
    TextView mMasterWatchCount;
    @BindView(R.id.master_introduce)
    TextView mMasterIntroduce;
    @BindView(R.id.master_wc_number)
    TextView mMasterWcNumber;
    @BindView(R.id.img_master_code)
    ImageView mImgMasterCode;
    @BindView(R.id.tv_contract)
    TextView mTvContract;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.btn_open_tel)
    Button mBtnOpenTel;
    @BindView(R.id.tv_qq)
    TextView mTvQq;
    @BindView(R.id.ll_report)
    LinearLayout mReport;
    @BindView(R.id.ll_type)
    LinearLayout mLlType;
    @BindView(R.id.rl_desc)
    RelativeLayout mRlDesc;
    @BindView(R.id.rl_contract)
    RelativeLayout mRlContract;
    @BindView(R.id.rl_contract_tel)
    RelativeLayout mRlContractTel;
    @BindView(R.id.rl_contract_qq)
    RelativeLayout mRlContractQq;
    @BindView(R.id.toolbar)
    RelativeLayout mToolBar;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    /**
     * From the "user_id" extra, 0 when absent; sent with the detail request and as the report's
     * user id.
     */
    private int userId;
    /**
     * From the "pass_id" extra, 0 when absent; used as the detail request id and as the report's
     * content id.
     */
    private int passId;
    /**
     * Replaced on every click of the report row, so the confirm action always reads the text field
     * of the dialog currently shown.
     */
    private ReportDialogBuilder mBuilder;
    /**
     * From the "type" extra: 0 enables reporting, and any other value hides the report row.
     */
    private int mReviewType;

    @Override
    protected int getLayoutId() {
        return R.layout.fake_review_person;
    }

    @Override
    protected void initData() {
        // The ids must be read before personDetail, because that call sends them with the request.
        userId = getIntent().getIntExtra("user_id", 0);
        passId = getIntent().getIntExtra("pass_id", 0);
        mReviewType = getIntent().getIntExtra("type", 0);
        // The load is asynchronous; its result arrives later through updateView, or through
        // updateFailed on a non-zero code or an error.
        mPresenter.personDetail(passId, userId);
    }

    @Override
    protected void initView() {
        // The type row stays hidden on this page whatever the data holds.
        mLlType.setVisibility(View.GONE);
        initBar();
    }

    private void initBar() {
        mBarTitle.setText("个人号详情");
        mPresenter.addRxJava(
                RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1))
                        .subscribe(o -> {
                            finish();
                        })
        );
        mPresenter.addRxJava(
                RxView.clicks(mBarShare).compose(RxSchedulerHelper.view_main(1))
                        .subscribe(o -> {
                            // The presenter keeps an entity only after a response with code 0, so
                            // tapping share before that shows a "preparing" toast and returns.
                            ReviewPersonDetailEntity entity = mPresenter.getEntity();
                            if (entity == null) {
                                ToastUtil.showShortToast("分享准备中");
                                return;
                            }
                            // The link carries the data id as its personWechatId query value; the
                            // title, thumbnail and description come from the same data.
                            UMWeb web = new UMWeb("https://web.example/#/share-person?personWechatId="
                                    + mPresenter.getEntity().getData().getId());
                            web.setTitle(entity.getData().getWechatName());
                            web.setThumb(new UMImage(mContext, entity.getData().getWechatHeadPic()));
                            web.setDescription(entity.getData().getWechatDescription());
                            CommonUtils.shareWeb(this, web);
                        })
        );

        if (mReviewType == 0) {
            mPresenter.addRxJava(RxView.clicks(mReport).compose(RxSchedulerHelper.view_main(1))
                    .subscribe(o -> {
                        // A new dialog is built per click, and its confirm and cancel actions are
                        // wired before create().show().
                        mBuilder = new ReportDialogBuilder(mContext);
                        mBuilder.addAction("确定", (dialog, which) -> {
                            // A blank reason returns without dismissing, so the dialog stays open
                            // for the user to type.
                            if (TextUtils.isEmpty(mBuilder.getContentReport().getText().toString())) {
                                ToastUtil.showShortToast("请输入举报内容");
                                return;
                            }
                            // The body combines the intent ids with the typed reason and the fixed
                            // type code PERSON_NUMBER.
                            ReportBody body = new ReportBody();
                            body.setUserId(userId);
                            body.setComplaintReason(mBuilder.getContentReport().getText().toString());
                            body.setContentId(passId);
                            body.setFirstTypeCode("PERSON_NUMBER");
                            // The dialog closes at once without waiting; the presenter later
                            // toasts either success or the server message.
                            mPresenter.report(body);
                            dialog.dismiss();
                        })
                        .addAction("取消", (dialog, which) -> {
                            dialog.dismiss();
                        });
                        mBuilder.create().show();
                    })
            );
        } else {
            mReport.setVisibility(View.GONE);
        }
    }

    @Override
    public FReviewPersonPresenter createPresenter() {
        return new FReviewPersonPresenter(this);
    }

    @Override
    public void updateView(ReviewPersonDetailEntity entity) {
        // Each optional field hides its whole row when empty: description, contact person, phone
        // and QQ. In those cases the row's text is left unset.
        ReviewPersonDetailEntity.DataBean data = entity.getData();
        mMasterNickName.setText(data.getWechatName());
        GlideUtils.loadIcon(mContext, data.getWechatHeadPic(), mMasterIcon);
        // Concatenating with an empty string passes a CharSequence, which keeps a numeric rate
        // away from the setText(int) overload that expects a resource id.
        mMasterWatchCount.setText("" + data.getWechatClickRate());
        if (TextUtils.isEmpty(data.getWechatDescription())) {
            mRlDesc.setVisibility(View.GONE);
        } else {
            mMasterIntroduce.setText(data.getWechatDescription());
        }
        mMasterWcNumber.setText(data.getWechatNumber());
        GlideUtils.loadCodeIcon(mContext, data.getWechatQrCode(), mImgMasterCode);
        mLocation.setText(data.getWechatRegion());
        if (TextUtils.isEmpty(data.getContactPerson())) {
            mRlContract.setVisibility(View.GONE);
        } else {
            mTvContract.setText(data.getContactPerson());
        }
        if (TextUtils.isEmpty(data.getContactPhone())) {
            mRlContractTel.setVisibility(View.GONE);
        } else {
            mTvTel.setText(data.getContactPhone());
        }
        if (TextUtils.isEmpty(data.getContactQq())) {
            mRlContractQq.setVisibility(View.GONE);
        } else {
            mTvQq.setText(data.getContactQq());
        }
        // updateTime arrives as a string; it is parsed to a long, then formatted with the given
        // year-month-day hour:minute pattern.
        mTvTime.setText(DateUtil.longTimeToDate(Long.parseLong(data.getUpdateTime()), "yyyy年MM月dd日 HH:mm"));
        // These handlers are registered only here, after the presenter has cached the entity, so
        // they exist only once data is shown.
        copy();
        savePic();
    }

    private void savePic() {
        mPresenter.addRxJava(RxView.longClicks(mImgMasterCode)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // getEntity is non-null here, because the presenter stores the entity before
                    // it calls updateView, which registers this handler.
                    save(mPresenter.getEntity().getData().getWechatQrCode());
                }));
    }

    /**
     * The annotation and the permission request in save must use the same request code, 119, so the
     * grant result is routed back here.
     */
    @AfterPermissionGranted(119)
    private void saveQrCode() {
        // EasyPermissions calls this method again once the storage permissions are granted,
        // retrying the save the user started.
        save(mPresenter.getEntity().getData().getWechatQrCode());
    }

    /**
     * With both storage permissions held, the presenter saves at once. Otherwise both are
     * requested with the rationale string and code 119, and the save resumes through saveQrCode.
     */
    private void save(String qrCode) {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            mPresenter.makeSave(qrCode);
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.READ_EXTERNAL_STORAGE),
                    119, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    private void copy() {
        mPresenter.addRxJava(RxView.longClicks(mTvContract)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The check uses the displayed text, not the entity, so it depends on what
                    // updateView put into the view.
                    if (TextUtils.isEmpty(mTvContract.getText().toString())) {
                        ToastUtil.showShortToast("暂无联系人数据");
                        return;
                    }
                    CommonUtils.copy(mTvContract.getText().toString(), mContext);
                    ToastUtil.showShortToast("联系人信息已复制到粘贴板");
                }));
        mPresenter.addRxJava(RxView.longClicks(mTvQq)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (TextUtils.isEmpty(mTvQq.getText().toString())) {
                        ToastUtil.showShortToast("暂无联系人QQ");
                        return;
                    }
                    CommonUtils.copy(mTvQq.getText().toString(), mContext);
                    ToastUtil.showShortToast("联系人QQ已复制到粘贴板");
                }));
        mPresenter.addRxJava(RxView.clicks(mBtnOpenTel)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    if (TextUtils.isEmpty(mTvTel.getText().toString())) {
                        ToastUtil.showShortToast("尚未留下手机号");
                        return;
                    }
                    // Calls the number exactly as displayed in the phone row.
                    CommonUtils.goCall(mTvTel.getText().toString(), mContext);
                }));
        mPresenter.addRxJava(RxView.longClicks(mMasterWcNumber).compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> {
                    // The WeChat number is copied without an empty check, unlike the contact and
                    // QQ rows.
                    CommonUtils.copy(mMasterWcNumber.getText().toString(), mContext);
                    ToastUtil.showShortToast("个人微信号已复制到剪切板");
                }));
    }

    @Override
    public void showDialog(String msg) {
        // Lets the presenter show and hide the base activity's loading dialog.
        startDialog(msg);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    /**
     * Left empty: the presenter has already toasted the error, and the views keep their layout
     * defaults.
     */
    @Override
    public void updateFailed() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions find and call the @AfterPermissionGranted
        // method for this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng share SDK needs the share activity's result passed back to it to finish a
        // share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }
}
