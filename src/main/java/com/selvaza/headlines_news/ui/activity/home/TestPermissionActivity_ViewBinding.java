/*
 * Binds the views and click handling of TestPermissionActivity. The constructor looks up each
 * required view under the source view, casts it, and stores it in the activity's fields. It also
 * wires five clickable views to the activity's single onClick method and keeps each of them in a
 * field here. unbind later clears both the activity's view fields and these listeners, and it may
 * be called only once.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class TestPermissionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private TestPermissionActivity target;

  /**
   * The five view fields keep the views that got click listeners, in binding order: normal option
   * row, password option row, region row, back button, confirm button.
   */
  private View view2131231355;

  private View view2131231450;

  private View view2131230924;

  private View view2131230831;

  private View view2131231397;

  @UiThread
  public TestPermissionActivity_ViewBinding(TestPermissionActivity target) {
    // Uses the window's decor view as the root, so each ID is searched in the whole activity
    // layout; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestPermissionActivity_ViewBinding(final TestPermissionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing or the view has another type; the description string names the
    // field in that error.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.normal_test_rl, "field 'normal_test_rl' and method 'onClick'");
    target.normal_test_rl = Utils.castView(view, R.id.normal_test_rl, "field 'normal_test_rl'", RelativeLayout.class);
    view2131231355 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing the view to onClick,
    // which picks the action by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.test_normal_iv = Utils.findRequiredViewAsType(source, R.id.test_normal_iv, "field 'test_normal_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pwd_test_rl, "field 'pwd_test_rl' and method 'onClick'");
    target.pwd_test_rl = Utils.castView(view, R.id.pwd_test_rl, "field 'pwd_test_rl'", RelativeLayout.class);
    view2131231450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pwd_test_iv = Utils.findRequiredViewAsType(source, R.id.pwd_test_iv, "field 'pwd_test_iv'", ImageView.class);
    target.user_test_iv = Utils.findRequiredViewAsType(source, R.id.user_test_iv, "field 'user_test_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.city_area_rl, "field 'city_area_rl' and method 'onClick'");
    target.city_area_rl = Utils.castView(view, R.id.city_area_rl, "field 'city_area_rl'", RelativeLayout.class);
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
    target.user_test_rl = Utils.findRequiredViewAsType(source, R.id.user_test_rl, "field 'user_test_rl'", RelativeLayout.class);
    target.pwd_et = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwd_et'", EditText.class);
    target.psd_test_rl = Utils.findRequiredViewAsType(source, R.id.psd_test_rl, "field 'psd_test_rl'", RelativeLayout.class);
    // back_iv and permission_bt are bound only for clicks; the activity has no field for them, so
    // only the listener fields here keep them.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_bt, "method 'onClick'");
    view2131231397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestPermissionActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; using any of them after
    // unbind gives a NullPointerException.
    target.issue_title_tv = null;
    target.normal_test_rl = null;
    target.test_normal_iv = null;
    target.pwd_test_rl = null;
    target.pwd_test_iv = null;
    target.user_test_iv = null;
    target.city_area_rl = null;
    target.location_tv = null;
    target.user_test_rl = null;
    target.pwd_et = null;
    target.psd_test_rl = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131231355.setOnClickListener(null);
    view2131231355 = null;
    view2131231450.setOnClickListener(null);
    view2131231450 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
    view2131231397.setOnClickListener(null);
    view2131231397 = null;
  }
}
