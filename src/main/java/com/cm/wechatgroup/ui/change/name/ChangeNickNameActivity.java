/*
 * Lets the user rename themselves. The screen takes a ChangeInfoBody from its launching intent,
 * checks the typed name, writes it into that body and passes it to ChangeNickNamePresenter. The
 * presenter calls updateSuccess when the server accepts the change; that method broadcasts the new
 * name as an event and closes the screen with a slide-out animation.
 */
package com.cm.wechatgroup.ui.change.name;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.event.UpdateNameAndIconEvent;
import com.cm.wechatgroup.retrofit.entity.ChangeInfoBody;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.EventBusUtil;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.view.ClearEditText;
import com.jakewharton.rxbinding2.view.RxView;

public class ChangeNickNameActivity extends BaseMvpActivity<ChangeNickNamePresenter> implements ChangeNickNameView {

    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.edit_nick_name)
    ClearEditText mEditNickName;
    @BindView(R.id.make_sure)
    Button mMakeSure;

    private ChangeInfoBody mBody;

    @Override
    protected void initData() {
        // Null when the intent carries no "data" extra; the confirm handler then ignores every
        // click.
        mBody = (ChangeInfoBody) getIntent().getSerializableExtra("data");
        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            finish();
        }));
        mBarTitle.setText("修改用户名");
        mPresenter.addRxJava(RxView.clicks(mMakeSure).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            if (mBody == null) {
                return;
            }
            String nickName = mEditNickName.getText().toString();
            if (TextUtils.isEmpty(nickName)) {
                ToastUtil.showShortToast("请先输入您要修改的用户名");
                return;
            }
            // The body from the launching intent is changed in place, so it keeps this name even
            // if the request later fails.
            mBody.setNickname(nickName);
            mPresenter.changeNickName(mBody);
        }));
    }

    @Override
    protected void initView() {

    }

    @Override
    public ChangeNickNamePresenter createPresenter() {
        return new ChangeNickNamePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_nick_name;
    }

    /**
     * The presenter calls this only when the server answers with code 0. It posts the new name for
     * other screens and then closes this one.
     */
    @Override
    public void updateSuccess(String nickName) {
        //发送修改用户信息通知
        EventBusUtil.post(new UpdateNameAndIconEvent(UpdateNameAndIconEvent.UserInfoType.NICK_NAME,nickName));
        finish();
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
        // Both the bar back click and updateSuccess end here, so each of these exits plays the
        // same bottom slide animation.
        super.finish();
        overridePendingTransition(R.anim.activity_bottom_slience, R.anim.activity_bottom_out);
    }
}
