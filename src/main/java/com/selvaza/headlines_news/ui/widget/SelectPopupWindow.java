/*
 * Builds a password panel from pop_password_view and leaves placing and showing it to the caller.
 * Each of its two buttons closes the window first, then passes the trimmed text and which button
 * was pressed to the one listener given at construction.
 */
package com.selvaza.headlines_news.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.selvaza.headlines_news.R;

/**
 * 试卷密码输入框：从底部弹出，点确定或取消都会关闭，并把输入的密码和是否确定交给监听。
 */
public class SelectPopupWindow extends PopupWindow {

    /**
     * Called once per button tap, always after dismiss has run, with the text as it was at the
     * moment of the tap.
     */
    public interface OnPopWindowClickListener {
        /**
         * @param code    输入的密码（去掉首尾空格）
         * @param confrim 点的是确定（true）还是取消（false）
         */
        void onPopWindowClickListener(String code, boolean confrim);
    }

    public SelectPopupWindow(Activity activity, final OnPopWindowClickListener listener) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_password_view, null);
        // Final so both click handlers can read the field; the text is read when a button is
        // tapped, not when the window is built.
        final EditText pwdEt = view.findViewById(R.id.pop_pwd_et);
        view.findViewById(R.id.pop_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the listener always finds the window
                // already closing.
                dismiss();
                listener.onPopWindowClickListener(pwdEt.getText().toString().trim(), false);
            }
        });
        view.findViewById(R.id.pop_confirm_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onPopWindowClickListener(pwdEt.getText().toString().trim(), true);
            }
        });
        setContentView(view);
        // Full width, with the height set by the inflated layout's content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the password field can take the keyboard; the background lets a tap outside
        // close the window.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // ADJUST_RESIZE asks the window to shrink when the keyboard opens, so the field and
        // buttons stay above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
