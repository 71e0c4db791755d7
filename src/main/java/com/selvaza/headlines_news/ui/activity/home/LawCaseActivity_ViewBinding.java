/*
 * Finds the views of LawCaseActivity's layout, stores them in the activity's fields and sends
 * clicks on the back, add and search icons to the activity's onClick. The constructor looks each
 * view up by id under a root view and throws if one is missing or has the wrong type. unbind
 * undoes this: it nulls the fields and detaches the three click listeners. A binding can be
 * unbound only once, because the second call finds target already null and throws.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

/**
 *普法筐
 */
public class LawCaseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity while the bindings are live; unbind sets it to null, and that null is how
     * a repeated unbind is detected.
     */
    private LawCaseActivity target;

    /**
     * The three clickable views are kept here only so that unbind can remove their listeners; the
     * add and search icons have no field on the activity.
     */
    private View view7f0801ef;
    private View view7f0801ed;
    private View view7f0801f6;

    @UiThread
    public LawCaseActivity_ViewBinding(LawCaseActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LawCaseActivity_ViewBinding(final LawCaseActivity target, View source) {
        this.target = target;

        View view;
        // The string names the field and the method, and appears in the exception thrown when the
        // id is absent.
        view = Utils.findRequiredView(source, R.id.law_back_iv, "field 'law_back_iv' and method 'onClick'");
        target.law_back_iv = Utils.castView(view, R.id.law_back_iv, "field 'law_back_iv'", ImageView.class);
        view7f0801ef = view;
        // The debouncing listener drops quick repeat taps, so onClick is not run twice for one
        // burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.law_title_tv = Utils.findRequiredViewAsType(source, R.id.law_title_tv, "field 'law_title_tv'", TextView.class);
        target.mTabsLawCaseLl = Utils.findRequiredViewAsType(source, R.id.tabs_law_case_ll, "field 'mTabsLawCaseLl'", LinearLayout.class);
        target.mLawCaseRv = Utils.findRequiredViewAsType(source, R.id.law_case_rv, "field 'mLawCaseRv'", RecyclerView.class);
        target.news_no_rl = Utils.findRequiredViewAsType(source, R.id.news_no_rl, "field 'news_no_rl'", RelativeLayout.class);
        // This icon is bound only for clicks, so no field is set.
        view = Utils.findRequiredView(source, R.id.law_add_iv, "method 'onClick'");
        view7f0801ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.law_search_iv, "method 'onClick'");
        view7f0801f6 = view;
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
        LawCaseActivity target = this.target;
        // A second unbind fails loudly here instead of hitting the listener views, which are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.law_back_iv = null;
        target.law_title_tv = null;
        target.mTabsLawCaseLl = null;
        target.mLawCaseRv = null;
        target.news_no_rl = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        view7f0801ef.setOnClickListener(null);
        view7f0801ef = null;
        view7f0801ed.setOnClickListener(null);
        view7f0801ed = null;
        view7f0801f6.setOnClickListener(null);
        view7f0801f6 = null;
    }
}
