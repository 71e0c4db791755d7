/*
 * Binds the five view fields of ThinkTankFragment from the source view by id, and each lookup
 * requires a view of the declared type. unbind nulls those fields and the target reference, so
 * calling it again throws IllegalStateException.
 */
package com.selvaza.headlines_news.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class ThinkTankFragment_ViewBinding implements Unbinder {
    private ThinkTankFragment target;

    @UiThread
    public ThinkTankFragment_ViewBinding(ThinkTankFragment target, View source) {
        this.target = target;
        // Field names can differ from their ids, such as title_top_rl bound from title_rl; the
        // quoted string names the field in the error text.
        target.title_top_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_top_rl'", RelativeLayout.class);
        target.back_iv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'back_iv'", ImageView.class);
        target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
        target.libr_rv = Utils.findRequiredViewAsType(source, R.id.libr_rv, "field 'libr_rv'", RecyclerView.class);
        target.news_no_rl = Utils.findRequiredViewAsType(source, R.id.news_no_rl, "field 'news_no_rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThinkTankFragment target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title_top_rl = null;
        target.back_iv = null;
        target.issue_title_tv = null;
        target.libr_rv = null;
        target.news_no_rl = null;
    }
}
