/*
 * Connects RiskAversionActivity's annotated view fields and its onClick method to the views of a
 * layout. The constructor looks up each required view by id, stores it in the matching field of
 * the target, and gives the three image buttons click listeners that forward to target.onClick.
 * unbind undoes all of this and may run only once.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class RiskAversionActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the bindings as already cleared.
   */
  private RiskAversionActivity target;

  /**
   * These three references are kept separately so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View lawBackIvView;

  private View lawAddIvView;

  private View lawSearchIvView;

  @UiThread
  public RiskAversionActivity_ViewBinding(RiskAversionActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RiskAversionActivity_ViewBinding(final RiskAversionActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, this throws an error whose message names the field and the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.law_back_iv, "field 'law_back_iv' and method 'onClick'");
    target.law_back_iv = Utils.castView(view, R.id.law_back_iv, "field 'law_back_iv'", ImageView.class);
    lawBackIvView = view;
    // The debouncing listener ignores a click that follows another before it has been handled, so
    // a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.law_title_tv = Utils.findRequiredViewAsType(source, R.id.law_title_tv, "field 'law_title_tv'", TextView.class);
    target.risk_aver_rv = Utils.findRequiredViewAsType(source, R.id.risk_aver_rv, "field 'risk_aver_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.law_add_iv, "field 'law_add_iv' and method 'onClick'");
    target.law_add_iv = Utils.castView(view, R.id.law_add_iv, "field 'law_add_iv'", ImageView.class);
    lawAddIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.law_search_iv, "field 'law_search_iv' and method 'onClick'");
    target.law_search_iv = Utils.castView(view, R.id.law_search_iv, "field 'law_search_iv'", ImageView.class);
    lawSearchIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.news_no_rl = Utils.findRequiredViewAsType(source, R.id.news_no_rl, "field 'news_no_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiskAversionActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.law_back_iv = null;
    target.law_title_tv = null;
    target.risk_aver_rv = null;
    target.law_add_iv = null;
    target.law_search_iv = null;
    target.news_no_rl = null;

    // Removing the listeners drops the views' references to the activity through the forwarding
    // callbacks.
    lawBackIvView.setOnClickListener(null);
    lawBackIvView = null;
    lawAddIvView.setOnClickListener(null);
    lawAddIvView = null;
    lawSearchIvView.setOnClickListener(null);
    lawSearchIvView = null;
  }
}
