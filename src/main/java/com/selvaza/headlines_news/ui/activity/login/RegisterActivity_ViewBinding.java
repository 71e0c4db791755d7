/*
 * Connects RegisterActivity's annotated fields to the views in its layout and routes clicks on
 * seven views to its onClick. The constructor looks up each view by id and fails with a message
 * naming the field or method if the view is absent or of the wrong class. It keeps a reference to
 * each clickable view so unbind can detach its listener. unbind reverses all of this and may run
 * only once.
 */
package com.selvaza.headlines_news.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null marks the bindings as already
   * released.
   */
  private RegisterActivity target;

  /**
   * The stored views are held only so unbind can remove their click listeners; xieyiTvView and
   * socialTvView have no matching field in the activity.
   */
  private View backIvView;
  private View getCodeTvView;
  private View eyeIvView;
  private View eyeCloseIvView;
  private View registerBtView;
  private View xieyiTvView;
  private View socialTvView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must be set before
   * this runs or the lookups fail.
   */
  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is not found, naming both
    // the field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and need no stored reference.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.invite_code_et = Utils.findRequiredViewAsType(source, R.id.invite_code_et, "field 'invite_code_et'", EditText.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'onClick'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_iv, "field 'eye_iv' and method 'onClick'");
    target.eye_iv = Utils.castView(view, R.id.eye_iv, "field 'eye_iv'", ImageView.class);
    eyeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pwd_again_et = Utils.findRequiredViewAsType(source, R.id.pwd_again_et, "field 'pwd_again_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.eye_close_iv, "field 'eye_close_iv' and method 'onClick'");
    target.eye_close_iv = Utils.castView(view, R.id.eye_close_iv, "field 'eye_close_iv'", ImageView.class);
    eyeCloseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_bt, "field 'register_bt' and method 'onClick'");
    target.register_bt = Utils.castView(view, R.id.register_bt, "field 'register_bt'", Button.class);
    registerBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two links are bound only for clicks, with no activity field, yet they are still
    // required, so a layout without them makes this constructor throw.
    view = Utils.findRequiredView(source, R.id.xieyi_tv, "method 'onClick'");
    xieyiTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_tv, "method 'onClick'");
    socialTvView = view;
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
    RegisterActivity target = this.target;
    // A second call throws instead of passing silently, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds its views after unbinding.
    target.back_iv = null;
    target.issue_title_tv = null;
    target.invite_code_et = null;
    target.phone_et = null;
    target.get_code_tv = null;
    target.code_et = null;
    target.pwd_et = null;
    target.eye_iv = null;
    target.pwd_again_et = null;
    target.eye_close_iv = null;
    target.register_bt = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener.
    backIvView.setOnClickListener(null);
    backIvView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    eyeIvView.setOnClickListener(null);
    eyeIvView = null;
    eyeCloseIvView.setOnClickListener(null);
    eyeCloseIvView = null;
    registerBtView.setOnClickListener(null);
    registerBtView = null;
    xieyiTvView.setOnClickListener(null);
    xieyiTvView = null;
    socialTvView.setOnClickListener(null);
    socialTvView = null;
  }
}
