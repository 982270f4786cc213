package com.cm.wechatgroup.retrofit;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * A failed request reduced to a message for the user and a code: the HTTP status for an error
 * answer, otherwise one of the codes below.
 */
public class ApiException extends Exception {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1003;

    private final int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof HttpException) {
            return new ApiException("服务器异常(" + ((HttpException) e).code() + ")", ((HttpException) e).code());
        }
        if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            return new ApiException("数据解析错误", PARSE_ERROR);
        }
        if (e instanceof SocketTimeoutException) {
            return new ApiException("网络连接超时", TIMEOUT_ERROR);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof IOException) {
            return new ApiException("网络连接失败,请检查网络", NETWORK_ERROR);
        }
        return new ApiException("未知错误", UNKNOWN);
    }
}
