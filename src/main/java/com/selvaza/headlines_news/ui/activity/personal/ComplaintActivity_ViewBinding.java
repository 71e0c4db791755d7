/*
 * Attaches ComplaintActivity's title and text field from the layout. It sets debounced click
 * listeners on the back and submit views, each forwarding to the activity's onClick. unbind undoes
 * all of this.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View backIvView;
  private View complaintCommitTvView;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // The decor view is the lookup root, so binding needs the content view already in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    // complaint_et must be an EditText in the layout, or binding throws.
    target.complaint_et = Utils.findRequiredViewAsType(source, R.id.complaint_et, "field 'complaint_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_commit_tv, "method 'onClick'");
    complaintCommitTvView = view;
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
    // The local copy lets the guard and the clearing use one reference. A second unbind finds
    // target null and throws.
    ComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.complaint_et = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    complaintCommitTvView.setOnClickListener(null);
    complaintCommitTvView = null;
  }
}
