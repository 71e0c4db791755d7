/*
 * Connects MyQuestionListActivity's annotated fields and its back-button handler to the views of
 * its layout. The two-argument constructor looks up each required view by id under a root view and
 * assigns it to the matching field. It also routes back-button clicks to the activity's onClick
 * through a debouncing listener. The one-argument form uses the window's decor view as that root,
 * so it works only after the content view is set. unbind reverses the work: it nulls each field
 * and detaches the click listener, and it may run only once.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class MyQuestionListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the bindings as cleared, so a second unbind throws.
   */
  private MyQuestionListActivity target;

  /**
   * Kept so unbind can remove the click listener it set on the back button.
   */
  private View view2131230831;

  @UiThread
  public MyQuestionListActivity_ViewBinding(MyQuestionListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyQuestionListActivity_ViewBinding(final MyQuestionListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted string names the field in that error.
    target.mTabsQuestionLl = Utils.findRequiredViewAsType(source, R.id.tabs_layout_question_ll, "field 'mTabsQuestionLl'", LinearLayout.class);
    target.my_list_que_rv = Utils.findRequiredViewAsType(source, R.id.my_list_que_rv, "field 'my_list_que_rv'", RecyclerView.class);
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.que_zan_wu_tv = Utils.findRequiredViewAsType(source, R.id.que_zan_wu_tv, "field 'que_zan_wu_tv'", RelativeLayout.class);
    target.wait_issue_tv = Utils.findRequiredViewAsType(source, R.id.wait_issue_tv, "field 'wait_issue_tv'", TextView.class);
    target.yi_issue_tv = Utils.findRequiredViewAsType(source, R.id.yi_issue_tv, "field 'yi_issue_tv'", TextView.class);
    target.shehe_tv = Utils.findRequiredViewAsType(source, R.id.shehe_tv, "field 'shehe_tv'", TextView.class);
    target.fail_tv = Utils.findRequiredViewAsType(source, R.id.fail_tv, "field 'fail_tv'", TextView.class);
    target.cancel_is_tv = Utils.findRequiredViewAsType(source, R.id.cancel_is_tv, "field 'cancel_is_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view2131230831 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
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
    MyQuestionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabsQuestionLl = null;
    target.my_list_que_rv = null;
    target.issue_title_tv = null;
    target.que_zan_wu_tv = null;
    target.wait_issue_tv = null;
    target.yi_issue_tv = null;
    target.shehe_tv = null;
    target.fail_tv = null;
    target.cancel_is_tv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131230831.setOnClickListener(null);
    view2131230831 = null;
  }
}
