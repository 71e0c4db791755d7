/*
 * Binds CreditActivity's title view and one debounced click listener on the back button that calls
 * the activity's onClick. unbind clears the title field, removes that listener and drops the
 * stored view, and refuses to run twice.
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

public class CreditActivity_ViewBinding implements Unbinder {
  private CreditActivity target;

  private View backIvView;

  @UiThread
  public CreditActivity_ViewBinding(CreditActivity target) {
    // Looks views up from the decor view, which holds the content the activity set earlier.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditActivity_ViewBinding(final CreditActivity target, View source) {
    this.target = target;

    View view;
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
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
    CreditActivity target = this.target;
    // Guards against a repeat call, because target is already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
