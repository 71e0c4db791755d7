/*
 * Connects SettingActivity to its layout with ButterKnife. The constructor looks up the title
 * TextView and the six clickable rows in a source view, and gives each row a
 * DebouncingOnClickListener that forwards to the activity's onClick. Each row view is kept in a
 * field so that unbind can remove its listener later. unbind clears the target and every stored
 * reference, and a second call throws IllegalStateException. findRequiredView fails at bind time
 * if the layout lacks any of these ids.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. The null check there uses it to detect a repeated call.
     */
    private SettingActivity target;

    private View backIvView;
    private View aboutUsLlView;
    private View tousuLlView;
    private View changeBlindLlView;
    private View changePwdLlView;
    private View loginOutLlView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The window's decor view is used as the search root, so ids are looked up across the
        // whole activity hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // Writes straight into the activity's field, which is why issue_title_tv there must not be
        // private.
        target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        backIvView = view;
        // The debouncing listener filters rapid repeat clicks, so a double tap runs onClick once.
        // The five blocks below repeat this pattern for the other rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.about_us_ll, "method 'onClick'");
        aboutUsLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tousu_ll, "method 'onClick'");
        tousuLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_blind_ll, "method 'onClick'");
        changeBlindLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_pwd_ll, "method 'onClick'");
        changePwdLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_out_ll, "method 'onClick'");
        loginOutLlView = view;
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
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first marks the binding as used up, so any later unbind reaches the
        // throw above.
        this.target = null;

        target.issue_title_tv = null;

        // Removing each listener drops the anonymous class that refers to the activity, so these
        // views no longer keep it reachable.
        backIvView.setOnClickListener(null);
        backIvView = null;
        aboutUsLlView.setOnClickListener(null);
        aboutUsLlView = null;
        tousuLlView.setOnClickListener(null);
        tousuLlView = null;
        changeBlindLlView.setOnClickListener(null);
        changeBlindLlView = null;
        changePwdLlView.setOnClickListener(null);
        changePwdLlView = null;
        loginOutLlView.setOnClickListener(null);
        loginOutLlView = null;
    }
}
