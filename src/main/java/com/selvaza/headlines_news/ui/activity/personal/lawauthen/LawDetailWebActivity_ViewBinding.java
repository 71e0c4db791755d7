/*
 * Butter Knife binding for LawDetailWebActivity. The constructor looks up each required view by
 * id, casts it, and writes it into the activity's fields. It also puts debouncing click listeners
 * on the resubmit button and the back icon, and both listeners forward to target.onClick. unbind
 * reverses all of this, and it may be called only once.
 */
package com.selvaza.headlines_news.ui.activity.personal.lawauthen;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class LawDetailWebActivity_ViewBinding implements Unbinder {
  private LawDetailWebActivity target;

  private View doneStrucBtView;

  private View backIvView;

  @UiThread
  public LawDetailWebActivity_ViewBinding(LawDetailWebActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawDetailWebActivity_ViewBinding(final LawDetailWebActivity target, View source) {
    this.target = target;

    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.pay_tv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'pay_tv'", TextView.class);
    target.desc_tv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'desc_tv'", TextView.class);
    target.sheng_time_tv = Utils.findRequiredViewAsType(source, R.id.sheng_time_tv, "field 'sheng_time_tv'", TextView.class);
    target.five_wb = Utils.findRequiredViewAsType(source, R.id.five_wb, "field 'five_wb'", WebView.class);
    View view;
    // The button is looked up once and used both as a field and as a click target. The description
    // string names both uses for the lookup error message.
    view = Utils.findRequiredView(source, R.id.done_struc_bt, "field 'done_struc_bt' and method 'onClick'");
    target.done_struc_bt = Utils.castView(view, R.id.done_struc_bt, "field 'done_struc_bt'", Button.class);
    doneStrucBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_iv is kept only for its listener and is never assigned to a field on the activity.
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
    LawDetailWebActivity target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.pay_tv = null;
    target.desc_tv = null;
    target.sheng_time_tv = null;
    target.five_wb = null;
    target.done_struc_bt = null;

    // The listeners are cleared so that the views stop holding the activity through the anonymous
    // callbacks.
    doneStrucBtView.setOnClickListener(null);
    doneStrucBtView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
