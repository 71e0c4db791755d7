/*
 * Binds the withdrawal-detail screen's views to fields of WithdrawalDetailActivity and sends
 * back-icon clicks to its onClick; unbind later clears those fields and the click listener. The
 * constructor that takes only the activity looks the views up under the window's decor view, so it
 * must run after the activity's layout has been set.
 */
package com.selvaza.headlines_news.ui.activity.personal.socialSecurity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class WithdrawalDetailActivity_ViewBinding implements Unbinder {
  private WithdrawalDetailActivity target;

  /**
   * Kept so that unbind can still detach the click listener from the back icon after the
   * activity's own backIv field has been nulled.
   */
  private View backIvView;

  @UiThread
  public WithdrawalDetailActivity_ViewBinding(WithdrawalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalDetailActivity_ViewBinding(final WithdrawalDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and its message names the field
    // and method, so a layout without back_iv fails here at bind time.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.issueTitleTv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issueTitleTv'", TextView.class);
    target.rightTxtTv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'rightTxtTv'", TextView.class);
    target.titleTopRl = Utils.findRequiredViewAsType(source, R.id.title_top_rl, "field 'titleTopRl'", LinearLayout.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", RecyclerView.class);
    target.detail_rl = Utils.findRequiredViewAsType(source, R.id.detail_rl, "field 'detail_rl'", RelativeLayout.class);
    target.conten_tv = Utils.findRequiredViewAsType(source, R.id.conten_tv, "field 'conten_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalDetailActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.issueTitleTv = null;
    target.rightTxtTv = null;
    target.titleTopRl = null;
    target.rvDetail = null;
    target.detail_rl = null;
    target.conten_tv = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
