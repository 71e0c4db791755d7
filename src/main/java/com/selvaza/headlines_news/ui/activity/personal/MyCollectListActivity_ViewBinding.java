/*
 * Binds MyCollectListActivity's title, tab row, list and placeholder views from a root view and
 * sends clicks on the back image to the activity's onClick. unbind reverses both steps. Only the
 * back image gets a click listener here.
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

public class MyCollectListActivity_ViewBinding implements Unbinder {
  private MyCollectListActivity target;

  private View view7f08006f;

  @UiThread
  public MyCollectListActivity_ViewBinding(MyCollectListActivity target) {
    // Uses the activity's whole window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectListActivity_ViewBinding(final MyCollectListActivity target, View source) {
    this.target = target;

    View view;
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    // Each lookup is required and typed, so a missing id or a view of another class throws here
    // with the field named in the message.
    target.tabs_collect_ll = Utils.findRequiredViewAsType(source, R.id.tabs_collect_ll, "field 'tabs_collect_ll'", LinearLayout.class);
    target.collect_list_rv = Utils.findRequiredViewAsType(source, R.id.collect_list_rv, "field 'collect_list_rv'", RecyclerView.class);
    target.zan_wu_tv = Utils.findRequiredViewAsType(source, R.id.zan_wu_tv, "field 'zan_wu_tv'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    // Held only so unbind can detach its listener.
    view7f08006f = view;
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
    MyCollectListActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later use of them in the activity throws
    // NullPointerException.
    target.issue_title_tv = null;
    target.tabs_collect_ll = null;
    target.collect_list_rv = null;
    target.zan_wu_tv = null;

    // Removing the listener means the back view no longer calls into the released activity.
    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
  }
}
