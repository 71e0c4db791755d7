/*
 * Stores QuestionRecordActivity's title, list and empty-panel views in its fields, looked up in
 * one source view tree, and attaches a debouncing listener to back_iv that forwards to the
 * activity's onClick(View). backIvView keeps that view so unbind() can detach the listener;
 * unbind() throws on a second call.
 */
package com.selvaza.headlines_news.ui.activity.social;

import android.view.View;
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
 * Binds QuestionRecordActivity's title, list and empty view and routes back_iv clicks to its
 * onClick; unbind() undoes both.
 */
public class QuestionRecordActivity_ViewBinding implements Unbinder {
  private QuestionRecordActivity target;

  private View backIvView;

  @UiThread
  public QuestionRecordActivity_ViewBinding(QuestionRecordActivity target) {
    // The decor view covers the whole window, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionRecordActivity_ViewBinding(final QuestionRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // the wrong type.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.record_rv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'record_rv'", RecyclerView.class);
    target.record_no_rl = Utils.findRequiredViewAsType(source, R.id.record_no_rl, "field 'record_no_rl'", RelativeLayout.class);
    // back_iv is bound only for its click and gets no field in the activity.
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
    QuestionRecordActivity target = this.target;
    // Fails fast when unbind() has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.record_rv = null;
    target.record_no_rl = null;

    // Removing the listener drops its captured target, so the view no longer refers to the
    // activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
