/*
 * Binds an IncreaseDetailActivity's views to its fields through ButterKnife and sends taps on
 * back_iv to the activity's onClick. The constructor looks up each required view by id and casts
 * it to the field's type. It keeps the clickable view in view7f080213 so that unbind can later
 * detach that listener. unbind works once: it clears the target reference, nulls every bound field
 * and then removes the click listener.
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

public class IncreaseDetailActivity_ViewBinding implements Unbinder {
  private IncreaseDetailActivity target;

  private View view7f080213;

  @UiThread
  public IncreaseDetailActivity_ViewBinding(IncreaseDetailActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so this form only
    // works after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncreaseDetailActivity_ViewBinding(final IncreaseDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if back_iv is missing from the layout; the description string is the
    // text used in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onClick'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f080213 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // first one, so a fast double tap reaches onClick once.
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
    target.recharge_detail_rl = Utils.findRequiredViewAsType(source, R.id.recharge_detail_rl, "field 'recharge_detail_rl'", RelativeLayout.class);
    target.conten_tv = Utils.findRequiredViewAsType(source, R.id.conten_tv, "field 'conten_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncreaseDetailActivity target = this.target;
    // A second unbind call ends here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.issueTitleTv = null;
    target.rightTxtTv = null;
    target.titleTopRl = null;
    target.rvDetail = null;
    target.recharge_detail_rl = null;
    target.conten_tv = null;

    // Removing the listener releases the anonymous class's reference to target, so the view no
    // longer keeps the activity reachable.
    view7f080213.setOnClickListener(null);
    view7f080213 = null;
  }
}
