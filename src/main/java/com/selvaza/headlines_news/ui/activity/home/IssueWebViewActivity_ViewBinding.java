/*
 * Connects an IssueWebViewActivity to its layout. The constructor finds two views by id and writes
 * them into the activity's fields, then puts a click listener on the back image. It keeps the
 * activity and that image so unbind() can clear the fields and detach the listener. The binding
 * can be cleared only once, because a second unbind() throws.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

/**
 * Binds the title and the editor WebView and routes back_iv clicks to IssueWebViewActivity's
 * onClick; unbind() undoes both.
 */
public class IssueWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value marks the binding as already
   * cleared.
   */
  private IssueWebViewActivity target;

  private View backIvView;

  @UiThread
  public IssueWebViewActivity_ViewBinding(IssueWebViewActivity target) {
    // Ids are looked up under the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueWebViewActivity_ViewBinding(final IssueWebViewActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails here at bind time if the id is absent or the view has another type,
    // rather than failing later in the activity.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.issue_wb = Utils.findRequiredViewAsType(source, R.id.issue_wb, "field 'issue_wb'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // The debouncing listener forwards one tap of a quick double tap, so onClick is not run twice
    // for it.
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
    IssueWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.issue_wb = null;

    // Detaching the listener drops the view's path through it back to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
