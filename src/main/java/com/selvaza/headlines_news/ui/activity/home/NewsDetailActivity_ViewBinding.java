/*
 * Binds NewsDetailActivity's views and click handling, and undoes it again. The constructor finds
 * each view by id under the given root, stores typed references in the activity's fields, and
 * sends every clickable one to the activity's single onClick. Views that get a listener are also
 * kept in this object's own fields so that unbind can clear the activity's references first and
 * then detach those listeners. The one-argument constructor searches the window's decor view, so
 * the layout must already be set on the activity.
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

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that is how a second unbind
   * is detected.
   */
  private NewsDetailActivity target;

  /**
   * Each viewXXXX field holds a view that was given a click listener here, kept only so unbind can
   * remove it; comment_content_tv has no activity field, so it could not be reached through the
   * target.
   */
  private View view7f0900c7;

  private View view7f090416;

  private View view7f090130;

  private View view7f0900d6;

  private View view7f0902c6;

  private View view7f090336;

  private View view7f0900bb;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Uses the decor view as the search root, so any view in the window's hierarchy can be matched
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from the layout, so a
    // layout change fails here at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    // castView throws if the view found is not an ImageView, naming the field in the message.
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view7f0900c7 = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners, so a second tap
    // arriving before the main thread's next pass is dropped and onClick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same onClick, which must tell the views apart by getId().
        target.onClick(p0);
      }
    });
    // Views bound only as fields get no listener and so are not tracked in a viewXXXX field.
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_txt_tv, "field 'right_txt_tv' and method 'onClick'");
    target.right_txt_tv = Utils.castView(view, R.id.right_txt_tv, "field 'right_txt_tv'", TextView.class);
    view7f090416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", PowerfulRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_comment_icon, "field 'fl_comment_icon' and method 'onClick'");
    target.fl_comment_icon = Utils.castView(view, R.id.fl_comment_icon, "field 'fl_comment_icon'", FrameLayout.class);
    view7f090130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_like_iv, "field 'news_like_iv' and method 'onClick'");
    target.news_like_iv = Utils.castView(view, R.id.news_like_iv, "field 'news_like_iv'", ImageView.class);
    view7f0900d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_dianzan_iv, "field 'ad_dianzan_iv' and method 'onClick'");
    target.ad_dianzan_iv = Utils.castView(view, R.id.ad_dianzan_iv, "field 'ad_dianzan_iv'", ImageView.class);
    view7f0902c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.red_ll, "field 'red_ll' and method 'onClick'");
    target.red_ll = Utils.castView(view, R.id.red_ll, "field 'red_ll'", LinearLayout.class);
    view7f090336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_like_count = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tv_like_count'", TextView.class);
    // comment_content_tv is bound only for its click; no activity field is set, so unbind only
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.comment_content_tv, "method 'onClick'");
    view7f0900bb = view;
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
    NewsDetailActivity target = this.target;
    // A second unbind on the same object fails loudly instead of silently touching a cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops them from holding views of a destroyed layout.
    target.back_iv = null;
    target.issue_title_tv = null;
    target.right_txt_tv = null;
    target.mRvComment = null;
    target.fl_comment_icon = null;
    target.news_like_iv = null;
    target.ad_dianzan_iv = null;
    target.tv_comment_count = null;
    target.red_ll = null;
    target.tv_like_count = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
    view7f090416.setOnClickListener(null);
    view7f090416 = null;
    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f0900d6.setOnClickListener(null);
    view7f0900d6 = null;
    view7f0902c6.setOnClickListener(null);
    view7f0902c6 = null;
    view7f090336.setOnClickListener(null);
    view7f090336 = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
  }
}
