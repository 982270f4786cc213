/*
 * Loads and pages the home data for the view. init fires five requests together and, only when the
 * banner, notice, group-type and first-page responses all report code 0, packs them into a
 * ZipEntity kept in mZipEntity and passed to the view's init. updateGroupList fetches one page of
 * groups, moving mPage and updating mTotalPage, and reports to refreshList or loadMoreList;
 * failures show a toast and go through error so the view's indicators stop.
 */
package com.cm.wechatgroup.f.home;

import com.cm.wechatgroup.Config;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.AllGroupTypesEntity;
import com.cm.wechatgroup.retrofit.entity.BannerEntity;
import com.cm.wechatgroup.retrofit.entity.GroupDetailEntity;
import com.cm.wechatgroup.retrofit.entity.GroupTypeEntity;
import com.cm.wechatgroup.retrofit.entity.NoticeEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.ToastUtil;
import com.cm.wechatgroup.utils.UpdateStatus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * p层
 *
 */

public class FHomePresenter extends BasePresenter<String, FHomeView> {

    /**
     * 首页聚合数据
     */
    public ZipEntity mZipEntity;

    private ApiService mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");

    /**
     * Current page, starting at 1; the fragment compares it with mTotalPage to decide whether more
     * pages remain.
     */
    public int mPage = 1;
    /**
     * Zero until a group-list response arrives.
     */
    public int mTotalPage = 0;

    /**
     * Message of the first failing response in init, read in doOnNext when the zip result is not
     * the stored entity.
     */
    private String mInitMsg;

    public FHomePresenter(FHomeView view) {
        super(view);
    }

    /**
     * 初始化，zip
     */
    public void init() {
        // zip waits for one response from each of the five requests and combines them; an error
        // from any one goes to doOnError instead. The all-types response's code is not checked.
        Observable.zip(obtainBanner(), obtainNotice(), obtainAllType(), obtainGroupDetailFirstPage(), obtainAllTypes(), (banner, notice, groupType, groupDetail, allTypes) -> {
            if (banner.getCode() == 0 && notice.getCode() == 0 && groupType.getCode() == 0 && groupDetail.getCode() == 0) {
                ZipEntity zipEntity = new ZipEntity();
                zipEntity.setBanners(banner.getData());
                mTotalPage = groupDetail.getData().getTotalPages();
                zipEntity.setDetails(groupDetail.getData().getContent());
                zipEntity.setTypes(groupType.getData());
                zipEntity.setNotice(notice.getData());
                zipEntity.setAllTypes(allTypes.getData());
                mZipEntity = zipEntity;
                return zipEntity;
            }
            // Messages are picked in the order banner, notice, group type, group list: if notice
            // and group list both fail, the notice message is shown.
            mInitMsg = banner.getCode() != 0 ? banner.getMsg() : notice.getCode() != 0 ? notice.getMsg()
                    : groupType.getCode() != 0 ? groupType.getMsg() : groupDetail.getMsg();
            // A fresh entity is returned so doOnNext can tell a failure apart by identity.
            return new ZipEntity();
        }).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<ZipEntity>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }

            @Override
            public void doOnError(String error, int type) {
                ToastUtil.showShortToast(error);
            }

            @Override
            public void doOnNext(ZipEntity zipEntity) {
                // Any result other than the object just stored in mZipEntity means a failed load,
                // including a later failed init after an earlier success.
                if (zipEntity != mZipEntity) {
                    ToastUtil.showShortToast(mInitMsg);
                    return;
                }
                mView.init(zipEntity);
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }

    public void updateGroupList(UpdateStatus state) {
        // REFRESH always restarts at page 1; LOAD_MORE moves to the next page before the request,
        // for example from 2 to 3.
        switch (state) {
            case REFRESH:
                mPage = 1;
                break;
            case LOAD_MORE:
                mPage++;
                break;
        }
        mApiService.obtainGroupDetail(mPage, Config.DEFAULT_COUNT).compose(RxSchedulerHelper.io_main()).subscribe(new BaseObserver<GroupDetailEntity>() {
            @Override
            public void doOnSubscribe(Disposable d) {
                addRxJava(d);
            }

            @Override
            public void doOnError(String error, int type) {
                ToastUtil.showShortToast(error);
                // A network or parse error also rolls back the page and stops the indicator.
                error(state);
            }

            @Override
            public void doOnNext(GroupDetailEntity o) {
                if (o.getCode() == 0) {
                    // Kept current so the view's last-page check uses this response's total.
                    mTotalPage = o.getData().getTotalPages();
                    switch (state) {
                        case REFRESH:
                            mView.refreshList(o.getData().getContent());
                            break;
                        case LOAD_MORE:
                            mView.loadMoreList(o.getData().getContent());
                            break;
                    }
                } else {
                    // On a non-zero code the server's message is shown and the view only ends its
                    // refresh or load-more.
                    ToastUtil.showShortToast(o.getMsg());
                    error(state);
                }
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }

    /**
     * 剥离banner
     *
     * @param list
     * @return List<String>
     */
    public List<String> splitBanner(List<BannerEntity.DataBean> list) {
        List<String> temp = new ArrayList<>();
        // Null or empty input yields an empty list, never null.
        if (list == null || list.isEmpty()) {
            return temp;
        }
        // Collects each banner's icon URL in the list's order, so banner index i in the view maps
        // back to list index i.
        for (int i = 0; i < list.size(); i++) {
            temp.add(list.get(i).getIcon());
        }
        return temp;
    }

    /**
     * 获取所有的种类
     *
     * @return
     */
    private Observable<AllGroupTypesEntity> obtainAllTypes() {
        return mApiService.queryAllGroupTypes();
    }

    /**
     * 获取第一页的群列表
     *
     * @return
     */
    private Observable<GroupDetailEntity> obtainGroupDetailFirstPage() {
        // Always page 1, independent of mPage.
        return mApiService.obtainGroupDetail(1, Config.DEFAULT_COUNT);
    }

    /**
     * 获取群分类
     *
     * @return GroupTypeEntity
     */
    private Observable<GroupTypeEntity> obtainAllType() {
        // These three sources apply the io-to-main scheduling themselves, and the zipped stream
        // applies it again.
        return mApiService.obtainGroupTypeIcon().compose(RxSchedulerHelper.io_main());
    }

    /**
     * 获取公告
     *
     * @return
     */
    private Observable<NoticeEntity> obtainNotice() {
        return mApiService.getNotice().compose(RxSchedulerHelper.io_main());
    }

    /**
     * 获取轮播图
     *
     * @return BannerEntity
     */
    private Observable<BannerEntity> obtainBanner() {
        return mApiService.obtainBannerUrl().compose(RxSchedulerHelper.io_main());
    }

    @Override
    protected String createModel() {
        return null;
    }

    /**
     * After a failed page request: a load-more steps the page back and ends the footer, a
     * refresh ends the header.
     */
    private void error(UpdateStatus status) {
        if (status == UpdateStatus.LOAD_MORE) {
            // Undoes the increment from updateGroupList: a failed load of page 3 leaves mPage at
            // 2, so the next pull-up asks for 3 again.
            mPage--;
            mView.cancelLoadMore();
        } else {
            mView.cancelRefresh();
        }
    }
}
