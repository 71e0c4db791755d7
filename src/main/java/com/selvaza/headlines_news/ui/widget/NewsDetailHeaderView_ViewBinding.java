/*
 * Binds fourteen child views of the detail header by id and type, and clears them all on unbind.
 * Construction must happen after the header's layout is inflated. unbind may run once; a second
 * call finds target null and throws.
 */
package com.selvaza.headlines_news.ui.widget;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewsDetailHeaderView_ViewBinding implements Unbinder {
  private NewsDetailHeaderView target;

  @UiThread
  public NewsDetailHeaderView_ViewBinding(NewsDetailHeaderView target) {
    // Uses the view itself as the search root, matching ButterKnife.bind(this, this) in the
    // header.
    this(target, target);
  }

  @UiThread
  public NewsDetailHeaderView_ViewBinding(NewsDetailHeaderView target, View source) {
    // Kept so that unbind can null the same fields later.
    this.target = target;

    // Each lookup throws if the id is missing or the view is of a different class, and the quoted
    // field name goes into that error. Lookups run in order, so a failure leaves earlier fields
    // set and later ones untouched.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.focust_detail_bt = Utils.findRequiredViewAsType(source, R.id.focust_detail_bt, "field 'focust_detail_bt'", Button.class);
    target.wv_content = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wv_content'", WebView.class);
    target.up_detail_ll = Utils.findRequiredViewAsType(source, R.id.up_detail_ll, "field 'up_detail_ll'", LinearLayout.class);
    target.up_detail_iv = Utils.findRequiredViewAsType(source, R.id.up_detail_iv, "field 'up_detail_iv'", ImageView.class);
    target.up_detail_tv = Utils.findRequiredViewAsType(source, R.id.up_detail_tv, "field 'up_detail_tv'", TextView.class);
    target.content_ad_ll = Utils.findRequiredViewAsType(source, R.id.content_ad_ll, "field 'content_ad_ll'", LinearLayout.class);
    target.content_ad_img_iv = Utils.findRequiredViewAsType(source, R.id.content_ad_img_iv, "field 'content_ad_img_iv'", ImageView.class);
    target.mylistview_lv = Utils.findRequiredViewAsType(source, R.id.mylistview_lv, "field 'mylistview_lv'", MyListView.class);
    target.ad_user_name = Utils.findRequiredViewAsType(source, R.id.ad_user_name, "field 'ad_user_name'", TextView.class);
    target.ad_time_tv = Utils.findRequiredViewAsType(source, R.id.ad_time_tv, "field 'ad_time_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail fast with the exception
    // above instead of repeating the clearing.
    this.target = null;

    // Nulls every bound field, so header code that runs after this, such as focusNormal from a
    // late click, would find null views.
    target.tvTitle = null;
    target.iv_avatar = null;
    target.tv_author = null;
    target.tv_time = null;
    target.focust_detail_bt = null;
    target.wv_content = null;
    target.up_detail_ll = null;
    target.up_detail_iv = null;
    target.up_detail_tv = null;
    target.content_ad_ll = null;
    target.content_ad_img_iv = null;
    target.mylistview_lv = null;
    target.ad_user_name = null;
    target.ad_time_tv = null;
  }
}
