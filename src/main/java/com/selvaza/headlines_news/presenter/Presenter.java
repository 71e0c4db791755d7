/*
 * Declares the two contracts between presenters and views: a presenter attaches, detaches and
 * returns one view, and a view shows and dismisses loading and receives each request's outcome.
 */
package com.selvaza.headlines_news.presenter;

import com.selvaza.headlines_news.model.response.BaseRep;

public interface Presenter {
    /**
     * presenter层的接口
     */
    public interface IPresenter<V extends IView> {
        void attachView(V view);
        void detachView(V view);
        V getView();
    }

    /**
     * view层的接口
     */
    public interface IView<T> {
        void showLoading();

        void dismissLoading();

        void onFailed(String requestUrl, int statusCode, T data, BaseRep rep);

        void onSuccess(String requestUrl, int statusCode, T data, BaseRep rep);
    }

}
