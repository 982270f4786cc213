/*
 * Callbacks through which FSearchPresenter reports hot keywords, search results, load-more
 * outcomes and failures to the screen.
 */
package com.cm.wechatgroup.f.search;

import com.cm.wechatgroup.base.BaseView;

import java.util.List;

public interface FSearchView extends BaseView{
    void updateHotSearch(List<String> hotSearchList);

    void updateError();

    void searchSuccess();

    void searchError();

    void loadMore();
    void cancelLoadMore();
}
