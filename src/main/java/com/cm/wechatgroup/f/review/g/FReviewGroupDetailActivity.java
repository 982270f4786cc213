/*
 * Shows one WeChat group's detail record for review and lets the user share it, report it, copy
 * contact fields, dial the phone number and save either QR code image. initData reads the ids from
 * the launching Intent and asks FReviewGroupPresenter for the detail. The presenter caches the
 * result and calls back updateView, which fills the views and only then wires the long-click copy
 * and save handlers. Click handlers that need the record read it back through
 * mPresenter.getEntity(), and every Rx subscription made here is handed to mPresenter.addRxJava.
 * Saving a QR code first passes an EasyPermissions storage check, which may pause and later resume
 * through makePendingSave.
 */
package com.cm.wechatgroup.f.review.g;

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
import com.cm.wechatgroup.retrofit.entity.VGroupReviewDetailEntity;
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

public class FReviewGroupDetailActivity extends BaseMvpActivity<FReviewGroupPresenter>
        implements FReviewGroupDetailView {

    @BindView(R.id.bar_back)
    ImageView mBarBack;
    @BindView(R.id.bar_share)
    ImageView mBarShare;
    @BindView(R.id.bar_title)
    TextView mBarTitle;

    @BindView(R.id.group_icon)
    ImageView mGroupIcon;
    @BindView(R.id.group_name)
    TextView mGroupName;
    @BindView(R.id.location)
    TextView mLocation;
    @BindView(R.id.type)
    TextView mType;
    @BindView(R.id.group_watch_count)
    TextView mGroupWatchCount;

    @BindView(R.id.img_group_code)
    ImageView mImgGroupCode;
    @BindView(R.id.img_master_code)
    ImageView mImgMasterCode;
    @BindView(R.id.tv_contract)
    TextView mTvContract;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_qq)
    TextView mTvQq;
    @BindView(R.id.btn_open_tel)
    Button mBtnOpenTel;

    @BindView(R.id.ll_report)
    LinearLayout mReport;

    @BindView(R.id.ll_location)
    LinearLayout mLlLocation;
    @BindView(R.id.rl_desc)
    RelativeLayout mRlDesc;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.rl_contract)
    RelativeLayout mRlContract;
    @BindView(R.id.rl_contract_tel)
    RelativeLayout mRlContractTel;
    @BindView(R.id.rl_contract_qq)
    RelativeLayout mRlContractQq;
    @BindView(R.id.toolbar)
    RelativeLayout mToolBar;
    @BindView(R.id.tv_group_master)
    TextView mTvGroupMaster;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    /**
     * Both ids come from the "user_id" and "pass_id" extras and fall back to 0 when missing.
     * passId is the detail id sent to the presenter and also the contentId of any report.
     */
    private int userId;
    private int passId;
    private int mReviewType;//如果是0，显示举报框

    /**
     * Rebuilt on every report click; it is kept in a field because the confirm action reads the
     * typed reason back from this builder.
     */
    private ReportDialogBuilder mBuilder;

    /**
     * Holds the chosen image URL across a storage-permission request, since EasyPermissions
     * re-runs makePendingSave with no arguments after the grant.
     */
    private String mPendingQrCodeUrl;

    @Override
    public FReviewGroupPresenter createPresenter() {
        return new FReviewGroupPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fake_review_group;
    }

    @Override
    protected void initView() {
        initBar();
    }

    @Override
    protected void initData() {
        userId = getIntent().getIntExtra("user_id", 0);
        passId = getIntent().getIntExtra("pass_id", 0);
        mReviewType = getIntent().getIntExtra("type", 0);

        // The result arrives in updateView, or in updateFailed if the request fails.
        mPresenter.getGroupDetail(passId, userId);
    }

    private void initBar() {
        mBarTitle.setText("微信群详情");
        mPresenter.addRxJava(RxView.clicks(mBarBack)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(aVoid -> {
                    finish();
                }));
        mPresenter.addRxJava(RxView.clicks(mBarShare)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(aVoid -> {
                    // The record stays null until getGroupDetail succeeds, so a tap before then
                    // only shows a wait toast and shares nothing.
                    VGroupReviewDetailEntity entity = mPresenter.getEntity();
                    if (entity == null) {
                        ToastUtil.showShortToast("分享准备中");
                        return;
                    }
                    // The shared page is addressed by the record's id; the title, thumbnail and
                    // description all come from the same cached record.
                    UMWeb web = new UMWeb("https://share.groupapp.example/#/share-group?groupId="
                            + mPresenter.getEntity().getData().getId());
                    web.setTitle(entity.getData().getGroupName());
                    web.setThumb(new UMImage(mContext, entity.getData().getGroupHeadPic()));
                    web.setDescription(entity.getData().getGroupDescription());
                    CommonUtils.shareWeb(this, web);
                }));
        if (mReviewType == 0) {
            mPresenter.addRxJava(RxView.clicks(mReport)
                    .compose(RxSchedulerHelper.view_main(1))
                    .subscribe(aVoid -> {
                        mBuilder = new ReportDialogBuilder(mContext)
                                .addAction("确定", (dialog, which) -> {
                                    // An empty reason shows a toast and leaves the dialog open,
                                    // because dismiss is reached only on the else branch.
                                    if (TextUtils.isEmpty(mBuilder.getContentReport().getText().toString())) {
                                        ToastUtil.showShortToast("请输入举报内容");
                                    } else {
                                        // The report ties the typed reason to passId as contentId,
                                        // under the fixed type code "WECHAT_GROUP"; the presenter
                                        // only toasts the outcome.
                                        ReportBody body = new ReportBody();
                                        body.setUserId(userId);
                                        body.setComplaintReason(mBuilder.getContentReport().getText().toString());
                                        body.setContentId(passId);
                                        body.setFirstTypeCode("WECHAT_GROUP");
                                        mPresenter.report(body);
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("取消", (dialog, which) -> {
                                    dialog.dismiss();
                                });
                        mBuilder.create().show();
                    }));
        } else {
            mReport.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what lets it call the
        // @AfterPermissionGranted(119) method once storage access is granted; without it,
        // makePendingSave would not resume.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //友盟分享的一些回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK so that share flows started from the share
        // button can report back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the share SDK drop what it holds for this activity once the activity is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    public void updateFailed() {
    }

    @Override
    public void updateView(VGroupReviewDetailEntity entity) {
        // The presenter calls this only for a response with code 0. Each optional text field
        // (description, contact person, phone, QQ) hides its whole row when empty instead of
        // showing a blank label.
        VGroupReviewDetailEntity.DataBean data = entity.getData();
        if (TextUtils.isEmpty(data.getGroupDescription())) {
            mRlDesc.setVisibility(View.GONE);
        } else {
            mTvIntroduce.setText(data.getGroupDescription());
        }
        GlideUtils.loadIcon(mContext, data.getGroupHeadPic(), mGroupIcon);
        GlideUtils.loadCodeIcon(mContext, data.getGroupOwnerQrCode(), mImgMasterCode);
        GlideUtils.loadCodeIcon(mContext, data.getGroupQrCode(), mImgGroupCode);
        mLocation.setText(data.getGroupRegion());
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
        mGroupName.setText(data.getGroupName());
        mType.setText(data.getTypeName());
        // Appending "" turns the count into a String, so setText shows the number rather than
        // taking an int as a string resource id.
        mGroupWatchCount.setText(data.getGroupClickRate() + "");
        mTvGroupMaster.setText(data.getGroupOwnerWechat());

        // updateTime must hold a decimal long, or Long.parseLong throws NumberFormatException; the
        // parsed value is formatted down to hours and minutes.
        mTvTime.setText(DateUtil.longTimeToDate(Long.parseLong(data.getUpdateTime()), "yyyy年MM月dd日 HH:mm"));
        // The copy and save handlers are wired here rather than in initView, so they exist only
        // after a record has loaded and getEntity() is non-null.
        copy();
        savePic();
    }

    private void savePic() {
        mPresenter.addRxJava(RxView.longClicks(mImgGroupCode)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The URL is read from the cached record at press time; the image view that
                    // was long-pressed decides whether the group code or the owner code is saved.
                    makeSave(mPresenter.getEntity().getData().getGroupQrCode());
                }));
        mPresenter.addRxJava(RxView.longClicks(mImgMasterCode)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    makeSave(mPresenter.getEntity().getData().getGroupOwnerQrCode());
                }));
    }

    private void makeSave(String qrCodeUrl) {
        // The URL is stored before the permission check, so the same image is saved whether the
        // permission was already held or is granted later.
        mPendingQrCodeUrl = qrCodeUrl;
        makePendingSave();
    }

    /**
     * The request code 119 here must match the one passed to requestPermissions below, so that
     * EasyPermissions calls this method again after both storage permissions are granted.
     */
    @AfterPermissionGranted(119)
    private void makePendingSave() {
        if (EasyPermissions.hasPermissions(this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Both read and write storage permission must be held before the presenter is asked to
            // save the image.
            mPresenter.makeSave(mPendingQrCodeUrl);
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this,
                    getString(R.string.READ_EXTERNAL_STORAGE),
                    119, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void copy() {
        mPresenter.addRxJava(RxView.longClicks(mTvContract)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // The emptiness test reads the TextView rather than the record, so it reflects
                    // whatever updateView left in the view.
                    if (TextUtils.isEmpty(mTvContract.getText().toString())) {
                        ToastUtil.showShortToast("暂无联系人数据");
                    } else {
                        CommonUtils.copy(mTvContract.getText().toString(), mContext);
                        ToastUtil.showShortToast("联系人信息已复制到粘贴板");
                    }
                }));

        mPresenter.addRxJava(RxView.longClicks(mTvQq)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    if (TextUtils.isEmpty(mTvQq.getText().toString())) {
                        ToastUtil.showShortToast("暂无联系人QQ");
                    } else {
                        CommonUtils.copy(mTvQq.getText().toString(), mContext);
                        ToastUtil.showShortToast("联系人QQ已复制到粘贴板");
                    }
                }));
        // A plain click, not a long click, hands the number shown in mTvTel to CommonUtils.goCall.
        mPresenter.addRxJava(RxView.clicks(mBtnOpenTel)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(aVoid -> {
                    if (TextUtils.isEmpty(mTvTel.getText().toString())) {
                        ToastUtil.showShortToast("尚未留下手机号");
                    } else {
                        CommonUtils.goCall(mTvTel.getText().toString(), mContext);
                    }
                }));

        // This handler has no emptiness check; the text is copied and the toast is shown whatever
        // the view holds.
        mPresenter.addRxJava(RxView.longClicks(mTvGroupMaster)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(aVoid -> {
                    CommonUtils.copy(mTvGroupMaster.getText().toString(), mContext);
                    ToastUtil.showShortToast("群主微信号已复制到剪切板");
                }));
    }

    /**
     * The presenter's loading-dialog calls map directly onto the base activity's startDialog and
     * cancelDialog.
     */
    @Override
    public void showDialog(String msg) {
        startDialog(msg);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

}
