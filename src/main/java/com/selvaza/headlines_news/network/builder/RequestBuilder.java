/*
 * Base for request builders: chained setters collect the url, params, JSON text and headers, and
 * each subclass turns them into an OkHttp call through enqueue or execute. The static
 * appendPostParams also serves OkHttpHelper when it builds form bodies.
 */
package com.selvaza.headlines_news.network.builder;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 说明：请求构造基类
 */

public abstract class RequestBuilder {
    protected String url;
    protected Map<String, String> params;
    protected String json;
    protected Map<String, String> headers;
    protected Object tag;
    protected boolean isCache;

    /**
     * Each setter returns this so calls can be chained, as in url(...).params(...).headers(...).
     */
    public RequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestBuilder json(String json) {
        this.json = json;
        return this;
    }

    public RequestBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /**
     * Values other than strings (callers put numbers too) are sent as their text.
     */
    public static void appendPostParams(FormBody.Builder builder, Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<?, ?> param : ((Map<?, ?>) params).entrySet()) {
                builder.add(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
            }
        }
    }

    /**
     * header() replaces any value already set on the builder under that name; a null map adds
     * nothing.
     */
    protected void appendHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
    }

    /**
     * enqueue runs the call asynchronously and returns it; execute blocks until the response and
     * may throw.
     */
    public abstract Call enqueue(Callback callback);

    public abstract Response execute() throws Exception;
}
