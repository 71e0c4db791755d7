/*
 * Two no-argument callbacks; neither passes any data back to its implementer.
 */
package com.selvaza.headlines_news.listener;

public interface OnCenterFiveListener {
    void onFiveCenterListener();

    /**
     * 社交中心的头像点击回调
     */
    void onClickSocialListener();
}
