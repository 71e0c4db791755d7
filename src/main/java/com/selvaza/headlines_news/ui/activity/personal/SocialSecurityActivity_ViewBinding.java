/*
 * Connects SocialSecurityActivity to its layout: thirteen views are looked up and stored in the
 * activity's fields, and eight views get click listeners that all call onViewClicked(View). Each
 * clicked view is also held here so unbind can remove its listener. unbind clears the activity's
 * fields and the target, and a second call throws.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.github.iron.chart.dashboard.DashboardView2;
import com.selvaza.headlines_news.R;

public class SocialSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SocialSecurityActivity target;

  /**
   * This field and the seven below each hold one clicked view, so unbind can remove its listener.
   * They are filled only in the two-argument constructor.
   */
  private View view7f0906a8;

  private View view7f0906a4;

  private View view7f0906a0;

  private View view7f090699;

  private View view7f0906b8;

  private View view7f0906ab;

  private View view7f090166;

  private View view7f0906a3;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups fail.
   */
  @UiThread
  public SocialSecurityActivity_ViewBinding(SocialSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view, or one of the wrong type, throws IllegalStateException, and the quoted
   * description names the field or method in the message.
   */
  @UiThread
  public SocialSecurityActivity_ViewBinding(final SocialSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // Views with both a field and a click handler are found once, cast to the field type, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view7f0906a8 = view;
    // The debouncing base class suppresses rapid repeated clicks. onViewClicked receives the view
    // itself and dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "field 'tvWithdrawal' and method 'onViewClicked'");
    target.tvWithdrawal = Utils.castView(view, R.id.tv_withdrawal, "field 'tvWithdrawal'", TextView.class);
    view7f0906b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'tvReview' and method 'onViewClicked'");
    target.tvReview = Utils.castView(view, R.id.tv_review, "field 'tvReview'", TextView.class);
    view7f0906ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge' and method 'onViewClicked'");
    target.tvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    view7f0906a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'tvCharge' and method 'onViewClicked'");
    target.tvCharge = Utils.castView(view, R.id.tv_charge, "field 'tvCharge'", TextView.class);
    view7f0906a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_increase, "field 'tvIncrease' and method 'onViewClicked'");
    target.tvIncrease = Utils.castView(view, R.id.tv_increase, "field 'tvIncrease'", TextView.class);
    view7f090699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    view7f0906a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // credit_dv and scrollView are written by the activity's onSuccess when the award result
    // arrives.
    target.credit_dv = Utils.findRequiredViewAsType(source, R.id.credit_dv, "field 'credit_dv'", DashboardView2.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_social, "field 'scrollView'", ScrollView.class);
    // back_rl is only clickable and gets no field; onViewClicked finishes the activity for it.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    view7f090166 = view;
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
    SocialSecurityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so it no longer holds them once unbound.
    target.llTitle = null;
    target.rlInfo = null;
    target.tabLayout = null;
    target.pager = null;
    target.tvRule = null;
    target.tvWithdrawal = null;
    target.tvReview = null;
    target.tvRecharge = null;
    target.tvCharge = null;
    target.tvIncrease = null;
    target.tvExchange = null;
    target.credit_dv = null;
    target.scrollView = null;

    // Detaches each listener before dropping the reference. The anonymous listeners capture the
    // activity, so leaving them attached would keep it reachable through its views.
    view7f0906a8.setOnClickListener(null);
    view7f0906a8 = null;
    view7f0906b8.setOnClickListener(null);
    view7f0906b8 = null;
    view7f0906ab.setOnClickListener(null);
    view7f0906ab = null;
    view7f0906a4.setOnClickListener(null);
    view7f0906a4 = null;
    view7f0906a0.setOnClickListener(null);
    view7f0906a0 = null;
    view7f090699.setOnClickListener(null);
    view7f090699 = null;
    view7f0906a3.setOnClickListener(null);
    view7f0906a3 = null;
    view7f090166.setOnClickListener(null);
    view7f090166 = null;
  }
}
