/*
 * Drives the group-release screen: it loads the list of release types, supplies preset hot cities
 * for the location picker, and publishes a group by uploading three images to object storage and
 * then posting the release body. uploadAndRelease runs the three uploads together through zip,
 * rewrites the body's image fields to remote URLs, and only then calls the release API. Results
 * reach the view through uploadSuccess or uploadError. getGroupReleaseType stores the fetched
 * entity that backCode and getGroupCanReleaseEntity read, so those two depend on it having
 * finished with code 0. Each subscription's disposable is handed to addRxJava.
 */
package com.cm.wechatgroup.f.release.g;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cm.wechatgroup.base.BasePresenter;
import com.cm.wechatgroup.retrofit.ApiService;
import com.cm.wechatgroup.retrofit.RetrofitClient;
import com.cm.wechatgroup.retrofit.entity.FReleaseGroupBody;
import com.cm.wechatgroup.retrofit.entity.GeneralEntity;
import com.cm.wechatgroup.retrofit.entity.GroupCanReleaseEntity;
import com.cm.wechatgroup.retrofit.ex.UploadException;
import com.cm.wechatgroup.retrofit.oss.OssClient;
import com.cm.wechatgroup.rxhelper.BaseObserver;
import com.cm.wechatgroup.rxhelper.RxSchedulerHelper;
import com.cm.wechatgroup.utils.CommonUtils;
import com.cm.wechatgroup.utils.ToastUtil;
import com.zaaach.citypicker.model.HotCity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FGroupReleasePresenter extends BasePresenter<String, FGroupReleaseView> {
    private ApiService mApiService;

    /**
     * Set only when the type request returns code 0, and null until then.
     */
    public GroupCanReleaseEntity mGroupCanReleaseEntity;

    /**
     * 热门城市数据
     */
    public List<HotCity> hotCities = new ArrayList<>();

    /**
     * Becomes true together with mGroupCanReleaseEntity on a successful type request and is not
     * reset in this class.
     */
    public boolean isTypeCanUse = false;

    public FGroupReleasePresenter(FGroupReleaseView baseView) {
        super(baseView);
        mApiService = new RetrofitClient().getApiService("https://api.example/wechat-group/");
    }

    /**
     * 初始化城市列表
     */
    public void initCityPickerData() {
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
    }

    public void uploadAndRelease(FReleaseGroupBody body) {
        // Both end paths of the chain below call uploadSuccess or uploadError on the view.
        mView.showDialog("正在发布群信息");
        // Each object name is generated once and reused for both the upload and the URL stored on
        // the body, so the two must match.
        String iconName = CommonUtils.makeImgPath();
        String codeName = CommonUtils.makeImgPath();
        String masterName = CommonUtils.makeImgPath();
        // zip waits for one result from each upload; if any upload signals an error, zip fails and
        // the release call is never made, and the error reaches doOnError.
        Observable.zip(makeGroupIcon(iconName, body), makeGroupCode(codeName, body), makeMasterCode(masterName, body),
                (putObjectResult, putObjectResult2, putObjectResult3) -> {
                    if (putObjectResult != null && putObjectResult2 != null && putObjectResult3 != null) {
                        // Each URL joins a folder prefix with the object name, for example
                        // qun-head/ plus iconName. The body's image fields held the values passed
                        // to the uploads and now hold the remote URLs sent to the server.
                        body.setGroupHeadPic(CommonUtils.backImgUrl("qun-head/" + iconName));
                        body.setGroupQrCode(CommonUtils.backImgUrl("qun-qrcode/" + codeName));
                        body.setGroupOwnerQrCode(CommonUtils.backImgUrl("wechat-qrcode/" + masterName));
                        return true;
                    }
                    return false;
                }
        ).flatMap(run -> {
            if (run) {
                return mApiService.releaseGroupV(body).compose(RxSchedulerHelper.io_main());
            } else {
                // A false zip result becomes an UploadException, so it takes the same error path
                // as a failed upload.
                return Observable.error(new UploadException());
            }
        }).subscribe(new BaseObserver<GeneralEntity>() {
            @Override
            public void doOnSubscribe(Disposable disposable) {
                addRxJava(disposable);
            }

            @Override
            public void doOnError(String error, int code) {
                // error and code come from BaseObserver's handling of the failure; only the
                // message is shown.
                ToastUtil.showShortToast(error);
                mView.uploadError();
            }

            @Override
            public void doOnNext(GeneralEntity generalEntity) {
                // A response with code 0 counts as success; any other code is a server-side
                // rejection whose msg is shown.
                if (generalEntity.getCode() == 0) {
                    mView.uploadSuccess();
                } else {
                    ToastUtil.showShortToast(generalEntity.getMsg());
                    mView.uploadError();
                }
            }

            @Override
            public void doOnCompleted() {

            }
        });
    }

    /**
     * Uploads the group icon under objectName as GROUP_ICON; the result of uploadImg is converted
     * to an Observable so it can take part in the zip.
     */
    private Observable<PutObjectResult> makeGroupIcon(String objectName, FReleaseGroupBody body) {
        return OssClient.getInstant()
                .uploadImg(OssClient.UploadType.GROUP_ICON, objectName, body.getGroupHeadPic())
                .toObservable();
    }

    private Observable<PutObjectResult> makeGroupCode(String objectName, FReleaseGroupBody body) {
        return OssClient.getInstant()
                .uploadImg(OssClient.UploadType.GROUP_CODE, objectName, body.getGroupQrCode())
                .toObservable();
    }

    private Observable<PutObjectResult> makeMasterCode(String objectName, FReleaseGroupBody body) {
        return OssClient.getInstant()
                .uploadImg(OssClient.UploadType.MASTER_CODE, objectName, body.getGroupOwnerQrCode())
                .toObservable();
    }

    public void getGroupReleaseType() {
        mApiService.obtainGroupCanReleaseType()
                .compose(RxSchedulerHelper.io_main())
                .subscribe(new BaseObserver<GroupCanReleaseEntity>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {
                        addRxJava(disposable);
                    }

                    @Override
                    public void doOnError(String error, int code) {
                        ToastUtil.showShortToast(error);
                    }

                    @Override
                    public void doOnNext(GroupCanReleaseEntity groupCanReleaseEntity) {
                        // On code 0 the entity is kept for backCode; on any other code the stored
                        // entity stays as it was.
                        if (groupCanReleaseEntity.getCode() == 0) {
                            isTypeCanUse = true;
                            mGroupCanReleaseEntity = groupCanReleaseEntity;
                        } else {
                            ToastUtil.showShortToast(groupCanReleaseEntity.getMsg());
                        }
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

    public String backCode(String typeName) {
        // Linear search by exact name match, where the first match wins and a name not in the list
        // returns "". Needs mGroupCanReleaseEntity from an earlier successful getGroupReleaseType.
        List<GroupCanReleaseEntity.DataBean> list = mGroupCanReleaseEntity.getData();
        for (GroupCanReleaseEntity.DataBean dataBean : list) {
            if (dataBean.getTypeName().equals(typeName)) {
                return dataBean.getTypeCode();
            }
        }
        return "";
    }

    public GroupCanReleaseEntity getGroupCanReleaseEntity() {
        return mGroupCanReleaseEntity;
    }
}
