/*
 * Sends the news list screen's requests through RequestHelper: column and list GETs, follow and
 * unfollow calls, a JSON-string delete, a file upload and a PUT, all with raw DataEntity
 * callbacks. Each callback first lets ObjectCallback run its own handler through the super call,
 * then hands the result to BasicPresenter, which drops it when no view is attached. None of the
 * methods returns anything or keeps state in this class, so the only record of a request is what
 * reaches the view.
 */
package com.selvaza.headlines_news.presenter;

import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.network.RequestHelper;
import com.selvaza.headlines_news.network.callback.ObjectCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

/**
 * All requests report to the same view through success and failed. A view that starts several of
 * them, for example getInformationType and then getInformationList, can tell the results apart
 * only by requestUrl, statusCode, data and rep. Each call shows loading before sending and hides it
 * in onFinish, with no count of calls in flight.
 */
public class NewsListPresenter extends BasicPresenter {

    //请求栏目
    public void getInformationType(String url,Map param){
        // Called before the request, so loading is visible from the moment the columns are
        // requested until onFinish.
        showLoading();

        // A LinkedHashMap keeps the parameters in the order they were put.
        RequestHelper.requestGet(url, param, new ObjectCallback<DataEntity>() {

            @Override
            public void onSuccess(Call call, String requestUrl, int statusCode, DataEntity dataDataEntity, BaseRep rep) {

                // Runs ObjectCallback's own onSuccess before forwarding, so anything it does with
                // the response happens before the view's handling.
                super.onSuccess(call, requestUrl, statusCode, dataDataEntity, rep);

                // The payload is the raw DataEntity, so the view has to know which type to expect
                // from the requestUrl it receives.
                success(requestUrl,statusCode,dataDataEntity,rep);

            }

            @Override
            public void onFailed(Call call, String requestUrl, int statusCode, DataEntity dataDataEntity, Exception e, BaseRep rep) {
                super.onFailed(call, requestUrl, statusCode, dataDataEntity, e, rep);
                // The Exception e stops here; only requestUrl, statusCode, the data object and rep
                // reach the view.
                failed(requestUrl, statusCode, dataDataEntity, rep);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismissal sits in onFinish rather than in onSuccess or onFailed, so it depends
                // on RequestHelper calling onFinish for this request.
                hideLoading();
            }
        });
    }

    //根据栏目id获取新闻列表
    public void getInformationList(String url,Map param){
        // Any column identifier must already be in param; the method passes the map on to
        // requestGet without adding to it.
        showLoading();

        RequestHelper.requestGet(url, param, new ObjectCallback<DataEntity>() {

            @Override
            public void onSuccess(Call call, String requestUrl, int statusCode, DataEntity dataDataEntity, BaseRep rep) {

                super.onSuccess(call, requestUrl, statusCode, dataDataEntity, rep);

                success(requestUrl,statusCode,dataDataEntity,rep);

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

    //关注新闻
    public void postInformationAttent(String url, String params){
        // Loading is raised for the follow action too, so the view shows its indicator for short
        // writes as well as for list loads.
        showLoading();

        // params is a pre-built string for requestPostJson, whereas the matching unfollow below
        // takes a Map.
        RequestHelper.requestPostJson(url, params, new ObjectCallback<DataEntity>() {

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

    //取消关注新闻
    public void deleteInformationAttent(String url, Map param){

        showLoading();

        // The Map is passed to requestDelete as is, so any id for the news item must already be in
        // it.
        RequestHelper.requestDelete(url, param, new ObjectCallback<DataEntity>() {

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

    //取消收藏新闻
    public void deleteInformationCollect(String url, String params){

        // Unlike the other delete here, this method takes a String, so callers cannot reuse a Map
        // built for deleteInformationAttent.
        showLoading();

        // requestDeleteJson takes a string, so the caller serializes the fields; this is the only
        // JSON delete among these presenters.
        RequestHelper.requestDeleteJson(url, params, new ObjectCallback<DataEntity>() {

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

    //上传图片
    public void uploadImage(String url,Map param, File file){

        showLoading();

        // The file is sent with the Map parameters, and its result arrives through the same
        // success and failed as the list requests.
        RequestHelper.requestPostFile(url, param,file, new ObjectCallback<DataEntity>() {

            @Override
            public void onSuccess(Call call, String requestUrl, int statusCode, DataEntity dataDataEntity, BaseRep rep) {
                super.onSuccess(call, requestUrl, statusCode, dataDataEntity, rep);
                success(requestUrl,statusCode,dataDataEntity,rep);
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

    //点击红点
    public void putRed(String url,Map param){

        showLoading();

        // A PUT with Map parameters whose result is forwarded like any other, so the view gets no
        // separate signal for it.
        RequestHelper.requestPut(url, param, new ObjectCallback<DataEntity>() {

            @Override
            public void onSuccess(Call call, String requestUrl, int statusCode, DataEntity dataDataEntity, BaseRep rep) {
                super.onSuccess(call, requestUrl, statusCode, dataDataEntity, rep);
                success(requestUrl,statusCode,dataDataEntity,rep);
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
