/*
 * Connects VideoIssueActivity's annotated fields to views in its layout and routes clicks to its
 * onClick. The constructor looks up each view by id, failing if a required one is missing or of
 * the wrong type. It wraps onClick in a debouncing listener for five clickable views and keeps
 * those views so unbind can remove the listeners. unbind clears the activity's fields and
 * listeners and can run only once.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.utils.MyJZVideoPlayerStandard;

public class VideoIssueActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private VideoIssueActivity target;

  /**
   * Views that received a click listener, kept only so unbind can detach them.
   */
  private View rightTxtTvView;

  private View videoPlayRlView;

  private View backIvView;

  private View choiceCityLlView;

  private View newsTypeLlView;

  @UiThread
  public VideoIssueActivity_ViewBinding(VideoIssueActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoIssueActivity_ViewBinding(final VideoIssueActivity target, View source) {
    this.target = target;

    View view;
    target.mIssueTitleTv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'mIssueTitleTv'", TextView.class);
    // right_txt_tv is both a field and a click source, so it is found once and then cast, with an
    // error text naming both uses.
    view = Utils.findRequiredView(source, R.id.right_txt_tv, "field 'right_txt_tv' and method 'onClick'");
    target.right_txt_tv = Utils.castView(view, R.id.right_txt_tv, "field 'right_txt_tv'", TextView.class);
    rightTxtTvView = view;
    // DebouncingOnClickListener from ButterKnife drops a click that arrives right after another,
    // so a double tap does not call onClick twice, e.g. starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.title_news_et = Utils.findRequiredViewAsType(source, R.id.title_news_et, "field 'title_news_et'", EditText.class);
    target.txt_num_tv = Utils.findRequiredViewAsType(source, R.id.txt_num_tv, "field 'txt_num_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_play_rl, "field 'video_play_rl' and method 'onClick'");
    target.video_play_rl = Utils.castView(view, R.id.video_play_rl, "field 'video_play_rl'", RelativeLayout.class);
    videoPlayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.video_play_fl = Utils.findRequiredViewAsType(source, R.id.video_play_fl, "field 'video_play_fl'", FrameLayout.class);
    target.video_player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'video_player'", MyJZVideoPlayerStandard.class);
    // back_iv, choice_city_ll and news_type_ll have no field, only a click handler, so they are
    // found without a cast.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_city_ll, "method 'onClick'");
    choiceCityLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_type_ll, "method 'onClick'");
    newsTypeLlView = view;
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
    VideoIssueActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIssueTitleTv = null;
    target.right_txt_tv = null;
    target.type_tv = null;
    target.city_tv = null;
    target.title_news_et = null;
    target.txt_num_tv = null;
    target.video_play_rl = null;
    target.video_play_fl = null;
    target.video_player = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    rightTxtTvView.setOnClickListener(null);
    rightTxtTvView = null;
    videoPlayRlView.setOnClickListener(null);
    videoPlayRlView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    choiceCityLlView.setOnClickListener(null);
    choiceCityLlView = null;
    newsTypeLlView.setOnClickListener(null);
    newsTypeLlView = null;
  }
}
