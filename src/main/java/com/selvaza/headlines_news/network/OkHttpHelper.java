/*
 * Turns a RequestEntity into an OkHttp request and queues it on one shared client, built on first
 * use with 15-second connect and 30-second read timeouts. The public methods only pick the HTTP
 * method and body. All but the two DELETE variants end in enqueue(), which reads the token, sets
 * the header, calls onStart and queues the call. DELETE goes through DeleteRequestBuilder with the
 * same header. Replies arrive on the callback, not as return values.
 */
package com.selvaza.headlines_news.network;

import android.text.TextUtils;

import com.selvaza.headlines_news.constants.Constant;
import com.selvaza.headlines_news.network.builder.DeleteRequestBuilder;
import com.selvaza.headlines_news.network.builder.RequestBuilder;
import com.selvaza.headlines_news.network.callback.BaseCallback;
import com.selvaza.headlines_news.network.callback.ObjectCallback;
import com.selvaza.headlines_news.network.callback.StringCallback;
import com.selvaza.headlines_news.utils.PreUtils;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 说明：网络请求。GET puts the params in the query, POST/PUT/DELETE send them as a form, the Json
 * variants send an application/json body, uploads go as multipart. Every request carries the
 * stored login token in the "token" header.
 */
public class OkHttpHelper {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");
    /**
     * Shared by every request so OkHttp can reuse connections and threads; null until
     * getOkHttpClient first runs.
     */
    private static OkHttpClient mClient;

    public static OkHttpClient getOkHttpClient(boolean isCache) {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return mClient;
    }

    public static void getByObject(RequestEntity entity, ObjectCallback callback) {
        get(entity, callback);
    }

    public static void getByString(RequestEntity entity, StringCallback callback) {
        get(entity, callback);
    }

    /**
     * Params go into a form body built by form(), so POST and PUT send
     * application/x-www-form-urlencoded.
     */
    public static void postByObject(RequestEntity entity, ObjectCallback callback) {
        enqueue(new Request.Builder().url(entity.getUrl()).post(form(entity.getParams())), callback);
    }

    public static void putByObject(RequestEntity entity, ObjectCallback callback) {
        enqueue(new Request.Builder().url(entity.getUrl()).put(form(entity.getParams())), callback);
    }

    /**
     * Built by DeleteRequestBuilder rather than enqueue(), so the token header is passed in
     * explicitly and this method does not call onStart.
     */
    public static void deleteByObject(RequestEntity entity, ObjectCallback callback) {
        new DeleteRequestBuilder().url(entity.getUrl()).params(entity.getParams()).headers(tokenHeader()).enqueue(callback);
    }

    public static void postByJson(RequestEntity entity, ObjectCallback callback) {
        enqueue(new Request.Builder().url(entity.getUrl()).post(RequestBody.create(JSON, entity.getJson())), callback);
    }

    public static void putByJsonObject(RequestEntity entity, ObjectCallback callback) {
        enqueue(new Request.Builder().url(entity.getUrl()).put(RequestBody.create(JSON, entity.getJson())), callback);
    }

    public static void deleteByJsonObject(RequestEntity entity, ObjectCallback callback) {
        new DeleteRequestBuilder().url(entity.getUrl()).json(entity.getJson()).headers(tokenHeader()).enqueue(callback);
    }

    /**
     * Builds a multipart form with each param as a text part, then the file under the part name
     * "file" with its own file name and an octet-stream type. The entity's file must be set, since
     * its name is read.
     */
    public static void postByFileObject(RequestEntity entity, ObjectCallback callback) {
        File file = entity.getListfile();
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (entity.getParams() != null) {
            for (Map.Entry<?, ?> param : ((Map<?, ?>) entity.getParams()).entrySet()) {
                body.addFormDataPart(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
            }
        }
        body.addFormDataPart("file", file.getName(), RequestBody.create(STREAM, file));
        enqueue(new Request.Builder().url(entity.getUrl()).post(body.build()), callback);
    }

    public static void postByVideoFileObject(RequestEntity entity, ObjectCallback callback) {
        postByFileObject(entity, callback);
    }

    private static void get(RequestEntity entity, BaseCallback callback) {
        // HttpUrl.parse returns null for a URL it cannot read, so the url must be a full http or
        // https address; e.g. {page=1} turns .../video/page into .../video/page?page=1.
        HttpUrl.Builder url = HttpUrl.parse(entity.getUrl()).newBuilder();
        if (entity.getParams() != null) {
            // Iterated as Map<?, ?> because callers may put non-string values; String.valueOf
            // sends them as text, and a null value as "null".
            for (Map.Entry<?, ?> param : ((Map<?, ?>) entity.getParams()).entrySet()) {
                url.addQueryParameter(String.valueOf(param.getKey()), String.valueOf(param.getValue()));
            }
        }
        enqueue(new Request.Builder().url(url.build()).get(), callback);
    }

    private static FormBody form(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        RequestBuilder.appendPostParams(builder, params);
        return builder.build();
    }

    private static Map<String, String> tokenHeader() {
        // Read on every request, so a new login or logout applies from the next call; a stored
        // "abc" gives {token=abc}, a missing token gives an empty map and no header.
        String token = PreUtils.getString(Constant.LOGIN_TOKEN, "");
        return TextUtils.isEmpty(token) ? Collections.<String, String>emptyMap() : Collections.singletonMap("token", token);
    }

    private static void enqueue(Request.Builder request, BaseCallback callback) {
        for (Map.Entry<String, String> header : tokenHeader().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        // onStart runs on the calling thread before the call is queued, so it always comes before
        // any response callback.
        callback.onStart();
        getOkHttpClient(false).newCall(request.build()).enqueue(callback);
    }
}
