/*
 * Binds the header view's single location_ll field to its LinearLayout after inflation, and clears
 * it on unbind. The two-argument constructor does the lookup. unbind may run only once, since a
 * second call finds target already null and throws.
 */
package com.selvaza.headlines_news.ui.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class NewsCityHeaderView_ViewBinding implements Unbinder {
  private NewsCityHeaderView target;

  @UiThread
  public NewsCityHeaderView_ViewBinding(NewsCityHeaderView target) {
    this(target, target);
  }

  @UiThread
  public NewsCityHeaderView_ViewBinding(NewsCityHeaderView target, View source) {
    this.target = target;

    // Throws if R.id.location_ll is missing from source or is not a LinearLayout, so the layout
    // must contain it before binding.
    target.location_ll = Utils.findRequiredViewAsType(source, R.id.location_ll, "field 'location_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCityHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location_ll = null;
  }
}
