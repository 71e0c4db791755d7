/*
 * Connects WithdrawalActivity's view fields and click handler to a layout. The constructor finds
 * each required view under the given root and casts it to its field's type. For each of the five
 * clickable views it sets a DebouncingOnClickListener that forwards to onViewClicked, and it keeps
 * those views in fields. unbind uses those fields to detach the listeners, clears every reference,
 * and can run only once.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * One field per clickable view, held only so that unbind can remove that view's listener.
   */
  private View view7f080413;

  private View view7f0803e4;

  private View view7f0803e5;

  private View view7f0803ed;

  private View view7f080070;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message. castView does the same for a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal_detail, "field 'tvWithdrawalDetail' and method 'onViewClicked'");
    target.tvWithdrawalDetail = Utils.castView(view, R.id.tv_withdrawal_detail, "field 'tvWithdrawalDetail'", TextView.class);
    view7f080413 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.zan_ban_ll = Utils.findRequiredViewAsType(source, R.id.zan_ban_ll, "field 'zan_ban_ll'", LinearLayout.class);
    target.add_bank_ll = Utils.findRequiredViewAsType(source, R.id.add_bank_ll, "field 'add_bank_ll'", LinearLayout.class);
    // line_vs is stored as a plain View, so no cast is needed.
    target.line_vs = Utils.findRequiredView(source, R.id.line_vs, "field 'line_vs'");
    view = Utils.findRequiredView(source, R.id.tv_add_card, "field 'tvAddCard' and method 'onViewClicked'");
    target.tvAddCard = Utils.castView(view, R.id.tv_add_card, "field 'tvAddCard'", TextView.class);
    view7f0803e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal' and method 'onViewClicked'");
    target.tvAllWithdrawal = Utils.castView(view, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal'", TextView.class);
    view7f0803e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bank_content_tv = Utils.findRequiredViewAsType(source, R.id.bank_content_tv, "field 'bank_content_tv'", TextView.class);
    target.balance_et = Utils.findRequiredViewAsType(source, R.id.balance_et, "field 'balance_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f0803ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // back_rl has no field in the activity. It is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    view7f080070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawalDetail = null;
    target.llTitle = null;
    target.zan_ban_ll = null;
    target.add_bank_ll = null;
    target.line_vs = null;
    target.tvAddCard = null;
    target.tvAllWithdrawal = null;
    target.bank_content_tv = null;
    target.balance_et = null;
    target.tvCommit = null;

    // Removing the listeners stops these views from keeping the activity reachable through them.
    view7f080413.setOnClickListener(null);
    view7f080413 = null;
    view7f0803e4.setOnClickListener(null);
    view7f0803e4 = null;
    view7f0803e5.setOnClickListener(null);
    view7f0803e5 = null;
    view7f0803ed.setOnClickListener(null);
    view7f0803ed = null;
    view7f080070.setOnClickListener(null);
    view7f080070 = null;
  }
}
