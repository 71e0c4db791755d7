/*
 * Wires QuestionListActivity's title, list and placeholder views into its fields and sends
 * back-icon clicks to its onClick; unbind undoes this once and throws if called again.
 */
package com.selvaza.headlines_news.ui.activity.social;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class QuestionListActivity_ViewBinding implements Unbinder {
  private QuestionListActivity target;

  /**
   * back_iv has no activity field, so this reference is the only way unbind can remove its
   * listener.
   */
  private View backIvView;

  @UiThread
  public QuestionListActivity_ViewBinding(QuestionListActivity target) {
    // Searches the window's decor view, which needs the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionListActivity_ViewBinding(final QuestionListActivity target, View source) {
    this.target = target;

    View view;
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.qus_rv = Utils.findRequiredViewAsType(source, R.id.qus_rv, "field 'qus_rv'", RecyclerView.class);
    target.zanwu_tv = Utils.findRequiredViewAsType(source, R.id.zanwu_tv, "field 'zanwu_tv'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // Rapid repeat clicks are filtered out before they reach onClick.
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
    QuestionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.qus_rv = null;
    target.zanwu_tv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
