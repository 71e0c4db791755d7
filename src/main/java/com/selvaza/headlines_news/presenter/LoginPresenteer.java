/*
 * Runs the login flow's three requests: a GET with Map parameters and two JSON-string calls sent
 * as POST and PUT. Each outcome is reported to the attached view through BasicPresenter's success
 * and failed. Every method places its request between showLoading and a hideLoading in onFinish,
 * and all callbacks use the raw DataEntity type.
 */
package com.selvaza.headlines_news.presenter;

import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.network.RequestHelper;
import com.selvaza.headlines_news.network.callback.ObjectCallback;

import java.util.Map;

import okhttp3.Call;

/**
 * 登录
 */

public class LoginPresenteer extends BasicPresenter {

    /**
     * Parameters are passed to requestGet as given. The response arrives untyped as DataEntity,
     * and the view decides from requestUrl which request it answers.
     */
    public void getSmsCode(String url, Map param) {

        showLoading();

        // A LinkedHashMap keeps the parameters in the order they were put.
        RequestHelper.requestGet(url, param, new ObjectCallback<DataEntity>() {

            @Override
            public void onSuccess(Call call, String requestUrl, int statusCode, DataEntity dataDataEntity, BaseRep rep) {
                super.onSuccess(call, requestUrl, statusCode, dataDataEntity, rep);
                // success does nothing when no view is attached, so a result that returns after
                // the screen has detached is dropped without error.
                success(requestUrl, statusCode, dataDataEntity, rep);
            }

            @Override
            public void onFailed(Call call, String requestUrl, int statusCode, DataEntity dataDataEntity, Exception e, BaseRep rep) {

                super.onFailed(call, requestUrl, statusCode, dataDataEntity, e, rep);
                failed(requestUrl, statusCode, dataDataEntity, rep);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses the indicator shown at the start of this call. Overlapping requests
                // share that indicator, so the first to finish hides it.
                hideLoading();
            }
        });
    }

    //登录(包括注册)
    public void postSmsCode(String url,String param){

        showLoading();

        // param is a pre-built string handed to requestPostJson, so field names and encoding are
        // the caller's job; the same holds for putPwd.
        RequestHelper.requestPostJson(url, param, new ObjectCallback<DataEntity>() {

            @Override
            public void onSuccess(Call call, String requestUrl, int statusCode, DataEntity dataDataEntity, BaseRep rep) {
                super.onSuccess(call, requestUrl, statusCode, dataDataEntity, rep);
                success(requestUrl, statusCode, dataDataEntity, rep);
            }

            @Override
            public void onFailed(Call call, String requestUrl, int statusCode, DataEntity dataDataEntity, Exception e, BaseRep rep) {

                super.onFailed(call, requestUrl, statusCode, dataDataEntity, e, rep);
                failed(requestUrl, statusCode, dataDataEntity, rep);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    //修改密码
    public void putPwd(String url,String param){

        showLoading();

        // Uses the JSON variant of PUT, unlike the Map-based requestPut used in the other
        // presenters.
        RequestHelper.requestPutJson(url, param, new ObjectCallback<DataEntity>() {

            @Override
            public void onSuccess(Call call, String requestUrl, int statusCode, DataEntity dataDataEntity, BaseRep rep) {
                super.onSuccess(call, requestUrl, statusCode, dataDataEntity, rep);
                success(requestUrl, statusCode, dataDataEntity, rep);
            }

            @Override
            public void onFailed(Call call, String requestUrl, int statusCode, DataEntity dataDataEntity, Exception e, BaseRep rep) {

                super.onFailed(call, requestUrl, statusCode, dataDataEntity, e, rep);
                failed(requestUrl, statusCode, dataDataEntity, rep);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }


}
