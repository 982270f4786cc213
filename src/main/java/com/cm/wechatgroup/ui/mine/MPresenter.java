/*
 * Runs the profile screen's network calls and hands results back to the MView. Each method sends
 * one ApiService request, applies RxSchedulerHelper.io_main, registers the subscription through
 * addRxJava, shows a toast on errors and non-zero codes, and treats code 0 as success. mEntity
 * caches the latest user profile and MFragment reads it directly to gate its actions, while
 * mInvitationDialog keeps the invitation dialog across calls. sign and getSign query the same
 * endpoint: the first answers a tap, the second only refreshes the view.
 */
package com.cm.wechatgroup.ui.mine;

import android.support.v4.app.FragmentManager;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.InvitationEntity;
import com.cm.wechatgroup.retrofit.entity.SignedEntity;
import com.cm.wechatgroup.retrofit.entity.SuggestBody;
import com.cm.wechatgroup.retrofit.entity.UserInfoEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.set.SignDialog;
import com.cm.wechatgroup.utils.ToastUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import io.reactivex.disposables.Disposable;

public class MPresenter extends BasePresenter<String, MView> {
    /**
     * The service is built once for each presenter, from a fixed base address.
     */
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    /**
     * Stays null until the first successful obtainUserInfo; MFragment null-checks it before the
     * sign, share, settings, wallet and feedback actions.
     */
    public UserInfoEntity mEntity = null;
    /**
     * Created on the first successful invitation response and reused afterwards, so later taps
     * only show it again and update its text.
     */
    public InvitationDialog mInvitationDialog;

    public MPresenter(MView mvpView) {
        super(mvpView);
    }

    @Override
    protected String createModel() {
        // No model object is used; all data comes from mApiService.
        return null;
    }

    public void invitationCode(int userId) {
        mApiService.invitationCode(userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<InvitationEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void doOnNext(InvitationEntity entity) {
                        // Code 0 shows the dialog with the code; any other code only shows the
                        // server message as a toast.
                        if (entity.getCode() == 0) {
                            if (mInvitationDialog == null) {
                                mInvitationDialog = (InvitationDialog) new InvitationDialog(mContext)
                                        .addAction("确定", (dialog, index) -> {
                                            dialog.dismiss();
                                        });

                                // The text is set after show because show builds the content, and
                                // mCode is bound only when onBuildContent inflates the layout;
                                // before that getCode returns null.
                                mInvitationDialog.show();

                                mInvitationDialog.getCode().setText("您的邀请码是:" + entity.getData().getInvitationCode());
                            } else {
                                mInvitationDialog.show();
                                mInvitationDialog.getCode().setText("您的邀请码是:" + entity.getData().getInvitationCode());
                            }
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });

    }

    /**
     * userId and fm are captured by the observer and used only when the response arrives, which
     * can be after the fragment's state has changed.
     */
    public void sign(int userId, FragmentManager fm) {
        mApiService.isSigned(userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<SignedEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void doOnNext(SignedEntity entity) {
                        if (entity.getCode() == 0) {
                            // Not yet signed: a non-cancelable SignDialog is added to the given
                            // manager; already signed: a toast appears and the view's sign row is
                            // marked instead.
                            if (!entity.getData().isIsSign()) {
                                SignDialog sign = SignDialog.newInstance(false, userId);
                                // commitAllowingStateLoss lets the add go through even after the
                                // host has saved its state, where commit would throw.
                                fm.beginTransaction().add(sign, "Sign").commitAllowingStateLoss();
                                sign.setCancelable(false);
                            } else {
                                ToastUtil.showShortToast("已经签到");
                                mView.isSign(true);
                            }
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    public void obtainUserInfo(int userId) {
        mApiService.obtainUserInfo(userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        ToastUtil.showShortToast(msg);
                    }

                    @Override
                    public void doOnNext(UserInfoEntity entity) {

                        if (entity.getCode() == 0) {
                            // The comparison rests on UserInfoEntity.toString; a profile whose
                            // string matches the cached one is dropped without touching mEntity or
                            // the view.
                            if (mEntity == null) {
                                mEntity = entity;
                                mView.updateUserInfo();
                            } else {
                                if (!mEntity.toString().equals(entity.toString())) {
                                    mEntity = entity;
                                    mView.updateUserInfo();
                                }
                            }
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    /**
     * dialog is the feedback dialog from MFragment; it is closed on success, on a non-zero code
     * and on failure, each with its own toast.
     */
    public void sendSuggested(SuggestBody body, QMUIDialog dialog) {
        mApiService.sendSuggest(body)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<GeneralEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        ToastUtil.showShortToast(msg);
                        dialog.dismiss();
                    }

                    @Override
                    public void doOnNext(GeneralEntity entity) {
                        if (entity.getCode() == 0) {
                            ToastUtil.showShortToast("已反馈");
                            dialog.dismiss();
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }

    /**
     * Unlike sign, this only reports the state to the view, and calls signError when the request
     * fails or the code is non-zero.
     */
    public void getSign(int userId) {
        mApiService.isSigned(userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<SignedEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        ToastUtil.showShortToast(msg);
                        mView.signError();
                    }

                    @Override
                    public void doOnNext(SignedEntity entity) {
                        if (entity.getCode() == 0) {
                            mView.isSign(entity.getData().isIsSign());
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                            mView.signError();
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }
}
