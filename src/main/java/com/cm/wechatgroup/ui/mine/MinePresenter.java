/*
 * Fetches user info and sign-in status for the mine screen through Retrofit and reports the
 * results through MineView callbacks. Both requests go through RxSchedulerHelper.io_main, and each
 * subscription's Disposable is handed to addRxJava. A successful user-info reply is kept in
 * mEntity, which the view reads with getEntity. makeBean supplies the fixed menu list whose order
 * the view's click positions depend on.
 */
package com.cm.wechatgroup.ui.mine;

import com.cm.wechatgroup.R;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.SignedEntity;
import com.cm.wechatgroup.retrofit.entity.UserInfoEntity;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.ui.mine.adapter.MineDataBean;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MinePresenter extends BasePresenter<String, MineView> {


    private ApiService mApiService;
    /**
     * Null until the first successful obtainUserInfo; a later failed reply leaves the previous
     * value in place.
     */
    private UserInfoEntity mEntity=null;

    public MinePresenter(MineView mView) {
        super(mView);
        // Every call made by this presenter goes to the service built for this base URL.
        mApiService = new RetrofitClient().getApiService("https://api.groupapp.example/wechat-group/");
    }

    @Override
    protected String createModel() {
        // No model object is used, so this returns null.
        return null;
    }

    /**
     * Asks whether the user has signed in. A reply with code 0 passes the flag to isSign. Any
     * other code shows the server message and calls signError, and network errors do the same.
     */
    public void getSign(int id){
        mApiService.isSigned(id)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<SignedEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnNext(SignedEntity entity) {
                        if (entity.getCode()==0){
                            mView.isSign(entity.getData().isIsSign());
                        }else {
                            ToastUtil.showShortToast(entity.getMsg());
                            mView.signError();
                        }
                    }

                    @Override
                    public void doOnError(String errorMsg, int code) {
                        ToastUtil.showShortToast(errorMsg);
                        mView.signError();
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }


    public void obtainUserInfo(int userId) {
        // The loading dialog opened here is closed on both the success path and the error path
        // before the other view callbacks run.
        mView.showDialog("");
        mApiService.obtainUserInfo(userId)
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<UserInfoEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        addRxJava(d);
                    }

                    @Override
                    public void doOnError(String errorMsg, int code) {
                        ToastUtil.showShortToast(errorMsg);
                        mView.dismissDialog();
                        mView.obtainFailed();
                    }

                    @Override
                    public void doOnNext(UserInfoEntity entity) {
                        mView.dismissDialog();
                        if (entity.getCode() == 0) {
                            mEntity = entity;
                            mView.updateUserInfo();
                        } else {
                            ToastUtil.showShortToast(entity.getMsg());
                            mView.obtainFailed();
                            // A non-zero code also clears the stored login data, so the user has
                            // to log in again.
                            CommonUtils.clearUserMsg();
                        }
                    }

                    @Override
                    public void doOnCompleted() {

                    }
                });
    }


    /**
     * Six entries, indexed 0 to 5. The fragment switches on these indices, so reordering them
     * changes which row opens the wallet, shares, signs in or opens settings.
     */
    public List<MineDataBean> makeBean() {
        List<MineDataBean> list = new ArrayList<>();
        list.add(new MineDataBean("我的微信群", R.mipmap.mine_group));
        list.add(new MineDataBean("我的个人号", R.mipmap.mine_wechat));
        list.add(new MineDataBean("我的钱包", R.mipmap.mine_wallet));
        list.add(new MineDataBean("分享群神器", R.mipmap.mine_share));
        list.add(new MineDataBean("签到领钻石", R.mipmap.sign));
        list.add(new MineDataBean("设置", R.mipmap.mine_set));
        return list;
    }

    public UserInfoEntity getEntity(){
        return mEntity;
    }
}
