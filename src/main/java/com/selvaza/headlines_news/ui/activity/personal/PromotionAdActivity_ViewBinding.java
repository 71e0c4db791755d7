/*
 * Binds PromotionAdActivity's view fields and click handling to its layout, and later undoes that
 * binding. The constructor finds each required view by id and stores it in the activity's field.
 * For eleven clickable ids, it also installs a debouncing listener that forwards to target.onClick
 * and keeps the view so unbind can reach it. unbind clears the same fields and listeners and may
 * succeed only once for each binding.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

public class PromotionAdActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PromotionAdActivity target;

  /**
   * The eleven click views are kept here, including six with no field on the activity, so unbind
   * can remove their listeners.
   */
  private View allUserIvView;

  private View selfUserIvView;

  private View areaLlView;

  private View sexLlView;

  private View getCodeTvView;

  private View backIvView;

  private View adTimeLlView;

  private View quyuLlView;

  private View phoneTimeLlView;

  private View adCommitBtView;

  private View adEndTimeLlView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public PromotionAdActivity_ViewBinding(PromotionAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionAdActivity_ViewBinding(final PromotionAdActivity target, View source) {
    this.target = target;

    View view;
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    target.ad_title_et = Utils.findRequiredViewAsType(source, R.id.ad_title_et, "field 'ad_title_et'", EditText.class);
    target.ad_content_et = Utils.findRequiredViewAsType(source, R.id.ad_content_et, "field 'ad_content_et'", EditText.class);
    // A view that is both a field and a click source is looked up once. It is cast for the field
    // and also kept in a local field for unbind.
    view = Utils.findRequiredView(source, R.id.all_user_iv, "field 'all_user_iv' and method 'onClick'");
    target.all_user_iv = Utils.castView(view, R.id.all_user_iv, "field 'all_user_iv'", ImageView.class);
    allUserIvView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow another too closely, so a
    // double tap on submit or get-code reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_user_iv, "field 'self_user_iv' and method 'onClick'");
    target.self_user_iv = Utils.castView(view, R.id.self_user_iv, "field 'self_user_iv'", ImageView.class);
    selfUserIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.age_et = Utils.findRequiredViewAsType(source, R.id.age_et, "field 'age_et'", EditText.class);
    target.yuqi_ad_num_et = Utils.findRequiredViewAsType(source, R.id.yuqi_ad_num_et, "field 'yuqi_ad_num_et'", EditText.class);
    target.ad_yu_tv = Utils.findRequiredViewAsType(source, R.id.ad_yu_tv, "field 'ad_yu_tv'", TextView.class);
    target.apply_perpon_et = Utils.findRequiredViewAsType(source, R.id.apply_perpon_et, "field 'apply_perpon_et'", EditText.class);
    target.num_et = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'num_et'", EditText.class);
    target.phone_time_tv = Utils.findRequiredViewAsType(source, R.id.phone_time_tv, "field 'phone_time_tv'", TextView.class);
    target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", EditText.class);
    target.hangye_et = Utils.findRequiredViewAsType(source, R.id.hangye_et, "field 'hangye_et'", EditText.class);
    target.zhiwei_et = Utils.findRequiredViewAsType(source, R.id.zhiwei_et, "field 'zhiwei_et'", EditText.class);
    target.gender_name_tv = Utils.findRequiredViewAsType(source, R.id.gender_name_tv, "field 'gender_name_tv'", TextView.class);
    target.area_name_tv = Utils.findRequiredViewAsType(source, R.id.area_name_tv, "field 'area_name_tv'", TextView.class);
    target.quyu_tv = Utils.findRequiredViewAsType(source, R.id.quyu_tv, "field 'quyu_tv'", TextView.class);
    target.ad_end_yu_tv = Utils.findRequiredViewAsType(source, R.id.ad_end_yu_tv, "field 'ad_end_yu_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area_ll, "field 'area_ll' and method 'onClick'");
    target.area_ll = Utils.castView(view, R.id.area_ll, "field 'area_ll'", LinearLayout.class);
    areaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sex_ll, "field 'sex_ll' and method 'onClick'");
    target.sex_ll = Utils.castView(view, R.id.sex_ll, "field 'sex_ll'", LinearLayout.class);
    sexLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // age_ll is only a field with no click binding; onClick toggles its visibility along with
    // area_ll and sex_ll.
    target.age_ll = Utils.findRequiredViewAsType(source, R.id.age_ll, "field 'age_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'onClick'");
    target.get_code_tv = Utils.castView(view, R.id.get_code_tv, "field 'get_code_tv'", TextView.class);
    getCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", EditText.class);
    // From here on the ids are bound for clicks only; the activity has no fields for them, so the
    // views live only in this class.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_time_ll, "method 'onClick'");
    adTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quyu_ll, "method 'onClick'");
    quyuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_time_ll, "method 'onClick'");
    phoneTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_commit_bt, "method 'onClick'");
    adCommitBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_end_time_ll, "method 'onClick'");
    adEndTimeLlView = view;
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
    // Copies target to a local and nulls the field before anything else, so a repeated call fails
    // at the check instead of clearing things twice.
    PromotionAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout after unbinding.
    target.issue_title_tv = null;
    target.ad_title_et = null;
    target.ad_content_et = null;
    target.all_user_iv = null;
    target.self_user_iv = null;
    target.age_et = null;
    target.yuqi_ad_num_et = null;
    target.ad_yu_tv = null;
    target.apply_perpon_et = null;
    target.num_et = null;
    target.phone_time_tv = null;
    target.email_et = null;
    target.hangye_et = null;
    target.zhiwei_et = null;
    target.gender_name_tv = null;
    target.area_name_tv = null;
    target.quyu_tv = null;
    target.ad_end_yu_tv = null;
    target.area_ll = null;
    target.sex_ll = null;
    target.age_ll = null;
    target.get_code_tv = null;
    target.code_et = null;

    // Removing each listener frees the anonymous listener instances, which hold the final target
    // reference, from the views before the stored views are dropped.
    allUserIvView.setOnClickListener(null);
    allUserIvView = null;
    selfUserIvView.setOnClickListener(null);
    selfUserIvView = null;
    areaLlView.setOnClickListener(null);
    areaLlView = null;
    sexLlView.setOnClickListener(null);
    sexLlView = null;
    getCodeTvView.setOnClickListener(null);
    getCodeTvView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    adTimeLlView.setOnClickListener(null);
    adTimeLlView = null;
    quyuLlView.setOnClickListener(null);
    quyuLlView = null;
    phoneTimeLlView.setOnClickListener(null);
    phoneTimeLlView = null;
    adCommitBtView.setOnClickListener(null);
    adCommitBtView = null;
    adEndTimeLlView.setOnClickListener(null);
    adEndTimeLlView = null;
  }
}
