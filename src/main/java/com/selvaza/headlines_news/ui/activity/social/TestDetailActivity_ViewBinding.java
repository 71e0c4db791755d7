/*
 * Connects the views of the exam-detail layout to TestDetailActivity's fields and sends button
 * taps to its onClick. The constructor looks up every required view, assigns each one to its field
 * and keeps each clickable view in a private field. Every clickable view gets a debouncing
 * listener that forwards to target.onClick. unbind reverses this: it clears the activity's view
 * fields and then detaches the listeners, and a second call fails.
 */
package com.selvaza.headlines_news.ui.activity.social;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class TestDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a repeated unbind is detected.
   */
  private TestDetailActivity target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener later.
   */
  private View lianxiBtView;

  private View datiBtView;

  private View continueLianxiBtView;

  private View continueDatiBtView;

  private View reDatiBtView;

  private View continueErDatiBtView;

  private View checkChengjiBtView;

  /**
   * back_iv has no field on the activity. It is bound only for its click, so this reference is the
   * only one kept.
   */
  private View backIvView;

  @UiThread
  public TestDetailActivity_ViewBinding(TestDetailActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestDetailActivity_ViewBinding(final TestDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup makes binding fail when the id is missing or the view has another type,
    // rather than leaving the field null.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.danwei_tv = Utils.findRequiredViewAsType(source, R.id.danwei_tv, "field 'danwei_tv'", TextView.class);
    target.test_room_tv = Utils.findRequiredViewAsType(source, R.id.test_room_tv, "field 'test_room_tv'", TextView.class);
    target.money_test_tv = Utils.findRequiredViewAsType(source, R.id.money_test_tv, "field 'money_test_tv'", TextView.class);
    target.residue_tv = Utils.findRequiredViewAsType(source, R.id.residue_tv, "field 'residue_tv'", TextView.class);
    target.test_num_tv = Utils.findRequiredViewAsType(source, R.id.test_num_tv, "field 'test_num_tv'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.test_style_tv = Utils.findRequiredViewAsType(source, R.id.test_style_tv, "field 'test_style_tv'", TextView.class);
    // The view is found once as a plain View, then cast for the field. The same instance receives
    // the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.lianxi_bt, "field 'lianxi_bt' and method 'onClick'");
    target.lianxi_bt = Utils.castView(view, R.id.lianxi_bt, "field 'lianxi_bt'", Button.class);
    lianxiBtView = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap does not
    // start two screens. Every button forwards to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dati_bt, "field 'dati_bt' and method 'onClick'");
    target.dati_bt = Utils.castView(view, R.id.dati_bt, "field 'dati_bt'", Button.class);
    datiBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_lianxi_bt, "field 'continue_lianxi_bt' and method 'onClick'");
    target.continue_lianxi_bt = Utils.castView(view, R.id.continue_lianxi_bt, "field 'continue_lianxi_bt'", Button.class);
    continueLianxiBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_dati_bt, "field 'continue_dati_bt' and method 'onClick'");
    target.continue_dati_bt = Utils.castView(view, R.id.continue_dati_bt, "field 'continue_dati_bt'", Button.class);
    continueDatiBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_dati_bt, "field 're_dati_bt' and method 'onClick'");
    target.re_dati_bt = Utils.castView(view, R.id.re_dati_bt, "field 're_dati_bt'", Button.class);
    reDatiBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_er_dati_bt, "field 'continue_er_dati_bt' and method 'onClick'");
    target.continue_er_dati_bt = Utils.castView(view, R.id.continue_er_dati_bt, "field 'continue_er_dati_bt'", Button.class);
    continueErDatiBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_chengji_bt, "field 'check_chengji_bt' and method 'onClick'");
    target.check_chengji_bt = Utils.castView(view, R.id.check_chengji_bt, "field 'check_chengji_bt'", Button.class);
    checkChengjiBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here only the click method is bound and no field is set.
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
    TestDetailActivity target = this.target;
    // Calling unbind twice throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping the layout's views alive once it is
    // unbound.
    target.issue_title_tv = null;
    target.danwei_tv = null;
    target.test_room_tv = null;
    target.money_test_tv = null;
    target.residue_tv = null;
    target.test_num_tv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.test_style_tv = null;
    target.lianxi_bt = null;
    target.dati_bt = null;
    target.continue_lianxi_bt = null;
    target.continue_dati_bt = null;
    target.re_dati_bt = null;
    target.continue_er_dati_bt = null;
    target.check_chengji_bt = null;

    // Removing each listener drops the anonymous classes' reference to the activity.
    lianxiBtView.setOnClickListener(null);
    lianxiBtView = null;
    datiBtView.setOnClickListener(null);
    datiBtView = null;
    continueLianxiBtView.setOnClickListener(null);
    continueLianxiBtView = null;
    continueDatiBtView.setOnClickListener(null);
    continueDatiBtView = null;
    reDatiBtView.setOnClickListener(null);
    reDatiBtView = null;
    continueErDatiBtView.setOnClickListener(null);
    continueErDatiBtView = null;
    checkChengjiBtView.setOnClickListener(null);
    checkChengjiBtView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
