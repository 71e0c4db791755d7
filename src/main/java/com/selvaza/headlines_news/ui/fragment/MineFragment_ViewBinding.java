/*
 * Wires a layout's views into a MineFragment and routes their clicks to it. The constructor looks
 * up each view by id in the given root, stores it in the matching fragment field and, for
 * clickable entries, attaches a debouncing listener that forwards to the fragment's single onClick
 * method, keeping its own reference to each such view. unbind reverses this by nulling the
 * fragment fields and detaching every listener. It works once per binding; a second call throws
 * because the target reference is already cleared. The constructor must finish before unbind is
 * called, since unbind dereferences the stored views.
 */
package com.selvaza.headlines_news.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Each View field from here down holds a clickable view only so unbind can remove its listener;
   * it is set in the constructor and nulled in unbind.
   */
  private View personalLlView;

  private View signInLlView;

  private View creditLlView;

  private View cardLlView;

  private View socialRlView;

  private View focusRlView;

  private View collectRlView;

  private View informationRlView;

  private View newsRlView;

  private View videoRlView;

  private View libraryRlView;

  private View lawerAuthorenTvView;

  private View ruleLawTvView;

  private View popuLawCenterTvView;

  private View adGeneralizeLlView;

  private View contactKefuLlView;

  private View invitePeoLlView;

  private View settingLlView;

  /**
   * Kept even though the fragment has no field for this view, because the view still gets a click
   * listener that must be detached.
   */
  private View banksRlView;

  /**
   * Runs on the main thread, as view lookups and listener changes require. Each required lookup
   * throws IllegalStateException naming the field or method when the id is missing from source,
   * and castView throws when the view is not the declared type. A layout lacking any of these ids
   * therefore fails here rather than later with a null field. Lookups run in the order listed, so
   * the first missing id is the one reported.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while it is cast, recorded and given
    // a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.personal_ll, "field 'personal_ll' and method 'onClick'");
    target.personal_ll = Utils.castView(view, R.id.personal_ll, "field 'personal_ll'", LinearLayout.class);
    personalLlView = view;
    // The listener captures target, so the view references the fragment until unbind clears it.
    // DebouncingOnClickListener drops any click, on this or any other debouncing listener, that
    // arrives before the main thread runs the re-enable step posted by the previous click. A rapid
    // double tap therefore calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to this one method and passes itself, so the handler has
        // to tell sources apart from the view it receives, for example by its id.
        target.onClick(clickedView);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener, so no extra
    // reference is kept for them.
    target.header_pic_iv = Utils.findRequiredViewAsType(source, R.id.header_pic_iv, "field 'header_pic_iv'", CircleImageView.class);
    target.user_name_tv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'user_name_tv'", TextView.class);
    target.user_type_tv = Utils.findRequiredViewAsType(source, R.id.user_type_tv, "field 'user_type_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_in_ll, "field 'sign_in_ll' and method 'onClick'");
    target.sign_in_ll = Utils.castView(view, R.id.sign_in_ll, "field 'sign_in_ll'", LinearLayout.class);
    signInLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.credit_ll, "field 'credit_ll' and method 'onClick'");
    target.credit_ll = Utils.castView(view, R.id.credit_ll, "field 'credit_ll'", LinearLayout.class);
    creditLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_ll, "field 'card_ll' and method 'onClick'");
    target.card_ll = Utils.castView(view, R.id.card_ll, "field 'card_ll'", LinearLayout.class);
    cardLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.social_rl, "field 'social_rl' and method 'onClick'");
    target.social_rl = Utils.castView(view, R.id.social_rl, "field 'social_rl'", RelativeLayout.class);
    socialRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.focus_rl, "field 'focus_rl' and method 'onClick'");
    target.focus_rl = Utils.castView(view, R.id.focus_rl, "field 'focus_rl'", RelativeLayout.class);
    focusRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_rl, "field 'collect_rl' and method 'onClick'");
    target.collect_rl = Utils.castView(view, R.id.collect_rl, "field 'collect_rl'", RelativeLayout.class);
    collectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_rl, "field 'information_rl' and method 'onClick'");
    target.information_rl = Utils.castView(view, R.id.information_rl, "field 'information_rl'", RelativeLayout.class);
    informationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.news_rl, "field 'news_rl' and method 'onClick'");
    target.news_rl = Utils.castView(view, R.id.news_rl, "field 'news_rl'", RelativeLayout.class);
    newsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_rl, "field 'video_rl' and method 'onClick'");
    target.video_rl = Utils.castView(view, R.id.video_rl, "field 'video_rl'", RelativeLayout.class);
    videoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.library_rl, "field 'library_rl' and method 'onClick'");
    target.library_rl = Utils.castView(view, R.id.library_rl, "field 'library_rl'", RelativeLayout.class);
    libraryRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // TextView entries take the same path as the layout entries; only the cast type differs.
    view = Utils.findRequiredView(source, R.id.lawer_authoren_tv, "field 'lawer_authoren_tv' and method 'onClick'");
    target.lawer_authoren_tv = Utils.castView(view, R.id.lawer_authoren_tv, "field 'lawer_authoren_tv'", TextView.class);
    lawerAuthorenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rule_law_tv, "field 'rule_law_tv' and method 'onClick'");
    target.rule_law_tv = Utils.castView(view, R.id.rule_law_tv, "field 'rule_law_tv'", TextView.class);
    ruleLawTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.popu_law_center_tv, "field 'popu_law_center_tv' and method 'onClick'");
    target.popu_law_center_tv = Utils.castView(view, R.id.popu_law_center_tv, "field 'popu_law_center_tv'", TextView.class);
    popuLawCenterTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_generalize_ll, "field 'ad_generalize_ll' and method 'onClick'");
    target.ad_generalize_ll = Utils.castView(view, R.id.ad_generalize_ll, "field 'ad_generalize_ll'", LinearLayout.class);
    adGeneralizeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_kefu_ll, "field 'contact_kefu_ll' and method 'onClick'");
    target.contact_kefu_ll = Utils.castView(view, R.id.contact_kefu_ll, "field 'contact_kefu_ll'", LinearLayout.class);
    contactKefuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_peo_ll, "field 'invite_peo_ll' and method 'onClick'");
    target.invite_peo_ll = Utils.castView(view, R.id.invite_peo_ll, "field 'invite_peo_ll'", LinearLayout.class);
    invitePeoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ll, "field 'setting_ll' and method 'onClick'");
    target.setting_ll = Utils.castView(view, R.id.setting_ll, "field 'setting_ll'", LinearLayout.class);
    settingLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // rlInfo is bound for display only, so it has no stored View field and no listener.
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
    // The description names only the method because banks_rl is not assigned to any fragment
    // field. A missing id still throws, but nothing is cast.
    view = Utils.findRequiredView(source, R.id.banks_rl, "method 'onClick'");
    banksRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and clearing the field before any other work makes a second call
    // fail at the check, even if a later step in the first call throws.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment without references to views from a layout it no
    // longer shows, so those views can be collected and later reads give null instead of a
    // detached view.
    target.personal_ll = null;
    target.header_pic_iv = null;
    target.user_name_tv = null;
    target.user_type_tv = null;
    target.sign_in_ll = null;
    target.credit_ll = null;
    target.card_ll = null;
    target.social_rl = null;
    target.focus_rl = null;
    target.collect_rl = null;
    target.information_rl = null;
    target.news_rl = null;
    target.video_rl = null;
    target.library_rl = null;
    target.lawer_authoren_tv = null;
    target.rule_law_tv = null;
    target.popu_law_center_tv = null;
    target.ad_generalize_ll = null;
    target.contact_kefu_ll = null;
    target.invite_peo_ll = null;
    target.setting_ll = null;
    target.rlInfo = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // captured target. Each stored view is then nulled so this binding holds none either. These
    // calls assume the constructor completed, since a null stored view would throw here.
    personalLlView.setOnClickListener(null);
    personalLlView = null;
    signInLlView.setOnClickListener(null);
    signInLlView = null;
    creditLlView.setOnClickListener(null);
    creditLlView = null;
    cardLlView.setOnClickListener(null);
    cardLlView = null;
    socialRlView.setOnClickListener(null);
    socialRlView = null;
    focusRlView.setOnClickListener(null);
    focusRlView = null;
    collectRlView.setOnClickListener(null);
    collectRlView = null;
    informationRlView.setOnClickListener(null);
    informationRlView = null;
    newsRlView.setOnClickListener(null);
    newsRlView = null;
    videoRlView.setOnClickListener(null);
    videoRlView = null;
    libraryRlView.setOnClickListener(null);
    libraryRlView = null;
    lawerAuthorenTvView.setOnClickListener(null);
    lawerAuthorenTvView = null;
    ruleLawTvView.setOnClickListener(null);
    ruleLawTvView = null;
    popuLawCenterTvView.setOnClickListener(null);
    popuLawCenterTvView = null;
    adGeneralizeLlView.setOnClickListener(null);
    adGeneralizeLlView = null;
    contactKefuLlView.setOnClickListener(null);
    contactKefuLlView = null;
    invitePeoLlView.setOnClickListener(null);
    invitePeoLlView = null;
    settingLlView.setOnClickListener(null);
    settingLlView = null;
    // banks_rl is detached here too, though no fragment field for it was cleared above.
    banksRlView.setOnClickListener(null);
    banksRlView = null;
  }
}
