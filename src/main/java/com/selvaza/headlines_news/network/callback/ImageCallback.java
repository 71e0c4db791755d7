/*
 * A callback with empty hooks wired to ImageParser, which returns null for any response, so data
 * and result are null on every path. Since it extends raw BaseCallback, its reflected type is
 * Object.
 */
package com.selvaza.headlines_news.network.callback;

import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.network.parser.ImageParser;

import okhttp3.Call;

/**
 * 说明：图片请求Callback
 */

public class ImageCallback extends BaseCallback {
    public ImageCallback() {
        super(new ImageParser());
    }

    @Override
    public void onSuccess(Call call, String url, int code, Object data, BaseRep res) {

    }

    @Override
    public void onFailed(Call call, String requestUrl, int code, Object data, Exception exception, BaseRep res) {

    }

    @Override
    public Object onInstallData(Call call, String url, Object data) {
        // Passes the parser's value through unchanged.
        return data;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFinish() {

    }
}
