/*
 * Binds the search screen's views to SearchActivity fields. Clicks on the back icon, the
 * cancel/search text and the delete-history icon all go to the activity's single onClick, which
 * branches on the view id. The one-argument constructor searches under the window's decor view,
 * and unbind nulls every bound field and detaches the three click listeners.
 */
package com.selvaza.headlines_news.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.ui.widget.ColorClipTabLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The three clickable views are kept here because unbind nulls the activity's fields before
   * removing listeners, so it needs its own references.
   */
  private View searchBackIvView;

  private View cancelSearchTvView;

  private View deleteHisIvView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description if the id is missing under
    // source, so the layout must contain all nine ids.
    view = Utils.findRequiredView(source, R.id.search_back_iv, "field 'search_back_iv' and method 'onClick'");
    target.search_back_iv = Utils.castView(view, R.id.search_back_iv, "field 'search_back_iv'", ImageView.class);
    searchBackIvView = view;
    // DebouncingOnClickListener passes the click on through doClick; all three listeners call the
    // same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step.
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel_search_tv, "field 'cancel_search_tv' and method 'onClick'");
    target.cancel_search_tv = Utils.castView(view, R.id.cancel_search_tv, "field 'cancel_search_tv'", TextView.class);
    cancelSearchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_his_iv, "field 'delete_his_iv' and method 'onClick'");
    target.delete_his_iv = Utils.castView(view, R.id.delete_his_iv, "field 'delete_his_iv'", ImageView.class);
    deleteHisIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabChannel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'mTabChannel'", ColorClipTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    target.content_rl = Utils.findRequiredViewAsType(source, R.id.content_rl, "field 'content_rl'", RelativeLayout.class);
    target.his_rl = Utils.findRequiredViewAsType(source, R.id.his_rl, "field 'his_rl'", RelativeLayout.class);
    target.mPersentFlow = Utils.findRequiredViewAsType(source, R.id.persent_flow, "field 'mPersentFlow'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first means a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_back_iv = null;
    target.search_et = null;
    target.cancel_search_tv = null;
    target.delete_his_iv = null;
    target.mTabChannel = null;
    target.mVpContent = null;
    target.content_rl = null;
    target.his_rl = null;
    target.mPersentFlow = null;

    // Detaching the listeners releases their captured reference to the activity.
    searchBackIvView.setOnClickListener(null);
    searchBackIvView = null;
    cancelSearchTvView.setOnClickListener(null);
    cancelSearchTvView = null;
    deleteHisIvView.setOnClickListener(null);
    deleteHisIvView = null;
  }
}
