/*
 * Collects phone, verification code, password and an optional invitation code for sign-up, and
 * wires three click streams through RxBinding. The code button asks the presenter to send a code,
 * and only on a success reply disables itself and counts down once a second, re-enabling at zero.
 * The register button checks the fields in a fixed order and passes a RegisterBody to the
 * presenter, which shows a dialog and later calls registerSuccess or dismissDialog. Each
 * subscription is handed to the presenter through addRxJava, and every finish plays a bottom exit
 * animation.
 */
package com.cm.wechatgroup.ui.register;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.RegisterBody;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.view.ClearEditText;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.edit_tel)
    ClearEditText mEditTel;
    @BindView(R.id.btn_code)
    Button mBtnCode;
    @BindView(R.id.edit_code)
    EditText mEditCode;
    @BindView(R.id.edit_pwd)
    EditText mEditPwd;
    @BindView(R.id.edit_sure_pwd)
    EditText mEditSurePwd;
    @BindView(R.id.btn_register)
    Button mBtnRegister;
    @BindView(R.id.edit_invitation)
    EditText mEditInCode;

    /**
     * Click-to-countdown stream built in initCodeClick; after each tick it emits the seconds still
     * left.
     */
    private Observable<Long> mCodeCountdown;
    /**
     * Renders each countdown value on the button and restores the button when the value reaches
     * zero.
     */
    private Consumer<Long> mConsumerCountTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        makeIn();
    }

    @Override
    protected void initView() {
        mBarTitle.setText("注册");

        mPresenter.addRxJava(RxView.clicks(mBarBack)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> finish()));
        initCodeClick();
        initRegisterClick();
    }

    /**
     * An empty phone or a bad format ends that click with a toast and an empty Observable, so the
     * countdown below never starts and the code request only runs for a valid number.
     */
    public void initCodeClick() {
        mCodeCountdown = RxView.clicks(mBtnCode)
                .compose(RxSchedulerHelper.view_main(1))
                .flatMap(o -> {
                    String tel = mEditTel.getText().toString();
                    if (TextUtils.isEmpty(tel)) {
                        ToastUtil.showShortToast("请先输入手机号");
                        return Observable.empty();
                    }
                    if (CommonUtils.isMobileNO(tel)) {
                        return mPresenter.backCodeGetStatus(tel)
                                .flatMap(entity -> {
                                    // Only code 0 starts the countdown. A non-zero code shows the
                                    // server message and leaves the button enabled.
                                    if (entity.getCode() == 0) {
                                        return Observable.just(true);
                                    } else {
                                        ToastUtil.showShortToast(entity.getMsg());
                                        return Observable.empty();
                                    }
                                });
                    } else {
                        ToastUtil.showShortToast("手机号格式不正确");
                        return Observable.empty();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                // disable the button and count down the remaining seconds
                .flatMap(o -> {
                    // The button stays disabled through the countdown, which keeps new clicks from
                    // stacking another request.
                    RxView.enabled(mBtnCode).accept(false);
                    RxTextView.text(mBtnCode).accept("剩余" + Config.CLICK_SECOND + "秒");
                    // With CLICK_SECOND of 3, interval emits 0, 1, 2, which map to 2, 1, 0; take
                    // stops after CLICK_SECOND ticks, so the final value is 0 and the consumer
                    // re-enables the button.
                    return Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                            .take(Config.CLICK_SECOND)
                            .map(aLong -> Config.CLICK_SECOND - (aLong + 1));
                })
                .observeOn(AndroidSchedulers.mainThread());
        mConsumerCountTime = aLong -> {
            if (aLong == 0) {
                RxView.enabled(mBtnCode).accept(true);
                RxTextView.text(mBtnCode).accept("发送验证码");
            } else {
                RxTextView.text(mBtnCode).accept("剩余 " + aLong + " 秒");
            }
        };
        mPresenter.addRxJava(mCodeCountdown.subscribe(mConsumerCountTime));
    }

    public void initRegisterClick() {
        // throttleFirst drops further clicks for one second after one is accepted, so a quick
        // double tap sends one request.
        mPresenter.addRxJava(RxView.clicks(mBtnRegister)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    RegisterBody body = new RegisterBody();
                    String tel = mEditTel.getText().toString();
                    if (TextUtils.isEmpty(tel)) {
                        ToastUtil.showShortToast("手机号不能为空");
                        return;
                    }
                    if (!CommonUtils.isMobileNO(tel)) {
                        ToastUtil.showShortToast("请输入正确的手机号");
                        return;
                    }
                    String code = mEditCode.getText().toString();
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.showShortToast("验证码不能为空");
                        return;
                    }
                    // Password and confirmation are trimmed before the empty and equality checks,
                    // while phone and code are used as typed.
                    String password = mEditPwd.getText().toString().trim();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.showShortToast("密码不能为空");
                        return;
                    }
                    String pwdAgain = mEditSurePwd.getText().toString().trim();
                    if (TextUtils.isEmpty(pwdAgain)) {
                        ToastUtil.showShortToast("确认密码不能为空");
                        return;
                    }
                    if (!password.equals(pwdAgain)) {
                        ToastUtil.showShortToast("两次输入密码不相同");
                        return;
                    }
                    // The invitation code is optional and stays unset on the body when blank.
                    String invite = mEditInCode.getText().toString();
                    if (!TextUtils.isEmpty(invite)) {
                        body.setInvitationCode(invite);
                    }
                    body.setPassword(password);
                    body.setPhone(tel);
                    body.setVerificationCode(code);
                    // The presenter opens the loading dialog; the result comes back through
                    // registerSuccess or a toast.
                    mPresenter.registerUser(body);
                }));
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void registerSuccess() {
        // Dismisses the dialog the presenter opened before the request, then closes the screen.
        dismissDialog();
        ToastUtil.showShortToast("注册成功");
        finish();
    }

    @Override
    public void showDialog(String hint) {
        startDialog(hint);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    /**
     * Covers every exit, including the back bar click, so the bottom slide-out animation always
     * plays.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_bottom_slience, R.anim.activity_bottom_out);
    }
}
