/*
 * Fragment form of the classification screen: two tabs, a section list and a nested
 * SortDetailFragment kept in step with each other. loadData requests the group data.
 * initClassifyData reads the presenter's storeSectionMap and storeItemMap under mCurrentCodeType
 * to build or refresh the section adapter and the detail fragment. Section taps scroll the detail
 * list, and detail reports arrive through check. isMoved and targetPosition keep a tap and its
 * echoed report from highlighting the section twice.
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
import com.cm.wechatgroup.base.BaseMvpFragment;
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

public class ClassifyFragment extends BaseMvpFragment<ClassifyPresenter> implements ClassifyView, CheckListener {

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


    private SectionAdapter mSectionAdapter;
    /**
     * Begun in initView and committed once in createFragment; a transaction cannot be committed a
     * second time.
     */
    FragmentTransaction transaction;
    private SortDetailFragment mSortDetailWechat;
    /**
     * Key for both presenter maps; a tab selection changes it before data is requested.
     */
    private String mCurrentCodeType = "WECHAT_GROUP";
    private LinearLayoutManager mLinearLayoutManager;

    public static ClassifyFragment newInstance() {
        return new ClassifyFragment();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_section;
    }

    @Override
    public ClassifyPresenter createPresenter() {
        return new ClassifyPresenter(this);
    }

    @Override
    public void initView() {
        // The child fragment manager is used because the detail fragment sits inside this
        // fragment's own lin_fragment container.
        transaction = getChildFragmentManager().beginTransaction();

        ArrayList<TabData> data = new ArrayList<>();
        data.add(new TabData("微信群", "WECHAT_GROUP"));
        data.add(new TabData("个人号", "PERSON_NUMBER"));
        mTab.setTabData(new ArrayList<CustomTabEntity>(data));
        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Set before the request so that initClassifyData reads the new tab's entries.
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

    }

    private void initSearch() {
        // Shows the cached search key as a hint after parsing it with Gson, or a fixed prompt when
        // nothing is cached.
        String searchMsg = DbUtils.getCachedContent(Config.CommonDesc.SEARCH_COMPONENT.name());
        if (searchMsg != null && !TextUtils.isEmpty(searchMsg)) {
            HomeInfoEntity.DataBean.TrySearchBean bean = GsonUtil.getGsonInstance().fromJson(searchMsg, HomeInfoEntity.DataBean.TrySearchBean.class);
            mSearchContent.setText("试试搜:" + bean.getSearchKey());
        } else {
            mSearchContent.setText("请输入搜索内容");
        }
    }

    @Override
    protected void loadData() {
        // The first request always uses the group code, which matches the default tab.
        mPresenter.classifyData("WECHAT_GROUP");
    }


    @Override
    public void initClassifyData() {
        // Only the first call creates the adapter, the layout manager and the click handler; later
        // calls replace the section data.
        if (mSectionAdapter == null) {
            mSectionAdapter = new SectionAdapter(R.layout.section_item,
                    mPresenter.storeSectionMap.get(mCurrentCodeType), mContext);
            mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            mRvSort.setLayoutManager(mLinearLayoutManager);
            mRvSort.setAdapter(mSectionAdapter);
            mSectionAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Taps do nothing until the detail fragment exists; the flags let check and
                // setChecked recognise the report that the tap's scroll produces.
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
     * A tap highlights the section and scrolls the detail list to its header. A report from the
     * detail list highlights only when no tap move is pending. Both paths centre the section row.
     */
    private void setChecked(int position, boolean isClick) {
        if (isClick) {
            mSectionAdapter.checkedPosition(position);
            int n = 0;
            if (position != 0) {
                // Find the detail list index just before the header of the selected section
                int count = 0;
                // The loop counts type-3 items; if there are fewer than position, n ends equal to
                // the list size.
                for (int i = 0; i < mPresenter.storeItemMap.get(mCurrentCodeType).size(); i++) {
                    if (count == position) {
                        // For types [x, x, 3, x, 3, x] and position 2, the loop breaks at i = 5,
                        // so n = 4, the index of the second header.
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
            // The report that follows a tap only clears the flag and leaves the tapped highlight
            // unchanged.
            if (isMoved) {
                isMoved = false;
            } else {
                mSectionAdapter.checkedPosition(position);
            }
        }
        moveToPosition(position);
    }

    /**
     * Rows off screen give a null child and no scroll.
     */
    private void moveToPosition(int n) {
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int end = n - firstItem;
        View childAt = mRvSort.getChildAt(end);
        if (null != childAt) {
            // Scrolls the row's centre to the list's centre; a row top of 600, a height of 100 and
            // a list height of 800 give 250.
            int top = childAt.getTop() + childAt.getHeight() / 2 - mRvSort.getHeight() / 2;
            mRvSort.smoothScrollBy(0, top);
        }

    }

    /**
     * Set by a tap and cleared by the next setChecked call that is not a tap.
     */
    private boolean isMoved;
    /**
     * Last handled section position, used by check to skip repeats.
     */
    private int targetPosition;

    /**
     * The first call adds and commits the detail fragment; later calls only pass it the new item
     * list and code type.
     */
    private void createFragment() {
        if (mSortDetailWechat != null) {
            mSortDetailWechat.setNewData(mPresenter.storeItemMap.get(mCurrentCodeType), mCurrentCodeType);
        } else {
            mSortDetailWechat = SortDetailFragment.newInstance(mPresenter.storeItemMap.get(mCurrentCodeType), mCurrentCodeType);
            transaction.add(R.id.lin_fragment, mSortDetailWechat);
            mSortDetailWechat.setListener(this);
            transaction.commit();
        }
    }

    @Override
    public void check(int n, boolean isClick) {
        // Repeated reports for the current section are ignored, so it is not highlighted and
        // scrolled again.
        if (targetPosition == n) {
            return;
        }
        setChecked(n, isClick);
        targetPosition = n;
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }
}
