/*
 * Process-wide loading dialog. getInstance builds one LoadingDialog from the first context it is
 * given and returns that same helper until destroy clears it. After that, the next call builds a
 * new one. show skips a dialog that is already showing, and show and dismiss log any exception
 * instead of throwing it.
 */
package com.selvaza.headlines_news.ui.widget;

import android.content.Context;

/**
 * 加载窗  辅助类
 */
public class LoadingHelper {
    private LoadingDialog.Builder mBuilder;
    protected LoadingDialog mLoadingDialog;
    private static LoadingHelper INSTANCE;

    /**
     * 创建加载器
     *
     * @param context 上下文引用
     * @return 加载器
     */
    public static LoadingHelper getInstance(Context context) {
        // While INSTANCE is set, later calls ignore their context argument.
        if (INSTANCE == null) {
            INSTANCE = new LoadingHelper(context);
        }
        return INSTANCE;
    }

    private LoadingHelper(Context context) {
        init(context);
    }

    private void init(Context context) {
        mBuilder = new LoadingDialog.Builder(context);
        mBuilder.setCancelable(false);
        mBuilder.setShowMessage(false);
        mBuilder.setCancelOutside(true);
        mLoadingDialog = mBuilder.create();
    }

    public LoadingHelper setMessage(String message) {
        mBuilder.setDesc(message);
        return this;
    }

    public void show() {
        if (!mLoadingDialog.isShowing()) {
            try {
                mLoadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void dimiss() {
        try {
            mLoadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void destroy() {
        dimiss();
        // Clearing INSTANCE lets the next getInstance build a dialog on a new context.
        INSTANCE = null;
    }
}
