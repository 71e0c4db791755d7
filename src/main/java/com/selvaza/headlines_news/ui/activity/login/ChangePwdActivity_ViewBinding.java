/*
 * Connects ChangePwdActivity to its layout. The constructor looks up each view by id in source and
 * stores it in the matching activity field. It also gives the two eye icons, the back icon and the
 * change-password button a listener that forwards taps to target.onClick. unbind reverses this by
 * nulling the fields and removing the listeners, and it may run only once per binding.
 */
package com.selvaza.headlines_news.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Held only so unbind can remove the listeners; back_iv and change_pwd_bt have no field in the
   * activity, so these are the only references to them.
   */
  private View eyeIvView;
  private View eyeCloseIvView;
  private View backIvView;
  private View changePwdBtView;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // With no explicit root, the window's decor view is searched, so the ids must be in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.old_pwd_et = Utils.findRequiredViewAsType(source, R.id.old_pwd_et, "field 'old_pwd_et'", EditText.class);
    target.new_pwd_et = Utils.findRequiredViewAsType(source, R.id.new_pwd_et, "field 'new_pwd_et'", EditText.class);
    // findRequiredView throws IllegalStateException if the id is absent, and the message names the
    // quoted field or method; castView throws when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eye_iv' and method 'onClick'");
    target.eye_iv = Utils.castView(view, R.id.eye_iv, "field 'eye_iv'", ImageView.class);
    eyeIvView = view;
    // DebouncingOnClickListener drops taps until the main thread's next turn after an accepted
    // one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.new_pwd_again_et = Utils.findRequiredViewAsType(source, R.id.new_pwd_again_et, "field 'new_pwd_again_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_close_iv, "field 'eye_close_iv' and method 'onClick'");
    target.eye_close_iv = Utils.castView(view, R.id.eye_close_iv, "field 'eye_close_iv'", ImageView.class);
    eyeCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_pwd_bt, "method 'onClick'");
    changePwdBtView = view;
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
    ChangePwdActivity target = this.target;
    // A second call fails here instead of running on into the views that the first call already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.old_pwd_et = null;
    target.new_pwd_et = null;
    target.eye_iv = null;
    target.new_pwd_again_et = null;
    target.eye_close_iv = null;

    eyeIvView.setOnClickListener(null);
    eyeIvView = null;
    eyeCloseIvView.setOnClickListener(null);
    eyeCloseIvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    changePwdBtView.setOnClickListener(null);
    changePwdBtView = null;
  }
}
