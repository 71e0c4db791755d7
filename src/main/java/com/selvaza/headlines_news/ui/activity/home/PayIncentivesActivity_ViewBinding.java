/*
 * Binds PayIncentivesActivity's views and clicks, and undoes it again. The constructor finds each
 * view by id under the root, sets the activity's typed fields, and sends six views' clicks to the
 * activity's onClick; four of those (alipay_ll, wechat_pay_ll, other_pay_ll, now_pay_bt) are bound
 * only for clicks and never stored on the activity. unbind clears the activity's fields, then
 * removes the listeners through the views kept here.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class PayIncentivesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private PayIncentivesActivity target;

  /**
   * Each viewXXXX field keeps a view with a listener so unbind can detach it; four of these views
   * have no activity field to reach them through.
   */
  private View view7f0900c7;

  private View view7f0905db;

  private View view7f090086;

  private View view7f090398;

  private View view7f0902d6;

  private View view7f0901a4;

  @UiThread
  public PayIncentivesActivity_ViewBinding(PayIncentivesActivity target) {
    // The decor view is the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayIncentivesActivity_ViewBinding(final PayIncentivesActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if back_iv is absent; castView throws if it is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view7f0900c7 = view;
    // Debounced: a tap arriving before the main thread's next pass after another bound click is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are read and updated by the activity but take no clicks, so they have no
    // viewXXXX field.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.total_money_tv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'total_money_tv'", TextView.class);
    target.social_choice_iv = Utils.findRequiredViewAsType(source, R.id.social_choice_iv, "field 'social_choice_iv'", ImageView.class);
    target.dikou_tv = Utils.findRequiredViewAsType(source, R.id.dikou_tv, "field 'dikou_tv'", TextView.class);
    target.alipay_iv = Utils.findRequiredViewAsType(source, R.id.alipay_iv, "field 'alipay_iv'", ImageView.class);
    target.wechat_iv = Utils.findRequiredViewAsType(source, R.id.wechat_iv, "field 'wechat_iv'", ImageView.class);
    target.other_iv = Utils.findRequiredViewAsType(source, R.id.other_iv, "field 'other_iv'", ImageView.class);
    // The balance row is both a field, because initData hides it, and a click target.
    view = Utils.findRequiredView(source, R.id.social_money_ll, "field 'social_money_ll' and method 'onClick'");
    target.social_money_ll = Utils.castView(view, R.id.social_money_ll, "field 'social_money_ll'", LinearLayout.class);
    view7f0905db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pingtai_tv = Utils.findRequiredViewAsType(source, R.id.pingtai_tv, "field 'pingtai_tv'", TextView.class);
    // The option rows take clicks only; the activity marks the matching _iv icons instead of
    // touching these rows.
    view = Utils.findRequiredView(source, R.id.alipay_ll, "method 'onClick'");
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_pay_ll, "method 'onClick'");
    view7f090398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.other_pay_ll, "method 'onClick'");
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button sends its click to onClick, which dispatches on the stored type.
    view = Utils.findRequiredView(source, R.id.now_pay_bt, "method 'onClick'");
    view7f0901a4 = view;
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
    PayIncentivesActivity target = this.target;
    // Guards against a second unbind on the same object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields keeps the activity from holding views of a torn-down layout.
    target.back_iv = null;
    target.issue_title_tv = null;
    target.total_money_tv = null;
    target.social_choice_iv = null;
    target.dikou_tv = null;
    target.alipay_iv = null;
    target.wechat_iv = null;
    target.other_iv = null;
    target.social_money_ll = null;
    target.pingtai_tv = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f0905db.setOnClickListener(null);
    view7f0905db = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0901a4.setOnClickListener(null);
    view7f0901a4 = null;
  }
}
