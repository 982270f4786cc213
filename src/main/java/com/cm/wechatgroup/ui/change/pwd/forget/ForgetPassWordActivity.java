/*
 * Resets a forgotten password by phone number: the user requests a verification code, then submits
 * the phone number, a new password and the code. initView wires the submit button, which checks
 * that the three fields are filled and passes a FindPwdBody to
 * ForgetPassWordPresenter.changePassWord. initData builds one Rx chain on the code button. It
 * checks the number, asks the presenter to send a code and, only when the server answers with code
 * 0, disables the button and counts down on it once per second until it is enabled again.
 */
package com.cm.wechatgroup.ui.change.pwd.forget;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.FindPwdBody;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ForgetPassWordActivity extends BaseMvpActivity<ForgetPassWordPresenter> implements ForgetPassWordView{


    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.tel)
    EditText mTel;
    @BindView(R.id.btn_code)
    Button mBtnCode;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.edit_sure)
    EditText mEditSure;
    @BindView(R.id.sure)
    Button mSure;


    /**
     * Stream of seconds remaining, driven by clicks on the code button; subscribed once in
     * initData.
     */
    private Observable<Long> mCodeCountdown;
    /**
     * Writes each countdown value onto the code button and restores the button at zero.
     */
    private Consumer<Long> mConsumerCountTime;

    @Override
    protected void initView() {
        mPresenter.addRxJava(RxView.clicks(mSure).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            // Only emptiness of the phone number is checked here; the isMobileNO format check
            // applies to the code button alone.
            if (TextUtils.isEmpty(mTel.getText().toString())) {
                ToastUtil.showShortToast("请先输入手机号");
                return;
            }
            String sure = mEditSure.getText().toString();
            if (TextUtils.isEmpty(sure)) {
                ToastUtil.showShortToast("请输入新密码");
                return;
            }
            String code = mEditCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShortToast("请输入收到的验证码");
                return;
            }
            FindPwdBody entity = new FindPwdBody();
            entity.setPhone(mTel.getText().toString());
            entity.setNewPassword(sure);
            entity.setVerificationCode(code);
            mPresenter.changePassWord(entity);
        }));
    }

    @Override
    protected void initData() {
        mBarTitle.setText("忘记密码");
        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            finish();
        }));
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // sends one code request.
        mCodeCountdown = RxView
                .clicks(mBtnCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Object, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Object o) throws Exception {
                        String str = mTel.getText().toString();
                        if (TextUtils.isEmpty(str)) {
                            ToastUtil.showShortToast("请先输入手机号");
                            // An empty stream swallows the click, so nothing reaches the countdown
                            // stage below.
                            return Observable.empty();
                        }
                        if (CommonUtils.isMobileNO(str)) {
                            // backCode performs the request, and its reply is mapped to a single
                            // true so that only a successful send starts a countdown.
                            return mPresenter.backCode(str)
                                    .flatMap(new Function<GeneralEntity, ObservableSource<Boolean>>() {
                                        @Override
                                        public ObservableSource<Boolean> apply(GeneralEntity s) throws Exception {
                                            // Only code 0 starts the countdown. A non-zero code
                                            // shows the server message and leaves the button
                                            // enabled.
                                            if (s.getCode()==0) {
                                                return Observable.just(true);
                                            }else {
                                                ToastUtil.showShortToast(s.getMsg());
                                                return Observable.empty();
                                            }
                                        }
                                    });
                        } else {
                            // A non-empty number that fails isMobileNO is also dropped, with no
                            // toast.
                            return Observable.empty();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Boolean, ObservableSource<Long>>() {
                    @Override
                    public ObservableSource<Long> apply(Boolean aBoolean) throws Exception {
                        // The button is disabled before the countdown starts, so further clicks
                        // cannot trigger another request while it runs.
                        RxView.enabled(mBtnCode).accept(false);
                        RxTextView.text(mBtnCode).accept("剩余" + Config.CLICK_SECOND + "秒");
                        // interval emits 0, 1, 2 and so on, take stops after CLICK_SECOND ticks,
                        // and the map turns each tick into seconds left. With a value of 3, ticks
                        // 0, 1 and 2 become 2, 1 and 0, so the final emission is 0.
                        return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                                .take(Config.CLICK_SECOND)
                                .map(aLong -> Config.CLICK_SECOND - (aLong + 1));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        mConsumerCountTime = count -> {
            // Zero is the last value a countdown emits, so the button is re-enabled and its label
            // reset once per countdown.
            if (count == 0L) {
                RxView.enabled(mBtnCode).accept(true);
                RxTextView.text(mBtnCode).accept("发送验证码");
            } else {
                RxTextView.text(mBtnCode).accept("剩余 " + count + " 秒");
            }
        };
        // Subscribing starts listening for clicks; the subscription is registered with the
        // presenter through addRxJava.
        mPresenter.addRxJava(mCodeCountdown.subscribe(mConsumerCountTime));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass_word;
    }

    @Override
    public ForgetPassWordPresenter createPresenter() {
        return new ForgetPassWordPresenter(this);
    }

    @Override
    public void showDialog(String message) {
        startDialog(message);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish call, including the back arrow, plays the same exit animations as the
        // change-password screen.
        overridePendingTransition(R.anim.activity_bottom_slience, R.anim.activity_bottom_out);
    }

}
