/*
 * Binds the bank list screen's views into the fields of a MyBankListActivity, sends clicks on the
 * add button and the back image to its onClick, and undoes both in unbind. The one-argument
 * constructor searches the activity's window decor view, and the two-argument one searches any
 * root it is given. Every lookup is required, so a layout that lacks one of these ids makes the
 * constructor throw.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class MyBankListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the binding was already released.
   */
  private MyBankListActivity target;

  /**
   * Held only so unbind can remove the click listener from the add button.
   */
  private View view7f080043;

  private View view7f08006f;

  @UiThread
  public MyBankListActivity_ViewBinding(MyBankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankListActivity_ViewBinding(final MyBankListActivity target, View source) {
    this.target = target;

    View view;
    target.bank_rv = Utils.findRequiredViewAsType(source, R.id.bank_rv, "field 'bank_rv'", RecyclerView.class);
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    // The field zan_wu_bank_ll is filled from the view with id no_data_ll, not from an id of its
    // own name.
    target.zan_wu_bank_ll = Utils.findRequiredViewAsType(source, R.id.no_data_ll, "field 'zan_wu_bank_ll'", RelativeLayout.class);
    // One lookup serves both the field and the click listener, so the same view is cast to Button
    // and then kept.
    view = Utils.findRequiredView(source, R.id.add_bank_bt, "field 'add_bank_bt' and method 'onClick'");
    target.add_bank_bt = Utils.castView(view, R.id.add_bank_bt, "field 'add_bank_bt'", Button.class);
    view7f080043 = view;
    // The debouncing listener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view7f08006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBankListActivity target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank_rv = null;
    target.issue_title_tv = null;
    target.zan_wu_bank_ll = null;
    target.add_bank_bt = null;

    // The listeners are removed before the view references are dropped, so the views stop calling
    // into the released activity.
    view7f080043.setOnClickListener(null);
    view7f080043 = null;
    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
  }
}
