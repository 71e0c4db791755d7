/*
 * Connects ItemDetailActivity to its layout. The constructor looks up each view by id and stores
 * it in the activity's fields. It routes clicks on the back icon, both navigation buttons and the
 * analysis row to the activity's onClick. Each listener is a DebouncingOnClickListener, which
 * drops a click that follows another too closely. unbind reverses all of this and may run only
 * once.
 */
package com.selvaza.headlines_news.ui.activity.social;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.ui.widget.MyListView;

public class ItemDetailActivity_ViewBinding implements Unbinder {
  private ItemDetailActivity target;

  private View detailBackClick;
  private View upToClick;
  private View nextToClick;
  private View lightJixiClick;

  @UiThread
  public ItemDetailActivity_ViewBinding(ItemDetailActivity target) {
    // The window's decor view is the search root, so the content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ItemDetailActivity_ViewBinding(final ItemDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws an exception whose message names the field.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_back_iv, "field 'detail_back_iv' and method 'onClick'");
    target.detail_back_iv = Utils.castView(view, R.id.detail_back_iv, "field 'detail_back_iv'", ImageView.class);
    // Kept so that unbind can remove this listener later.
    detailBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.right_txt_tv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'right_txt_tv'", TextView.class);
    target.test_namt_tv = Utils.findRequiredViewAsType(source, R.id.test_namt_tv, "field 'test_namt_tv'", TextView.class);
    target.test_answer_lv = Utils.findRequiredViewAsType(source, R.id.test_answer_lv, "field 'test_answer_lv'", MyListView.class);
    target.content_ad_ll = Utils.findRequiredViewAsType(source, R.id.content_ad_ll, "field 'content_ad_ll'", LinearLayout.class);
    target.content_ad_img_iv = Utils.findRequiredViewAsType(source, R.id.content_ad_img_iv, "field 'content_ad_img_iv'", ImageView.class);
    target.ad_user_name = Utils.findRequiredViewAsType(source, R.id.ad_user_name, "field 'ad_user_name'", TextView.class);
    target.ad_time_tv = Utils.findRequiredViewAsType(source, R.id.ad_time_tv, "field 'ad_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_to_bt, "field 'up_to_bt' and method 'onClick'");
    target.up_to_bt = Utils.castView(view, R.id.up_to_bt, "field 'up_to_bt'", Button.class);
    upToClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_to_bt, "field 'next_to_bt' and method 'onClick'");
    target.next_to_bt = Utils.castView(view, R.id.next_to_bt, "field 'next_to_bt'", Button.class);
    nextToClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ad_title_tv = Utils.findRequiredViewAsType(source, R.id.ad_title_tv, "field 'ad_title_tv'", TextView.class);
    // light_jixi_ll has no field on the activity; it is bound only for its click, so this class
    // holds its sole reference.
    view = Utils.findRequiredView(source, R.id.light_jixi_ll, "method 'onClick'");
    lightJixiClick = view;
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
    ItemDetailActivity target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeat call is caught by the check
    // above.
    this.target = null;

    target.issue_title_tv = null;
    target.detail_back_iv = null;
    target.right_txt_tv = null;
    target.test_namt_tv = null;
    target.test_answer_lv = null;
    target.content_ad_ll = null;
    target.content_ad_img_iv = null;
    target.ad_user_name = null;
    target.ad_time_tv = null;
    target.up_to_bt = null;
    target.next_to_bt = null;
    target.ad_title_tv = null;

    // Detaching the listeners drops their references to the activity.
    detailBackClick.setOnClickListener(null);
    detailBackClick = null;
    upToClick.setOnClickListener(null);
    upToClick = null;
    nextToClick.setOnClickListener(null);
    nextToClick = null;
    lightJixiClick.setOnClickListener(null);
    lightJixiClick = null;
  }
}
