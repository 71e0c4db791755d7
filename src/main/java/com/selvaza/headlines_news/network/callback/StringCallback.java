/*
 * Pairs BaseCallback with a StringParser and leaves every hook empty for callers to override.
 * Because it extends raw BaseCallback, the reflected generic type given to the parser is Object.
 */
package com.selvaza.headlines_news.network.callback;

import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.network.parser.StringParser;

import okhttp3.Call;

/**
 *
 * 说明：字符串请示返回值
 */

public class StringCallback extends BaseCallback {
    public StringCallback() {
        super(new StringParser());
    }

    @Override
    public void onSuccess(Call call, String url, int code, Object data, BaseRep res) {

    }

    @Override
    public void onFailed(Call call, String requestUrl, int code, Object data, Exception exception, BaseRep res) {

    }

    @Override
    public Object onInstallData(Call call, String url, Object data) {
        // Passes the parsed value through unchanged to the result hooks.
        return data;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }
}
