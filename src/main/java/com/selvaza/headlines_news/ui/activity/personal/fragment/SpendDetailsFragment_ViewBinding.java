/*
 * Binds SpendDetailsFragment's three view fields from the given root view, and fails if an id is
 * absent or has the wrong type. unbind sets those fields to null and refuses a second call. No
 * listeners are attached, so clearing the fields is all the cleanup needed.
 */
package com.selvaza.headlines_news.ui.activity.personal.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class SpendDetailsFragment_ViewBinding implements Unbinder {
  private SpendDetailsFragment target;

  @UiThread
  public SpendDetailsFragment_ViewBinding(SpendDetailsFragment target, View source) {
    this.target = target;

    target.income_rv = Utils.findRequiredViewAsType(source, R.id.income_rv, "field 'income_rv'", RecyclerView.class);
    // The money_tv id fills the conten_tv field, so the names do not match.
    target.conten_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'conten_tv'", TextView.class);
    target.money_detail_rl = Utils.findRequiredViewAsType(source, R.id.money_detail_rl, "field 'money_detail_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpendDetailsFragment target = this.target;
    // Throws if unbind already ran, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.income_rv = null;
    target.conten_tv = null;
    target.money_detail_rl = null;
  }
}
