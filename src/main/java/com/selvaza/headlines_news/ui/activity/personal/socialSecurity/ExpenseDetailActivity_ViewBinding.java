package com.selvaza.headlines_news.ui.activity.personal.socialSecurity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

/**
 * Binds ExpenseDetailActivity's views by id and routes back_iv clicks to onClick; unbind() undoes
 * both.
 */
public class ExpenseDetailActivity_ViewBinding implements Unbinder {
  private ExpenseDetailActivity target;

  private View backIvView;

  @UiThread
  public ExpenseDetailActivity_ViewBinding(ExpenseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpenseDetailActivity_ViewBinding(final ExpenseDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.issueTitleTv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issueTitleTv'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.recharge_detail_rl = Utils.findRequiredViewAsType(source, R.id.recharge_detail_rl, "field 'recharge_detail_rl'", RelativeLayout.class);
    target.conten_tv = Utils.findRequiredViewAsType(source, R.id.conten_tv, "field 'conten_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpenseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issueTitleTv = null;
    target.rvDetail = null;
    target.recharge_detail_rl = null;
    target.conten_tv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
