/*
 * Uploads local image files to an Alibaba OSS bucket and exposes each upload as an RxJava stream.
 * One lazily created instance builds its OSS client once, in the constructor. uploadImg asks
 * buildPutRequest for a put request whose object key is the folder from keyPrefix plus the
 * caller's name. It then runs the blocking putObject on the io scheduler and delivers the result
 * on the Android main thread. The mOSS client is the only shared state.
 */
package com.cm.wechatgroup.retrofit.oss;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.cm.wechatgroup.App;
import com.cm.wechatgroup.retrofit.Contacts;
import com.orhanobut.logger.Logger;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Description : 上传图片到 OSS
 */
public class OssClient {

    private OSS mOSS;

    public OssClient(){
        initOss();
    }

    /**
     * Holder idiom: the instance is created the first time getInstant touches HolderClass, and JVM
     * class initialisation runs that step once, even across threads.
     */
    private static class HolderClass {
        private static final OssClient instant = new OssClient();
    }

    public static OssClient getInstant() {
        return HolderClass.instant;
    }

    public OSS getOSS(){
        return mOSS;
    }

    public enum UploadType {
        GROUP_ICON, GROUP_CODE, MASTER_CODE, USER_ICON, WECHAT_HEAD
    }

    /**
     * If building the client throws, mOSS stays null and buildPutRequest returns null for every
     * later request.
     */
    private void initOss() {

        // The provider obtains credentials from the address that Contacts.server returns for
        // STS_SERVER, not from keys held in this class.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(Contacts.server(Contacts.STS_SERVER));
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
        try {
            mOSS = new OSSClient(App.getAppContext(), Contacts.server(Contacts.END_POINT), credentialProvider, conf);
        } catch (Exception e) {
            Logger.d("Exception  " + e.getMessage());
        }

    }

    /**
     * Returns null when there is no client or the type maps to no folder. Otherwise the request
     * stores the local file img under key prefix + url; for example, USER_ICON with url "a.jpg"
     * gives the key "user-head/a.jpg".
     */
    private PutObjectRequest buildPutRequest(UploadType type, String url, String img) {

        String bucketName = "wechat-qun";

        if (null == mOSS)
            return null;
        String prefix = keyPrefix(type);


        if (prefix.isEmpty())
            return null;
        return new PutObjectRequest(bucketName, prefix + url, img);

    }

    public Flowable<PutObjectResult> uploadImg(UploadType type, String url, String img) {
        // Emits one request per subscription. If buildPutRequest returns null, RxJava 2 rejects
        // the null item and the stream fails with a NullPointerException before any upload starts.
        return Flowable.create((FlowableOnSubscribe<PutObjectRequest>) emitter -> {
            emitter.onNext(buildPutRequest(type, url, img));
        }, BackpressureStrategy.ERROR)
                .map(new Function<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public PutObjectResult apply(PutObjectRequest putObjectRequest) {
                        // This runs on the io thread chosen by subscribeOn, because putObject
                        // blocks until the upload finishes.
                        return putObject(putObjectRequest);
                    }
                })

                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 根据图片类型返回存储目录前缀
     *
     * @param type 更改图片类型
     * @return 目录前缀，未知类型返回空串
     */
    private String keyPrefix(UploadType type) {
        String prefix = "";
        // Every current enum value has a case. A value added without one yields "", and
        // buildPutRequest then builds no request.
        switch (type) {
            case GROUP_ICON:
                prefix = "qun-head/";
                break;
            case GROUP_CODE:
                prefix = "qun-qrcode/";
                break;
            case MASTER_CODE:
                prefix = "wechat-qrcode/";
                break;
            case USER_ICON:
                prefix = "user-head/";
                break;
            case WECHAT_HEAD:
                prefix = "person-head/";
                break;

        }
        return prefix;
    }

    /**
     * Performs the synchronous upload. Both OSS exception types are checked, so each is wrapped in
     * a RuntimeException to leave the Function and reach the subscriber's onError.
     */
    private PutObjectResult putObject(PutObjectRequest putObjectRequest) {
        // 每次上传使用各自的结果，上传失败时抛出原始错误
        PutObjectResult result;
        try {
            result = mOSS.putObject(putObjectRequest);
        } catch (ClientException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } catch (ServiceException e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        result.getServerCallbackReturnBody();
        return result;
    }


}
