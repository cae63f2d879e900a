package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response (com.lzy.okgo), which no registry serves: the reply handed to the app's
 * request listeners; body() is the reply's text (null when the request failed before a reply came).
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
