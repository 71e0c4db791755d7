/*
 * Bridge object exposed to WebView JavaScript that forwards each string the page sends to a
 * WebContentListener unchanged.
 */
package com.selvaza.headlines_news.listener;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * 调用js客户代码用来通知app
 */
public class InvitationJavaScript {
    private Activity mActivity;
    private WebContentListener mListener;

    public InvitationJavaScript(Activity cxt, WebContentListener listener) {
        mActivity = cxt;
        mListener = listener;
    }

    /**
     * WebView calls this on its own JavaScript thread rather than the main thread, so the listener
     * must post to the UI thread before touching views.
     */
    @JavascriptInterface
    public void jsToOcNoPrams(String content){
        mListener.OnWebContentListener(content);
    }
}
