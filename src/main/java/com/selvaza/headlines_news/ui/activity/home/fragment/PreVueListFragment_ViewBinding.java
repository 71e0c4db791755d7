/*
 * Binds the refresh layout, content frame and list of a PreVueListFragment to its fields by view
 * id, and clears them again on unbind.
 */
package com.selvaza.headlines_news.ui.activity.home.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;
import com.zhongdian.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.zhongdian.uikit.refreshlayout.BGARefreshLayout;

public class PreVueListFragment_ViewBinding implements Unbinder {
  private PreVueListFragment target;

  @UiThread
  public PreVueListFragment_ViewBinding(PreVueListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of another type, naming the field in
    // its message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreVueListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mFlContent = null;
    target.mRvNews = null;
  }
}
