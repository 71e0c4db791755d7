/*
 * Fills the fields of TestScoreActivity with the views found by id in one source view tree,
 * covering score texts, lists, buttons and the ad block, and gives again_da_ti_bt and back_iv each
 * a debouncing listener that calls the activity's onClick(View). The two view7f… fields keep those
 * views so unbind() can detach their listeners; unbind() throws on a second call.
 */
package com.selvaza.headlines_news.ui.activity.social;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.ui.widget.MyListView;

/**
 * Binds TestScoreActivity's views and routes clicks on again_da_ti_bt and back_iv to its onClick;
 * unbind() undoes both.
 */
public class TestScoreActivity_ViewBinding implements Unbinder {
  private TestScoreActivity target;

  /**
   * Holds the again_da_ti_bt view so unbind() can remove its listener.
   */
  private View view7f080047;

  /**
   * Holds the back_iv view so unbind() can remove its listener.
   */
  private View view7f08006f;

  @UiThread
  public TestScoreActivity_ViewBinding(TestScoreActivity target) {
    // The decor view covers the whole window, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestScoreActivity_ViewBinding(final TestScoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, when the id is absent or the view is
    // not the stated class.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.total_tv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'total_tv'", TextView.class);
    target.dadui_tv = Utils.findRequiredViewAsType(source, R.id.dadui_tv, "field 'dadui_tv'", TextView.class);
    target.datilv_tv = Utils.findRequiredViewAsType(source, R.id.datilv_tv, "field 'datilv_tv'", TextView.class);
    target.duilv_tv = Utils.findRequiredViewAsType(source, R.id.duilv_tv, "field 'duilv_tv'", TextView.class);
    target.name_test_tv = Utils.findRequiredViewAsType(source, R.id.name_test_tv, "field 'name_test_tv'", TextView.class);
    target.time_commit_tv = Utils.findRequiredViewAsType(source, R.id.time_commit_tv, "field 'time_commit_tv'", TextView.class);
    target.shichang_tv = Utils.findRequiredViewAsType(source, R.id.shichang_tv, "field 'shichang_tv'", TextView.class);
    target.jiangli_tv = Utils.findRequiredViewAsType(source, R.id.jiangli_tv, "field 'jiangli_tv'", TextView.class);
    target.jiming_tv = Utils.findRequiredViewAsType(source, R.id.jiming_tv, "field 'jiming_tv'", TextView.class);
    target.dui_rv = Utils.findRequiredViewAsType(source, R.id.dui_rv, "field 'dui_rv'", RecyclerView.class);
    target.all_dui_bt = Utils.findRequiredViewAsType(source, R.id.all_dui_bt, "field 'all_dui_bt'", Button.class);
    // again_da_ti_bt is both a field and a click source, so it is found once as a View, cast to
    // Button for the field, and that same View gets the listener.
    view = Utils.findRequiredView(source, R.id.again_da_ti_bt, "field 'again_da_ti_bt' and method 'onClick'");
    target.again_da_ti_bt = Utils.castView(view, R.id.again_da_ti_bt, "field 'again_da_ti_bt'", Button.class);
    view7f080047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookups after the listener is attached follow the same rule; their order does not change
    // what each field receives.
    target.ad_user_name = Utils.findRequiredViewAsType(source, R.id.ad_user_name, "field 'ad_user_name'", TextView.class);
    target.ad_time_tv = Utils.findRequiredViewAsType(source, R.id.ad_time_tv, "field 'ad_time_tv'", TextView.class);
    target.ad_title_tv = Utils.findRequiredViewAsType(source, R.id.ad_title_tv, "field 'ad_title_tv'", TextView.class);
    target.analysis_rl = Utils.findRequiredViewAsType(source, R.id.analysis_rl, "field 'analysis_rl'", RelativeLayout.class);
    // The view with this id must be a MyListView, not a plain list, or the cast check throws.
    target.score_mylistview = Utils.findRequiredViewAsType(source, R.id.score_mylistview, "field 'score_mylistview'", MyListView.class);
    target.score_scroll = Utils.findRequiredViewAsType(source, R.id.score_scroll, "field 'score_scroll'", NestedScrollView.class);
    target.list_ll = Utils.findRequiredViewAsType(source, R.id.list_ll, "field 'list_ll'", LinearLayout.class);
    target.mingci_ll = Utils.findRequiredViewAsType(source, R.id.mingci_ll, "field 'mingci_ll'", LinearLayout.class);
    target.content_ad_ll = Utils.findRequiredViewAsType(source, R.id.content_ad_ll, "field 'content_ad_ll'", LinearLayout.class);
    target.content_ad_img_iv = Utils.findRequiredViewAsType(source, R.id.content_ad_img_iv, "field 'content_ad_img_iv'", ImageView.class);
    target.panghang_iv = Utils.findRequiredViewAsType(source, R.id.panghang_iv, "field 'panghang_iv'", ImageView.class);
    target.mingci_rl = Utils.findRequiredViewAsType(source, R.id.mingci_rl, "field 'mingci_rl'", RelativeLayout.class);
    // back_iv is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view7f08006f = view;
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
    TestScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeat call is rejected by the check above.
    this.target = null;

    // Nulling each field stops the activity from holding the score screen's views after unbinding.
    target.issue_title_tv = null;
    target.total_tv = null;
    target.dadui_tv = null;
    target.datilv_tv = null;
    target.duilv_tv = null;
    target.name_test_tv = null;
    target.time_commit_tv = null;
    target.shichang_tv = null;
    target.jiangli_tv = null;
    target.jiming_tv = null;
    target.dui_rv = null;
    target.all_dui_bt = null;
    target.again_da_ti_bt = null;
    target.ad_user_name = null;
    target.ad_time_tv = null;
    target.ad_title_tv = null;
    target.analysis_rl = null;
    target.score_mylistview = null;
    target.score_scroll = null;
    target.list_ll = null;
    target.mingci_ll = null;
    target.content_ad_ll = null;
    target.content_ad_img_iv = null;
    target.panghang_iv = null;
    target.mingci_rl = null;

    // Removing both listeners drops their captured target, so the views no longer reach the
    // activity.
    view7f080047.setOnClickListener(null);
    view7f080047 = null;
    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
  }
}
