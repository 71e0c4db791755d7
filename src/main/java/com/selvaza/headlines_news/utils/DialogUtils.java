package com.selvaza.headlines_news.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * 描述：对话框的工具类
 */
public class DialogUtils {

    /**
     * A message with two buttons; the caller shows it, and each listener dismisses it as it needs.
     */
    public static Dialog showMessageDialog(Context context, String title, String message, String negative, String positive,
                                           View.OnClickListener onNegative, View.OnClickListener onPositive) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negative, null)
                .setPositiveButton(positive, null)
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(onNegative);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(onPositive);
        });
        return dialog;
    }
}
