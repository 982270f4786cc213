/*
 * Rebinds the account to a new phone number in two steps on one screen. The current number shows
 * first, and the change button swaps to a panel for the new number and a verification code.
 * Clicking the code button requests a code through ChangePhonePresenter; once the server accepts,
 * a countdown keeps the button disabled and relabels it each second. The confirm button builds an
 * UpdateTelBody from the stored user, the typed number and the code, and hands it to the
 * presenter's alterPhone. Every subscription is registered with the presenter.
 */
package com.cm.wechatgroup.ui.change.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.UpdateTelBody;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.view.ClearEditText;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ChangePhoneActivity extends BaseMvpActivity<ChangePhonePresenter> implements ChangePhoneView {


    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.change)
    Button mChange;
    @BindView(R.id.ll_before)
    LinearLayout mLlBefore;
    @BindView(R.id.edit_tel)
    ClearEditText mEditTel;
    @BindView(R.id.btn_code)
    Button mBtnCode;
    @BindView(R.id.sure)
    Button mSure;
    @BindView(R.id.ll_after)
    LinearLayout mLlAfter;
    @BindView(R.id.edit_code)
    EditText mCode;
    /**
     * Stored login user, read once in initData. When it is null the current number is not shown
     * and confirm clicks do nothing.
     */
    private LoginEntity.DataBean mUserInfo;
    /**
     * Click stream of the code button that turns each accepted request into a countdown of
     * remaining seconds.
     */
    private Observable<Long> mCodeCountdown;
    private Consumer<Long> mConsumerCountTime;
    @BindView(R.id.tel)
    TextView mTel;


    @Override
    protected void initData() {
        mUserInfo = CommonUtils.getUserMsg();
        mBarTitle.setText("更换手机号");
        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            finish();
        }));
        if (mUserInfo != null) {
            mTel.setText(mUserInfo.getPhone() + "");
        }
        // This only shows the second panel; nothing here switches back.
        mPresenter.addRxJava(RxView.clicks(mChange).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            mLlAfter.setVisibility(View.VISIBLE);
            mLlBefore.setVisibility(View.GONE);
        }));
        //验证码
        mCodeCountdown = RxView.clicks(mBtnCode)
                .throttleFirst(1, TimeUnit.SECONDS)//防重复点击
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(v -> {
                    // These checks run on each click that passes the throttle. An empty field
                    // shows a toast and emits nothing, so no request or countdown starts.
                    String tel = mEditTel.getText().toString();
                    if (TextUtils.isEmpty(tel)) {
                        ToastUtil.showShortToast("请先输入手机号");
                        return Observable.empty();
                    } else if (CommonUtils.isMobileNO(tel)) {
                        // Valid numbers go to the server. Only reply code 0 becomes one emission;
                        // any other code shows the server message and stops there.
                        return mPresenter.backCode(tel).flatMap(new Function<GeneralEntity, ObservableSource<Boolean>>() {
                            @Override
                            public ObservableSource<Boolean> apply(@NonNull GeneralEntity generalEntity) throws Exception {
                                if (generalEntity.getCode() == 0) {
                                    return Observable.just(true);
                                }
                                ToastUtil.showShortToast(generalEntity.getMsg());
                                return Observable.empty();
                            }
                        });
                    } else {
                        // A badly formed number is dropped without any message.
                        return Observable.empty();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Object, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(@NonNull Object o) throws Exception {
                        // The button is disabled and labelled with the full count before the first
                        // tick, which arrives only after one second.
                        RxView.enabled(mBtnCode).accept(false);
                        RxTextView.text(mBtnCode).accept("剩余" + Config.CLICK_SECOND + "秒");
                        // Emits CLICK_SECOND values counting down to zero; with CLICK_SECOND = 3,
                        // ticks 0, 1 and 2 map to 2, 1 and 0. Ticks run on the io scheduler, and
                        // the observeOn below brings them to the main thread for the button.
                        return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                .take(Config.CLICK_SECOND)
                                .map(aLong -> Config.CLICK_SECOND - (aLong + 1));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        mConsumerCountTime = new Consumer<Long>() {
            @Override
            public void accept(@NonNull Long aLong) throws Exception {
                // Zero is the last value of each countdown, so only then is the button re-enabled
                // and its label reset.
                if (aLong == 0) {
                    RxView.enabled(mBtnCode).accept(true);
                    RxTextView.text(mBtnCode).accept("发送验证码");
                } else {
                    RxTextView.text(mBtnCode).accept("剩余 " + aLong + " 秒");

                }
            }
        };
        // The chain is subscribed once here, and nothing in it runs until then.
        mPresenter.addRxJava(mCodeCountdown.subscribe(mConsumerCountTime));

    }

    @Override
    protected void initView() {
        // Only emptiness is checked here; the number's format is not validated before sending.
        mPresenter.addRxJava(RxView.clicks(mSure).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            if (mUserInfo == null) {
                return;
            }
            String mobileNO = mEditTel.getText().toString();
            if (TextUtils.isEmpty(mobileNO)) {
                ToastUtil.showShortToast("请输入手机号");
                return;
            }
            String code = mCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShortToast("请输入验证码");
                return;
            }

            //网络请求
            UpdateTelBody body = new UpdateTelBody();
            body.setPhone(mobileNO);
            // The user id comes from the stored login user, not from the typed data.
            body.setUserId(mUserInfo.getUserId());
            body.setVerificationCode(code);
            mPresenter.alterPhone(body);
        }));
    }

    @Override
    public ChangePhonePresenter createPresenter() {
        return new ChangePhonePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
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
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_bottom_slience, R.anim.activity_bottom_out);
    }
}
