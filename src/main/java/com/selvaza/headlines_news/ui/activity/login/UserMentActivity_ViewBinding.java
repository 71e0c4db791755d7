/*
 * Binds UserMentActivity's title text and WebView fields by id and sends clicks on the back icon
 * to its onClick. unbind clears the fields, detaches that listener and throws if called twice.
 */
package com.selvaza.headlines_news.ui.activity.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class UserMentActivity_ViewBinding implements Unbinder {
  private UserMentActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for the back icon.
   */
  private View backIvView;

  @UiThread
  public UserMentActivity_ViewBinding(UserMentActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserMentActivity_ViewBinding(final UserMentActivity target, View source) {
    this.target = target;

    View view;
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.user_ment_wv = Utils.findRequiredViewAsType(source, R.id.user_ment_wv, "field 'user_ment_wv'", WebView.class);
    // A required view: a layout without back_iv makes the constructor throw, even though only its
    // click is used.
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
    UserMentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.user_ment_wv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
