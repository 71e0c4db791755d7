/*
 * Issues the profile screen's requests: a GET, a JSON PUT, a JSON POST, two DELETEs with Map
 * parameters and a file upload, each routed to the attached view through BasicPresenter. The view
 * receives every result through the same onSuccess and onFailed, so it has to tell them apart by
 * requestUrl. Each method raises loading before sending and lowers it in onFinish. The class holds
 * no fields, so the methods can be called in any order and their requests may overlap.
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
 * 我的
 */

public class MinePresenter extends BasicPresenter {


    //获取城市id
    public void getCityCode(String url, Map param) {

        // Shown before the request goes out, so the indicator covers the whole round trip until
        // onFinish.
        showLoading();

        // The callback is typed DataEntity<SocialListBean>, but the payload reaches the view
        // through the raw DataEntity of success, so that element type is lost there.
        RequestHelper.requestGet(url, param, new ObjectCallback<DataEntity<SocialListBean>>() {

            @Override
            public void onSuccess(Call call, String requestUrl, int statusCode, DataEntity<SocialListBean> dataDataEntity, BaseRep rep) {
                super.onSuccess(call, requestUrl, statusCode, dataDataEntity, rep);
                // Called after the super call, so ObjectCallback's own onSuccess work finishes
                // before the view reacts.
                success(requestUrl, statusCode, dataDataEntity, rep);
            }

            @Override
            public void onFailed(Call call, String requestUrl, int statusCode, DataEntity<SocialListBean> dataDataEntity, Exception e, BaseRep rep) {

                super.onFailed(call, requestUrl, statusCode, dataDataEntity, e, rep);
                // Forwards statusCode and rep but not the Exception e, so the view sees a failure
                // only through those values and the data object.
                failed(requestUrl, statusCode, dataDataEntity, rep);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The only place loading is dismissed for this request. If several requests
                // overlap, the first to finish dismisses the shared indicator.
                hideLoading();
            }
        });
    }

    //编辑个人信息
    public void putPersonlInfo(String url, String params){
        // Nothing is returned to the caller, so the view learns that this call has completed only
        // through its callbacks.
        showLoading();

        // params is a ready string handed to requestPutJson. The caller builds the body, and
        // nothing here checks its content.
        RequestHelper.requestPutJson(url, params, new ObjectCallback<DataEntity<SocialListBean>>() {

            @Override
            public void onSuccess(Call call, String requestUrl, int statusCode, DataEntity<SocialListBean> dataDataEntity, BaseRep rep) {
                super.onSuccess(call, requestUrl, statusCode, dataDataEntity, rep);
                success(requestUrl, statusCode, dataDataEntity, rep);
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
    //取消点赞
    public void deleteQuestion(String url, Map param) {

        showLoading();

        // Same DELETE-with-Map shape as deleteAttent below, but with a SocialListBean-typed
        // callback. Both results reach the view through the same methods.
        RequestHelper.requestDelete(url, param, new ObjectCallback<DataEntity<SocialListBean>>() {

            @Override
            public void onSuccess(Call call, String requestUrl, int statusCode, DataEntity<SocialListBean> dataDataEntity, BaseRep rep) {
                super.onSuccess(call, requestUrl, statusCode, dataDataEntity, rep);
                success(requestUrl, statusCode, dataDataEntity, rep);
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

    //关注他人
    public void postFocus(String url, String params){
        showLoading();

        // Follows the same JSON-string pattern as putPersonlInfo, only sent with requestPostJson.
        RequestHelper.requestPostJson(url, params, new ObjectCallback<DataEntity<SocialListBean>>() {

            @Override
            public void onSuccess(Call call, String requestUrl, int statusCode, DataEntity<SocialListBean> dataDataEntity, BaseRep rep) {
                super.onSuccess(call, requestUrl, statusCode, dataDataEntity, rep);
                success(requestUrl, statusCode, dataDataEntity, rep);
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

        // Sends the file together with the Map parameters. The callback uses raw DataEntity, so no
        // payload type is declared for the upload result.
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

    //取消关注
    public void deleteAttent(String url,Map param){

        showLoading();

        // Raw DataEntity callback, so the view gets an untyped payload, as with uploadImage.
        RequestHelper.requestDelete(url, param, new ObjectCallback<DataEntity>() {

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
