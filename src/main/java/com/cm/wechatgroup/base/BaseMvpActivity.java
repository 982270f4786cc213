package com.cm.wechatgroup.base;

import android.os.Bundle;

/**
 * An activity with a presenter. initData runs before initView, so initView may use what
 * initData read from the intent.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {
    protected P mPresenter;

    public abstract P createPresenter();

    protected abstract void initData();

    protected abstract void initView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = createPresenter();
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
