package com.cm.wechatgroup.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

/**
 * A fragment with a presenter. The view is inflated, bound and wrapped in LoadSir, then initView
 * runs; loadData runs once per view, when the fragment is first visible. In a pager the user
 * visible hint tells visibility, and onFragmentVisibleChange reports each change.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment {
    protected View mRootView;
    protected Context mContext;
    protected P mPresenter;
    protected LoadService mLoadService;
    private Unbinder mUnbinder;
    private boolean mLoaded;
    private boolean mVisible;
    private ProgressDialog mProgressDialog;

    protected abstract int setLayoutId();

    public abstract P createPresenter();

    public abstract void initView();

    protected abstract void loadData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mRootView = inflater.inflate(setLayoutId(), container, false);
        FrameLayout holder = new FrameLayout(mContext);
        holder.addView(mRootView);
        mUnbinder = ButterKnife.bind(this, mRootView);
        mLoadService = LoadSir.getDefault().register(mRootView);
        mPresenter = createPresenter();
        initView();
        mLoaded = false;
        return holder;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getUserVisibleHint()) {
            changeVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mRootView != null) {
            changeVisible(isVisibleToUser);
        }
    }

    private void changeVisible(boolean visible) {
        if (visible && !mLoaded) {
            mLoaded = true;
            loadData();
        }
        if (visible != mVisible) {
            mVisible = visible;
            onFragmentVisibleChange(visible);
        }
    }

    /**
     * Called each time the fragment becomes visible or hidden.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    public void startDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void cancelDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        cancelDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mRootView = null;
        mVisible = false;
        super.onDestroyView();
    }
}
