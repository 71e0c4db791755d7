/*
 * Single callback whose implementer receives the password text as one String.
 */
package com.selvaza.headlines_news.listener;

/**
 * 获取当前输入的密码
 */
public interface TestDetailPwdListener {
    void onPwdListener(String pwd);
}
