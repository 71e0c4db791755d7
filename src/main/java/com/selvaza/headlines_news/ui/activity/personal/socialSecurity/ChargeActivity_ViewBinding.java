/*
 * Butter Knife binding for ChargeActivity. The constructor assigns the two input fields from
 * required views and attaches debouncing click listeners to the back, detail and submit views.
 * Each listener forwards to target.onClick. unbind nulls the fields, detaches the listeners, and
 * refuses a second call.
 */
package com.selvaza.headlines_news.ui.activity.personal.socialSecurity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class ChargeActivity_ViewBinding implements Unbinder {
  private ChargeActivity target;

  private View rlBackView;

  private View tvRechargeDetailView;

  private View tvCommitView;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target) {
    // The decor view is the lookup root for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    target.phone_dai_et = Utils.findRequiredViewAsType(source, R.id.phone_dai_et, "field 'phone_dai_et'", EditText.class);
    target.recharge_money_et = Utils.findRequiredViewAsType(source, R.id.recharge_money_et, "field 'recharge_money_et'", EditText.class);
    View view;
    // The three click views are kept only in this binding, never on the activity, so that unbind
    // can detach them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_detail, "method 'onClick'");
    tvRechargeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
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
    ChargeActivity target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_dai_et = null;
    target.recharge_money_et = null;

    // The listeners are removed so that the views no longer reference the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRechargeDetailView.setOnClickListener(null);
    tvRechargeDetailView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
