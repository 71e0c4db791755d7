/*
 * Butter Knife binding for LawPrevueActivity. The constructor finds the four annotated views
 * inside the source view and assigns them to the activity's fields. It also sends clicks on
 * right_txt_tv and back_iv to the activity's onClick through debouncing listeners. unbind clears
 * those fields and listeners, and it can succeed only once.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.ui.widget.ColorClipTabLayLayout;

public class LawPrevueActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private LawPrevueActivity target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View rightTxtView;

  private View backIvView;

  @UiThread
  public LawPrevueActivity_ViewBinding(LawPrevueActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawPrevueActivity_ViewBinding(final LawPrevueActivity target, View source) {
    this.target = target;

    View view;
    target.issue_title_tv = Utils.findRequiredViewAsType(source, R.id.issue_title_tv, "field 'issue_title_tv'", TextView.class);
    // Fetched as a plain View first because it serves both as a field and as a click target; the
    // cast to TextView follows.
    view = Utils.findRequiredView(source, R.id.right_txt_tv, "field 'right_txt_tv' and method 'onClick'");
    target.right_txt_tv = Utils.castView(view, R.id.right_txt_tv, "field 'right_txt_tv'", TextView.class);
    rightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTabChannel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'mTabChannel'", ColorClipTabLayLayout.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    // back_iv has no field in the activity; only its click is bound, so just the view reference is
    // kept.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backIvView = view;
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
    LawPrevueActivity target = this.target;
    // A second unbind call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issue_title_tv = null;
    target.right_txt_tv = null;
    target.mTabChannel = null;
    target.mVpContent = null;

    rightTxtView.setOnClickListener(null);
    rightTxtView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
