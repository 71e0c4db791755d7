/*
 * Binds the views of MyVideoListActivity from a root view into its fields and routes clicks on
 * back_iv to the activity's onClick through a debouncing listener. Every lookup is required, so
 * the layout must already be in place. unbind reverses the binding by clearing the fields and the
 * click listener, and may run only once.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class MyVideoListActivity_ViewBinding implements Unbinder {
  private MyVideoListActivity target;

  private View view7f08006f;

  @UiThread
  public MyVideoListActivity_ViewBinding(MyVideoListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoListActivity_ViewBinding(final MyVideoListActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type, naming
    // the field in the message.
    target.video_rv = Utils.findRequiredViewAsType(source, R.id.video_rv, "field 'video_rv'", RecyclerView.class);
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.tabs_video_ll = Utils.findRequiredViewAsType(source, R.id.tabs_video_ll, "field 'tabs_video_ll'", LinearLayout.class);
    target.zanwu_tv = Utils.findRequiredViewAsType(source, R.id.zanwu_tv, "field 'zanwu_tv'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    // The back view is kept so unbind can remove its listener later.
    view7f08006f = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoListActivity target = this.target;
    // A second unbind finds target null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_rv = null;
    target.issue_title_tv = null;
    target.tabs_video_ll = null;
    target.zanwu_tv = null;

    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
  }
}
