/*
 * News list screen. loadData sets the title, asks the presenter for page one and then wires
 * pull-to-refresh and load-more to the same presenter call. The presenter answers through refresh,
 * loadMore, cancelRefresh and cancelLoadMore. The fragment reads the presenter's public mPage and
 * mTotalPages to decide when the footer should report that no more data is left. The adapter is
 * created on the first refresh, and tapping a row opens NewsDetailActivity with that row's
 * article.
 */
package com.cm.wechatgroup.ui.news.list;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.retrofit.entity.NewsEntity;
import com.cm.wechatgroup.ui.news.detail.NewsDetailActivity;
import com.cm.wechatgroup.ui.news.list.adapter.NewsAdapter;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class NewsListFragment extends BaseMvpFragment<NewsListPresenter> implements NewsListView {
    @BindView(R.id.news_list_recycler)
    RecyclerView mNewsListRecycler;

    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;

    @BindView(R.id.bar_title)
    TextView mTitleBar;

    private NewsAdapter mNewsAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.frame_news_list;
    }

    @Override
    protected void loadData() {
        // The load service is switched to its success state immediately, before the first request
        // returns. Progress is shown only by the refresh header and footer.
        mLoadService.showSuccess();
        mTitleBar.setText("发现");
        mPresenter.obtainNews(UpdateStatus.REFRESH);
        // Listeners are installed after the first request has been issued, so the first page is
        // fetched without a pull gesture.
        initRefresh();
    }

    private void initRefresh() {
        mSmartRefresh.setOnRefreshListener(refreshLayout -> {
            // Clears the no-more-data state left by an earlier last page so that load-more can
            // fire again after this refresh.
            mSmartRefresh.setNoMoreData(false);
            mPresenter.obtainNews(UpdateStatus.REFRESH);
        });

        mSmartRefresh.setOnLoadMoreListener(refreshLayout -> mPresenter.obtainNews(UpdateStatus.LOAD_MORE));
    }

    @Override
    public void initView() {

    }

    @Override
    public NewsListPresenter createPresenter() {
        return new NewsListPresenter(this);
    }


    public static final NewsListFragment newInstance() {
        return new NewsListFragment();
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
    public void refresh(List<NewsEntity.DataBean.ContentBean> data) {
        // The check also runs on a refresh. For example, mPage 1 with mTotalPages 1 marks the
        // footer finished straight away, and so does an empty result, where mTotalPages is 0.
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefresh.finishLoadMoreWithNoMoreData();
        }
        // Only the first refresh creates the adapter, layout manager, divider and click listener.
        // Later refreshes replace the adapter's data.
        if (mNewsAdapter == null) {
            mNewsAdapter = new NewsAdapter(mContext, data);
            mNewsListRecycler.setAdapter(mNewsAdapter);
            mNewsListRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mNewsListRecycler.addItemDecoration(new DividerItemDecoration(mContext
                    , DividerItemDecoration.VERTICAL));

            mNewsAdapter.setOnItemClickListener((view, position) -> {
                Intent intent = new Intent(mContext, NewsDetailActivity.class);
                // getBackData supplies the Serializable article that NewsDetailActivity reads back
                // under the same "data" key.
                intent.putExtra("data", mNewsAdapter.getBackData(position));
                startActivity(intent);
            });
        } else {
            mNewsAdapter.setNewData(data);
        }
        // A delay of 0 closes the refresh header as soon as the data is set.
        mSmartRefresh.finishRefresh(0);
    }

    @Override
    public void loadMore(List<NewsEntity.DataBean.ContentBean> data) {
        // If no refresh has created the adapter yet, the page is dropped, but the footer is still
        // finished below.
        if (mNewsAdapter != null) {
            mNewsAdapter.loadMoreData(data);
        }
        // For example, with mTotalPages 3, the load that brings mPage to 3 ends with no more data.
        // Any earlier page just closes the footer so the next scroll can trigger another load.
        if (mPresenter.mPage >= mPresenter.mTotalPages) {
            mSmartRefresh.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefresh.finishLoadMore(0);
        }
    }

    @Override
    public void cancelRefresh() {
        mSmartRefresh.finishRefresh(0);
    }

    @Override
    public void cancelLoadMore() {
        mSmartRefresh.finishLoadMore(0);
    }
}
