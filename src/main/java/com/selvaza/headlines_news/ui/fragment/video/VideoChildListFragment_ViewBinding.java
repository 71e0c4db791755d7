/*
 * Binds the fragment's three views by ID into its fields when constructed, and unbind clears those
 * fields again.
 */
package com.selvaza.headlines_news.ui.fragment.video;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;
import com.zhongdian.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.zhongdian.uikit.refreshlayout.BGARefreshLayout;

public class VideoChildListFragment_ViewBinding implements Unbinder {
  private VideoChildListFragment target;

  @UiThread
  public VideoChildListFragment_ViewBinding(VideoChildListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is missing from the layout or
    // has the wrong type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoChildListFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mFlContent = null;
    target.mRvNews = null;
  }
}
