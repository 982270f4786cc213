/*
 * Login screen that reads a phone number and password, refuses empty ones with a toast, and passes
 * them to LoginPresenter, which calls the server and reports back through LoginView. The login,
 * register, forgot-password and back clicks are RxBinding streams whose subscriptions are handed
 * to the presenter through addRxJava. On success it posts a LoginEvent, closes the progress dialog
 * and finishes with a slide-out animation. The presenter drives that dialog through showDialog and
 * dismissDialog.
 */
package com.cm.wechatgroup.ui.login;

import android.content.Intent;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.event.LoginEvent;
import com.cm.wechatgroup.retrofit.entity.LoginBody;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.change.pwd.forget.ForgetPassWordActivity;
import com.cm.wechatgroup.ui.register.RegisterActivity;
import com.cm.wechatgroup.utils.EventBusUtil;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.view.ClearEditText;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.edit_tel)
    ClearEditText mEditTel;
    @BindView(R.id.edit_pwd)
    ClearEditText mEditPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.find_pwd)
    TextView mFindPwd;
    private boolean isLoginSuccess = false;

    /**
     * Plays the entrance animation, sets the title and wires the clicks; it reads bound views and
     * the presenter, so both must already exist.
     */
    @Override
    protected void initData() {
        //进场动画
        makeIn();
        mBarTitle.setText("登录");
        initLoginClick();
        initRegister();
    }

    private void initRegister() {
        // Opens the registration screen sliding in from the bottom; view_main(1) is applied to the
        // click stream first.
        mPresenter.addRxJava(RxView.clicks(mTvRegister)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(unit -> {
                    startActivity(new Intent(mContext, RegisterActivity.class));
                    overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_slience);
                }));
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }


    /**
     * throttleFirst passes the first click of each one-second window and drops the rest. For
     * example, taps at 0 ms and 400 ms send one request, and a tap at 1200 ms sends another.
     */
    public void initLoginClick(){
        //登录
        mPresenter.addRxJava(RxView.clicks(mBtnLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit->{
                    LoginBody body = new LoginBody();
                    String phone = mEditTel.getText().toString();
                    // The phone is checked before the password, so with both fields empty only the
                    // phone message appears and nothing is sent.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showShortToast("手机号不能为空");
                        return;
                    }
                    String password = mEditPwd.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        ToastUtil.showShortToast("密码不能为空");
                        return;
                    }
                    // Both values are sent exactly as typed, without trimming or a format check.
                    body.setPassword(password);
                    body.setPhone(phone);
                    mPresenter.userLogin(body);

                }));
        mPresenter.addRxJava(RxView.clicks(mFindPwd)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(unit -> {
                    startActivity(new Intent(mContext, ForgetPassWordActivity.class));
                    overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_slience);

                }));
        // The back bar closes through finish, so it plays the same exit animation as a successful
        // login.
        mPresenter.addRxJava(RxView.clicks(mBarBack)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(unit -> {
                    finish();
                }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void loginSuccess() {
        ToastUtil.showShortToast("登录成功");
        EventBusUtil.post(new LoginEvent("success"));
        isLoginSuccess = true;
        cancelDialog();
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_bottom_slience, R.anim.activity_bottom_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showDialog(String msg) {
        startDialog(msg);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }
}
