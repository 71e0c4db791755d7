package com.selvaza.headlines_news.ui.activity.personal;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

/**
 * Binds invitation_wb into InvitationActivity's field under the given root, throwing if the layout
 * lacks it or the view is not a WebView. unbind clears target before the field, so a second unbind
 * throws.
 */
public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target, View source) {
    this.target = target;

    target.invitation_wb = Utils.findRequiredViewAsType(source, R.id.invitation_wb, "field 'invitation_wb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invitation_wb = null;
  }
}
