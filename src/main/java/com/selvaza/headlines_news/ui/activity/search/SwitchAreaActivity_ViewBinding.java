/*
 * Binds the views of a SwitchAreaActivity layout into its fields through ButterKnife and routes
 * taps on the back image to the activity's onClick. The constructor does every lookup and unbind
 * undoes them, so the view fields are usable only between the two calls.
 */
package com.selvaza.headlines_news.ui.activity.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.utils.pinyin.SideBar;

public class SwitchAreaActivity_ViewBinding implements Unbinder {
  private SwitchAreaActivity target;

  /**
   * Kept only so unbind can detach the click listener after the target's field is cleared.
   */
  private View backIvView;

  @UiThread
  public SwitchAreaActivity_ViewBinding(SwitchAreaActivity target) {
    // Searches the window's decor view, so the content view must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchAreaActivity_ViewBinding(final SwitchAreaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so a layout without back_iv fails here, not
    // later with a null field.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.location_rv = Utils.findRequiredViewAsType(source, R.id.location_rv, "field 'location_rv'", RecyclerView.class);
    target.mSidBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'mSidBar'", SideBar.class);
    target.mDialogTextView = Utils.findRequiredViewAsType(source, R.id.group_dialog, "field 'mDialogTextView'", TextView.class);
    target.header_city_ll = Utils.findRequiredViewAsType(source, R.id.header_city_ll, "field 'header_city_ll'", LinearLayout.class);
    target.location_tv = Utils.findRequiredViewAsType(source, R.id.location_tv, "field 'location_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchAreaActivity target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.issue_title_tv = null;
    target.location_rv = null;
    target.mSidBar = null;
    target.mDialogTextView = null;
    target.header_city_ll = null;
    target.location_tv = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
