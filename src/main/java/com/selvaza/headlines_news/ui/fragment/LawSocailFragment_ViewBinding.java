/*
 * Connects LawSocailFragment to its inflated layout: the constructor finds each required view by
 * id, casts it into the fragment's field, and wires three clickable views to the fragment's single
 * onClick. The lookups fail when a view is missing or has the wrong type, naming the quoted field
 * or method in the message. unbind reverses this once: it nulls every field and detaches the click
 * listeners, and a second call throws.
 */
package com.selvaza.headlines_news.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.ui.widget.ColorClipTabLayLayout;
import com.selvaza.headlines_news.ui.widget.ViewPagerForScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LawSocailFragment_ViewBinding implements Unbinder {
  private LawSocailFragment target;

  /**
   * The clickable views are kept so unbind can clear their listeners. view7f080073 holds
   * ban_go_iv, view7f0802e3 holds qus_bank_tv and view7f0802e4 holds qus_record_tv.
   */
  private View view7f080073;

  private View view7f0802e3;

  private View view7f0802e4;

  @UiThread
  public LawSocailFragment_ViewBinding(final LawSocailFragment target, View source) {
    this.target = target;

    // One local variable is reused for each of the three clickable views before it is copied into
    // its field.
    View view;
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPagerForScrollView.class);
    target.mTabChannel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'mTabChannel'", ColorClipTabLayLayout.class);
    target.social_head_civ = Utils.findRequiredViewAsType(source, R.id.social_head_civ, "field 'social_head_civ'", CircleImageView.class);
    target.social_name_tv = Utils.findRequiredViewAsType(source, R.id.social_name_tv, "field 'social_name_tv'", TextView.class);
    target.user_type_tv = Utils.findRequiredViewAsType(source, R.id.user_type_tv, "field 'user_type_tv'", TextView.class);
    target.social_money_tv = Utils.findRequiredViewAsType(source, R.id.social_money_tv, "field 'social_money_tv'", TextView.class);
    target.num_ques_tv = Utils.findRequiredViewAsType(source, R.id.num_ques_tv, "field 'num_ques_tv'", TextView.class);
    target.social_viewPager = Utils.findRequiredViewAsType(source, R.id.social_viewPager, "field 'social_viewPager'", ViewPager.class);
    target.nest_scroll = Utils.findRequiredViewAsType(source, R.id.nest_scroll, "field 'nest_scroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ban_go_iv, "method 'onClick'");
    view7f080073 = view;
    // DebouncingOnClickListener suppresses a click that comes too soon after the previous one, and
    // passes the others to doClick, which forwards to the fragment's onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qus_bank_tv, "method 'onClick'");
    view7f0802e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qus_record_tv, "method 'onClick'");
    view7f0802e4 = view;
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
    LawSocailFragment target = this.target;
    // A null target marks bindings that are already cleared, so a second unbind throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpContent = null;
    target.mTabChannel = null;
    target.social_head_civ = null;
    target.social_name_tv = null;
    target.user_type_tv = null;
    target.social_money_tv = null;
    target.num_ques_tv = null;
    target.social_viewPager = null;
    target.nest_scroll = null;

    // Removing the listeners means the views no longer hold the fragment through the anonymous
    // listener objects.
    view7f080073.setOnClickListener(null);
    view7f080073 = null;
    view7f0802e3.setOnClickListener(null);
    view7f0802e3 = null;
    view7f0802e4.setOnClickListener(null);
    view7f0802e4 = null;
  }
}
