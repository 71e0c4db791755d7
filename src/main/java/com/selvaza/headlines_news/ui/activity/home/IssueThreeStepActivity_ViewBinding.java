/*
 * Wires IssueThreeStepActivity's layout into its fields and click handler. The constructor first
 * stores ten text and edit views on the activity, then finds six clickable views, keeps each in
 * its own field and gives it a listener that forwards to target.onClick. unbind() may run only
 * once; it nulls target, then the activity's fields, then each listener and view field, so nothing
 * here keeps the activity alive.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

/**
 * Binds IssueThreeStepActivity's views and routes clicks on back_iv, rule_tv, time_ll, end_time_ll,
 * go_pay_bt and cancel_up_tv to its onClick; unbind() undoes both.
 */
public class IssueThreeStepActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a second unbind() is caught.
   */
  private IssueThreeStepActivity target;

  /**
   * Each of these six fields keeps a clickable view only so unbind() can remove its listener.
   */
  private View view7f08006f;

  private View view7f080318;

  private View view7f0803d8;

  private View view7f080141;

  private View view7f080182;

  private View view7f0800a9;

  @UiThread
  public IssueThreeStepActivity_ViewBinding(IssueThreeStepActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole window; the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueThreeStepActivity_ViewBinding(final IssueThreeStepActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.mIssueTitleTv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'mIssueTitleTv'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.money_day_tv = Utils.findRequiredViewAsType(source, R.id.money_day_tv, "field 'money_day_tv'", TextView.class);
    target.total_money_tv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'total_money_tv'", TextView.class);
    target.choice_day_tv = Utils.findRequiredViewAsType(source, R.id.choice_day_tv, "field 'choice_day_tv'", TextView.class);
    target.num_money_et = Utils.findRequiredViewAsType(source, R.id.num_money_et, "field 'num_money_et'", EditText.class);
    target.man_num_et = Utils.findRequiredViewAsType(source, R.id.man_num_et, "field 'man_num_et'", EditText.class);
    target.read_total_tv = Utils.findRequiredViewAsType(source, R.id.read_total_tv, "field 'read_total_tv'", TextView.class);
    target.all_total_tv = Utils.findRequiredViewAsType(source, R.id.all_total_tv, "field 'all_total_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view7f08006f = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share one handler; the activity tells them apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_tv, "method 'onClick'");
    view7f080318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_ll, "method 'onClick'");
    view7f0803d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_ll, "method 'onClick'");
    view7f080141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_pay_bt, "method 'onClick'");
    view7f080182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_up_tv, "method 'onClick'");
    view7f0800a9 = view;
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
    IssueThreeStepActivity target = this.target;
    // A second unbind() fails here, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer holds the activity.
    this.target = null;

    target.mIssueTitleTv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.money_day_tv = null;
    target.total_money_tv = null;
    target.choice_day_tv = null;
    target.num_money_et = null;
    target.man_num_et = null;
    target.read_total_tv = null;
    target.all_total_tv = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // keep the activity reachable.
    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
    view7f080318.setOnClickListener(null);
    view7f080318 = null;
    view7f0803d8.setOnClickListener(null);
    view7f0803d8 = null;
    view7f080141.setOnClickListener(null);
    view7f080141 = null;
    view7f080182.setOnClickListener(null);
    view7f080182 = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
  }
}
