/*
 * Builds a tab strip and pager with one page per news channel, using the list that
 * NewsHomePresenter fetches. loadData starts the request. The presenter then calls
 * queryChannelSuccess, which reads the stored list back and builds the pages, or
 * queryChannelError, which shows the error page through mLoadService. Until the pages exist, the
 * outer refresh layout ends each pull at once. After that, both pulls are turned off.
 */
package com.cm.wechatgroup.ui.news;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpFragment;
import com.cm.wechatgroup.retrofit.entity.ChannelDataEntity;
import com.cm.wechatgroup.ui.news.list.NewsListFragment;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.view.callback.ErrorCallback;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsHomeFragment extends BaseMvpFragment<NewsHomePresenter> implements NewsHomeView {
    @BindView(R.id.news_pager)
    ViewPager mNewsPager;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.bar_title)
    TextView mBarTitle;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;
    @BindView(R.id.toolbar)
    RelativeLayout mToolBar;


    private MyPagerAdapter mMyPagerAdapter;
    /**
     * Holds one page per channel, in channel order, and is filled in queryChannelSuccess before
     * the adapter that indexes it by position is created.
     */
    List<NewsListFragment> mFragments;

    public static final NewsHomeFragment newInstance() {
        return new NewsHomeFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_news_home;
    }

    @Override
    public NewsHomePresenter createPresenter() {
        return new NewsHomePresenter(this);
    }

    @Override
    public void showDialog(String s) {
        startDialog(s);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    @Override
    public void initView() {
        initToolBar();
    }

    private void initToolBar() {
        mBarTitle.setText("发现");
        mBarTitle.setTextColor(getResources().getColor(R.color.white));
        // Hidden, so the bar shows only the white title.
        mBarBack.setVisibility(View.GONE);

        initRefreshView();
    }

    private void initRefreshView() {
        // Without channel pages there is nothing to reload, so end the gesture right away
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mMyPagerAdapter == null) {
                refreshLayout.finishRefresh(0);
            }
        });
        // These listeners only act while no adapter exists. Once it does, both pulls are disabled
        // in queryChannelSuccess.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (mMyPagerAdapter == null) {
                refreshLayout.finishLoadMore(0);
            }
        });
    }

    @Override
    protected void loadData() {
        // The reply comes back through queryChannelSuccess or queryChannelError.
        mPresenter.getNetChannel();
    }

    @Override
    public void queryChannelSuccess() {
        // Runs first, so the content area replaces any loading or error page even when the list
        // turns out to be null.
        mLoadService.showSuccess();
        // A null list means the last reply carried no channels. Only a toast is shown, and no
        // pages are built.
        if (mPresenter.getNetChannelData() == null) {
            ToastUtil.showShortToast("网络连接异常,请重试");
            return;
        }
        List<ChannelDataEntity.ChannelListBean> listBeanList = mPresenter.getNetChannelData();

        if (listBeanList == null) {
            ToastUtil.showShortToast("数据异常");
            return;
        }

        List<String> names = new ArrayList<>();
        mFragments = new ArrayList<>();

        // Example: channels A, B and C give the names [A, B, C] and three pages, and tab i belongs
        // to page i.
        for (ChannelDataEntity.ChannelListBean listBean : listBeanList) {
            names.add(listBean.getName());
            mFragments.add(new NewsListFragment());
        }
        String[] channels = names.toArray(new String[0]);


        // Uses this fragment's child manager, so nested pages live and die with it.
        mMyPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        mNewsPager.setAdapter(mMyPagerAdapter);
        // The tab labels come from the channel names in the same order as mFragments.
        mSlidingTab.setViewPager(mNewsPager, channels);
        // Each channel page refreshes and loads its own list, so the pulls go to the pages now.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void queryChannelError() {
        // Shows the error page in place of the content. No pages are built.
        mLoadService.showCallback(ErrorCallback.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.detachView();
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * Left empty, so pages scrolled out of range are not detached and keep their views and
         * state.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            // Sized by mFragments, which always exists by the time this adapter is set on the
            // pager.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "1";
        }
    }

}
