/*
 * Lets a logged-in user change the password by entering the old one and the new one twice.
 * initData wires each clickable view to an Rx subscription registered with the presenter through
 * addRxJava. The confirm button checks the three fields on the device, builds a ChangePwdBody and
 * hands it to PassWordChangePresenter.changePwd, which reports back through showDialog,
 * dismissDialog and pwdChangeSuccess. Two buttons toggle masking on the new and confirm fields,
 * and a link opens ForgetPassWordActivity in place of this screen.
 */
package com.cm.wechatgroup.ui.change.pwd;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.ChangePwdBody;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.change.pwd.forget.ForgetPassWordActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.view.ClearEditText;
import com.jakewharton.rxbinding2.view.RxView;

public class PassWordChangeActivity extends BaseMvpActivity<PassWordChangePresenter> implements PassWordChangeView {


    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.edit_old)
    ClearEditText mEditOld;
    @BindView(R.id.btn_forget_pwd)
    Button mBtnForgetPwd;
    @BindView(R.id.edit_new)
    EditText mEditNew;
    @BindView(R.id.rl_point_new)
    RelativeLayout mRlPointNew;
    @BindView(R.id.edit_sure)
    EditText mEditSure;
    @BindView(R.id.rl_point_sure)
    RelativeLayout mRlPointSure;
    @BindView(R.id.sure)
    Button mSure;
    /**
     * Login data read once in initData; it is null if CommonUtils.getUserMsg returned null, and
     * the confirm handler checks for that before every submit.
     */
    private LoginEntity.DataBean mUserInfo;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mUserInfo = CommonUtils.getUserMsg();
        mBarTitle.setText("修改密码");
        // The back arrow closes the screen through the overridden finish, so it plays the same
        // exit animation as every other exit.
        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            finish();
        }));
        mPresenter.addRxJava(RxView.clicks(mSure).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            // Checks run in a fixed order and stop at the first failure with a toast: login data,
            // old password, new password, confirmation, then whether the two new entries are
            // equal.
            if (mUserInfo == null) {
                ToastUtil.showShortToast("用户登录信息失效,请重新登录后,再修改密码");
                return;
            }
            String old = mEditOld.getText().toString();
            if (TextUtils.isEmpty(old)) {
                ToastUtil.showShortToast("请输入原密码");
                return;
            }
            String news = mEditNew.getText().toString();
            if (TextUtils.isEmpty(news)) {
                ToastUtil.showShortToast("请输入新密码");
                return;
            }
            String suree = mEditSure.getText().toString();
            if (TextUtils.isEmpty(suree)) {
                ToastUtil.showShortToast("请输入确认密码");
                return;
            }
            if (!news.equals(suree)) {
                ToastUtil.showShortToast("两次新密码不一致");
                return;
            }
            ChangePwdBody entity = new ChangePwdBody();
            entity.setOldPassword(old);
            // Either new field could be sent here, since the equality check above guarantees they
            // match.
            entity.setNewPassword(suree);
            // The user id comes from the cached login data, not from any field on screen.
            entity.setUserId(mUserInfo.getUserId());
            // The presenter shows a progress dialog and, on a zero response code, calls
            // pwdChangeSuccess, which closes this screen.
            mPresenter.changePwd(entity);
        }));
        mPresenter.addRxJava(RxView.clicks(mBtnForgetPwd).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            startActivity(new Intent(mContext, ForgetPassWordActivity.class));
            // Finishing here removes this screen from the back stack, so leaving the
            // forgot-password screen does not return to it.
            finish();
        }));
        mPresenter.addRxJava(RxView.clicks(mRlPointNew).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            // An empty field is ignored, so the mask toggle only acts once there is text.
            if (TextUtils.isEmpty(mEditNew.getText().toString())) {
                return;
            }
            // The field counts as masked only when it holds the shared
            // PasswordTransformationMethod instance. A masked field switches to
            // HideReturnsTransformationMethod, which shows plain text, and any other state
            // switches back to masked.
            if (mEditNew.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                mEditNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mEditNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //让光标始终在最后
            mEditNew.setSelection(mEditNew.getText().length());
        }));
        // Same toggle as above, applied to the confirmation field.
        mPresenter.addRxJava(RxView.clicks(mRlPointSure).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            if (TextUtils.isEmpty(mEditSure.getText().toString())) {
                return;
            }
            if (mEditSure.getTransformationMethod().equals(PasswordTransformationMethod.getInstance())) {
                mEditSure.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mEditSure.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //让光标始终在最后
            mEditSure.setSelection(mEditSure.getText().length());
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pass_word_change;
    }

    @Override
    public PassWordChangePresenter createPresenter() {
        return new PassWordChangePresenter(this);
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
        // Every exit path, including pwdChangeSuccess and the back arrow, goes through here and so
        // uses the same pair of exit animations.
        overridePendingTransition(R.anim.activity_bottom_slience, R.anim.activity_bottom_out);
    }

    @Override
    public void pwdChangeSuccess() {
        // Called by the presenter only after the server answers with code 0.
        finish();
    }

}
