/*
 * Wires MainActivity's annotated fields and click handler to the views of its layout, and undoes
 * that wiring. The constructor looks up each view by id and stores it in the activity's field. For
 * the six clickable ids it also installs a listener that forwards to MainActivity.onClick and
 * keeps the view here, so unbind can remove the listener later. unbind may run once: it clears the
 * activity's fields and the listeners, and a second call throws.
 */
package com.selvaza.headlines_news.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;
import com.zhongdian.uikit.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * These references are held only so unbind can detach the click listeners. law_rl has no
   * activity field, so lawRlView is its only reference.
   */
  private View mainLlView;
  private View videoLlView;
  private View thinkTankLlView;
  private View mineLlView;
  private View lawSocialIvView;
  private View lawRlView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the given description when the id is absent. A
    // layout missing any of these ids therefore breaks construction instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.main_ll, "field 'main_ll' and method 'onClick'");
    target.main_ll = Utils.castView(view, R.id.main_ll, "field 'main_ll'", LinearLayout.class);
    mainLlView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's handling is
    // released, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.main_iv = Utils.findRequiredViewAsType(source, R.id.main_iv, "field 'main_iv'", ImageView.class);
    target.main_tv = Utils.findRequiredViewAsType(source, R.id.main_tv, "field 'main_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_ll, "field 'video_ll' and method 'onClick'");
    target.video_ll = Utils.castView(view, R.id.video_ll, "field 'video_ll'", LinearLayout.class);
    videoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video_iv = Utils.findRequiredViewAsType(source, R.id.video_iv, "field 'video_iv'", ImageView.class);
    target.video_tv = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'video_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.think_tank_ll, "field 'think_tank_ll' and method 'onClick'");
    target.think_tank_ll = Utils.castView(view, R.id.think_tank_ll, "field 'think_tank_ll'", LinearLayout.class);
    thinkTankLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.think_tank_iv = Utils.findRequiredViewAsType(source, R.id.think_tank_iv, "field 'think_tank_iv'", ImageView.class);
    target.think_tank_tv = Utils.findRequiredViewAsType(source, R.id.think_tank_tv, "field 'think_tank_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_ll, "field 'mine_ll' and method 'onClick'");
    target.mine_ll = Utils.castView(view, R.id.mine_ll, "field 'mine_ll'", LinearLayout.class);
    mineLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mine_iv = Utils.findRequiredViewAsType(source, R.id.mine_iv, "field 'mine_iv'", ImageView.class);
    target.mine_tv = Utils.findRequiredViewAsType(source, R.id.mine_tv, "field 'mine_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.law_soical_iv, "field 'law_soical_iv' and method 'onClick'");
    target.law_soical_iv = Utils.castView(view, R.id.law_soical_iv, "field 'law_soical_iv'", ImageView.class);
    lawSocialIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", NoScrollViewPager.class);
    // law_rl only receives a click listener; MainActivity declares no field for it.
    view = Utils.findRequiredView(source, R.id.law_rl, "method 'onClick'");
    lawRlView = view;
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
    MainActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_ll = null;
    target.main_iv = null;
    target.main_tv = null;
    target.video_ll = null;
    target.video_iv = null;
    target.video_tv = null;
    target.think_tank_ll = null;
    target.think_tank_iv = null;
    target.think_tank_tv = null;
    target.mine_ll = null;
    target.mine_iv = null;
    target.mine_tv = null;
    target.law_soical_iv = null;
    target.mVpContent = null;

    // Removing the listeners stops these views from holding the activity through the forwarding
    // listeners.
    mainLlView.setOnClickListener(null);
    mainLlView = null;
    videoLlView.setOnClickListener(null);
    videoLlView = null;
    thinkTankLlView.setOnClickListener(null);
    thinkTankLlView = null;
    mineLlView.setOnClickListener(null);
    mineLlView = null;
    lawSocialIvView.setOnClickListener(null);
    lawSocialIvView = null;
    lawRlView.setOnClickListener(null);
    lawRlView = null;
  }
}
