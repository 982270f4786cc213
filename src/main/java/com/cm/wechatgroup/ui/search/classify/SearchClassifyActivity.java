/*
 * Search results screen for one content category. It reads a category code, an initial keyword and
 * a category label from the launching intent, then asks the presenter for page one. Results come
 * back through refreshData and updateData, which feed the list adapter and close the refresh
 * layout's header or footer. A keyboard search, pull-to-refresh, load-more and picking a category
 * in a popup grid all call the presenter's query with the current category and keyword fields,
 * which those actions overwrite first. Tapping a result opens a detail screen chosen by the
 * category code, but only when a stored user with a non-zero id exists.
 */
package com.cm.wechatgroup.ui.search.classify;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BaseMvpActivity;
import com.cm.wechatgroup.retrofit.entity.HomeInfoEntity;
import com.cm.wechatgroup.retrofit.entity.LoginEntity;
import com.cm.wechatgroup.retrofit.entity.QueryListEntity;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.review.g.ReviewGroupActivity;
import com.cm.wechatgroup.ui.review.m.MPDetailActivity;
import com.cm.wechatgroup.ui.review.n.MNDetailActivity;
import com.cm.wechatgroup.ui.review.p.ReviewPersonActivity;
import com.cm.wechatgroup.ui.review.s.ReviewSourceDetail;
import com.cm.wechatgroup.ui.search.adapter.ClassifyData;
import com.cm.wechatgroup.ui.search.adapter.QueryListAdapter;
import com.cm.wechatgroup.ui.search.adapter.SearchClassifyAdapter;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.DbUtils;
import com.cm.wechatgroup.utils.GridSpacingItemDecoration;
import com.cm.wechatgroup.utils.GsonUtil;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UIUtils;
import com.cm.wechatgroup.utils.UpdateStatus;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchClassifyActivity extends BaseMvpActivity<SearchClassifyPresenter> implements SearchClassifyView {

    @BindView(R.id.search_cancel)
    LinearLayout mSearchCancel;
    @BindView(R.id.tv_classify)
    TextView     mTvClassify;
    @BindView(R.id.search_content)
    EditText     mSearchContent;
    @BindView(R.id.search_bar)
    RelativeLayout mSearchBar;
    @BindView(R.id.search_recycler)
    RecyclerView mSearchRecycler;

    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.s)
    LinearLayout mPop;

    /**
     * Category code sent to the server and matched in the result-click switch; it is replaced when
     * a picker entry is chosen.
     */
    private String mCurrentSearchType        = "";
    /**
     * Last keyword searched. Only query() replaces it, and only with non-empty text, so refresh,
     * load-more and a category change all repeat it.
     */
    private String mQueryParams              = "";
    /**
     * The same list object is handed to the picker adapter, so flag changes made by changePosition
     * show up after notifyDataSetChanged.
     */
    private List<ClassifyData>      mClassifyData = new ArrayList<>();
    private QueryListAdapter        mQueryListAdapter;
    /**
     * Non-null only while the picker is showing. Every dismissal path sets it back to null, so the
     * next tap on mPop builds a fresh popup.
     */
    private PopupWindow             mPopupWindow;
    /**
     * Read once in initData; a null value or a zero user id blocks opening any detail screen.
     */
    private LoginEntity.DataBean    mUserInfo;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        makeIn();
        initSearch();
        mUserInfo = CommonUtils.getUserMsg();
        // The extras are read under the keys data (category code), params (keyword) and name
        // (category label).
        mCurrentSearchType = getIntent().getStringExtra("data");
        mQueryParams = getIntent().getStringExtra("params");
        // Putting the incoming keyword in the box lets the user edit it and search again.
        mSearchContent.setText(mQueryParams);
        String classifyName = getIntent().getStringExtra("name");
        mClassifyData.addAll(CommonUtils.makeSearchClassify());
        // Both click subscriptions go to the presenter's addRxJava, the same call the presenter
        // uses for its request subscriptions.
        mPresenter.addRxJava(RxView.clicks(mSearchCancel)
                                   .compose(RxSchedulerHelper.view_main(1)).subscribe(o -> finish()));
        mPresenter.addRxJava(RxView.clicks(mPop).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> initPopView()));
        mQueryListAdapter = new QueryListAdapter(R.layout.item_simple, new ArrayList<>());
        // The placeholder shows whenever the adapter holds no rows, for example after a refresh
        // that returns an empty list.
        mQueryListAdapter.setEmptyView(UIUtils.placeView(mContext, UIUtils.PlaceEmpty.EMPTY_SEARCH));
        mSearchRecycler.setAdapter(mQueryListAdapter);
        mTvClassify.setText(classifyName);
        mQueryListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A missing user and a user with id 0 get the same not-logged-in toast and open
            // nothing.
            if (mUserInfo == null) {
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            if (mUserInfo.getUserId() == 0) {
                ToastUtil.showShortToast("您尚未登录,请先登录再进行详情查看");
                return;
            }
            Intent intent = new Intent();
            // Each category opens its own screen with its own extra keys. MP_NUMBER sends the
            // content id under data and the user id under pass_id, MINI_PROGRAM uses data_id and
            // user_id, and the other three use pass_id and user_id. An unknown code reaches
            // default and opens nothing.
            switch (mCurrentSearchType) {
                case "WECHAT_GROUP":
                    intent.setClass(mContext, ReviewGroupActivity.class);
                    // getData().get(position) reads the tapped row from the adapter's current
                    // list, which includes pages added by load-more.
                    intent.putExtra("pass_id", ((QueryListAdapter) adapter).getData()
                                                                           .get(position)
                                                                           .getContentId());
                    intent.putExtra("user_id", mUserInfo.getUserId());
                    startActivity(intent);
                    break;
                case "MP_NUMBER":
                    intent.setClass(mContext, MNDetailActivity.class);
                    intent.putExtra("data", ((QueryListAdapter) adapter).getData()
                                                                        .get(position)
                                                                        .getContentId());
                    intent.putExtra("pass_id", mUserInfo.getUserId());
                    startActivity(intent);
                    break;
                case "PRODUCT_SOURCE":
                    intent.setClass(mContext, ReviewSourceDetail.class);
                    intent.putExtra("pass_id", ((QueryListAdapter) adapter).getData()
                                                                           .get(position)
                                                                           .getContentId());
                    intent.putExtra("user_id", mUserInfo.getUserId());
                    startActivity(intent);
                    break;
                case "MINI_PROGRAM":
                    intent.setClass(mContext, MPDetailActivity.class);
                    intent.putExtra("data_id", ((QueryListAdapter) adapter).getData()
                                                                           .get(position)
                                                                           .getContentId());
                    intent.putExtra("user_id", mUserInfo.getUserId());
                    startActivity(intent);
                    break;
                case "PERSON_NUMBER":
                    intent.setClass(mContext, ReviewPersonActivity.class);
                    intent.putExtra("pass_id", ((QueryListAdapter) adapter).getData()
                                                                           .get(position)
                                                                           .getContentId());
                    intent.putExtra("user_id", mUserInfo.getUserId());
                    startActivity(intent);
                    break;
                default:
                    break;
            }

        });
        mSearchRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The first page is requested with whatever keyword the intent carried; the empty-text
        // check applies only to searches typed later through query().
        mPresenter.query(UpdateStatus.REFRESH, mCurrentSearchType, mQueryParams);
        initRefresh();
        // The search runs when the IME reports search, or reports unspecified and also supplies a
        // KeyEvent. Returning true consumes the action.
        mSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                    query();
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Shows a suggestion hint when a cached search component exists; otherwise it shows a generic
     * prompt. The cache holds JSON that Gson parses into a TrySearchBean, whose search key is
     * shown after a try-searching prefix.
     */
    private void initSearch() {
        String searchMsg = DbUtils.getCachedContent(Config.CommonDesc.SEARCH_COMPONENT.name());
        // The explicit null check does not depend on how this project's TextUtils.isEmpty treats
        // null.
        if (searchMsg != null && !TextUtils.isEmpty(searchMsg)) {
            HomeInfoEntity.DataBean.TrySearchBean trySearchBean = GsonUtil.getGsonInstance()
                                                                          .fromJson(searchMsg, HomeInfoEntity.DataBean.TrySearchBean.class);
            mSearchContent.setHint("试试搜:" + trySearchBean.getSearchKey());
        } else {
            mSearchContent.setHint("请输入搜索内容");
        }
    }

    /**
     * Runs a new keyword search from the text box. Empty text shows a toast and leaves both the
     * keyword and the list as they are.
     */
    private void query() {
        String s = mSearchContent.getText()
                                 .toString();
        if (TextUtils.isEmpty(s)) {
            ToastUtil.showShortToast("请输入查询内容");
            return;
        }
        mQueryParams = s;
        // Clears a no-more-data state left by an earlier result set; without this a new search
        // with several pages could not load past page one.
        mSmart.setNoMoreData(false);
        mPresenter.query(UpdateStatus.REFRESH, mCurrentSearchType, mQueryParams);
    }

    /**
     * Pull-to-refresh resets the no-more-data state and requests page one; load-more leaves that
     * state alone and lets the presenter advance the page.
     */
    private void initRefresh() {
        mSmart.setOnRefreshListener(refreshLayout -> {
            mSmart.setNoMoreData(false);
            mPresenter.query(UpdateStatus.REFRESH, mCurrentSearchType, mQueryParams);
        });
        mSmart.setOnLoadMoreListener(refreshLayout -> mPresenter.query(UpdateStatus.LOAD_MORE, mCurrentSearchType, mQueryParams));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_classify;
    }


    @Override
    public SearchClassifyPresenter createPresenter() {
        return new SearchClassifyPresenter(this);
    }

    @Override
    public void showDialog(String msg) {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Replaces the list with page one. The presenter sets mTotalPage before calling here, so the
     * check sees the new total. Example: total 1 gives 1 >= 1 and load-more is disabled; an empty
     * result with total 0 also disables it, since 1 >= 0.
     */
    @Override
    public void refreshData(List<QueryListEntity.DataBean.ContentBean> content) {
        if (mPresenter.mPage >= mPresenter.mTotalPage) {
            mSmart.finishLoadMoreWithNoMoreData();
        }
        mQueryListAdapter.setNewData(content);
        // A delay of 0 closes the refresh header at once.
        mSmart.finishRefresh(0);
    }

    /**
     * Appends a later page. Example: after page 3 of 3 arrives, 3 >= 3 locks the footer in
     * no-more-data; after page 2 of 3 the footer just closes and more can be loaded.
     */
    @Override
    public void updateData(List<QueryListEntity.DataBean.ContentBean> content) {
        mQueryListAdapter.addData(content);
        if (mPresenter.mPage >= mPresenter.mTotalPage) {
            mSmart.finishLoadMoreWithNoMoreData();
        } else {
            mSmart.finishLoadMore(0);
        }
    }

    /**
     * Builds and shows the category picker only when none is showing, so repeated taps on mPop
     * while it is open do nothing. A tap on an entry marks it and redraws the grid, updates the
     * label and category code, and resets no-more-data. It then refreshes page one with the
     * current keyword and closes the popup. A tap on the content view closes the popup without
     * changing anything.
     */
    private void initPopView() {
        if (mPopupWindow == null) {
            View popView = LayoutInflater.from(mContext)
                                         .inflate(R.layout.pop_search_classify_view, null);
            RecyclerView searchClassify = popView.findViewById(R.id.search_classify);
            popView.findViewById(R.id.content)
                   .setOnClickListener(v -> {
                       mPopupWindow.dismiss();
                       // dismiss() also runs the dismiss listener set below, which clears the
                       // field too; either way the next tap rebuilds the popup.
                       mPopupWindow = null;
                   });
            SearchClassifyAdapter classifyAdapter = new SearchClassifyAdapter(R.layout.item_pop_search_classify, mClassifyData);
            searchClassify.setAdapter(classifyAdapter);
            // Three columns; the spacing decoration is given the same span count of 3 so its edge
            // spacing matches the layout.
            searchClassify.setLayoutManager(new GridLayoutManager(mContext, 3));
            classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
                changePosition(position);
                classifyAdapter.notifyDataSetChanged();
                mTvClassify.setText(mClassifyData.get(position)
                                                 .getClassifyName());
                mCurrentSearchType = mClassifyData.get(position)
                                                  .getClassifyCode();
                mSmart.setNoMoreData(false);
                mPresenter.query(UpdateStatus.REFRESH, mCurrentSearchType, mQueryParams);
                mPopupWindow.dismiss();
                mPopupWindow = null;
            });
            searchClassify.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dp2px(mContext, 6.0F), true));
            // The popup fills the width, and its height is the screen height minus the search bar.
            // Example: a 1920 px screen and a 144 px bar give 1776 px, anchored just below the
            // bar.
            mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext) - mSearchBar.getHeight());
            mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // A focusable popup with a background drawable is dismissed by outside touches and by
            // the back key; those dismissals reach only the listener below.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Clears the field for dismissals that bypass the two click handlers, such as the back
            // key or an outside touch.
            mPopupWindow.setOnDismissListener(() -> {
                mPopupWindow = null;
            });
            mPopupWindow.showAsDropDown(mSearchBar);
        }

    }

    /**
     * Clears every flag and then sets one, so exactly one entry ends up selected. position must be
     * a valid index into mClassifyData. Example: if index 0 was selected, tapping index 2 leaves
     * only index 2 true.
     */
    private void changePosition(int position) {
        for (int i = 0; i < mClassifyData.size(); i++) {
            mClassifyData.get(i)
                         .setSelected(false);
        }
        mClassifyData.get(position)
                     .setSelected(true);
    }

    /**
     * Writes the alpha into the window's layout attributes; setAttributes must be called for the
     * new value to take effect.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Called by the presenter after a failed refresh: it closes the header and leaves the current
     * rows in place.
     */
    @Override
    public void cancelRefresh() {
        mSmart.finishRefresh(0);
    }

    /**
     * Called after a failed load-more; the footer closes without the no-more-data state, so the
     * user can try the same page again.
     */
    @Override
    public void cancelLoadMore() {
        mSmart.finishLoadMore(0);
    }
}
