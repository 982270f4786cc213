package com.lzy.okgo.model;

/**
 * Stand-in for OkGo 3 Response (not served for support-library apps): the result of a request -
 * its body on success.
 */
public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
