/*
 * Sends this screen's question requests through RequestHelper: a GET, a PUT and a DELETE with Map
 * parameters, a JSON-string POST and a file upload. Every callback's onSuccess goes to
 * BasicPresenter's success and every onFailed goes to failed, so the attached view receives all of
 * them through the same two methods. Each method calls showLoading before handing its callback to
 * RequestHelper, and that callback's onFinish calls hideLoading. The class keeps no state of its
 * own; the only shared state is the view reference held by BasicPresenter.
 */
package com.selvaza.headlines_news.presenter;

import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.SocialListBean;
import com.selvaza.headlines_news.network.RequestHelper;
import com.selvaza.headlines_news.network.callback.ObjectCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

/**
 *法规征询汇总
 */

public class LawSocialPresenter extends BasicPresenter {

    /**
     * The callback is typed DataEntity<SocialListBean>, but success takes the raw DataEntity, so
     * the view receives the payload without that element type and has to cast it itself.
     */
    public void getSocialNum(String url, Map param){

        showLoading();

        RequestHelper.requestGet(url, param, new ObjectCallback<DataEntity<SocialListBean>>() {

            @Override
            public void onSuccess(Call call, String requestUrl, int statusCode, DataEntity<SocialListBean> dataDataEntity, BaseRep rep) {
                // The super call comes first, so whatever ObjectCallback does in onSuccess runs
                // before the view is told.
                super.onSuccess(call, requestUrl, statusCode, dataDataEntity, rep);
                // requestUrl is passed back unchanged, and it is what lets a view that started
                // several of these requests match this result to its call.
                success(requestUrl,statusCode,dataDataEntity,rep);
            }

            @Override
            public void onFailed(Call call, String requestUrl, int statusCode, DataEntity<SocialListBean> dataDataEntity, Exception e, BaseRep rep) {

                super.onFailed(call, requestUrl, statusCode, dataDataEntity, e, rep);
                failed(requestUrl, statusCode, dataDataEntity, rep);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // hideLoading is called only here. If onFinish is never reached, the indicator
                // stays shown, and when requests overlap the first one to finish dismisses it for
                // all of them.
                hideLoading();
            }
        });
    }

    //点赞
    public void putQuestion(String url,Map param){

        showLoading();

        // Parameters go as a Map through requestPut, unlike the JSON-string body that PostQuestion
        // sends.
        RequestHelper.requestPut(url, param, new ObjectCallback<DataEntity<SocialListBean>>() {

            @Override
            public void onSuccess(Call call, String requestUrl, int statusCode, DataEntity<SocialListBean> dataDataEntity, BaseRep rep) {
                super.onSuccess(call, requestUrl, statusCode, dataDataEntity, rep);
                success(requestUrl,statusCode,dataDataEntity,rep);
            }

            @Override
            public void onFailed(Call call, String requestUrl, int statusCode, DataEntity<SocialListBean> dataDataEntity, Exception e, BaseRep rep) {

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

    //删除问题
    public void deleteQuestion(String url,Map param){

        showLoading();

        // The DELETE reuses the same SocialListBean-typed callback as the other requests, so its
        // result lands in the same view onSuccess and onFailed as the list results.
        RequestHelper.requestDelete(url, param, new ObjectCallback<DataEntity<SocialListBean>>() {

            @Override
            public void onSuccess(Call call, String requestUrl, int statusCode, DataEntity<SocialListBean> dataDataEntity, BaseRep rep) {
                super.onSuccess(call, requestUrl, statusCode, dataDataEntity, rep);
                success(requestUrl,statusCode,dataDataEntity,rep);
            }

            @Override
            public void onFailed(Call call, String requestUrl, int statusCode, DataEntity<SocialListBean> dataDataEntity, Exception e, BaseRep rep) {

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

    //发布问题
    public void PostQuestion(final String url, String param){

        showLoading();

        // param is a ready String, not a Map, and is handed to requestPostJson as is, so the
        // caller is responsible for building its content.
        RequestHelper.requestPostJson(url, param, new ObjectCallback<DataEntity<SocialListBean>>() {

            @Override
            public void onSuccess(Call call, String requestUrl, int statusCode, DataEntity<SocialListBean> dataDataEntity, BaseRep rep) {
                super.onSuccess(call, requestUrl, statusCode, dataDataEntity, rep);
                success(requestUrl,statusCode,dataDataEntity,rep);
            }

            @Override
            public void onFailed(Call call, String requestUrl, int statusCode, DataEntity<SocialListBean> dataDataEntity, Exception e, BaseRep rep) {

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
    public void uploadImage(final String url, Map param, File file){

        showLoading();

        // The file is sent together with the Map parameters, and the callback uses raw DataEntity,
        // so no payload type is declared for the upload result.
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
}
