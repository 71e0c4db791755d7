/*
 * Stores IncreaseActivity's phone and amount inputs in its fields, looked up in one source view
 * tree, and gives each of three clickable views its own debouncing listener that calls the
 * activity's onClick(View). rlBackView, tvRechargeDetailView and tvCommitView keep those views so
 * unbind() can detach the listeners; unbind() throws if called a second time.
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

/**
 * Binds the phone and amount inputs and routes rl_back, tv_recharge_detail and tv_commit clicks
 * to IncreaseActivity.onClick; unbind() undoes both.
 */
public class IncreaseActivity_ViewBinding implements Unbinder {
  private IncreaseActivity target;

  private View rlBackView;

  private View tvRechargeDetailView;

  private View tvCommitView;

  @UiThread
  public IncreaseActivity_ViewBinding(IncreaseActivity target) {
    // The decor view is the whole window's tree, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncreaseActivity_ViewBinding(final IncreaseActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the quoted field, if the id is absent or the view is not an
    // EditText.
    target.phone_dai_et = Utils.findRequiredViewAsType(source, R.id.phone_dai_et, "field 'phone_dai_et'", EditText.class);
    target.recharge_money_et = Utils.findRequiredViewAsType(source, R.id.recharge_money_et, "field 'recharge_money_et'", EditText.class);
    View view;
    // The back view is bound only for its click; no field of the activity is set for it.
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
    IncreaseActivity target = this.target;
    // target is null only after an earlier unbind(), so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_dai_et = null;
    target.recharge_money_et = null;

    // Removing the listeners drops the captured target, so these views no longer reach the
    // activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRechargeDetailView.setOnClickListener(null);
    tvRechargeDetailView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
