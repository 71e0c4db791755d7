/*
 * Dialog that shows a caller-given layout with the CustomDialog style and cannot be cancelled with
 * the back key.
 */
package com.selvaza.headlines_news.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.selvaza.headlines_news.R;

public class CustomDialog extends Dialog {

    private int layoutId;

    public CustomDialog(Context context, int layoutId) {
        super(context, R.style.CustomDialog);
        this.layoutId = layoutId;
    }

    public CustomDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set in onCreate, so it is inflated when the dialog is first shown, not
        // when it is constructed.
        setContentView(layoutId);
        setCancelable(false);
    }

}
