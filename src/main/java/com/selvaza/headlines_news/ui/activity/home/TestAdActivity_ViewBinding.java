/*
 * Binds the activity's layout views into its fields by id, failing with a message that names the
 * field when a required view is missing. Taps on the back and submit views are routed to onClick
 * through a debouncing listener. unbind reverses this once, clearing the fields and listeners so
 * that the views no longer reference the activity.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class TestAdActivity_ViewBinding implements Unbinder {
    private TestAdActivity target;

    /**
     * The two click targets are kept so that unbind can detach their listeners.
     */
    private View view7f08006f;
    private View view7f080182;

    @UiThread
    public TestAdActivity_ViewBinding(TestAdActivity target) {
        // Uses the window's decor view as the root in which the ids are looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestAdActivity_ViewBinding(final TestAdActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
        target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
        view7f08006f = view;
        // The debouncing listener filters rapid repeat taps before onClick's own 500 ms check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);

        target.ad_title_et = Utils.findRequiredViewAsType(source, R.id.ad_title_et, "field 'ad_title_et'", EditText.class);
        target.num_text_tv = Utils.findRequiredViewAsType(source, R.id.num_text_tv, "field 'num_text_tv'", TextView.class);
        target.ad_pic_rv = Utils.findRequiredViewAsType(source, R.id.ad_pic_rv, "field 'ad_pic_rv'", RecyclerView.class);

        target.award_tv = Utils.findRequiredViewAsType(source, R.id.award_tv, "field 'award_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.go_pay_bt, "field 'go_pay_bt' and method 'onClick'");
        target.go_pay_bt = Utils.castView(view, R.id.go_pay_bt, "field 'go_pay_bt'", Button.class);
        view7f080182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TestAdActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_iv = null;
        target.issue_title_tv = null;

        target.ad_title_et = null;
        target.num_text_tv = null;
        target.ad_pic_rv = null;

        target.award_tv = null;
        target.go_pay_bt = null;

        view7f08006f.setOnClickListener(null);
        view7f08006f = null;
        view7f080182.setOnClickListener(null);
        view7f080182 = null;
    }
}
