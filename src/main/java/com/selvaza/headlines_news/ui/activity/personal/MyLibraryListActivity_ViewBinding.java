/*
 * Sets MyLibraryListActivity's view fields from its layout and sends back_iv clicks to its
 * onClick. unbind undoes this. The one-argument constructor searches the activity window's decor
 * view. Each lookup throws if its id is missing or the view has the wrong type, so the layout must
 * contain all five field views and back_iv. A binding can be unbound only once.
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

public class MyLibraryListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private MyLibraryListActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View backIvView;

  @UiThread
  public MyLibraryListActivity_ViewBinding(MyLibraryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLibraryListActivity_ViewBinding(final MyLibraryListActivity target, View source) {
    this.target = target;

    target.tabs_news_ll = Utils.findRequiredViewAsType(source, R.id.tabs_news_ll, "field 'tabs_news_ll'", LinearLayout.class);
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.news_list_rv = Utils.findRequiredViewAsType(source, R.id.news_list_rv, "field 'news_list_rv'", RecyclerView.class);
    target.zan_wu_tv = Utils.findRequiredViewAsType(source, R.id.zan_wu_tv, "field 'zan_wu_tv'", RelativeLayout.class);
    target.conten_tv = Utils.findRequiredViewAsType(source, R.id.conten_tv, "field 'conten_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding the view to
    // the activity's onClick.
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
    MyLibraryListActivity target = this.target;
    // A second unbind call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs_news_ll = null;
    target.issue_title_tv = null;
    target.news_list_rv = null;
    target.zan_wu_tv = null;
    target.conten_tv = null;

    // Removes the listener so the back view no longer holds the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
