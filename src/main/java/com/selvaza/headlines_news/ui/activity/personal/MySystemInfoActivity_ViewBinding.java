/*
 * Connects MySystemInfoActivity's seven annotated TextView fields and its back-button handler to
 * the layout's views. The two-argument constructor looks up each required view under the given
 * root and routes back-button clicks to the activity's onClick through a debouncing listener. The
 * one-argument form takes the window's decor view as that root, so it needs the content view to be
 * set first. unbind nulls each field and removes the click listener, and a second call throws.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class MySystemInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; while it is null, further unbind calls fail with IllegalStateException.
   */
  private MySystemInfoActivity target;

  /**
   * Holds the back button so unbind can detach the listener set on it.
   */
  private View view2131230831;

  @UiThread
  public MySystemInfoActivity_ViewBinding(MySystemInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySystemInfoActivity_ViewBinding(final MySystemInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, and the quoted text names
    // the field.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.system_tv = Utils.findRequiredViewAsType(source, R.id.system_tv, "field 'system_tv'", TextView.class);
    target.system_time_tv = Utils.findRequiredViewAsType(source, R.id.system_time_tv, "field 'system_time_tv'", TextView.class);
    target.content_system_tv = Utils.findRequiredViewAsType(source, R.id.content_system_tv, "field 'content_system_tv'", TextView.class);
    target.audit_tv = Utils.findRequiredViewAsType(source, R.id.audit_tv, "field 'audit_tv'", TextView.class);
    target.audit_time_tv = Utils.findRequiredViewAsType(source, R.id.audit_time_tv, "field 'audit_time_tv'", TextView.class);
    target.audit_content_tv = Utils.findRequiredViewAsType(source, R.id.audit_content_tv, "field 'audit_content_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230831 = view;
    // Repeat clicks in quick succession are dropped before they reach onClick.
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
    MySystemInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.system_tv = null;
    target.system_time_tv = null;
    target.content_system_tv = null;
    target.audit_tv = null;
    target.audit_time_tv = null;
    target.audit_content_tv = null;

    // Detaching the listener releases its reference to the activity.
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
  }
}
