/*
 * Connects SocialHeadActivity to its layout: the constructor finds eleven views by id and stores
 * them in the activity's fields, and gives six views click listeners that all call the activity's
 * single onClick(View). Each clicked view is also kept in a field here so that unbind can later
 * detach its listener. The binder keeps the activity as target from construction until unbind.
 * After unbind the activity's view fields are null, and a second unbind throws.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class SocialHeadActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SocialHeadActivity target;

  /**
   * This field and the five below each hold one clicked view, so unbind can remove its listener.
   * They are filled only in the two-argument constructor.
   */
  private View view7f090736;

  private View view7f0906a3;

  private View view7f090740;

  private View view7f090167;

  private View view7f09035b;

  private View view7f09042b;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups fail.
   */
  @UiThread
  public SocialHeadActivity_ViewBinding(SocialHeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A missing view, or one of the wrong type, throws
   * IllegalStateException, and the quoted description names the field or method in the message.
   */
  @UiThread
  public SocialHeadActivity_ViewBinding(final SocialHeadActivity target, View source) {
    this.target = target;

    View view;
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.head_circle_iv = Utils.findRequiredViewAsType(source, R.id.head_circle_iv, "field 'head_circle_iv'", CircleImageView.class);
    target.pic_head_iv = Utils.findRequiredViewAsType(source, R.id.pic_head_iv, "field 'pic_head_iv'", ImageView.class);
    target.head_name_et = Utils.findRequiredViewAsType(source, R.id.head_name_et, "field 'head_name_et'", EditText.class);
    target.adress_name_et = Utils.findRequiredViewAsType(source, R.id.adress_name_et, "field 'adress_name_et'", EditText.class);
    target.pufa_name_et = Utils.findRequiredViewAsType(source, R.id.pufa_name_et, "field 'pufa_name_et'", EditText.class);
    target.danwei_et_name = Utils.findRequiredViewAsType(source, R.id.danwei_et_name, "field 'danwei_et_name'", EditText.class);
    target.contact_et = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contact_et'", EditText.class);
    // The id shenfen_zhen_iv feeds the field shenfen_iv, so the id and field names differ here.
    // The view is looked up once, cast for the field, then given a listener.
    view = Utils.findRequiredView(source, R.id.shenfen_zhen_iv, "field 'shenfen_iv' and method 'onClick'");
    target.shenfen_iv = Utils.castView(view, R.id.shenfen_zhen_iv, "field 'shenfen_iv'", ImageView.class);
    view7f090736 = view;
    // Every listener routes to the same target.onClick, so that method must tell the sources apart
    // by the view it receives. The debouncing base class suppresses rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shenfen_fan_iv, "field 'shenfen_fan_iv' and method 'onClick'");
    target.shenfen_fan_iv = Utils.castView(view, R.id.shenfen_fan_iv, "field 'shenfen_fan_iv'", ImageView.class);
    view7f0906a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.area_name_tv = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'area_name_tv'", TextView.class);
    // back_iv, area_ll, apply_up_tv and head_icon_ll are only clickable; no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view7f090167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.area_ll, "method 'onClick'");
    view7f090740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_up_tv, "method 'onClick'");
    view7f09035b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_icon_ll, "method 'onClick'");
    view7f09042b = view;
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
    SocialHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references so it no longer holds them once unbound.
    target.issue_title_tv = null;
    target.head_circle_iv = null;
    target.pic_head_iv = null;
    target.head_name_et = null;
    target.adress_name_et = null;
    target.pufa_name_et = null;
    target.danwei_et_name = null;
    target.contact_et = null;
    target.shenfen_iv = null;
    target.shenfen_fan_iv = null;
    target.area_name_tv = null;

    // Detaches each listener before dropping the reference. The anonymous listeners capture the
    // activity, so leaving them attached would keep it reachable through its views.
    view7f090736.setOnClickListener(null);
    view7f090736 = null;
    view7f0906a3.setOnClickListener(null);
    view7f0906a3 = null;
    view7f090167.setOnClickListener(null);
    view7f090167 = null;
    view7f090740.setOnClickListener(null);
    view7f090740 = null;
    view7f09035b.setOnClickListener(null);
    view7f09035b = null;
    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
  }
}
