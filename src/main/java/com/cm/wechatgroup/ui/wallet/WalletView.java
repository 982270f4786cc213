/*
 * Callbacks WalletPresenter uses to report log and balance results to the screen.
 */
package com.cm.wechatgroup.ui.wallet;

import com.cm.wechatgroup.base.BaseView;

public interface WalletView extends BaseView {
    void querySuccess();
    void queryError();
    void loadMore();
    void loadMoreError();
    void updateDiamond(int num);
}
