/*
 * Notification screen on the MVP base activity. The overrides below supply the layout id and a
 * NotifyPresenter. initData sets the title, and initView routes back-area clicks into the
 * presenter's subscriptions so that they finish the screen. The loading-dialog callbacks do
 * nothing here.
 */
package com.cm.wechatgroup.ui.notify;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.jakewharton.rxbinding2.view.RxView;

public class NotifyActivity extends BaseMvpActivity<NotifyPresenter> implements NotifyView {
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.notify_recycler)
    RecyclerView mNotifyRecycler;

    @Override
    protected void initData() {
        mBarTitle.setText("消息提醒");
    }

    @Override
    protected void initView() {
        // Clicks pass through RxSchedulerHelper.view_main(1). The subscription is handed to the
        // presenter's addRxJava, and each emitted click finishes the activity.
        mPresenter.addRxJava(RxView.clicks(mBarBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> finish()));

    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public NotifyPresenter createPresenter() {
        return new NotifyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notify;
    }
}
