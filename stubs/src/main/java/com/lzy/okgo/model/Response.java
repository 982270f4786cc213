package com.lzy.okgo.model;

/**
 * Stand-in for OkGo 3 Response (not served for support-library apps): the result of a request -
 * its body on success, or the exception on failure.
 */
public class Response<T> {
    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
