/*
 * Connects ChoiceCardActivity to its layout. It assigns the title view and registers a debounced
 * click listener on each of five clickable views: the back button and the four option rows. Each
 * listener forwards the tapped view to the activity's onClick. Every clickable view is kept in its
 * own field so unbind can later remove its listener. unbind clears the activity's title field,
 * removes each listener and drops the stored references.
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

public class ChoiceCardActivity_ViewBinding implements Unbinder {
  private ChoiceCardActivity target;

  private View backIvView;
  private View governmentLlView;
  private View enterpriseLlView;
  private View propagandaLlView;
  private View publicstLlView;

  @UiThread
  public ChoiceCardActivity_ViewBinding(ChoiceCardActivity target) {
    // Binds against the decor view, so this must run after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceCardActivity_ViewBinding(final ChoiceCardActivity target, View source) {
    this.target = target;

    View view;
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    // A missing id throws at bind time, and the given description names the method the view was
    // needed for.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on one row
    // does not start its screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.government_ll, "method 'onClick'");
    governmentLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enterprise_ll, "method 'onClick'");
    enterpriseLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.propaganda_ll, "method 'onClick'");
    propagandaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publicst_ll, "method 'onClick'");
    publicstLlView = view;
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
    ChoiceCardActivity target = this.target;
    // The guard makes a repeated unbind throw. target is nulled before the views are cleared, so
    // the guard holds for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    governmentLlView.setOnClickListener(null);
    governmentLlView = null;
    enterpriseLlView.setOnClickListener(null);
    enterpriseLlView = null;
    propagandaLlView.setOnClickListener(null);
    propagandaLlView = null;
    publicstLlView.setOnClickListener(null);
    publicstLlView = null;
  }
}
