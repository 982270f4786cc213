package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

/**
 * Stand-in for OkGo 3 OkGo (not served for support-library apps): starts GET requests (see
 * GetRequest, which sends them with OkHttp).
 */
public final class OkGo {
    private OkGo() {
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
