/*
 * Binds FiveCenterCardIdActivity to its layout. The constructor looks up two text views and three
 * image views into the activity's fields. It sends clicks from five views to the activity's single
 * onClick through debouncing listeners. The five View fields keep the clicked views so that unbind
 * can detach their listeners before dropping them. unbind then clears everything and may run only
 * once.
 */
package com.selvaza.headlines_news.ui.activity.personal.lawauthen;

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

public class FiveCenterCardIdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FiveCenterCardIdActivity target;

  private View shenfenZhenView;
  private View shenfenFanIvView;
  private View portraitIvView;
  private View backIvView;
  private View applyUpTvView;

  @UiThread
  public FiveCenterCardIdActivity_ViewBinding(FiveCenterCardIdActivity target) {
    // Searches from the window's decor view, so this constructor needs the content view already
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiveCenterCardIdActivity_ViewBinding(final FiveCenterCardIdActivity target, View source) {
    this.target = target;

    View view;
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    // findRequiredView throws when the id is missing; the description string only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.shenfen_zhen_iv, "field 'shenfen_iv' and method 'onClick'");
    target.shenfen_iv = Utils.castView(view, R.id.shenfen_zhen_iv, "field 'shenfen_iv'", ImageView.class);
    shenfenZhenView = view;
    // Repeated taps in quick succession are filtered before reaching onClick, which must tell the
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfen_fan_iv, "field 'shenfen_fan_iv' and method 'onClick'");
    target.shenfen_fan_iv = Utils.castView(view, R.id.shenfen_fan_iv, "field 'shenfen_fan_iv'", ImageView.class);
    shenfenFanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.portrait_iv, "field 'mPortraitIv' and method 'onClick'");
    target.mPortraitIv = Utils.castView(view, R.id.portrait_iv, "field 'mPortraitIv'", ImageView.class);
    portraitIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_iv and apply_up_tv get only a click listener and no field, so the activity keeps no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_up_tv, "method 'onClick'");
    applyUpTvView = view;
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
    FiveCenterCardIdActivity target = this.target;
    // The target is read and cleared first, so a repeated unbind fails fast instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.edit_code = null;
    target.shenfen_iv = null;
    target.shenfen_fan_iv = null;
    target.mPortraitIv = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the activity through the anonymous listener.
    shenfenZhenView.setOnClickListener(null);
    shenfenZhenView = null;
    shenfenFanIvView.setOnClickListener(null);
    shenfenFanIvView = null;
    portraitIvView.setOnClickListener(null);
    portraitIvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    applyUpTvView.setOnClickListener(null);
    applyUpTvView = null;
  }
}
