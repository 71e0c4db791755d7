/*
 * Builds a loading dialog in two stages. Builder collects options, create copies them into a new
 * dialog, and the dialog's onCreate finds the message view and applies the text and visibility.
 * The view exists only after onCreate, so showDesc does nothing before then. The Builder keeps the
 * last dialog it made so later setDesc calls reach it.
 */
package com.selvaza.headlines_news.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selvaza.headlines_news.R;

/**
 * A spinner with an optional message, made by its Builder.
 */
public class LoadingDialog extends CustomDialog {
    private TextView mDescTv;
    private String mDesc;
    private boolean mShowMessage;

    /**
     * Private, so dialogs come only from Builder.create.
     */
    private LoadingDialog(Context context) {
        super(context, R.layout.dialog_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDescTv = findViewById(R.id.loading_desc_tv);
        showDesc();
    }

    private void showDesc() {
        if (mDescTv != null) {
            mDescTv.setText(mDesc);
            // Visibility follows the flag given at creation, not whether any message text is set.
            mDescTv.setVisibility(mShowMessage ? View.VISIBLE : View.GONE);
        }
    }

    public static class Builder {
        private final Context mContext;
        private boolean mCancelable;
        private boolean mCancelOutside;
        private boolean mShowMessage;
        private String mDesc;
        /**
         * Holds the last dialog from create. A second create replaces it, and setDesc then updates
         * only the newer dialog.
         */
        private LoadingDialog mDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setCancelOutside(boolean cancelOutside) {
            mCancelOutside = cancelOutside;
            return this;
        }

        public Builder setShowMessage(boolean showMessage) {
            mShowMessage = showMessage;
            return this;
        }

        /**
         * Also changes the text of a dialog already made.
         */
        public Builder setDesc(String desc) {
            mDesc = desc;
            if (mDialog != null) {
                mDialog.mDesc = desc;
                mDialog.showDesc();
            }
            return this;
        }

        public LoadingDialog create() {
            mDialog = new LoadingDialog(mContext);
            mDialog.mDesc = mDesc;
            mDialog.mShowMessage = mShowMessage;
            // Cancel behaviour is applied straight to the dialog, unlike the message fields, which
            // wait for onCreate.
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCancelOutside);
            return mDialog;
        }
    }
}
