/*
 * Fetches the news channel list and keeps it for NewsHomeFragment to read back. getNetChannel
 * subscribes to queryNewsChannel through RxSchedulerHelper.io_main. It registers the subscription
 * with addRxJava. A reply with code 0 stores the list and calls queryChannelSuccess. Any other
 * code, or a failed request, shows a toast and calls queryChannelError. A failure keeps any list
 * stored earlier.
 */
package com.cm.wechatgroup.ui.news;

import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.ChannelDataEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class NewsHomePresenter extends BasePresenter<String, NewsHomeView> {
    private ApiService mApiService = new RetrofitClient().getApiService("https://api.service.example/wechat-group/");
    /**
     * Null until a reply with code 0, and overwritten by each later success. It can still be null
     * if that reply had no channel list.
     */
    private List<ChannelDataEntity.ChannelListBean> mNetChannelData = null;
    private List<ChannelDataEntity.ChannelListBean> mLocalChannelData = new ArrayList<>();


    public NewsHomePresenter(NewsHomeView view) {
        super(view);
    }

    private List<ChannelDataEntity.ChannelListBean> getLocalChannel() {
        return CommonUtils.getLocalChannel();
    }

    public void getNetChannel() {
        mApiService.queryNewsChannel()
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<ChannelDataEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        // Hands the subscription to the base presenter so that it is kept with the
                        // others.
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String msg, int code) {
                        ToastUtil.showShortToast(msg);
                        mView.queryChannelError();
                    }

                    @Override
                    public void doOnNext(ChannelDataEntity data) {
                        if (data.getCode() == 0) {
                            // Stored before the callback, because queryChannelSuccess reads it
                            // back through getNetChannelData.
                            mNetChannelData = data.getChannelList();
                            mView.queryChannelSuccess();
                        } else {
                            ToastUtil.showShortToast(data.getMsg());
                            mView.queryChannelError();
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }


    public List<ChannelDataEntity.ChannelListBean> getNetChannelData() {
        return mNetChannelData;
    }

    @Override
    protected String createModel() {
        return null;
    }
}
