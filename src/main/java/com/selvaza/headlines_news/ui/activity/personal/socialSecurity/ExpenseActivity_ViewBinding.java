/*
 * Stores ExpenseActivity's input, layout, text and image views in the activity's own fields,
 * looked up in one source view tree, and attaches a listener to each of five clickable views that
 * forwards to the activity's onClick(View). Each view7f… field keeps one clicked view so unbind()
 * can detach its listener later. The constructor must run after the layout is in place, and
 * unbind() may run only once per binding.
 */
package com.selvaza.headlines_news.ui.activity.personal.socialSecurity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

/**
 * Binds ExpenseActivity's views and routes clicks on rl_back, tv_recharge_detail, tv_commit,
 * tv_add_card and pingzhen_iv to its onClick; unbind() undoes both.
 */
public class ExpenseActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null here marks the binding as already
   * released.
   */
  private ExpenseActivity target;

  /**
   * Holds the pingzhen_iv view so unbind() can remove its listener; the other view7f… fields do
   * the same for their views.
   */
  private View view7f0802b9;

  private View view7f08030d;

  private View view7f080408;

  private View view7f0803ed;

  private View view7f0803e3;

  @UiThread
  public ExpenseActivity_ViewBinding(ExpenseActivity target) {
    // The decor view spans the whole window, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseActivity_ViewBinding(final ExpenseActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing from the tree or
    // the view has another type, so a layout change that drops one of these ids breaks binding at
    // once.
    target.recharge_money_et = Utils.findRequiredViewAsType(source, R.id.recharge_money_et, "field 'recharge_money_et'", EditText.class);
    target.zan_ban_ll = Utils.findRequiredViewAsType(source, R.id.zan_ban_ll, "field 'zan_ban_ll'", LinearLayout.class);
    target.add_bank_ll = Utils.findRequiredViewAsType(source, R.id.add_bank_ll, "field 'add_bank_ll'", LinearLayout.class);
    target.bank_content_tv = Utils.findRequiredViewAsType(source, R.id.bank_content_tv, "field 'bank_content_tv'", TextView.class);
    // pingzhen_iv is both a field and a click source: it is found once as a plain View, cast for
    // the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.pingzhen_iv, "field 'pingzhen_iv' and method 'onClick'");
    target.pingzhen_iv = Utils.castView(view, R.id.pingzhen_iv, "field 'pingzhen_iv'", ImageView.class);
    view7f0802b9 = view;
    // The anonymous listener holds target, and the debouncing base drops rapid repeat clicks, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back is wanted only for its click, so no field of the activity receives it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view7f08030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_detail, "method 'onClick'");
    view7f080408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view7f0803ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_card, "method 'onClick'");
    view7f0803e3 = view;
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
    ExpenseActivity target = this.target;
    // A second call lands here because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding these views after unbinding.
    target.recharge_money_et = null;
    target.zan_ban_ll = null;
    target.add_bank_ll = null;
    target.bank_content_tv = null;
    target.pingzhen_iv = null;

    // Removing each listener breaks the link from these views back to the activity through the
    // captured target.
    view7f0802b9.setOnClickListener(null);
    view7f0802b9 = null;
    view7f08030d.setOnClickListener(null);
    view7f08030d = null;
    view7f080408.setOnClickListener(null);
    view7f080408 = null;
    view7f0803ed.setOnClickListener(null);
    view7f0803ed = null;
    view7f0803e3.setOnClickListener(null);
    view7f0803e3 = null;
  }
}
