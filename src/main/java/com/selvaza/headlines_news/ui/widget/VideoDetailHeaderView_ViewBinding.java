/*
 * Connects VideoDetailHeaderView's view fields to the views in its inflated layout and later
 * releases them. The constructor looks up each id under the source view and casts it;
 * findRequiredViewAsType fails when a view is missing or has another type, naming the quoted field
 * in its message. The one-argument constructor uses the target itself as the search root, matching
 * ButterKnife.bind(this, this) in the header view. unbind clears its target reference before
 * nulling every field, so a second call throws IllegalStateException.
 */
package com.selvaza.headlines_news.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.utils.MyJZVideoPlayerStandard;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoDetailHeaderView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the guard in unbind depends on it.
   */
  private VideoDetailHeaderView target;

  @UiThread
  public VideoDetailHeaderView_ViewBinding(VideoDetailHeaderView target) {
    this(target, target);
  }

  @UiThread
  public VideoDetailHeaderView_ViewBinding(VideoDetailHeaderView target, View source) {
    this.target = target;

    // Each lookup searches under source, so the layout must already be inflated into it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.focust_detail_bt = Utils.findRequiredViewAsType(source, R.id.focust_detail_bt, "field 'focust_detail_bt'", Button.class);
    target.read_acount_tv = Utils.findRequiredViewAsType(source, R.id.read_acount_tv, "field 'read_acount_tv'", TextView.class);
    target.up_detail_ll = Utils.findRequiredViewAsType(source, R.id.up_detail_ll, "field 'up_detail_ll'", LinearLayout.class);
    target.up_detail_iv = Utils.findRequiredViewAsType(source, R.id.up_detail_iv, "field 'up_detail_iv'", ImageView.class);
    target.up_detail_tv = Utils.findRequiredViewAsType(source, R.id.up_detail_tv, "field 'up_detail_tv'", TextView.class);
    target.content_ad_ll = Utils.findRequiredViewAsType(source, R.id.content_ad_ll, "field 'content_ad_ll'", LinearLayout.class);
    target.content_ad_img_iv = Utils.findRequiredViewAsType(source, R.id.content_ad_img_iv, "field 'content_ad_img_iv'", ImageView.class);
    target.mylistview_lv = Utils.findRequiredViewAsType(source, R.id.mylistview_lv, "field 'mylistview_lv'", MyListView.class);
    target.ad_user_name = Utils.findRequiredViewAsType(source, R.id.ad_user_name, "field 'ad_user_name'", TextView.class);
    target.ad_time_tv = Utils.findRequiredViewAsType(source, R.id.ad_time_tv, "field 'ad_time_tv'", TextView.class);
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", MyJZVideoPlayerStandard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind hits the guard above.
    this.target = null;

    // Nulling the fields drops the view references held by the target.
    target.tvTitle = null;
    target.iv_avatar = null;
    target.tv_author = null;
    target.tv_time = null;
    target.focust_detail_bt = null;
    target.read_acount_tv = null;
    target.up_detail_ll = null;
    target.up_detail_iv = null;
    target.up_detail_tv = null;
    target.content_ad_ll = null;
    target.content_ad_img_iv = null;
    target.mylistview_lv = null;
    target.ad_user_name = null;
    target.ad_time_tv = null;
    target.video_player = null;
  }
}
