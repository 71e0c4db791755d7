/*
 * Connects AddBankActivity to its layout. The constructor looks up the title and the two input
 * fields by id and assigns them into the activity. It also attaches debounced click listeners to
 * the back and add buttons, and both forward the tapped view to the activity's onClick. unbind
 * reverses all of this and may run only once.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  private View backIvView;
  private View addBankTvView;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong class, so the
    // layout and these fields must match.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.real_name_et = Utils.findRequiredViewAsType(source, R.id.real_name_et, "field 'real_name_et'", EditText.class);
    target.bank_card_et = Utils.findRequiredViewAsType(source, R.id.bank_card_et, "field 'bank_card_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bank_tv, "method 'onClick'");
    addBankTvView = view;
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
    AddBankActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.real_name_et = null;
    target.bank_card_et = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    addBankTvView.setOnClickListener(null);
    addBankTvView = null;
  }
}
