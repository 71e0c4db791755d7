/*
 * Finds the views of LawCaseIssueActivity's layout, stores them in its eight fields and routes
 * clicks on the next button, back icon, region row and type row to the activity's onClick. Each
 * lookup throws if its id is missing or its view has the wrong type. unbind nulls the fields,
 * removes the four listeners and throws if it is called a second time.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

/**
 *发布资讯
 */
public class LawCaseIssueActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a repeated unbind uses this to detect that the bindings are already
     * cleared.
     */
    private LawCaseIssueActivity target;

    /**
     * These views are kept only so that unbind can detach their click listeners.
     */
    private View view7f08006f;
    private View view7f08030a;
    private View view7f0800c5;
    private View view7f080271;

    @UiThread
    public LawCaseIssueActivity_ViewBinding(LawCaseIssueActivity target) {
        // Searches the decor view, so the content view has to be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LawCaseIssueActivity_ViewBinding(final LawCaseIssueActivity target, View source) {
        this.target = target;

        View view;
        target.mIssueTitleTv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'mIssueTitleTv'", TextView.class);
        // The next button is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.right_txt_tv, "field 'right_txt_tv' and method 'onClick'");
        target.right_txt_tv = Utils.castView(view, R.id.right_txt_tv, "field 'right_txt_tv'", TextView.class);
        view7f08030a = view;
        // Debounced, so a rapid double tap on the next button reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
        target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
        target.title_news_et = Utils.findRequiredViewAsType(source, R.id.title_news_et, "field 'title_news_et'", EditText.class);
        target.txt_num_tv = Utils.findRequiredViewAsType(source, R.id.txt_num_tv, "field 'txt_num_tv'", TextView.class);
        target.up_pic_rv = Utils.findRequiredViewAsType(source, R.id.up_pic_rv, "field 'up_pic_rv'", RecyclerView.class);
        target.mRadioGroupPic = Utils.findRequiredViewAsType(source, R.id.radioGroup_pic, "field 'mRadioGroupPic'", RadioGroup.class);
        // Back, region and type are bound only for clicks; the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        view7f08006f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choice_city_ll, "method 'onClick'");
        view7f0800c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.news_type_ll, "method 'onClick'");
        view7f080271 = view;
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
        LawCaseIssueActivity target = this.target;
        // Guards against a second unbind, which would otherwise fail on the already-nulled
        // listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIssueTitleTv = null;
        target.right_txt_tv = null;
        target.type_tv = null;
        target.city_tv = null;
        target.title_news_et = null;
        target.txt_num_tv = null;
        target.up_pic_rv = null;
        target.mRadioGroupPic = null;

        // Detaching the listeners stops the views from holding the activity through the captured
        // target.
        view7f08030a.setOnClickListener(null);
        view7f08030a = null;
        view7f08006f.setOnClickListener(null);
        view7f08006f = null;
        view7f0800c5.setOnClickListener(null);
        view7f0800c5 = null;
        view7f080271.setOnClickListener(null);
        view7f080271 = null;
    }
}
