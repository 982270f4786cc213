/*
 * Runs a two-tab classification screen that pairs a section list (mRvSort) with a
 * SortDetailFragment showing the items of every section. A tab choice or the first load asks
 * ClassifyPresenter for data under one code type; initClassifyData then reads the presenter's
 * storeSectionMap and storeItemMap under mCurrentCodeType and builds or refreshes both lists. A
 * tap on a section scrolls the detail list to that section's header, and the detail fragment
 * reports positions back through check. The isMoved and targetPosition fields are shared by both
 * directions so that a report caused by a tap does not highlight the section a second time.
 */
package com.cm.wechatgroup.ui.classification;

import android.content.Intent;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.HomeInfoEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.classification.adapter.SectionAdapter;
import com.cm.wechatgroup.ui.search.SearchActivity;
import com.cm.wechatgroup.utils.DbUtils;
import com.cm.wechatgroup.utils.GsonUtil;
import com.cm.wechatgroup.utils.TextUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;

public class ClassifyActivity extends BaseMvpActivity<ClassifyPresenter> implements
        ClassifyView, CheckListener {

    @BindView(R.id.tab)
    CommonTabLayout mTab;
    @BindView(R.id.rv_sort)
    RecyclerView mRvSort;
    @BindView(R.id.lin_fragment)
    FrameLayout mFragment;
    @BindView(R.id.rl_search)
    RelativeLayout mSearchArea;
    @BindView(R.id.search_content)
    TextView mSearchContent;
    @BindView(R.id.bar_back)
    RelativeLayout mBarBack;

    private SectionAdapter mSectionAdapter;
    /**
     * Begun in initView and committed only by the first createFragment call, since a
     * FragmentTransaction can be committed just once.
     */
    FragmentTransaction transaction;
    private SortDetailFragment mSortDetailWechat;
    /**
     * Key into both presenter maps, so it must be set before classifyData runs for a new tab.
     */
    private String mCurrentCodeType = "WECHAT_GROUP";
    private LinearLayoutManager mLinearLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_section;
    }

    @Override
    protected void initData() {
        makeIn();
        // The first load always uses the group code, which matches the default of
        // mCurrentCodeType.
        mPresenter.classifyData("WECHAT_GROUP");
    }

    @Override
    protected void initView() {
        transaction = getSupportFragmentManager().beginTransaction();

        ArrayList<TabData> data = new ArrayList<>();
        data.add(new TabData("微信群", "WECHAT_GROUP"));
        data.add(new TabData("个人号", "PERSON_NUMBER"));
        mTab.setTabData(new ArrayList<CustomTabEntity>(data));
        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The code is stored before the request so that initClassifyData reads the maps
                // under the newly selected tab.
                mCurrentCodeType = data.get(position).getCode();
                mPresenter.classifyData(mCurrentCodeType);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        initSearch();

        mPresenter.addRxJava(RxView.clicks(mSearchArea)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> startActivity(new Intent(mContext, SearchActivity.class))));

        mPresenter.addRxJava(RxView.clicks(mBarBack)
                .compose(RxSchedulerHelper.view_main(1))
                .subscribe(o -> finish()));
    }

    private void initSearch() {
        // A cached search entry is parsed with Gson and its key is shown as a hint; when the cache
        // holds nothing, a fixed prompt is shown instead.
        String searchMsg = DbUtils.getCachedContent(Config.CommonDesc.SEARCH_COMPONENT.name());
        if (searchMsg != null && !TextUtils.isEmpty(searchMsg)) {
            HomeInfoEntity.DataBean.TrySearchBean bean = GsonUtil.getGsonInstance().fromJson(searchMsg, HomeInfoEntity.DataBean.TrySearchBean.class);
            mSearchContent.setText("试试搜:" + bean.getSearchKey());
        } else {
            mSearchContent.setText("请输入搜索内容");
        }
    }

    @Override
    public ClassifyPresenter createPresenter() {
        return new ClassifyPresenter(this);
    }


    @Override
    public void initClassifyData() {
        // Only the first call builds the adapter, the layout manager and the click handler; later
        // calls just swap the section data, and moveToPosition relies on the layout manager set
        // here.
        if (mSectionAdapter == null) {
            mSectionAdapter = new SectionAdapter(R.layout.section_item,
                    mPresenter.storeSectionMap.get(mCurrentCodeType), mContext);
            mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRvSort.setLayoutManager(mLinearLayoutManager);
            mRvSort.setAdapter(mSectionAdapter);
            mSectionAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Taps are ignored until the detail fragment exists; isMoved marks the coming
                // scroll as tap-driven, and targetPosition makes check drop the report for the
                // same section.
                if (mSortDetailWechat != null) {
                    isMoved = true;
                    targetPosition = position;
                    setChecked(position, true);
                }
            });
        } else {
            mSectionAdapter.setNewData(mPresenter.storeSectionMap.get(mCurrentCodeType));
        }
        createFragment();
    }

    /**
     * With isClick true it highlights the section and scrolls the detail list to that section's
     * header. With false it highlights only when no tap-driven move is pending. It always centres
     * the section row afterwards.
     */
    private void setChecked(int position, boolean isClick) {
        if (isClick) {
            mSectionAdapter.checkedPosition(position);
            int n = 0;
            if (position != 0) {
                // Find the detail list index just before the header of the selected section
                int count = 0;
                // Each pass adds one to n, so when the list holds fewer headers than position, n
                // ends equal to the list size.
                for (int i = 0; i < mPresenter.storeItemMap.get(mCurrentCodeType).size(); i++) {
                    if (count == position) {
                        // n is the index of the header that opens the selected section; for item
                        // types [x, x, 3, x, 3, x] and position 2 the loop breaks at i = 5 and
                        // gives n = 4.
                        n = i - 1;
                        break;
                    }
                    // item type 3 marks a section header
                    if (mPresenter.storeItemMap.get(mCurrentCodeType).get(i).getItemType() == 3) {
                        count++;
                        n++;
                    } else {
                        n++;
                    }
                }
            }
            mSortDetailWechat.scrollToItem(n);
        } else {
            // The first report after a tap only clears the flag and leaves the tapped section's
            // highlight in place.
            if (isMoved) {
                isMoved = false;
            } else {
                mSectionAdapter.checkedPosition(position);
            }
        }
        moveToPosition(position);
    }

    /**
     * Turns the adapter position into a child index among the rows on screen; for rows off screen
     * getChildAt returns null and no scroll happens.
     */
    private void moveToPosition(int n) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int end = n - firstItem;
        View childAt = mRvSort.getChildAt(end);
        if (null != childAt) {
            // Example: a row top of 600, a row height of 100 and a list height of 800 scroll by 250.
            int top = childAt.getTop() + childAt.getHeight() / 2 - mRvSort.getHeight() / 2;
            mRvSort.smoothScrollBy(0, top);
        }

    }

    /**
     * Set by a section tap and cleared by the next setChecked call that is not a tap.
     */
    private boolean isMoved;
    /**
     * Last section position handled; check ignores reports that repeat it.
     */
    private int targetPosition;

    /**
     * The first call adds the detail fragment to lin_fragment and commits the transaction begun in
     * initView. Later calls, such as after a tab switch, only pass the new item list and code type
     * to the existing fragment.
     */
    private void createFragment() {
        if (mSortDetailWechat != null) {
            mSortDetailWechat.setNewData(mPresenter.storeItemMap.get(mCurrentCodeType), mCurrentCodeType);
        } else {
            mSortDetailWechat = SortDetailFragment.newInstance(mPresenter.storeItemMap.get(mCurrentCodeType), mCurrentCodeType);
            transaction.add(R.id.lin_fragment, mSortDetailWechat);
            // Registers this activity as the fragment's CheckListener, which makes check reachable
            // from the detail list.
            mSortDetailWechat.setListener(this);
            transaction.commit();
        }
    }

    @Override
    public void check(int n, boolean isClick) {
        if (targetPosition == n) {
            return;
        }
        setChecked(n, isClick);
        targetPosition = n;
    }

    /**
     * Both ClassifyView dialog hooks do nothing on this screen.
     */
    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }
}
