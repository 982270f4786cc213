/*
 * Runs a keyword search screen as the view half of FSearchPresenter. It shows hot keywords as
 * tappable tags and sends queries to the presenter from the search button, the tags,
 * pull-to-refresh and load-more. The presenter holds the result list, the current query, the page
 * and the total page count. The activity reads these back in its callbacks and only updates the
 * adapter, the empty view and the refresh layout. initData does all the wiring and uses the bound
 * views, so they must be bound before it runs.
 */
package com.cm.wechatgroup.f.search;

import am.widget.wraplayout.WrapLayout;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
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
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FSearchActivity extends BaseMvpActivity<FSearchPresenter> implements FSearchView {


    /**
     * Built in initData over the presenter's result list and redrawn by searchSuccess and loadMore
     * after the presenter changes that list.
     */
    private MixGroupAdapter mMixGroupAdapter;
    /**
     * Wraps the result list so the screen can switch between the list and the SearchEmptyCallBack
     * view.
     */
    private LoadService loadService;
    @BindView(R.id.back)
    RelativeLayout mBack;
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
     * Filled once from CommonUtils.getUserMsg in initData. Null means no logged-in user, and then
     * result clicks are refused.
     */
    private LoginEntity.DataBean mUserInfo = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fake_search_activity;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mUserInfo = CommonUtils.getUserMsg();
        // Registering on mSearchRecycler lets showCallback put the empty view in place of the
        // list. The reload listener is empty, so tapping the empty view does nothing.
        loadService = new LoadSir.Builder()
                .addCallback(new SearchEmptyCallBack())
                .build()
                .register(mSearchRecycler, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {

                    }
                });


        initBar();

        initRefreshView();

        // The adapter gets the presenter's list, so later changes only show up after the
        // notifyDataSetChanged calls in the callbacks below.
        mMixGroupAdapter = new MixGroupAdapter(mContext, mPresenter.getContentBeans());
        mSearchRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mSearchRecycler.addItemDecoration(new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL));
        mSearchRecycler.setAdapter(mMixGroupAdapter);
        // position indexes the presenter's list directly, so adapter rows must stay in the same
        // order as that list.
        mMixGroupAdapter.setOnItemClickListener((view, position) -> {
            // This checks the snapshot taken at the start of initData, so a login made after the
            // screen opened is not seen here.
            if (mUserInfo == null) {
                ToastUtil.showShortToast("请先进行登录再进行查看");
                return;
            }
            TypeGroupEntity.DataBean.ContentBean contentBean = mPresenter.getContentBeans().get(position);
            // personal accounts open the person detail page, everything else the group detail page
            if (contentBean.getTypeCode().equals("PERSON_WECHAT")) {
                // Both branches pass the result id as pass_id and the user id as user_id. Only the
                // target activity differs.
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
        // Starts the hot-keyword request. updateHotSearch shows the keywords, and updateError
        // hides the tag area.
        mPresenter.getKeyWord();
    }

    private void initRefreshView() {

        // Pull-to-refresh repeats the presenter's last query as a REFRESH. It first clears the
        // no-more-data flag that searchSuccess sets on the last page, so the footer works again.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.queryKeyWordGroup(mPresenter.getQueryWord(), UpdateStatus.REFRESH);
        });

        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {

            // With page 3 of totalPage 3, the footer is closed at once and no request is sent.
            // With page 2 of 3, a LOAD_MORE request goes out and is finished by loadMore or
            // cancelLoadMore.
            if (mPresenter.getPage() >= mPresenter.getTotalPage()) {
                mSmartRefreshLayout.finishLoadMore(0);
                return;
            }
            mPresenter.queryKeyWordGroup(mPresenter.getQueryWord(), UpdateStatus.LOAD_MORE);
        });


    }

    /**
     * Both click streams pass through RxSchedulerHelper.view_main(1) and are registered with the
     * presenter through addRxJava.
     */
    private void initBar() {
        mPresenter.addRxJava(RxView.clicks(mBack).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            finish();
        }));
        mPresenter.addRxJava(RxView.clicks(mSearch).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            String keyword = mSearchContent.getText().toString();
            // Empty input shows a toast and returns before showDialog, so no loading dialog is
            // left open.
            if (TextUtils.isEmpty(keyword)) {
                ToastUtil.showShortToast("请输入查询信息");
                return;
            }
            // The dialog opened here is closed by searchSuccess or searchError.
            showDialog("正在查询");
            mSmartRefreshLayout.setNoMoreData(false);
            mPresenter.queryKeyWordGroup(keyword, UpdateStatus.REFRESH);

        }));
    }

    @Override
    public FSearchPresenter createPresenter() {
        return new FSearchPresenter(this);
    }

    @Override
    public void updateHotSearch(List<String> hotSearch) {
        // Spacing is given as 20 raw pixels, while the tag padding is converted from 5 dp and 4
        // dp.
        mWrapLayout.setHorizontalSpacing(20);
        mWrapLayout.setVerticalSpacing(20);
        mWrapLayout.setGravity(0);
        int horizontalPadding = ScreenUtils.dp2px(mContext, 5);
        int verticalPadding = ScreenUtils.dp2px(mContext, 4);
        // An empty keyword list adds no tags.
        for (int index = 0; index < hotSearch.size(); index++) {

            TextView textView = new TextView(mContext);
            textView.setText(hotSearch.get(index));
            textView.setTextColor(UIUtils.getColor(R.color.normal));
            // The tag stores the index so the click listener can fetch the keyword back. A click
            // fills the box, moves the cursor to the end and runs a REFRESH search without the
            // loading dialog.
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
        // Hides the whole tag area instead of leaving it empty.
        mWrapLayout.setVisibility(View.GONE);
    }

    @Override
    public void searchError() {
        cancelDialog();
        // Closes the dialog and the pull indicator at once and leaves the current list as it was.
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
        // With zero results the empty view replaces the list. Then, for example, page 1 of
        // totalPage 1 turns the load-more footer off.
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
        // Redraws the longer list first, then ends the footer animation.
        mMixGroupAdapter.notifyDataSetChanged();
        mSmartRefreshLayout.finishLoadMore(0);
    }


    @Override
    public void showDialog(String msg) {
        // showDialog and dismissDialog pass through to the base class startDialog and
        // cancelDialog.
        startDialog(msg);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }
}
