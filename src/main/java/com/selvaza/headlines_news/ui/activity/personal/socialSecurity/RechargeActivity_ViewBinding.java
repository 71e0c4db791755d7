/*
 * Wires RechargeActivity's layout into its fields through ButterKnife. Taps on three views, the
 * detail link, the commit button and the back container, all go to onViewClicked, which switches
 * on the view id. Each clickable view is held in its own field so that unbind can detach exactly
 * those listeners. unbind works once: it clears the target, nulls the four bound fields and
 * removes the three listeners.
 */
package com.selvaza.headlines_news.ui.activity.personal.socialSecurity;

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

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View view7f080b29;

  private View view7f080831;

  private View view7f080afd;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, which is why findRequiredView is
    // paired with castView here.
    view = Utils.findRequiredView(source, R.id.tv_recharge_detail, "field 'tvRechargeDetail' and method 'onViewClicked'");
    target.tvRechargeDetail = Utils.castView(view, R.id.tv_recharge_detail, "field 'tvRechargeDetail'", TextView.class);
    view7f080b29 = view;
    // A debounced listener drops repeat taps that arrive before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f080afd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recharge_et = Utils.findRequiredViewAsType(source, R.id.recharge_et, "field 'recharge_et'", EditText.class);
    // back_rl has no matching field on the activity, so only its view is stored for unbinding. The
    // lookup still throws if the id is absent.
    view = Utils.findRequiredView(source, R.id.back_rl, "method 'onViewClicked'");
    view7f080831 = view;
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
    RechargeActivity target = this.target;
    // A repeated unbind fails here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRechargeDetail = null;
    target.llTitle = null;
    target.tvCommit = null;
    target.recharge_et = null;

    // Detaching each listener releases its anonymous class's reference to the activity.
    view7f080b29.setOnClickListener(null);
    view7f080b29 = null;
    view7f080afd.setOnClickListener(null);
    view7f080afd = null;
    view7f080831.setOnClickListener(null);
    view7f080831 = null;
  }
}
