/*
 * Binds SignWebViewActivity to its layout. The constructor finds the title TextView and the
 * WebView, stores them in the activity's fields, and attaches a debouncing listener to back_iv
 * that forwards to the activity's onClick. unbind clears the target, both fields and the back
 * listener. A second call throws IllegalStateException.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class SignWebViewActivity_ViewBinding implements Unbinder {
    private SignWebViewActivity target;

    private View backIvView;

    @UiThread
    public SignWebViewActivity_ViewBinding(SignWebViewActivity target) {
        // The window's decor view is the root in which all the ids are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignWebViewActivity_ViewBinding(final SignWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
        // findRequiredViewAsType fails if the id is missing or if the view found there is not a
        // WebView.
        target.mSignWebView = Utils.findRequiredViewAsType(source, R.id.sign_web_view, "field 'mSignWebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignWebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first is what makes a repeated unbind hit the throw above.
        this.target = null;

        target.issue_title_tv = null;
        target.mSignWebView = null;

        // Only the back icon had a listener, so it is the only view kept in a field that needs
        // clearing here.
        backIvView.setOnClickListener(null);
        backIvView = null;
    }
}
