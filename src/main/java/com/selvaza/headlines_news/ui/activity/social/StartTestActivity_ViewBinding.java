package com.selvaza.headlines_news.ui.activity.social;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.ui.widget.MyListView;

/**
 * Binds StartTestActivity's fields. detail_back_iv, up_to_bt and next_to_bt all forward clicks
 * to the single onClick.
 */
public class StartTestActivity_ViewBinding implements Unbinder {
  private StartTestActivity target;

  private View detailBackIvView;

  private View upToBtView;

  private View nextToBtView;

  @UiThread
  public StartTestActivity_ViewBinding(StartTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartTestActivity_ViewBinding(final StartTestActivity target, View source) {
    this.target = target;

    View view;
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.detail_back_iv, "field 'detail_back_iv' and method 'onClick'");
    target.detail_back_iv = Utils.castView(view, R.id.detail_back_iv, "field 'detail_back_iv'", ImageView.class);
    detailBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.right_txt_tv = Utils.findRequiredViewAsType(source, R.id.right_txt_tv, "field 'right_txt_tv'", TextView.class);
    target.test_namt_tv = Utils.findRequiredViewAsType(source, R.id.test_namt_tv, "field 'test_namt_tv'", TextView.class);
    target.test_answer_lv = Utils.findRequiredViewAsType(source, R.id.test_answer_lv, "field 'test_answer_lv'", MyListView.class);
    target.content_ad_ll = Utils.findRequiredViewAsType(source, R.id.content_ad_ll, "field 'content_ad_ll'", LinearLayout.class);
    target.content_ad_img_iv = Utils.findRequiredViewAsType(source, R.id.content_ad_img_iv, "field 'content_ad_img_iv'", ImageView.class);
    target.ad_user_name = Utils.findRequiredViewAsType(source, R.id.ad_user_name, "field 'ad_user_name'", TextView.class);
    target.ad_time_tv = Utils.findRequiredViewAsType(source, R.id.ad_time_tv, "field 'ad_time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.up_to_bt, "field 'up_to_bt' and method 'onClick'");
    target.up_to_bt = Utils.castView(view, R.id.up_to_bt, "field 'up_to_bt'", Button.class);
    upToBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_to_bt, "field 'next_to_bt' and method 'onClick'");
    target.next_to_bt = Utils.castView(view, R.id.next_to_bt, "field 'next_to_bt'", Button.class);
    nextToBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ad_title_tv = Utils.findRequiredViewAsType(source, R.id.ad_title_tv, "field 'ad_title_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StartTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.detail_back_iv = null;
    target.right_txt_tv = null;
    target.test_namt_tv = null;
    target.test_answer_lv = null;
    target.content_ad_ll = null;
    target.content_ad_img_iv = null;
    target.ad_user_name = null;
    target.ad_time_tv = null;
    target.up_to_bt = null;
    target.next_to_bt = null;
    target.ad_title_tv = null;

    detailBackIvView.setOnClickListener(null);
    detailBackIvView = null;
    upToBtView.setOnClickListener(null);
    upToBtView = null;
    nextToBtView.setOnClickListener(null);
    nextToBtView = null;
  }
}
