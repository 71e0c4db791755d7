/*
 * Sets MyNewsListActivity's four view fields from its layout and routes back_iv clicks to its
 * onClick. unbind reverses this. The one-argument constructor looks inside the activity window's
 * decor view. Any missing id or wrong view type throws during construction, so the layout must
 * contain all of them. unbind may run only once.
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

public class MyNewsListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. Null marks the binding as released.
   */
  private MyNewsListActivity target;

  /**
   * Kept so that unbind can detach the listener.
   */
  private View backIvView;

  @UiThread
  public MyNewsListActivity_ViewBinding(MyNewsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNewsListActivity_ViewBinding(final MyNewsListActivity target, View source) {
    this.target = target;

    target.tabs_news_ll = Utils.findRequiredViewAsType(source, R.id.tabs_news_ll, "field 'tabs_news_ll'", LinearLayout.class);
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.news_list_rv = Utils.findRequiredViewAsType(source, R.id.news_list_rv, "field 'news_list_rv'", RecyclerView.class);
    target.zan_wu_tv = Utils.findRequiredViewAsType(source, R.id.zan_wu_tv, "field 'zan_wu_tv'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // Rapid repeated clicks are debounced before the view reaches onClick.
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
    MyNewsListActivity target = this.target;
    // Calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs_news_ll = null;
    target.issue_title_tv = null;
    target.news_list_rv = null;
    target.zan_wu_tv = null;

    // Detaches the listener so the back view stops referencing the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
