/*
 * Fills MyInfoDetailActivity's six view fields from a root view and sends clicks on the back image
 * to the activity's onClick. unbind sets those fields to null and detaches the listener. The
 * one-argument constructor searches the activity's window decor view.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class MyInfoDetailActivity_ViewBinding implements Unbinder {
  private MyInfoDetailActivity target;

  private View view7f08006f;

  @UiThread
  public MyInfoDetailActivity_ViewBinding(MyInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoDetailActivity_ViewBinding(final MyInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed, so a missing id or a view of another class throws from
    // the constructor with the field named in the message.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.pay_tv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'pay_tv'", TextView.class);
    target.info_title_tv = Utils.findRequiredViewAsType(source, R.id.info_title_tv, "field 'info_title_tv'", TextView.class);
    target.detail_create_time_tv = Utils.findRequiredViewAsType(source, R.id.detail_create_time_tv, "field 'detail_create_time_tv'", TextView.class);
    target.detail_content_tv = Utils.findRequiredViewAsType(source, R.id.detail_content_tv, "field 'detail_content_tv'", TextView.class);
    target.detail_iv = Utils.findRequiredViewAsType(source, R.id.detail_iv, "field 'detail_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    // The back view is held only so unbind can remove its listener.
    view7f08006f = view;
    // The debouncing listener filters rapid repeat taps before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoDetailActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these fields in the activity throws NullPointerException.
    target.issue_title_tv = null;
    target.pay_tv = null;
    target.info_title_tv = null;
    target.detail_create_time_tv = null;
    target.detail_content_tv = null;
    target.detail_iv = null;

    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
  }
}
