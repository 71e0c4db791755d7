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
 * Wires GovernmentActivity to its layout: it finds each annotated view under a root, stores it in
 * the activity's field, and gives five views a click listener that forwards to the activity's
 * onClick. The clickable views are kept so that unbind can detach their listeners and clear every
 * reference. A binding can be unbound once.
 */
public class GovernmentActivity_ViewBinding implements Unbinder {
  private GovernmentActivity target;

  private View docUpView;

  private View backView;

  private View areaView;

  private View upGovermentView;

  private View downView;

  @UiThread
  public GovernmentActivity_ViewBinding(GovernmentActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GovernmentActivity_ViewBinding(final GovernmentActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name when the id is missing from the layout or has the wrong
    // view type.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.user_name_et = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'user_name_et'", EditText.class);
    target.adress_name_et = Utils.findRequiredViewAsType(source, R.id.adress_name_et, "field 'adress_name_et'", EditText.class);
    target.contact_et = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contact_et'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    target.area_name_tv = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'area_name_tv'", TextView.class);
    // doc_up_iv is both a field and a click target, so it is found once, cast for the field, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.doc_up_iv, "field 'doc_up_iv' and method 'onClick'");
    target.doc_up_iv = Utils.castView(view, R.id.doc_up_iv, "field 'doc_up_iv'", ImageView.class);
    docUpView = view;
    // DebouncingOnClickListener collapses taps in quick succession into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views only forward clicks and have no field in the activity.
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
    view = Utils.findRequiredView(source, R.id.up_goverment_tv, "method 'onClick'");
    upGovermentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_tv, "method 'onClick'");
    downView = view;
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
    // target is cleared first, so a second unbind throws. Nulling the fields and removing the
    // listeners stops the views from holding the activity.
    GovernmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.user_name_et = null;
    target.adress_name_et = null;
    target.contact_et = null;
    target.edit_phone = null;
    target.area_name_tv = null;
    target.doc_up_iv = null;

    docUpView.setOnClickListener(null);
    docUpView = null;
    backView.setOnClickListener(null);
    backView = null;
    areaView.setOnClickListener(null);
    areaView = null;
    upGovermentView.setOnClickListener(null);
    upGovermentView = null;
    downView.setOnClickListener(null);
    downView = null;
  }
}
