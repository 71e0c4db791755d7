/*
 * Connects GaiBlindActivity to its layout by filling its four view fields from source and sending
 * taps on get_code_tv, back_iv and blind_bt to target.onClick. unbind clears the fields and
 * listeners and may run only once.
 */
package com.selvaza.headlines_news.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class GaiBlindActivity_ViewBinding implements Unbinder {
  private GaiBlindActivity target;

  /**
   * Kept so unbind can detach the listeners; back_iv and blind_bt are reachable only through
   * these.
   */
  private View getCodeTvView;
  private View backIvView;
  private View blindBtView;

  @UiThread
  public GaiBlindActivity_ViewBinding(GaiBlindActivity target) {
    // Searches the window's decor view, which is where BaseActivity's setContentView placed the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GaiBlindActivity_ViewBinding(final GaiBlindActivity target, View source) {
    this.target = target;

    View view;
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    // get_code_tv is both a field and a click target, so one lookup serves both; a missing id
    // throws IllegalStateException naming the field and the method.
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'onClick'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    getCodeTvView = view;
    // Debounced, so further taps are dropped until the main thread's next turn and a double tap
    // does not send the code request twice.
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
    view = Utils.findRequiredView(source, R.id.blind_bt, "method 'onClick'");
    blindBtView = view;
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
    GaiBlindActivity target = this.target;
    // A repeated unbind fails here rather than on the views that were already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.phone_et = null;
    target.code_et = null;
    target.get_code_tv = null;

    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    blindBtView.setOnClickListener(null);
    blindBtView = null;
  }
}
