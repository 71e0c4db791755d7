/*
 * Connects an EnterpriseActivity to its layout. The constructor looks up each required view by
 * resource id and stores typed references in the activity's fields. It also gives seven views a
 * debouncing click listener that forwards to the activity's onClick. Those seven views are kept in
 * this object's own fields so unbind can later detach their listeners. unbind clears both the
 * activity's fields and these references, and may run only once.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class EnterpriseActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private EnterpriseActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners. back_iv, enter_up_tv
   * and card_vilad_ll have no matching activity field, so these fields are the only references
   * this class keeps to them.
   */
  private View shenfenZhenIvView;

  private View shenfenFanIvView;

  private View portraitIvView;

  private View areaLlView;

  private View backIvView;

  private View enterUpTvView;

  private View cardViladLlView;

  @UiThread
  public EnterpriseActivity_ViewBinding(EnterpriseActivity target) {
    // The window's decor view is the search root, so every id must be present in the activity's
    // inflated content, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseActivity_ViewBinding(final EnterpriseActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. Each one is located, cast into the activity
    // field where one exists, stored for unbind, and then given its listener.
    View view;
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.user_name_et = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'user_name_et'", EditText.class);
    target.area_name_tv = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'area_name_tv'", TextView.class);
    target.adress_name_et = Utils.findRequiredViewAsType(source, R.id.adress_name_et, "field 'adress_name_et'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'edit_code'", EditText.class);
    target.card_id_et = Utils.findRequiredViewAsType(source, R.id.card_id_et, "field 'card_id_et'", EditText.class);
    // The description string is only used in the exception message when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.shenfen_zhen_iv, "field 'shenfen_zhen_iv' and method 'onClick'");
    target.shenfen_zhen_iv = Utils.castView(view, R.id.shenfen_zhen_iv, "field 'shenfen_zhen_iv'", ImageView.class);
    shenfenZhenIvView = view;
    // The debouncing listener ignores clicks that arrive while an earlier click is still being
    // handled, so rapid taps reach onClick once. Each listener passes the clicked view through,
    // which lets onClick tell the views apart by id.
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
    target.tv_code_time = Utils.findRequiredViewAsType(source, R.id.tv_code_time, "field 'tv_code_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.portrait_iv, "field 'portrait_iv' and method 'onClick'");
    target.portrait_iv = Utils.castView(view, R.id.portrait_iv, "field 'portrait_iv'", ImageView.class);
    portraitIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_ll, "field 'area_ll' and method 'onClick'");
    target.area_ll = Utils.castView(view, R.id.area_ll, "field 'area_ll'", LinearLayout.class);
    areaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only needs listener wiring, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_up_tv, "method 'onClick'");
    enterUpTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_vilad_ll, "method 'onClick'");
    cardViladLlView = view;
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
    // A local copy keeps the activity reachable, so its fields can still be cleared after
    // this.target is set to null.
    EnterpriseActivity target = this.target;
    // Calling unbind a second time fails here instead of hitting null fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.user_name_et = null;
    target.area_name_tv = null;
    target.adress_name_et = null;
    target.edit_phone = null;
    target.edit_code = null;
    target.card_id_et = null;
    target.shenfen_zhen_iv = null;
    target.shenfen_fan_iv = null;
    target.tv_code_time = null;
    target.portrait_iv = null;
    target.area_ll = null;

    // Each listener captures the activity, so clearing it removes the view's path back to the
    // activity.
    shenfenZhenIvView.setOnClickListener(null);
    shenfenZhenIvView = null;
    shenfenFanIvView.setOnClickListener(null);
    shenfenFanIvView = null;
    portraitIvView.setOnClickListener(null);
    portraitIvView = null;
    areaLlView.setOnClickListener(null);
    areaLlView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    enterUpTvView.setOnClickListener(null);
    enterUpTvView = null;
    cardViladLlView.setOnClickListener(null);
    cardViladLlView = null;
  }
}
