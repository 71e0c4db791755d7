/*
 * Adapts OkHttp's Callback into a typed lifecycle: onStart, then onInstallData on OkHttp's worker
 * thread, then onSuccess or onFailed followed by onFinish on the main thread. The generic type
 * argument is found by reflection and written into the parser's mType before any response arrives.
 * A result counts as success only if the HTTP status is successful and the raw body text, kept by
 * the parser in mData, is a JSON object whose "code" is 200.
 */
package com.selvaza.headlines_news.network.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.network.parser.BaseParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 说明：自定义网络请求回调
 */

public abstract class BaseCallback<T> implements Callback {
    /**
     * Bound to the main looper, so every posted runnable runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseParser<T> mParser = null;
    /**
     * Written on the worker thread in onResponse and read later inside the posted runnables.
     */
    private String mUrl;
    private Type mGenericityType;

    /**
     * init must run before mParser.mType is set, because it is what fills mGenericityType.
     */
    public BaseCallback(BaseParser<T> parser) {
        init();
        mParser = parser;
        mParser.mType = mGenericityType;
    }

    /**
     * 获取范型信息
     */
    private void init() {
        // The type comes from the runtime class's direct superclass: an anonymous new
        // ObjectCallback<Foo>(){} yields Foo, while StringCallback, which extends raw
        // BaseCallback, gets a plain Class and falls back to Object.
        Type superType = getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            mGenericityType = ((ParameterizedType) superType).getActualTypeArguments()[0];
        } else {
            mGenericityType = Object.class;
        }
    }

    /**
     * 返回请求成功
     *
     * @param call
     * @param url
     * @param code
     * @param data
     * @param res
     */
    public abstract void onSuccess(Call call, String url, int code, T data, BaseRep res);

    /**
     * 返回请求失败
     *
     * @param call
     * @param requestUrl 请求地址
     * @param code
     * @param data       返回数据
     * @param exception
     */
    public abstract void onFailed(Call call, String requestUrl, int code, T data, Exception exception, BaseRep res);

    /**
     * 保存数据（子线程）
     *
     * @param data
     */
    public abstract T onInstallData(Call call, String url, T data);

    /**
     * 请求开始
     */
    public abstract void onStart();

    /**
     * 请求结束
     */
    public abstract void onFinish();

    /**
     * Transport failures report code -1 with null data and null res, with the request's address.
     */
    @Override
    public void onFailure(final Call call, IOException e) {
        // The IOException itself is not forwarded; onFailed receives a new Exception carrying
        // "-1".
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailed(call, call.request().url().toString(), -1, null, new Exception("-1"), null);
                onFinish();
            }
        });
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        final BaseRep res = new BaseRep();
        try {
            mUrl = response.request().url().toString();
            Log.w("xxxx", "请求地址：" + mUrl);
            // Parsing and onInstallData run here on the worker thread; only their results cross to
            // the main thread.
            final T data = mParser.parseResponse(response);
            final int code = response.code();
            final T result = onInstallData(call, mUrl, data);

            //回调到主线程
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (response.isSuccessful()) {
                        int codeAgree = -1;
                        try {
                            // This re-reads the raw body text that the parser stored. If that text
                            // is not a JSON object, the catch below reports failure with codeAgree
                            // still at -1.
                            JSONObject jso = new JSONObject(mParser.mData);
                            if (jso.has("code")) {
                                codeAgree = jso.getInt("code");
                            }
                            if (jso.has("code")) {
                                res.setCode(jso.getInt("code"));
                            }
                            if (jso.has("msg")) {
                                res.setMessage(jso.getString("msg"));
                            }
                            if (jso.has("data")) {
                                res.setData(jso.getString("data"));
                            }
                            // Example: a body of {"code":200,"msg":"ok"} calls onSuccess with code
                            // 200, while {"code":401,"msg":"x"} calls onFailed with
                            // Exception("401") and res holding code 401 and message "x".
                            if (codeAgree == 200) {
                                response.body().close();
                                onSuccess(call, mUrl, codeAgree, result, res);
                                onFinish();
                            } else {
                                response.body().close();
                                onFailed(call, mUrl, codeAgree, result, new Exception(Integer.toString(codeAgree)), res);
                                onFinish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            response.body().close();
                            onFailed(call, mUrl, codeAgree, result, new Exception(Integer.toString(codeAgree)), res);
                            onFinish();
                        }
                    } else {
                        // For a non-2xx response the HTTP status is reported, for example 404 with
                        // Exception("404").
                        onFailed(call, mUrl, code, result, new Exception(Integer.toString(code)), res);
                        onFinish();
                    }
                }
            });
        } catch (final Exception e) {
            // A failure while parsing or in onInstallData is reported as code -1 with null data
            // and null res.
            e.printStackTrace();
            //回调到主线程
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onFailed(call, mUrl, -1, null, e, null);
                    onFinish();
                }
            });
        }
    }
}
