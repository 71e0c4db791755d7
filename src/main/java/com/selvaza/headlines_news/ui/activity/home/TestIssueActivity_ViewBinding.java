/*
 * Attaches TestIssueActivity to its layout. The constructor finds twelve views by id and stores
 * them in the activity's fields. It then gives each of seven clickable ids a debouncing listener
 * that passes the tapped view to the activity's single onClick, which switches on the id. Each
 * clickable view is kept in its own field so unbind() can detach exactly those listeners. unbind()
 * clears the target first, so a second call throws.
 */
package com.selvaza.headlines_news.ui.activity.home;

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
 * Binds TestIssueActivity's form fields and routes the back, room, category, time, permission and
 * next clicks to its onClick; unbind() undoes both.
 */
public class TestIssueActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). Null marks the binding as cleared.
   */
  private TestIssueActivity target;

  /**
   * Each clickable view is held only so unbind() can remove its listener.
   */
  private View backIvView;

  private View roomLlView;

  private View tagsLlView;

  private View startTimeLlView;

  private View endTimeLlView;

  private View permissionLlView;

  private View nextBtView;

  @UiThread
  public TestIssueActivity_ViewBinding(TestIssueActivity target) {
    // Ids are found under the decor view, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestIssueActivity_ViewBinding(final TestIssueActivity target, View source) {
    this.target = target;

    // Each required lookup fails at once if the id is missing or the view is of another type.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.paper_name_et = Utils.findRequiredViewAsType(source, R.id.paper_name_et, "field 'paper_name_et'", EditText.class);
    target.room_tv = Utils.findRequiredViewAsType(source, R.id.room_tv, "field 'room_tv'", TextView.class);
    target.tags_tv = Utils.findRequiredViewAsType(source, R.id.tags_tv, "field 'tags_tv'", TextView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    target.answer_time_et = Utils.findRequiredViewAsType(source, R.id.answer_time_et, "field 'answer_time_et'", EditText.class);
    target.question_num_et = Utils.findRequiredViewAsType(source, R.id.question_num_et, "field 'question_num_et'", EditText.class);
    target.average_et = Utils.findRequiredViewAsType(source, R.id.average_et, "field 'average_et'", EditText.class);
    target.reward_num_et = Utils.findRequiredViewAsType(source, R.id.reward_num_et, "field 'reward_num_et'", EditText.class);
    target.total_tv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'total_tv'", TextView.class);
    target.permission_tv = Utils.findRequiredViewAsType(source, R.id.permission_tv, "field 'permission_tv'", TextView.class);
    // view is reused for each clickable lookup. Each listener is set right after the assignment,
    // so it lands on the matching view.
    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    // Every listener calls the same onClick, and the activity tells the taps apart by
    // view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.room_ll, "method 'onClick'");
    roomLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tags_ll, "method 'onClick'");
    tagsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_ll, "method 'onClick'");
    startTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_ll, "method 'onClick'");
    endTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.permission_ll, "method 'onClick'");
    permissionLlView = view;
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
    TestIssueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later unbind() hits the check above.
    this.target = null;

    // After this the activity's view fields are null, so activity code that uses them, such as the
    // reward TextWatcher, must not run after unbind().
    target.issue_title_tv = null;
    target.paper_name_et = null;
    target.room_tv = null;
    target.tags_tv = null;
    target.start_time_tv = null;
    target.end_time_tv = null;
    target.answer_time_et = null;
    target.question_num_et = null;
    target.average_et = null;
    target.reward_num_et = null;
    target.total_tv = null;
    target.permission_tv = null;

    // Removing the listeners breaks the path from each view back to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    roomLlView.setOnClickListener(null);
    roomLlView = null;
    tagsLlView.setOnClickListener(null);
    tagsLlView = null;
    startTimeLlView.setOnClickListener(null);
    startTimeLlView = null;
    endTimeLlView.setOnClickListener(null);
    endTimeLlView = null;
    permissionLlView.setOnClickListener(null);
    permissionLlView = null;
    nextBtView.setOnClickListener(null);
    nextBtView = null;
  }
}
