/*
 * Connects VideoDetailActivity's view fields and click handler to its layout. The constructor
 * looks up each view by id in the source view, casts it to the field's type and stores it on the
 * activity. The seven clickable views also get a listener that forwards to the activity's onClick
 * and are kept here so unbind can detach them. unbind clears all fields and listeners and throws
 * if called a second time.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;
import com.zhongdian.uikit.powerfulrecyclerview.PowerfulRecyclerView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to detect a second call.
   */
  private VideoDetailActivity target;

  /**
   * Kept only so unbind can remove their click listeners; views without a listener are not stored
   * here.
   */
  private View backIvView;
  private View rightTxtTvView;
  private View commentContentTvView;
  private View flCommentIconView;
  private View newsLikeIvView;
  private View adDianzanIvView;
  private View redLlView;

  /**
   * Uses the window's decor view as the source, so any id in the activity's content can be found;
   * the content view must already be set.
   */
  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the text names the field and method for that error
    // message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    backIvView = view;
    // The debouncing listener ignores a tap that comes too soon after the previous one, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_txt_tv, "field 'right_txt_tv' and method 'onClick'");
    target.right_txt_tv = Utils.castView(view, R.id.right_txt_tv, "field 'right_txt_tv'", TextView.class);
    rightTxtTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comment list must be the layout's PowerfulRecyclerView type or the cast fails.
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", PowerfulRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.comment_content_tv, "field 'comment_content_tv' and method 'onClick'");
    target.comment_content_tv = Utils.castView(view, R.id.comment_content_tv, "field 'comment_content_tv'", TextView.class);
    commentContentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_comment_icon, "field 'fl_comment_icon' and method 'onClick'");
    target.fl_comment_icon = Utils.castView(view, R.id.fl_comment_icon, "field 'fl_comment_icon'", FrameLayout.class);
    flCommentIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_like_iv, "field 'news_like_iv' and method 'onClick'");
    target.news_like_iv = Utils.castView(view, R.id.news_like_iv, "field 'news_like_iv'", ImageView.class);
    newsLikeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_dianzan_iv, "field 'ad_dianzan_iv' and method 'onClick'");
    target.ad_dianzan_iv = Utils.castView(view, R.id.ad_dianzan_iv, "field 'ad_dianzan_iv'", ImageView.class);
    adDianzanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    // Tapping the red-packet bar reaches the activity's onClick, which claims the packet.
    view = Utils.findRequiredView(source, R.id.red_ll, "field 'red_ll' and method 'onClick'");
    target.red_ll = Utils.castView(view, R.id.red_ll, "field 'red_ll'", LinearLayout.class);
    redLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
  }

  /**
   * Clears the activity's view fields first, then detaches and drops each stored clickable view.
   */
  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_iv = null;
    target.issue_title_tv = null;
    target.right_txt_tv = null;
    target.mRvComment = null;
    target.comment_content_tv = null;
    target.fl_comment_icon = null;
    target.news_like_iv = null;
    target.ad_dianzan_iv = null;
    target.tv_comment_count = null;
    target.red_ll = null;
    target.tv_like_count = null;

    // Each listener holds the activity, so removing it stops the views from keeping the activity
    // alive.
    backIvView.setOnClickListener(null);
    backIvView = null;
    rightTxtTvView.setOnClickListener(null);
    rightTxtTvView = null;
    commentContentTvView.setOnClickListener(null);
    commentContentTvView = null;
    flCommentIconView.setOnClickListener(null);
    flCommentIconView = null;
    newsLikeIvView.setOnClickListener(null);
    newsLikeIvView = null;
    adDianzanIvView.setOnClickListener(null);
    adDianzanIvView = null;
    redLlView.setOnClickListener(null);
    redLlView = null;
  }
}
