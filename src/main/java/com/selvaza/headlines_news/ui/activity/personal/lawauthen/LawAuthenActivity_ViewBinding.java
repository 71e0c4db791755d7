/*
 * Wires LawAuthenActivity to its layout at construction: nine views are looked up into the
 * activity's fields and seven views get click listeners. head_iv, zheng_iv and fan_iv serve both
 * roles, so each is found once and then cast to ImageView. Each view with a listener is kept in
 * its own field so unbind can remove the listener. unbind also nulls the activity's fields and the
 * target, and a second call throws.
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

/**
 * Binds LawAuthenActivity's form fields and routes the back, photo, time, field and next clicks\n * to its onClick; unbind() undoes both.
 */
public class LawAuthenActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; unbind uses null as its already-cleared mark.
   */
  private LawAuthenActivity target;

  private View backIvView;

  private View headIvView;

  private View timeLlView;

  private View fieldLlView;

  private View zhengIvView;

  private View fanIvView;

  private View nextBtView;

  @UiThread
  public LawAuthenActivity_ViewBinding(LawAuthenActivity target) {
    // Looks views up in the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawAuthenActivity_ViewBinding(final LawAuthenActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the required lookups throw, so the layout must hold
    // every bound view.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    // The description names both uses, so a failed lookup's message says which field and method
    // needed the view.
    view = Utils.findRequiredView(source, R.id.head_iv, "field 'head_iv' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is stored in the field.
    target.head_iv = Utils.castView(view, R.id.head_iv, "field 'head_iv'", ImageView.class);
    headIvView = view;
    // Clicks from all seven views go to the single onClick, which switches on the view id; the
    // debouncing listener drops a click that arrives while the previous one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.position_et = Utils.findRequiredViewAsType(source, R.id.position_et, "field 'position_et'", EditText.class);
    target.field_tv = Utils.findRequiredViewAsType(source, R.id.field_tv, "field 'field_tv'", TextView.class);
    target.expre_et = Utils.findRequiredViewAsType(source, R.id.expre_et, "field 'expre_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zheng_iv, "field 'zheng_iv' and method 'onClick'");
    target.zheng_iv = Utils.castView(view, R.id.zheng_iv, "field 'zheng_iv'", ImageView.class);
    zhengIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_iv, "field 'fan_iv' and method 'onClick'");
    target.fan_iv = Utils.castView(view, R.id.fan_iv, "field 'fan_iv'", ImageView.class);
    fanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, time, field and next only take clicks, so they are found without a cast and are stored
    // only in this class.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_ll, "method 'onClick'");
    timeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.field_ll, "method 'onClick'");
    fieldLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_bt, "method 'onClick'");
    nextBtView = view;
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
    LawAuthenActivity target = this.target;
    // Reading and clearing target first makes any further unbind fail at once instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity holds no views after unbind.
    target.issue_title_tv = null;
    target.head_iv = null;
    target.name_et = null;
    target.time_tv = null;
    target.position_et = null;
    target.field_tv = null;
    target.expre_et = null;
    target.zheng_iv = null;
    target.fan_iv = null;

    // Each kept view loses its listener before it is released, so no click reaches the activity
    // after unbind.
    backIvView.setOnClickListener(null);
    backIvView = null;
    headIvView.setOnClickListener(null);
    headIvView = null;
    timeLlView.setOnClickListener(null);
    timeLlView = null;
    fieldLlView.setOnClickListener(null);
    fieldLlView = null;
    zhengIvView.setOnClickListener(null);
    zhengIvView = null;
    fanIvView.setOnClickListener(null);
    fanIvView = null;
    nextBtView.setOnClickListener(null);
    nextBtView = null;
  }
}
