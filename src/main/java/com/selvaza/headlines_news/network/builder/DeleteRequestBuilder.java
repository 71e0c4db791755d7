/*
 * Builds an OkHttp DELETE request from the inherited url, params, json, headers, tag and isCache
 * fields, then sends it either asynchronously through enqueue or synchronously through execute.
 * Both paths start with params as a form-encoded body and swap in a JSON body when json is
 * non-empty. They then add headers and the tag, and pick a client from OkHttpHelper according to
 * isCache. An empty or null url makes either method log an error and return null instead of a Call
 * or Response.
 */
package com.selvaza.headlines_news.network.builder;

import android.text.TextUtils;
import android.util.Log;

import com.selvaza.headlines_news.network.OkHttpHelper;
import com.selvaza.headlines_news.network.callback.BaseCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 *
 * 说明：DELETE请求构造类
 */

public class DeleteRequestBuilder extends RequestBuilder {
    private final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream;charset=utf-8");
    /**
     * Media type for the json string body, used in place of the form body whenever json has text.
     */
    private final MediaType JSON
            = MediaType.parse("application/json; charset=utf-8");

    @Override
    public Call enqueue(Callback callback) {
        // Callers must handle a null return: with no url, no call is made and the callback's
        // hooks, including onStart, never run.
        if (TextUtils.isEmpty(url)) {
            Log.e("zd okhttp", "get enqueue request url is empty !");
            return null;
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        appendPostParams(formBuilder, params);
        FormBody body = formBuilder.build();
        Request.Builder requestBuilder = new Request.Builder().url(url).delete(body);
        if (!TextUtils.isEmpty(json)) {
            requestBuilder.delete(RequestBody.create(JSON, json));
        }
        appendHeaders(requestBuilder, headers);
        if (tag != null) {
            requestBuilder.tag(tag);
        }
        Log.w("zd okhttp", "url : " + url);
        Request request = requestBuilder.build();
        // onStart runs synchronously on the calling thread before the call is queued, so it always
        // comes before the callback's result hooks.
        if (callback instanceof BaseCallback) {
            ((BaseCallback) callback).onStart();
        }
        // isCache selects which client OkHttpHelper hands back, so cached and uncached requests
        // share the same building steps.
        OkHttpClient client = OkHttpHelper.getOkHttpClient(isCache);
        Call call = client.newCall(request);
        call.enqueue(callback);
        return call;
    }

    @Override
    public Response execute() throws Exception {
        if (TextUtils.isEmpty(url)) {
            Log.e("zd okhttp", "get execute request url is empty !");
            return null;
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        appendPostParams(formBuilder, params);
        FormBody body = formBuilder.build();
        // The form-encoded params are the default DELETE body; a non-empty json string replaces it.
        Request.Builder requestBuilder = new Request.Builder().url(url).delete(body);
        if (!TextUtils.isEmpty(json)) {
            requestBuilder.delete(RequestBody.create(JSON, json));
        }
        appendHeaders(requestBuilder, headers);
        if (tag != null) {
            requestBuilder.tag(tag);
        }
        Request request = requestBuilder.build();
        OkHttpClient client = OkHttpHelper.getOkHttpClient(isCache);
        Call call = client.newCall(request);
        // Blocks the calling thread, and no BaseCallback hooks are involved; the caller receives
        // the Response directly.
        return call.execute();
    }
}
