/*
 * Holds one view reference and passes request results and loading changes on to it. Subclasses
 * send the requests and route their callbacks here, and nothing is passed on while no view is
 * attached.
 */
package com.selvaza.headlines_news.presenter;

import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;

public class BasicPresenter<V extends Presenter.IView<DataEntity>> implements Presenter.IPresenter<V> {

    private V mView = null;

    @Override
    public void attachView(V view) {
        mView= view;
    }

    @Override
    public void detachView(V view) {
        // Clears the view whatever argument is passed, so a late detach call also drops a newly
        // attached view.
        mView=null;
    }

    @Override
    public V getView() {
        return mView;
    }

    public void success(String requestUrl, int statusCode, DataEntity data, BaseRep rep) {
        // Results that arrive after detachView are discarded here.
        if (mView != null) {
            mView.onSuccess(requestUrl, statusCode, data, rep);
        }
    }

    /**
     * 请求数据失败
     */
    public void failed(String requestUrl, int statusCode, DataEntity data, BaseRep rep) {
        if (mView != null) {
            mView.onFailed(requestUrl, statusCode, data, rep);
        }
    }

    /**
     * 显示对话框
     */
    public void showLoading() {
        if (mView != null) {
            mView.showLoading();
        }

    }

    /**
     * 关闭对话框
     */
    public void hideLoading() {
        if (mView != null) {
            mView.dismissLoading();
        }

    }
}
