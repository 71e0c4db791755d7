/*
 * Wires PropagandaActivity to its layout: the constructor looks up each view by id, stores the
 * ones that have fields, and points every clickable view's listener at the activity's single
 * onClick. unbind reverses this in one pass, clearing the activity's fields and detaching
 * listeners. It may run only once per binding, because target is cleared to mark it done.
 */
package com.selvaza.headlines_news.ui.activity.personal;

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

/**
 * Holds its own references to clickable views so unbind can detach their listeners, including
 * views with no field in the activity.
 */
public class PropagandaActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind sees this and throws.
   */
  private PropagandaActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View shenfen_iv;

  private View shenfen_fan_iv;

  private View mPortraitIv;

  private View back_iv;

  private View sex_ll;

  private View area_ll;

  private View apply_up_tv;

  private View card_vilad_ll;

  @UiThread
  public PropagandaActivity_ViewBinding(PropagandaActivity target) {
    // Binding against the window's decor view lets lookups reach every view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropagandaActivity_ViewBinding(final PropagandaActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type makes this lookup throw, with the quoted
    // description naming the field.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.user_name_et = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'user_name_et'", EditText.class);
    target.adress_name_et = Utils.findRequiredViewAsType(source, R.id.adress_name_et, "field 'adress_name_et'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.tv_code_time = Utils.findRequiredViewAsType(source, R.id.tv_code_time, "field 'tv_code_time'", TextView.class);
    target.gender_name_tv = Utils.findRequiredViewAsType(source, R.id.gender_name_tv, "field 'gender_name_tv'", TextView.class);
    // One lookup serves both the field and the click handler, so the error description names both.
    view = Utils.findRequiredView(source, R.id.shenfen_zhen_iv, "field 'shenfen_iv' and method 'onClick'");
    target.shenfen_iv = Utils.castView(view, R.id.shenfen_zhen_iv, "field 'shenfen_iv'", ImageView.class);
    shenfen_iv = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, then
    // forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfen_fan_iv, "field 'shenfen_fan_iv' and method 'onClick'");
    target.shenfen_fan_iv = Utils.castView(view, R.id.shenfen_fan_iv, "field 'shenfen_fan_iv'", ImageView.class);
    shenfen_fan_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.portrait_iv, "field 'mPortraitIv' and method 'onClick'");
    target.mPortraitIv = Utils.castView(view, R.id.portrait_iv, "field 'mPortraitIv'", ImageView.class);
    mPortraitIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.area_name_tv = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'area_name_tv'", TextView.class);
    // These views only need click handling, so they get no activity field, only a local reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    back_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_ll, "method 'onClick'");
    sex_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_ll, "method 'onClick'");
    area_ll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_up_tv, "method 'onClick'");
    apply_up_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_vilad_ll, "method 'onClick'");
    card_vilad_ll = view;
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
    PropagandaActivity target = this.target;
    // Clearing target first makes the binding single-use; unbind on an already cleared binding
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.issue_title_tv = null;
    target.user_name_et = null;
    target.adress_name_et = null;
    target.edit_phone = null;
    target.edit_code = null;
    target.tv_code_time = null;
    target.gender_name_tv = null;
    target.shenfen_iv = null;
    target.shenfen_fan_iv = null;
    target.mPortraitIv = null;
    target.area_name_tv = null;

    // Each listener is detached before its reference is dropped, so the views no longer call into
    // the activity.
    shenfen_iv.setOnClickListener(null);
    shenfen_iv = null;
    shenfen_fan_iv.setOnClickListener(null);
    shenfen_fan_iv = null;
    mPortraitIv.setOnClickListener(null);
    mPortraitIv = null;
    back_iv.setOnClickListener(null);
    back_iv = null;
    sex_ll.setOnClickListener(null);
    sex_ll = null;
    area_ll.setOnClickListener(null);
    area_ll = null;
    apply_up_tv.setOnClickListener(null);
    apply_up_tv = null;
    card_vilad_ll.setOnClickListener(null);
    card_vilad_ll = null;
  }
}
