/*
 * Loads recommended search-term groups for SearchActivity through a Retrofit ApiService and keeps
 * them in the public mGroups list, which the activity reads when rotating groups. obtainHotGroup
 * composes the request with io_main, registers its subscription through addRxJava, and on result
 * code 0 appends the groups and hands them to the view. Any other code, or an error, is shown as a
 * toast. The presenter has no model, so createModel returns null.
 */
package com.cm.wechatgroup.ui.search;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.HotGroupWordsEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<String, SearchView> {

    private ApiService mApiService;

    /**
     * Appended to on each successful load and never cleared here; the activity reads it directly.
     */
    public List<List<String>> mGroups = new ArrayList<>();

    public SearchPresenter(SearchView view) {
        super(view);
        mApiService = new RetrofitClient().getApiService("https://api.groups.example/wechat-group/");
    }

    /**
     * 获取关键词
     */
    public void obtainHotGroup() {
        mApiService.keyGroup().compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<HotGroupWordsEntity>() {

            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }

            @Override
            public void doOnNext(HotGroupWordsEntity hotGroupWordsEntity) {
                // mGroups is filled before the view is notified, so the view's change-group
                // handler already sees the same groups.
                if (hotGroupWordsEntity.getCode() == 0) {
                    mGroups.addAll(hotGroupWordsEntity.getData());
                    mView.updateGroups(hotGroupWordsEntity.getData());
                } else {
                    ToastUtil.showShortToast(hotGroupWordsEntity.getMsg());
                }
            }

            @Override
            public void doOnError(String msg, int code) {
                ToastUtil.showShortToast(msg);
            }

            @Override
            public void doOnCompleted() {

            }

        });
    }

    @Override
    protected String createModel() {
        return null;
    }

}
