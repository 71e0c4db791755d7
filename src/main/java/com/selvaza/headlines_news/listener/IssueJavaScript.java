/*
 * Bridge exposed to WebView JavaScript that routes each page message by content. An empty message
 * shows a toast, "backtrack" finishes the host Activity, and anything else goes to the
 * WebContentListener.
 */
package com.selvaza.headlines_news.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.selvaza.headlines_news.utils.UIUtils;

/**
 * 调用js客户代码用来通知app
 */
public class IssueJavaScript {
    private Activity mActivity;
    private WebContentListener mListener;

    public IssueJavaScript(Activity cxt, WebContentListener listener) {
        mActivity = cxt;
        mListener = listener;
    }
    @JavascriptInterface
    public void uploadImg(){

    }
    @JavascriptInterface
    public void jsToOcNoPrams(String content){
        // TextUtils.isEmpty treats null and "" alike, so neither reaches the listener.
        if (TextUtils.isEmpty(content)) {
            UIUtils.showToast("请输入内容");
            return;
        }
        // This is an exact, case-sensitive match: "Backtrack" would be forwarded to the listener
        // instead of closing the Activity.
        if (TextUtils.equals(content,"backtrack")){
            mActivity.finish();
        }else {
            mListener.OnWebContentListener(content);
        }

    }
}
