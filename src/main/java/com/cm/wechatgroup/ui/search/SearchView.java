/*
 * Lets the presenter hand recommended term groups to the search screen.
 */
package com.cm.wechatgroup.ui.search;

import com.cm.wechatgroup.base.BaseView;

import java.util.List;

public interface SearchView extends BaseView {

    void updateGroups(List<List<String>> data);

}
