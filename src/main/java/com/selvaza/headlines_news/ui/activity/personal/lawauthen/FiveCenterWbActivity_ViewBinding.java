/*
 * Binds FiveCenterWbActivity's six display views and done_struc_bt to its fields, and sends clicks
 * from done_struc_bt and back_iv to its onClick through debouncing listeners. unbind clears those
 * fields and listeners and throws if it is called a second time.
 */
package com.selvaza.headlines_news.ui.activity.personal.lawauthen;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class FiveCenterWbActivity_ViewBinding implements Unbinder {
  private FiveCenterWbActivity target;

  private View doneStrucBtView;
  private View backIvView;

  @UiThread
  public FiveCenterWbActivity_ViewBinding(FiveCenterWbActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiveCenterWbActivity_ViewBinding(final FiveCenterWbActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; a layout missing one of these ids makes construction throw with the
    // field named in the message.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.pay_tv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'pay_tv'", TextView.class);
    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
    target.sheng_time_tv = Utils.findRequiredViewAsType(source, R.id.sheng_time_tv, "field 'sheng_time_tv'", TextView.class);
    target.five_wb = Utils.findRequiredViewAsType(source, R.id.five_wb, "field 'five_wb'", WebView.class);
    target.five_cd_tv = Utils.findRequiredViewAsType(source, R.id.five_cd_tv, "field 'five_cd_tv'", TextView.class);
    // done_struc_bt is both stored in a field and given a click listener, because the activity
    // changes its text and visibility from the audit status.
    view = Utils.findRequiredView(source, R.id.done_struc_bt, "field 'done_struc_bt' and method 'onClick'");
    target.done_struc_bt = Utils.castView(view, R.id.done_struc_bt, "field 'done_struc_bt'", Button.class);
    doneStrucBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_iv gets a listener but no field, and its click reaches the same onClick, which finishes
    // the activity.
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
    FiveCenterWbActivity target = this.target;
    // The target is read and cleared first, so a repeated unbind fails fast instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.pay_tv = null;
    target.desc_tv = null;
    target.sheng_time_tv = null;
    target.five_wb = null;
    target.five_cd_tv = null;
    target.done_struc_bt = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // activity through the anonymous listeners.
    doneStrucBtView.setOnClickListener(null);
    doneStrucBtView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
