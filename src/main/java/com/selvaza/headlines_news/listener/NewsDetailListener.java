/*
 * Three callbacks; attentionFocusListener carries an author id plus a boolean isFocus flag.
 */
package com.selvaza.headlines_news.listener;

/**
 * 头条详情页的一些接口
 */
public interface NewsDetailListener {
    void dianZanLike();
    void attentionFocusListener(int authorId, boolean isFocus);
    void onUpdateCommentsListener();
}
