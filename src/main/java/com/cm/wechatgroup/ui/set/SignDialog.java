/*
 * Daily sign-in dialog, centred at a fixed 295 by 380 dp. newInstance stores whether the user has
 * already signed in and the user id as arguments; initData reads them once views are bound. It
 * then either shows a disabled button or wires the button to the sign request. A zero response
 * code disables the button and closes the dialog, while another code or an error only shows a
 * toast. The request's disposable is released on completion or when the view is destroyed.
 */
package com.cm.wechatgroup.ui.set;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

public class SignDialog extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.close)
    RelativeLayout mClose;
    @BindView(R.id.sign)
    Button mSign;
    Disposable mDisposable;
    /**
     * Filled from the pass_id argument in initData; 0 until then.
     */
    private int userId = 0;
    private ApiService mApiService;

    @Override
    public void onStart() {
        super.onStart();
        // Size and gravity are set in onStart, when the dialog's window exists; dp2px turns the dp
        // sizes into pixels for the current screen.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ScreenUtils.dp2px(getContext(), 295);
        params.height = ScreenUtils.dp2px(getContext(), 380);
        dialogWindow.setAttributes(params);
    }

    public SignDialog() {
        mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background leaves only the layout's own drawing visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(R.layout.dialog_sign, null);
        unbinder = ButterKnife.bind(this, v);
        // Must follow ButterKnife.bind, since initData uses mSign and mClose.
        initData();
        return v;
    }

    private void initData() {
        // A missing sign key reads as false and a missing pass_id as 0.
        boolean sign = getArguments().getBoolean("sign");
        userId = getArguments().getInt("pass_id");
        if (sign) {
            // Already signed in: the button is disabled and restyled and gets no click listener.
            mSign.setEnabled(false);
            mSign.setBackground(getResources().getDrawable(R.drawable.bg_btn_enable_false));
            mSign.setText("今日已签到");
        } else {
            // Each tap sends a new request; the button stays enabled until a zero-code response
            // arrives.
            mSign.setOnClickListener(v -> {
                mApiService.sign(userId).compose(RxSchedulerHelper.io_main())
                        .subscribe(new BaseObserver<GeneralEntity>() {
                            @Override
                            public void doOnSubscribe(Disposable disposable) {
                                // Held so doOnCompleted or onDestroyView can dispose it. A new subscription
                                // replaces the previous reference.
                                mDisposable = disposable;
                            }

                            @Override
                            public void doOnError(String s, int i) {
                                ToastUtil.showShortToast(s);
                            }

                            @Override
                            public void doOnNext(GeneralEntity generalEntity) {
                                if (generalEntity.getCode() == 0) {
                                    ToastUtil.showShortToast("签到成功");
                                    mSign.setEnabled(false);
                                    mSign.setText("今日已签到");
                                    dismiss();
                                } else {
                                    ToastUtil.showShortToast(generalEntity.getMsg());
                                }
                            }

                            @Override
                            public void doOnCompleted() {
                                mDisposable.dispose();
                            }
                        });
            });
        }
        mClose.setOnClickListener(v -> dismiss());
    }

    /**
     * putBoolean unboxes sign, so passing a null Boolean throws NullPointerException.
     */
    public static SignDialog newInstance(Boolean sign, int id) {
        Bundle args = new Bundle();
        SignDialog fragment = new SignDialog();
        args.putBoolean("sign", sign);
        args.putInt("pass_id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no sign request was ever made.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        unbinder.unbind();
    }
}
