/*
 * Search screen: the user types a term or taps a history or recommended term, can pick a category
 * from a popup, and each search opens SearchClassifyActivity with the category code, the term and
 * the category label as extras. initData sets the hint from cached data, asks the presenter for
 * recommended term groups and loads saved history; initView wires the clear-history and
 * change-group buttons. The presenter's public mGroups list is shared state: updateGroups shows
 * group 0, and the change-group button walks through the remaining groups in random order, tracked
 * by mGroupIndexs. Typed searches are also saved to history, capped at 11 entries.
 */
package com.cm.wechatgroup.ui.search;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.search.adapter.ClassifyData;
import com.cm.wechatgroup.ui.search.adapter.HistoryAdapter;
import com.cm.wechatgroup.ui.search.adapter.SearchClassifyAdapter;
import com.cm.wechatgroup.ui.search.classify.SearchClassifyActivity;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.DbUtils;
import com.cm.wechatgroup.utils.GridSpacingItemDecoration;
import com.cm.wechatgroup.utils.GsonUtil;
import com.cm.wechatgroup.utils.LoggerUtils;
import com.cm.wechatgroup.utils.RandomUtils;
import com.cm.wechatgroup.utils.ScreenUtils;
import com.cm.wechatgroup.utils.TextUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchView {

    @BindView(R.id.search_cancel)
    TextView mSearchCancel;

    @BindView(R.id.tv_classify)
    TextView mTvClassify;

    @BindView(R.id.search_content)
    EditText mSearchContent;

    @BindView(R.id.change_group)
    TextView mChangeGroup;

    @BindView(R.id.recycler_found)
    RecyclerView mRecyclerFound;

    @BindView(R.id.clear_history)
    TextView mClearHistory;

    @BindView(R.id.recycler_history)
    RecyclerView mRecyclerHistory;

    @BindView(R.id.search_bar)
    RelativeLayout mSearchBar;

    @BindView(R.id.s)
    LinearLayout mPop;

    /**
     * Non-null only while the category popup is showing; initPopView reads null as permission to
     * build a new one, and every dismiss path sets it back to null.
     */
    private PopupWindow mPopupWindow;

    /**
     * Stays null until updateGroups runs, which the change-group handler checks before swapping
     * data.
     */
    private HistoryAdapter mFindAdapter;

    private HistoryAdapter mHistoryAdapter;

    /**
     * Backing list for mHistoryAdapter, so orgSearchData and clear-history change it in place and
     * then notify the adapter.
     */
    private List<String> mHistoryData = new ArrayList<>();   //历史记录数据

    private List<ClassifyData> mClassifyData = new ArrayList<>();   //分类项数据

    /**
     * Sent as the "data" extra; replaced by the code of whichever item is picked in the category
     * popup.
     */
    private String mCurrentSearchType = "WECHAT_GROUP";

    /**
     * Indexes into mPresenter.mGroups shown since the last wrap-around; once its size equals the
     * group count, every group has been shown.
     */
    private List<Integer> mGroupIndexs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        makeIn();
        initSearch();
        // The result arrives asynchronously through updateGroups, so mFindAdapter can still be
        // null if the change-group button is tapped early.
        mPresenter.obtainHotGroup();    //获取推荐词汇 或者其他群组

        // History is read before its adapter is built, so the first layout already lists the saved
        // terms.
        mHistoryData.addAll(CommonUtils.readHisSearch());
        mHistoryAdapter = new HistoryAdapter(R.layout.item_query_params, mHistoryData);
        mRecyclerHistory.setAdapter(mHistoryAdapter);
        mRecyclerHistory.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerHistory.addItemDecoration(new GridSpacingItemDecoration(4, 7, true));

        mHistoryAdapter.setOnItemClickListener((adapter, view, position) -> historySearch(mHistoryAdapter.getData().get(position))); //历史记录搜索
        // The popup grid is built from this list, so it must be filled before mPop can be tapped.
        mClassifyData.addAll(CommonUtils.makeSearchClassify()); //分类项

        mPresenter.addRxJava(RxView.clicks(mSearchCancel).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> finish()));

        // initPopView does nothing while a popup is already showing, so repeated taps do not stack
        // popups.
        mPresenter.addRxJava(RxView.clicks(mPop).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> initPopView()));

        // A search starts on a key-up event whose actionId is 0 or IME_ACTION_SEARCH, or on an
        // IME_ACTION_SEARCH with no key event. A SEND action or an Enter key-down is consumed but
        // starts nothing.
        mSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                //只在按键抬起时处理
                if (event == null ? actionId == EditorInfo.IME_ACTION_SEARCH : event.getAction() == KeyEvent.ACTION_UP) {
                    if (actionId == 0 || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        toSearchClassify();
                    }
                }
                // Every matched action is reported as handled, including the ones that start no
                // search, so the editor's default action does not run for them.
                return true;
            }
            return false;
        });
    }

    /**
     * The cached value is JSON for a TrySearchBean, and only its search key goes into the hint;
     * with no cached value, a plain prompt is shown instead.
     */
    private void initSearch() {
        String searchContent = DbUtils.getCachedContent(Config.CommonDesc.SEARCH_COMPONENT.name());
        if (searchContent == null || TextUtils.isEmpty(searchContent)) {
            mSearchContent.setHint("请输入搜索内容");
            return;
        }
        HomeInfoEntity.DataBean.TrySearchBean bean = GsonUtil.getGsonInstance().fromJson(searchContent, HomeInfoEntity.DataBean.TrySearchBean.class);
        mSearchContent.setHint("试试搜:" + bean.getSearchKey());
    }

    /**
     * A new term goes to the front, the oldest is dropped once the list passes 11, then history is
     * saved and redrawn. A term already in history is left in place and nothing is saved. Example:
     * with 11 terms, adding a 12th makes 12, and removing the last brings it back to 11.
     */
    private void orgSearchData(String searchContent) {
        if (mHistoryData != null && !mHistoryData.contains(searchContent)) {
            mHistoryData.add(0, searchContent);
            if (mHistoryData.size() > 11)
                mHistoryData.remove(mHistoryData.size() - 1);
            CommonUtils.saveHisSearch(mHistoryData);
            mHistoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rejects empty input with a toast; otherwise records the term in history, then sends the same
     * three extras as historySearch.
     */
    private void toSearchClassify() {
        String searchContent = mSearchContent.getText().toString();
        if (TextUtils.isEmpty(searchContent)) {
            ToastUtil.showShortToast("请输入搜索内容");
            return;
        }
        orgSearchData(searchContent);
        Intent intent = new Intent(mContext, SearchClassifyActivity.class);
        intent.putExtra("data", mCurrentSearchType);
        intent.putExtra("params", searchContent);
        intent.putExtra("name", mTvClassify.getText().toString());  //搜索有对应的分类信息
        startActivity(intent);
    }

    /**
     * keyword is the search term of a history entry. Searches started here are not added to
     * history.
     */
    private void historySearch(String keyword) {
        Intent intent = new Intent(mContext, SearchClassifyActivity.class);
        intent.putExtra("data", mCurrentSearchType);
        intent.putExtra("params", keyword);
        intent.putExtra("name", mTvClassify.getText().toString());  //搜索有对应的分类信息
        startActivity(intent);
    }

    /**
     * Builds and shows the popup only when none is showing, dropped below mSearchBar.
     */
    private void initPopView() {
        if (mPopupWindow == null) {
            View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_search_classify_view, null);
            RecyclerView classify = (RecyclerView) popView.findViewById(R.id.search_classify);
            // A tap on this view dismisses the popup and clears the reference, so the next tap on
            // mPop builds a fresh one.
            popView.findViewById(R.id.content).setOnClickListener(v -> {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            });
            SearchClassifyAdapter searchClassifyAdapter = new SearchClassifyAdapter(R.layout.item_pop_search_classify, mClassifyData);
            classify.setAdapter(searchClassifyAdapter);
            classify.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Marks only the picked item as selected, updates the label and the code sent with
            // later searches, then closes the popup.
            searchClassifyAdapter.setOnItemClickListener((adapter, view, position) -> {
                changePosition(position);
                searchClassifyAdapter.notifyDataSetChanged();
                mTvClassify.setText(mClassifyData.get(position).getClassifyName());
                mCurrentSearchType = mClassifyData.get(position).getClassifyCode();
                mPopupWindow.dismiss();
                mPopupWindow = null;
            });
            classify.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dp2px(mContext, 6), true));

            // The height is the screen height minus the bar's measured height, so the popup fills
            // the area below the bar it drops from.
            mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenHeight(mContext) - mSearchBar.getHeight());
            mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            // Covers dismissals that bypass the click handlers, such as outside taps or back, so
            // mPopupWindow is still reset to null.
            mPopupWindow.setOnDismissListener(() -> mPopupWindow = null);
            mPopupWindow.showAsDropDown(mSearchBar);
        }
    }

    /**
     * Clears every flag before setting one, so exactly one category is marked after a pick;
     * position must be a valid index into mClassifyData.
     */
    private void changePosition(int position) {
        for (int index = 0; index < mClassifyData.size(); index++) {
            mClassifyData.get(index).setSelected(false);
        }
        mClassifyData.get(position).setSelected(true);
    }

    @Override
    protected void initView() {
        // Clears both the saved history and the shared list in place, so the existing adapter
        // updates without being rebuilt.
        mPresenter.addRxJava(RxView.clicks(mClearHistory).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            CommonUtils.clearHisSearch();
            mHistoryData.clear();
            mHistoryAdapter.notifyDataSetChanged();
        }));

        // Each tap shows a different group, with no repeats until all have been shown, then
        // restarts at group 0. Example: with 3 groups and [0] recorded, the next two taps show
        // indexes 1 and 2 in random order; the fourth tap finds 3 recorded, clears them and shows
        // group 0.
        mPresenter.addRxJava(RxView.clicks(mChangeGroup).compose(RxSchedulerHelper.view_main(1)).subscribe(o -> {
            // Nothing to rotate until the presenter's request has filled mGroups.
            if (mPresenter.mGroups == null || mPresenter.mGroups.isEmpty())
                return;
            //mGroupIndexs 需要记录 group 随机群组的序号 如果 group 的size 和 mGroupIndexs in 同 则 全部替换 list
            if (mGroupIndexs.size() == mPresenter.mGroups.size()) {
                mGroupIndexs.clear();
                if (mFindAdapter != null) {
                    mFindAdapter.setNewData(mPresenter.mGroups.get(0));
                    // Group 0 is recorded again, so the new cycle does not show it twice.
                    mGroupIndexs.add(0);
                }
                return;
            }
            // Redraws while the index has already been shown; fewer distinct indexes are recorded
            // than there are groups, so an unshown one remains.
            int index = RandomUtils.nextInt(0, mPresenter.mGroups.size());
            while (mGroupIndexs.contains(index)) {
                LoggerUtils.Logger("Is Create", "In ");
                index = RandomUtils.nextInt(0, mPresenter.mGroups.size());
            }
            // An index is recorded only when it was actually displayed.
            if (mFindAdapter != null) {
                mFindAdapter.setNewData(mPresenter.mGroups.get(index));
                mGroupIndexs.add(index);
            }
        }));
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void showDialog(String message) {
        startDialog(message);
    }

    @Override
    public void dismissDialog() {
        cancelDialog();
    }

    /**
     * Called by the presenter after a successful response. It reads index 0 directly, so it
     * expects at least one group, and it records group 0 as already shown.
     */
    @Override
    public void updateGroups(List<List<String>> groups) {
        mFindAdapter = new HistoryAdapter(R.layout.item_query_params, groups.get(0));
        mGroupIndexs.add(0);
        mRecyclerFound.setAdapter(mFindAdapter);
        mRecyclerFound.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRecyclerFound.addItemDecoration(new GridSpacingItemDecoration(4, 7, false));
        // A recommended term is searched the same way as a history entry, without being added to
        // history.
        mFindAdapter.setOnItemClickListener((adapter, view, position) -> historySearch(mFindAdapter.getData().get(position)));
    }

}
