/*
 * A DialogFragment base whose content comes from a subclass layout. onCreateView inflates that
 * layout and hands the subclass a ViewHolder over it for binding. onStart then applies the window
 * options. The setters only store flags and return this for chaining with show, so the flags take
 * effect the next time onStart runs.
 */
package com.selvaza.headlines_news.utils.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 布局式对话框的基类：子类给出布局 intLayoutId()，在 convertView 里绑定其中的 View。
 * setShowBottom(true) puts it at the bottom at full width; setOutCancel decides whether a touch
 * outside closes it.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    private boolean mShowBottom;
    /**
     * Defaults to true, so a touch outside closes the dialog unless the caller turns this off.
     */
    private boolean mOutCancel = true;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, so the layout fills the dialog; theme 0 keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart because the dialog and its window exist by then.
        getDialog().setCanceledOnTouchOutside(mOutCancel);
        if (mShowBottom) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            // Full screen width, content height, anchored to the bottom edge.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public BaseNiceDialog setShowBottom(boolean showBottom) {
        this.mShowBottom = showBottom;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.mOutCancel = outCancel;
        return this;
    }

    public BaseNiceDialog show(FragmentManager manager) {
        // The tag is the subclass's simple name, so dialogs of the same class share one tag.
        super.show(manager, getClass().getSimpleName());
        return this;
    }
}
