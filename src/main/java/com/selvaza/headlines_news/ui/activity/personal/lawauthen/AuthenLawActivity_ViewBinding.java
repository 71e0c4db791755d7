/*
 * Connects AuthenLawActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each view by id and routes clicks on the back, area and submit views to
 * target.onClick; unbind clears all of it.
 */
package com.selvaza.headlines_news.ui.activity.personal.lawauthen;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

/**
 * 律师认证
 */
public class AuthenLawActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, whose null check makes a second unbind throw.
   */
  private AuthenLawActivity target;

  /**
   * Kept only so that unbind can remove the listeners set in the constructor.
   */
  private View backIvView;
  private View areaLlView;
  private View upApplyBtView;

  @UiThread
  public AuthenLawActivity_ViewBinding(AuthenLawActivity target) {
    // Without an explicit root, lookups run against the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenLawActivity_ViewBinding(final AuthenLawActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type. A layout mismatch therefore shows up at bind time.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.pic_txt_et = Utils.findRequiredViewAsType(source, R.id.pic_txt_et, "field 'pic_txt_et'", EditText.class);
    target.zhuan_jia_et = Utils.findRequiredViewAsType(source, R.id.zhuan_jia_et, "field 'zhuan_jia_et'", EditText.class);
    target.servive_jia_et = Utils.findRequiredViewAsType(source, R.id.servive_jia_et, "field 'servive_jia_et'", EditText.class);
    target.dingjin_jia_et = Utils.findRequiredViewAsType(source, R.id.dingjin_jia_et, "field 'dingjin_jia_et'", EditText.class);
    target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", EditText.class);
    target.choice_pl_tv = Utils.findRequiredViewAsType(source, R.id.choice_pl_tv, "field 'choice_pl_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has accepted, so a
    // quick double tap on submit yields a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_ll, "method 'onClick'");
    areaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_apply_bt, "method 'onClick'");
    upApplyBtView = view;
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
    AuthenLawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's hold on these views after unbinding.
    target.issue_title_tv = null;
    target.pic_txt_et = null;
    target.zhuan_jia_et = null;
    target.servive_jia_et = null;
    target.dingjin_jia_et = null;
    target.email_et = null;
    target.choice_pl_tv = null;

    // Removing the listeners means the views no longer reference the target once unbound.
    backIvView.setOnClickListener(null);
    backIvView = null;
    areaLlView.setOnClickListener(null);
    areaLlView = null;
    upApplyBtView.setOnClickListener(null);
    upApplyBtView = null;
  }
}
