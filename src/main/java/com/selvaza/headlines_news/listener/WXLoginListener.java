/*
 * Two callbacks: loginWX receives user information as a String map, and loginInterface takes no
 * arguments.
 */
package com.selvaza.headlines_news.listener;

import java.util.Map;

public interface WXLoginListener {
    /**
     * 微信登录回调 返回用户信息
     */
    void loginWX(Map<String, String> map);
    void loginInterface();
}
