/*
 * Binds the list header's ten child views (the banner, two suggestion texts, six shortcut layouts
 * and zan_iv) and clears them on unbind. A lookup throws when an id is missing or the view has
 * another type. unbind is allowed once and throws on a second call.
 */
package com.selvaza.headlines_news.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;
import com.youth.banner.Banner;

public class NewsListHeaderView_ViewBinding implements Unbinder {
  private NewsListHeaderView target;

  @UiThread
  public NewsListHeaderView_ViewBinding(NewsListHeaderView target) {
    // The search root is the header itself, matching ButterKnife.bind(this, this) in initView.
    this(target, target);
  }

  @UiThread
  public NewsListHeaderView_ViewBinding(NewsListHeaderView target, View source) {
    this.target = target;

    // Runs inside the header's constructor, before initBanner, which depends on good_banner being
    // set here.
    target.good_banner = Utils.findRequiredViewAsType(source, R.id.good_banner, "field 'good_banner'", Banner.class);
    target.suggestion_one_tv = Utils.findRequiredViewAsType(source, R.id.suggestion_one_tv, "field 'suggestion_one_tv'", TextView.class);
    target.suggestion_two_tv = Utils.findRequiredViewAsType(source, R.id.suggestion_two_tv, "field 'suggestion_two_tv'", TextView.class);
    target.law_case_ll = Utils.findRequiredViewAsType(source, R.id.law_case_ll, "field 'law_case_ll'", LinearLayout.class);
    target.aversion_ll = Utils.findRequiredViewAsType(source, R.id.aversion_ll, "field 'aversion_ll'", LinearLayout.class);
    target.law_libra_ll = Utils.findRequiredViewAsType(source, R.id.law_libra_ll, "field 'law_libra_ll'", LinearLayout.class);
    target.prevue_ll = Utils.findRequiredViewAsType(source, R.id.prevue_ll, "field 'prevue_ll'", LinearLayout.class);
    target.soical_ll = Utils.findRequiredViewAsType(source, R.id.soical_ll, "field 'soical_ll'", LinearLayout.class);
    target.center_ll = Utils.findRequiredViewAsType(source, R.id.center_ll, "field 'center_ll'", LinearLayout.class);
    target.zan_iv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zan_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListHeaderView target = this.target;
    // Reads and clears target first, so a second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the header's view fields are null, so any later setDetail call would dereference
    // null.
    target.good_banner = null;
    target.suggestion_one_tv = null;
    target.suggestion_two_tv = null;
    target.law_case_ll = null;
    target.aversion_ll = null;
    target.law_libra_ll = null;
    target.prevue_ll = null;
    target.soical_ll = null;
    target.center_ll = null;
    target.zan_iv = null;
  }
}
