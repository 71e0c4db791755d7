/*
 * Binds FocusListActivity's four view fields from its layout and sends back_iv clicks to the
 * activity's onClick through a debouncing listener. unbind clears those fields and the listener,
 * and throws if it is called a second time.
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

public class FocusListActivity_ViewBinding implements Unbinder {
  private FocusListActivity target;

  /**
   * The only reference to back_iv, kept so unbind can remove its listener.
   */
  private View backIvView;

  @UiThread
  public FocusListActivity_ViewBinding(FocusListActivity target) {
    // Searches the whole decor view, so each required id must exist in the inflated layout, or the
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FocusListActivity_ViewBinding(final FocusListActivity target, View source) {
    this.target = target;

    View view;
    target.tabs_focus_ll = Utils.findRequiredViewAsType(source, R.id.tabs_focus_ll, "field 'tabs_focus_ll'", LinearLayout.class);
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.focus_rv = Utils.findRequiredViewAsType(source, R.id.focus_rv, "field 'focus_rv'", RecyclerView.class);
    target.zan_wu_tv = Utils.findRequiredViewAsType(source, R.id.zan_wu_tv, "field 'zan_wu_tv'", RelativeLayout.class);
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
    FocusListActivity target = this.target;
    // A second unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs_focus_ll = null;
    target.issue_title_tv = null;
    target.focus_rv = null;
    target.zan_wu_tv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
