/*
 * Wires QuestionBankActivity's layout views into its fields and sends clicks on the back icon, the
 * search field and the cancel label to the activity's single onClick method. The constructor looks
 * up each view by id and fails fast if a view is missing or has the wrong type. unbind reverses
 * all of it and may run only once per binding.
 */
package com.selvaza.headlines_news.ui.activity.social;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class QuestionBankActivity_ViewBinding implements Unbinder {
  private QuestionBankActivity target;

  /**
   * Click-bearing views are kept here as well as on the activity, so unbind can still detach their
   * listeners after it nulls the activity's fields.
   */
  private View searchBackIvView;

  private View searchEtView;

  private View cancelSearchTvView;

  @UiThread
  public QuestionBankActivity_ViewBinding(QuestionBankActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionBankActivity_ViewBinding(final QuestionBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is used only in that
    // error message.
    view = Utils.findRequiredView(source, R.id.search_back_iv, "field 'search_back_iv' and method 'onClick'");
    target.search_back_iv = Utils.castView(view, R.id.search_back_iv, "field 'search_back_iv'", ImageView.class);
    searchBackIvView = view;
    // The debouncing listener filters out rapid repeat clicks, then forwards the clicked view to
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_et, "field 'search_et' and method 'onClick'");
    target.search_et = Utils.castView(view, R.id.search_et, "field 'search_et'", EditText.class);
    searchEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bank_rv and category_tv get no listener, so they are cast directly and are not kept for
    // unbind.
    target.bank_rv = Utils.findRequiredViewAsType(source, R.id.bank_rv, "field 'bank_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_search_tv, "field 'cancel_search_tv' and method 'onClick'");
    target.cancel_search_tv = Utils.castView(view, R.id.cancel_search_tv, "field 'cancel_search_tv'", TextView.class);
    cancelSearchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.category_tv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'category_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionBankActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_back_iv = null;
    target.search_et = null;
    target.bank_rv = null;
    target.cancel_search_tv = null;
    target.category_tv = null;

    searchBackIvView.setOnClickListener(null);
    searchBackIvView = null;
    searchEtView.setOnClickListener(null);
    searchEtView = null;
    cancelSearchTvView.setOnClickListener(null);
    cancelSearchTvView = null;
  }
}
