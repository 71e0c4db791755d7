/*
 * Wires QuestionDetailActivity's nineteen fields to their views and sends clicks on the check
 * button, the re-apply button and the back icon to the activity's onClick. Display-only views are
 * looked up and cast in one call. The three clickable views are kept in fields so unbind can
 * detach their listeners. The constructor fails fast on a missing or mistyped view, and unbind
 * clears every field and listener and may run only once.
 */
package com.selvaza.headlines_news.ui.activity.social;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class QuestionDetailActivity_ViewBinding implements Unbinder {
  private QuestionDetailActivity target;

  /**
   * Listener-bearing views are held here for unbind, separately from the activity fields that
   * unbind nulls first.
   */
  private View detailCheckBtView;

  private View applyAgainBtView;

  private View backIvView;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // Searches from the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast into its field if it has one,
    // stored, then given a listener.
    View view;
    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.pay_tv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'pay_tv'", TextView.class);
    target.sheng_time_tv = Utils.findRequiredViewAsType(source, R.id.sheng_time_tv, "field 'sheng_time_tv'", TextView.class);
    target.social_type_tv = Utils.findRequiredViewAsType(source, R.id.social_type_tv, "field 'social_type_tv'", TextView.class);
    target.test_title_tv = Utils.findRequiredViewAsType(source, R.id.test_title_tv, "field 'test_title_tv'", TextView.class);
    target.vality_tv = Utils.findRequiredViewAsType(source, R.id.vality_tv, "field 'vality_tv'", TextView.class);
    target.test_man_tv = Utils.findRequiredViewAsType(source, R.id.test_man_tv, "field 'test_man_tv'", TextView.class);
    target.num_she_tv = Utils.findRequiredViewAsType(source, R.id.num_she_tv, "field 'num_she_tv'", TextView.class);
    target.total_sol_tv = Utils.findRequiredViewAsType(source, R.id.total_sol_tv, "field 'total_sol_tv'", TextView.class);
    target.time_test_tv = Utils.findRequiredViewAsType(source, R.id.time_test_tv, "field 'time_test_tv'", TextView.class);
    target.test_xi_tv = Utils.findRequiredViewAsType(source, R.id.test_xi_tv, "field 'test_xi_tv'", TextView.class);
    target.date_test_tv = Utils.findRequiredViewAsType(source, R.id.date_test_tv, "field 'date_test_tv'", TextView.class);
    target.type_test_tv = Utils.findRequiredViewAsType(source, R.id.type_test_tv, "field 'type_test_tv'", TextView.class);
    target.qus_test_tv = Utils.findRequiredViewAsType(source, R.id.qus_test_tv, "field 'qus_test_tv'", TextView.class);
    target.dairen_tv = Utils.findRequiredViewAsType(source, R.id.dairen_tv, "field 'dairen_tv'", TextView.class);
    target.phone_num_tv = Utils.findRequiredViewAsType(source, R.id.phone_num_tv, "field 'phone_num_tv'", TextView.class);
    target.type_bg_iv = Utils.findRequiredViewAsType(source, R.id.type_bg_iv, "field 'type_bg_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.detail_check_bt, "field 'detail_check_bt' and method 'onClick'");
    target.detail_check_bt = Utils.castView(view, R.id.detail_check_bt, "field 'detail_check_bt'", Button.class);
    detailCheckBtView = view;
    // The debouncing listener ignores rapid repeat clicks and forwards the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_again_bt, "field 'apply_again_bt' and method 'onClick'");
    target.apply_again_bt = Utils.castView(view, R.id.apply_again_bt, "field 'apply_again_bt'", Button.class);
    applyAgainBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_iv has no field on the activity, so it is only found, not cast, and is kept solely for
    // listener cleanup.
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
    QuestionDetailActivity target = this.target;
    // A null target marks an earlier unbind; calling it again throws rather than repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.pay_tv = null;
    target.sheng_time_tv = null;
    target.social_type_tv = null;
    target.test_title_tv = null;
    target.vality_tv = null;
    target.test_man_tv = null;
    target.num_she_tv = null;
    target.total_sol_tv = null;
    target.time_test_tv = null;
    target.test_xi_tv = null;
    target.date_test_tv = null;
    target.type_test_tv = null;
    target.qus_test_tv = null;
    target.dairen_tv = null;
    target.phone_num_tv = null;
    target.type_bg_iv = null;
    target.detail_check_bt = null;
    target.apply_again_bt = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // listener classes, which capture target.
    detailCheckBtView.setOnClickListener(null);
    detailCheckBtView = null;
    applyAgainBtView.setOnClickListener(null);
    applyAgainBtView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
