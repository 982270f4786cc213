package com.cm.wechatgroup.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cm.wechatgroup.R;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Sets the layout, binds the views and wraps the content in LoadSir (shown as it is until a
 * callback is asked for). Subscriptions given to addRxJava end with the activity.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected LoadService mLoadService;
    private Unbinder mUnbinder;
    private CompositeDisposable mDisposables = new CompositeDisposable();
    private ProgressDialog mProgressDialog;

    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        mLoadService = LoadSir.getDefault().register(this);
    }

    public void addRxJava(Disposable disposable) {
        mDisposables.add(disposable);
    }

    /**
     * Entry transition of the screen.
     */
    protected void makeIn() {
        overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_slience);
    }

    public void startDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        if (!isFinishing()) {
            mProgressDialog.show();
        }
    }

    public void cancelDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    protected void closeKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        cancelDialog();
        mDisposables.clear();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
