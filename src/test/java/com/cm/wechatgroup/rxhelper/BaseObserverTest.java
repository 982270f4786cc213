package com.cm.wechatgroup.rxhelper;

import static org.junit.Assert.assertEquals;

import com.cm.wechatgroup.retrofit.ApiException;
import com.google.gson.JsonSyntaxException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;

import retrofit2.HttpException;
import retrofit2.Response;

public class BaseObserverTest {
    private String message;
    private int code;

    private final BaseObserver<Object> observer = new BaseObserver<Object>() {
        @Override
        public void doOnSubscribe(Disposable d) {
        }

        @Override
        public void doOnNext(Object o) {
        }

        @Override
        public void doOnCompleted() {
        }

        @Override
        public void doOnError(String msg, int errorCode) {
            message = msg;
            code = errorCode;
        }
    };

    @Test
    public void failuresReachTheScreenAsAMessageAndACode() {
        observer.onError(new HttpException(Response.error(500, ResponseBody.create(MediaType.parse("text/plain"), ""))));
        assertEquals(500, code);
        assertEquals("服务器异常(500)", message);

        observer.onError(new SocketTimeoutException());
        assertEquals(ApiException.TIMEOUT_ERROR, code);

        observer.onError(new UnknownHostException());
        assertEquals(ApiException.NETWORK_ERROR, code);
        assertEquals("网络连接失败,请检查网络", message);

        observer.onError(new JsonSyntaxException("bad"));
        assertEquals(ApiException.PARSE_ERROR, code);

        observer.onError(new RuntimeException());
        assertEquals(ApiException.UNKNOWN, code);
    }
}
