/*
 * Pairs BaseCallback with an ObjectParser so the body is Gson-decoded into T, leaving every hook
 * empty for callers to override. The T used by Gson is whatever BaseCallback's reflection finds on
 * the subclass.
 */
package com.selvaza.headlines_news.network.callback;

import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.network.parser.ObjectParser;

import okhttp3.Call;

/**
 *
 * 说明：实体型Callback
 */

public class ObjectCallback<T> extends BaseCallback<T> {
    public ObjectCallback() {
        super(new ObjectParser<T>());
    }

    @Override
    public void onSuccess(Call call, String url, int code, T data, BaseRep res) {

    }

    @Override
    public void onFailed(Call call, String requestUrl, int code, T data, Exception exception, BaseRep res) {

    }

    @Override
    public T onInstallData(Call call, String url, T data) {
        // Returns the parsed object unchanged, so onSuccess and onFailed receive exactly what the
        // parser produced.
        return data;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }
}
