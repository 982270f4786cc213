/*
 * Runs the same keyword search as the search activity, but as a fragment with no back button. Hot
 * keywords become tags, and the search button, the tags, pull-to-refresh and load-more all send
 * queries to FSearchPresenter. The presenter keeps the results, the query and the paging state,
 * which the view reads back in its callbacks. loadData does the wiring and uses the bound views.
 * Unlike the activity, the fragment re-reads the logged-in user on each result click.
 */
package com.cm.wechatgroup.f.search;

import am.widget.wraplayout.WrapLayout;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.f.review.g.FReviewGroupDetailActivity;
import com.cm.wechatgroup.f.review.p.FReviewPersonDetailActivity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.TypeGroupEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UIUtils;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.cm.wechatgroup.view.RecyclerViewDivider;
import com.cm.wechatgroup.view.callback.SearchEmptyCallBack;
import com.jakewharton.rxbinding2.view.RxView;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FSearchFragment extends BaseMvpFragment<FSearchPresenter> implements FSearchView {

    /**
     * Shares the presenter's result list and is redrawn after each search or load-more callback.
     */
    private MixGroupAdapter mMixGroupAdapter;
    private LoadService loadService;
    @BindView(R.id.search)
    TextView mSearch;
    @BindView(R.id.search_content)
    EditText mSearchContent;
    @BindView(R.id.wrap_layout)
    WrapLayout mWrapLayout;
    @BindView(R.id.search_recycler)
    RecyclerView mSearchRecycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Refreshed from CommonUtils.getUserMsg on every item click. Null stops navigation and shows a
     * toast.
     */
    private LoginEntity.DataBean mUserInfo = null;

    public static FSearchFragment newInstance() {
        return new FSearchFragment();
    }

    @Override
    public void initView() {

    }


    @Override
    public FSearchPresenter createPresenter() {
        return new FSearchPresenter(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fake_search_fragment;
    }

    @Override
    protected void loadData() {
        mUserInfo = CommonUtils.getUserMsg();
        // Registering on mSearchRecycler lets showCallback put the empty view in place of the
        // list. The lambda is empty, so tapping the empty view does nothing.
        loadService = new LoadSir.Builder()
                .addCallback(new SearchEmptyCallBack())
                .build()
                .register(mSearchRecycler, v -> {

                });


        initBar();

        initRefreshView();

        mMixGroupAdapter = new MixGroupAdapter(mContext, mPresenter.getContentBeans());
        mSearchRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mSearchRecycler.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mSearchRecycler.setAdapter(mMixGroupAdapter);
        mMixGroupAdapter.setOnItemClickListener((view, position) -> {
            // Re-reading the user here means a login made after loadData is picked up.
            mUserInfo = CommonUtils.getUserMsg();
            if (mUserInfo == null) {
                ToastUtil.showShortToast("请先进行登录再进行查看");
                return;
            }
            // position indexes the presenter's list directly, so adapter rows must match that
            // list's order.
            TypeGroupEntity.DataBean.ContentBean contentBean = mPresenter.getContentBeans().get(position);
            // personal accounts open the person detail page, everything else the group detail page
            if (contentBean.getTypeCode().equals("PERSON_WECHAT")) {
                // Both branches pass the result id as pass_id and the user id as user_id, and
                // differ only in the target activity.
                Intent intent = new Intent(mContext, FReviewPersonDetailActivity.class);
                intent.putExtra("pass_id", contentBean.getId());
                intent.putExtra("user_id", mUserInfo.getUserId());
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, FReviewGroupDetailActivity.class);
                intent.putExtra("pass_id", contentBean.getId());
                intent.putExtra("user_id", mUserInfo.getUserId());
                startActivity(intent);

            }
        });
        // Requests hot keywords. They reach updateHotSearch, or updateError hides the tag area.
        mPresenter.getKeyWord();
    }

    private void initRefreshView() {

        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Clears the no-more-data flag that searchSuccess sets on the last page, then repeats
            // the presenter's last query as a REFRESH.
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.queryKeyWordGroup(mPresenter.getQueryWord(), UpdateStatus.REFRESH);
        });

        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {

            // For example, page 4 with totalPage 4 closes the footer with no request, while page 1
            // of 4 asks for LOAD_MORE.
            if (mPresenter.getPage() >= mPresenter.getTotalPage()) {
                mSmartRefreshLayout.finishLoadMore(0);
                return;
            }
            mPresenter.queryKeyWordGroup(mPresenter.getQueryWord(), UpdateStatus.LOAD_MORE);
        });


    }

    private void initBar() {

        // The click stream passes through view_main(1) and is registered with the presenter
        // through addRxJava.
        mPresenter.addRxJava(RxView.clicks(mSearch).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            String keyword = mSearchContent.getText().toString();
            // Blank input returns before the dialog opens, so no dialog is left waiting for a
            // callback.
            if (TextUtils.isEmpty(keyword)) {
                ToastUtil.showShortToast("请输入查询信息");
                return;
            }
            showDialog("正在查询");
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.queryKeyWordGroup(keyword, UpdateStatus.REFRESH);

        }));
    }

    @Override
    public void updateHotSearch(List<String> hotSearch) {
        // Spacing is 20 raw pixels, while the tag padding is converted from dp.
        mWrapLayout.setHorizontalSpacing(20);
        mWrapLayout.setVerticalSpacing(20);
        mWrapLayout.setGravity(0);
        int horizontalPadding = ScreenUtils.dp2px(mContext, 5);
        int verticalPadding = ScreenUtils.dp2px(mContext, 4);
        for (int index = 0; index < hotSearch.size(); index++) {

            TextView textView = new TextView(mContext);
            textView.setText(hotSearch.get(index));
            textView.setTextColor(UIUtils.getColor(R.color.normal));
            // The index in the tag lets the listener look the keyword up again. A click fills the
            // box, puts the cursor at the end and starts a REFRESH search without a dialog.
            textView.setTag(index);
            textView.setBackgroundResource(R.drawable.hot_search_bg);
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            textView.setOnClickListener(v -> {
                mSearchContent.setText(hotSearch.get((Integer) v.getTag()));
                mSearchContent.setSelection(mSearchContent.getText().toString().length());

                mSmartRefreshLayout.setNoMoreData(false);
                mPresenter.queryKeyWordGroup(hotSearch.get((Integer) v.getTag()), UpdateStatus.REFRESH);
            });
            mWrapLayout.addView(textView);
        }
    }

    @Override
    public void updateError() {
        // Hides the tag area when the keyword request fails.
        mWrapLayout.setVisibility(View.GONE);
    }

    @Override
    public void searchError() {
        cancelDialog();
        // Ends the dialog and the pull indicator immediately and leaves the old results shown.
        mSmartRefreshLayout.finishRefresh(0);
    }

    @Override
    public void cancelLoadMore() {
        mSmartRefreshLayout.finishLoadMore(0);
    }

    @Override
    public void searchSuccess() {
        cancelDialog();
        mSmartRefreshLayout.finishRefresh(0);
        // A null or empty list shows the empty view. Reaching the last page, such as 2 of 2, then
        // disables load-more.
        if (mPresenter.getContentBeans() == null || mPresenter.getContentBeans().isEmpty()) {
            loadService.showCallback(SearchEmptyCallBack.class);
        } else {
            loadService.showSuccess();
        }
        if (mPresenter.getPage() >= mPresenter.getTotalPage()) {
            mSmartRefreshLayout.setNoMoreData(true);
        }
        mMixGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {
        // Redraws the grown list before closing the footer.
        mMixGroupAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishLoadMore(0);
    }


    @Override
    public void showDialog(String msg) {
        // These two methods are the view-interface entry points onto the base class dialog
        // helpers.
        startDialog(msg);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }
}
