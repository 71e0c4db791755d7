/*
 * Countdown for a resend control. While it ticks, it disables the given TextView, greys it and
 * shows the whole seconds left. On finish it re-enables the view and sets the finish label and
 * colour. The countdown begins only when the caller invokes start().
 */
package com.selvaza.headlines_news.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.selvaza.headlines_news.R;

/**
 * 计时(CountDownTimer 主要应用于倒计时的场景)
 */
public class CountDownTimerUtils extends CountDownTimer {
    private TextView mTextView;
    private Context context;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        mTextView.setClickable(false);
        mTextView.setTextColor(context.getResources().getColor(R.color.color_666666));
        // Integer division truncates, so 59,400 ms left shows as 59.
        mTextView.setText(millisUntilFinished / 1000 + "\u79d2\u540e\u53ef\u91cd\u65b0\u53d1\u9001");
    }

    @Override
    public void onFinish() {
        mTextView.setText("\u91cd\u65b0\u83b7\u53d6\u9a8c\u8bc1\u7801");
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
        mTextView.setTextColor(context.getResources().getColor(R.color.color_d41012));
    }
}
