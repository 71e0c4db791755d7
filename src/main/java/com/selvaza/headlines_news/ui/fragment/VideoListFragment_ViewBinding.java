/*
 * Binds VideoListFragment's views from the inflated layout and wires the search box click to its
 * onClick handler; unbind clears those links again.
 */
package com.selvaza.headlines_news.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.ui.widget.ColorClipTabLayout;

public class VideoListFragment_ViewBinding implements Unbinder {
  private VideoListFragment target;

  /**
   * Kept so unbind can remove the click listener from the search box view.
   */
  private View view7f080331;

  @UiThread
  public VideoListFragment_ViewBinding(final VideoListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the layout lacks that id or holds
    // another type.
    target.search_back_iv = Utils.findRequiredViewAsType(source, R.id.search_back_iv, "field 'search_back_iv'", ImageView.class);
    target.mTabChannel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'mTabChannel'", ColorClipTabLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_et, "method 'onClick'");
    view7f080331 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onClick once.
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
    VideoListFragment target = this.target;
    // A second unbind throws, since the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_back_iv = null;
    target.mTabChannel = null;
    target.mVpContent = null;

    view7f080331.setOnClickListener(null);
    view7f080331 = null;
  }
}
