/*
 * Shows one contact record handed over through the fragment arguments and lets the user copy or
 * dial its details. loadData reads the ContactData stored by newInstance, fills each of the four
 * text fields, and hides a field's whole row when its value is empty. It then subscribes to long
 * presses on the name, QQ and number fields, which copy their text to the clipboard, and to taps
 * on the call button, which dial the shown phone number. Each subscription is passed to the
 * presenter through addRxJava, and every handler reads the TextView text at the moment of the
 * event rather than the ContactData.
 */
package com.cm.wechatgroup.view.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class ContactFragment extends BaseMvpFragment<ContactPresenter> implements ContactView {

    @BindView(R.id.master_number)
    TextView mMasterNumber;
    @BindView(R.id.rl_number)
    LinearLayout mRlNumber;
    @BindView(R.id.master_name)
    TextView mMasterName;
    @BindView(R.id.rl_name)
    LinearLayout mRlName;
    @BindView(R.id.master_tel)
    TextView mMasterTel;
    @BindView(R.id.btn_call)
    Button mBtnCall;
    @BindView(R.id.rl_tel)
    RelativeLayout mRlTel;
    @BindView(R.id.master_qq)
    TextView mMasterQq;
    @BindView(R.id.rl_qq)
    LinearLayout mRlQq;

    /**
     * The only path that sets the "pass_data" argument loadData reads back, so the fragment should
     * be built here rather than through the constructor; ContactData must be Serializable for
     * putSerializable.
     */
    public static ContactFragment newInstance(ContactData contactData) {

        ContactFragment fragment = new ContactFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pass_data", contactData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_contact;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void loadData() {
        // The key must match the one written in newInstance.
        ContactData mContactData = (ContactData) getArguments().getSerializable("pass_data");

        // An empty value hides the whole row with GONE, so it takes no space and its TextView
        // keeps whatever text the layout gave it.
        if (TextUtils.isEmpty(mContactData.getMasterNumber())) {

            mRlNumber.setVisibility(View.GONE);
        } else {

            mMasterNumber.setText(mContactData.getMasterNumber());
        }

        if (TextUtils.isEmpty(mContactData.getName())) {

            mRlName.setVisibility(View.GONE);
        } else {

            mMasterName.setText(mContactData.getName());
        }

        if (TextUtils.isEmpty(mContactData.getTel())) {

            mRlTel.setVisibility(View.GONE);
        } else {

            mMasterTel.setText(mContactData.getTel());
        }

        if (TextUtils.isEmpty(mContactData.getQq())) {

            mRlQq.setVisibility(View.GONE);
        } else {

            mMasterQq.setText(mContactData.getQq());
        }

        mPresenter.addRxJava(
                RxView.longClicks(mMasterName)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(unit -> {

                            // The check runs on the displayed text at press time, so a row hidden
                            // by an empty name still answers a long press with the "no data" toast
                            // only if the layout's default text is empty.
                            if (TextUtils.isEmpty(mMasterName.getText().toString())) {
                                ToastUtil.showShortToast("暂无联系人数据");
                            } else {
                                CommonUtils.copy(mMasterName.getText().toString(), mContext);
                                ToastUtil.showShortToast("联系人信息已复制到粘贴板");
                            }
                        })
        );

        mPresenter.addRxJava(
                RxView.longClicks(mMasterQq)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(unit -> {

                            if (TextUtils.isEmpty(mMasterQq.getText().toString())) {
                                ToastUtil.showShortToast("暂无联系人QQ");
                            } else {
                                CommonUtils.copy(mMasterQq.getText().toString(), mContext);
                                ToastUtil.showShortToast("联系人QQ已复制到粘贴板");
                            }
                        })
        );

        // Unlike the name and QQ handlers, this one copies without an emptiness check, so an empty
        // number copies an empty string.
        mPresenter.addRxJava(
                RxView.longClicks(mMasterNumber)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(unit -> {

                    CommonUtils.copy(mMasterNumber.getText().toString(), mContext);
                    ToastUtil.showShortToast("个人微信号已复制到剪切板");
                })
        );

        mPresenter.addRxJava(
                RxView.clicks(mBtnCall)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(unit -> {
                    // The number dialed is the one shown in the tel field, which loadData filled
                    // from ContactData; an empty field gives a toast instead of a call.
                    final String call_number = mMasterTel.getText().toString();
                    if (TextUtils.isEmpty(call_number)) {

                        ToastUtil.showShortToast("尚未留下手机号");
                    } else {

                        CommonUtils.goCall(call_number, mContext);
                    }
                }));

    }

    /**
     * The presenter gets this fragment as its ContactView.
     */
    @Override
    public ContactPresenter createPresenter() {
        return new ContactPresenter(this);
    }

    /**
     * Both dialog callbacks are left as no-ops, so presenter requests to show or dismiss a dialog
     * have no visible effect here.
     */
    @Override
    public void showDialog(String message) {

    }

    @Override
    public void dismissDialog() {

    }

}
