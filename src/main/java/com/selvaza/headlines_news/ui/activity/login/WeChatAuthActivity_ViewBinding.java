package com.selvaza.headlines_news.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds WeChatAuthActivity's views and routes clicks on back_iv, xieyi_tv, blind_wechat_bt and
 * wechat_code_tv to its onClick; unbind() undoes both.
 */
public class WeChatAuthActivity_ViewBinding implements Unbinder {
  private WeChatAuthActivity target;

  private View view7f08006f;

  private View view7f080419;

  private View view7f080079;

  private View view7f080421;

  @UiThread
  public WeChatAuthActivity_ViewBinding(WeChatAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeChatAuthActivity_ViewBinding(final WeChatAuthActivity target, View source) {
    this.target = target;

    View view;
    target.we_chat_iv = Utils.findRequiredViewAsType(source, R.id.we_chat_iv, "field 'we_chat_iv'", CircleImageView.class);
    target.we_chat_name = Utils.findRequiredViewAsType(source, R.id.we_chat_name, "field 'we_chat_name'", TextView.class);
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = Utils.castView(view, R.id.back_iv, "field 'back_iv'", ImageView.class);
    view7f08006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wechat_phone_et = Utils.findRequiredViewAsType(source, R.id.wechat_phone_et, "field 'wechat_phone_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wechat_code_tv, "field 'wechat_code_tv' and method 'onClick'");
    target.wechat_code_tv = Utils.castView(view, R.id.wechat_code_tv, "field 'wechat_code_tv'", TextView.class);
    view7f080419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wechat_code_et = Utils.findRequiredViewAsType(source, R.id.wechat_code_et, "field 'wechat_code_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.blind_wechat_bt, "field 'blind_wechat_bt' and method 'onClick'");
    target.blind_wechat_bt = Utils.castView(view, R.id.blind_wechat_bt, "field 'blind_wechat_bt'", Button.class);
    view7f080079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_tv, "method 'onClick'");
    view7f080421 = view;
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
    WeChatAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.we_chat_iv = null;
    target.we_chat_name = null;
    target.issue_title_tv = null;
    target.back_iv = null;
    target.wechat_phone_et = null;
    target.wechat_code_tv = null;
    target.wechat_code_et = null;
    target.blind_wechat_bt = null;

    view7f08006f.setOnClickListener(null);
    view7f08006f = null;
    view7f080419.setOnClickListener(null);
    view7f080419 = null;
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f080421.setOnClickListener(null);
    view7f080421 = null;
  }
}
