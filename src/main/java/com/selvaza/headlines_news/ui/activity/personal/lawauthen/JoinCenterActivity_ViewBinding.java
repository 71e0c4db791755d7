/*
 * Joins JoinCenterActivity's annotated fields and click handlers to the views in its layout, using
 * ButterKnife's Unbinder contract. The constructor looks up each required view, assigns it to the
 * activity's field, and routes six clickable views to the activity's single onClick. unbind
 * reverses this and can run once.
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
 * Each clickable view is kept in its own field so unbind can detach its listener even after the
 * activity's fields are cleared.
 */
public class JoinCenterActivity_ViewBinding implements Unbinder {
  private JoinCenterActivity target;

  private View rightTxtView;

  private View backView;

  private View areaView;

  private View applyUpView;

  private View danweiView;

  private View genderView;

  @UiThread
  public JoinCenterActivity_ViewBinding(JoinCenterActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinCenterActivity_ViewBinding(final JoinCenterActivity target, View source) {
    this.target = target;

    View view;
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    // right_txt_tv is both a bound field and a click source, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.right_txt_tv, "field 'right_txt_tv' and method 'onClick'");
    target.right_txt_tv = Utils.castView(view, R.id.right_txt_tv, "field 'right_txt_tv'", TextView.class);
    rightTxtView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.category_tv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'category_tv'", TextView.class);
    target.head_name_et = Utils.findRequiredViewAsType(source, R.id.head_name_et, "field 'head_name_et'", EditText.class);
    target.adress_name_et = Utils.findRequiredViewAsType(source, R.id.adress_name_et, "field 'adress_name_et'", EditText.class);
    target.contact_et = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contact_et'", EditText.class);
    target.area_name_tv = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'area_name_tv'", TextView.class);
    target.gender_tv = Utils.findRequiredViewAsType(source, R.id.gender_tv, "field 'gender_tv'", TextView.class);
    target.age_et = Utils.findRequiredViewAsType(source, R.id.age_et, "field 'age_et'", EditText.class);
    target.experv_et = Utils.findRequiredViewAsType(source, R.id.experv_et, "field 'experv_et'", EditText.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    // The remaining rows are only click sources, with no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_ll, "method 'onClick'");
    areaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_up_tv, "method 'onClick'");
    applyUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.danwei_ll, "method 'onClick'");
    danweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender_ll, "method 'onClick'");
    genderView = view;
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
    JoinCenterActivity target = this.target;
    // A second call fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view references so the activity no longer holds views after unbinding.
    target.issue_title_tv = null;
    target.right_txt_tv = null;
    target.category_tv = null;
    target.head_name_et = null;
    target.adress_name_et = null;
    target.contact_et = null;
    target.area_name_tv = null;
    target.gender_tv = null;
    target.age_et = null;
    target.experv_et = null;
    target.num_tv = null;

    // Removing the listeners breaks each view's reference back to the activity through the click
    // handlers.
    rightTxtView.setOnClickListener(null);
    rightTxtView = null;
    backView.setOnClickListener(null);
    backView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    applyUpView.setOnClickListener(null);
    applyUpView = null;
    danweiView.setOnClickListener(null);
    danweiView = null;
    genderView.setOnClickListener(null);
    genderView = null;
  }
}
