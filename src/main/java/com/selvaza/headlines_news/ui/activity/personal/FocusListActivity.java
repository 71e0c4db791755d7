/*
 * Lists the user's followed entries under two tabs. Tag "0" requests UrlConstant.ORGANIZATION and
 * tag "1" requests UrlConstant.LAWANDEXPERT, both through MinePresenter. Both adapters share the
 * single listBeans list. onSuccess picks the adapter for focus_rv according to the reply URL,
 * refills the list, and switches to the empty-state view when there is nothing to show.
 * Unfollowing an organization calls deleteAttent, and a 200 reply to that request reloads the
 * current tab. minePresenter is created in initView and used for every request, so it must exist
 * before refreshTabs runs from initData.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.OrganizationBean;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.LawFocusManAdapter;
import com.selvaza.headlines_news.ui.adapter.OrganizationAdapter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FocusListActivity extends BaseActivity
  implements Presenter.IView<DataEntity>, OrganizationAdapter.OnFocusListener, LawFocusManAdapter.OnLawFocusListener {

  @BindView(R.id.issue_title_tv)
  TextView issue_title_tv;
  @BindView(R.id.focus_rv)
  RecyclerView focus_rv;
  @BindView(R.id.tabs_focus_ll)
  LinearLayout tabs_focus_ll;
  @BindView(R.id.zan_wu_tv)
  RelativeLayout zan_wu_tv;
  OrganizationAdapter organizationAdapter;
  LawFocusManAdapter lawFocusManAdapter;
  /**
   * Tag of the current tab. getOrder updates it, and a successful unfollow reloads using it.
   */
  String labelTag = "0";
  /**
   * Backing list shared by both adapters. Only the adapter currently attached to focus_rv displays
   * it, so clearing the list affects whichever adapter is shown.
   */
  List<OrganizationBean.ListBean> listBeans = new ArrayList<>();

  public static void startFocusList(Context context) {
    Intent intent = new Intent(context, FocusListActivity.class);
    context.startActivity(intent);
  }

  MinePresenter minePresenter;

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_legal_credit;
  }

  @Override
  public void initView() {

    issue_title_tv.setText("我的关注");   //头部标题
    minePresenter = new MinePresenter();
    minePresenter.attachView(this);


  }

  @Override
  public void initData() {
    organizationAdapter = new OrganizationAdapter(R.layout.item_orgaization_view, listBeans);
    lawFocusManAdapter = new LawFocusManAdapter(R.layout.item_focus_law_view, listBeans);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    focus_rv.setLayoutManager(layoutManager);
    organizationAdapter.setOnFocusListener(this);
    lawFocusManAdapter.setOnLawFocusListener(this);
    // Selects tab "0" on start, and selecting a tab also triggers its first load.
    refreshTabs(labelTag);


  }

  @Override
  public void initListener() {

  }

  /**
   * 标题切换
   *
   * @param view
   */
  public void switchTab(View view) {
    // The clicked view's tag must be a String. A tag that matches no tab leaves every tab styled
    // as off and loads nothing.
    refreshTabs((String) view.getTag());
  }

  private void refreshTabs(String currTag) {
    // Every child of tabs_focus_ll is cast to TextView, so the container must hold only TextViews.
    // The child whose tag equals currTag gets the "on" underline and starts a load; every other
    // child gets the "off" underline and size 13.
    for (int i = 0; i < tabs_focus_ll.getChildCount(); i++) {
      TextView childTv = (TextView) tabs_focus_ll.getChildAt(i);
      String tag = (String) childTv.getTag();
      if (TextUtils.equals(tag, currTag)) {
        Drawable drawable = getResources().getDrawable(R.drawable.bottem_red_line_on);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        childTv.setCompoundDrawables(null, null, null, drawable);
        childTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        childTv.setTextSize(getResources().getDimension(R.dimen.sp_8));
        getOrder(currTag);
      } else {
        Drawable drawable = getResources().getDrawable(R.drawable.bottem_red_line_off);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        childTv.setCompoundDrawables(null, null, null, drawable);
        childTv.setTextColor(getResources().getColor(R.color.color_333333));
        childTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
      }
    }


  }

  /**
   * 按标签加载关注列表：0 组织机构，1 律所律师
   *
   * @param labelTag
   */
  private void getOrder(String labelTag) {
    this.labelTag = labelTag;
    // The map is empty, so neither list request sends extra parameters.
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    // Any tag other than "0" or "1" is still recorded in labelTag, but no request is sent.
    switch (labelTag) {
      case "0":   //组织机构

        minePresenter.getCityCode(UrlConstant.ORGANIZATION, map);

        break;

      case "1":  //律所律师
        minePresenter.getCityCode(UrlConstant.LAWANDEXPERT, map);
        break;

    }

  }

  @OnClick(R.id.back_iv)
  public void onClick(View v) {
    if (v.getId() == R.id.back_iv) {
      finish();
    }
  }

  @Override
  public void showLoading() {
    LoadingHelper.getInstance(this).setMessage("正在加载...").show();
  }

  @Override
  public void dismissLoading() {
    LoadingHelper.getInstance(this).dimiss();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases this activity's LoadingHelper after the base class has finished its teardown.
    LoadingHelper.getInstance(this).destroy();
  }

  @Override
  public void onFailed(String url, int code, DataEntity datas, BaseRep baseRep) {
    Utils.failInData(baseRep);
  }

  @Override
  public void onSuccess(String url, int code, DataEntity datas, BaseRep baseRep) {
    // Replies are routed by checking whether url contains each constant, tested in this order; the
    // first match wins.
    if (url.contains(UrlConstant.ORGANIZATION)) {
      // Only code 200 changes the list; other codes leave the screen as it is.
      if (200 == code) {
        // The list is cleared and the adapter attached before the null check. A reply with null
        // data therefore ends with an emptied list on screen and the empty-state view left as it
        // was.
        listBeans.clear();
        focus_rv.setAdapter(organizationAdapter);
        String data = baseRep.getData();
        if (data == null) {

          return;
        }
        OrganizationBean organizationBean = new Gson().fromJson(data, OrganizationBean.class);
        List<OrganizationBean.ListBean> lists = organizationBean.getList();
        // For example, a reply whose list is [] shows zan_wu_tv and hides focus_rv. A reply with 3
        // items hides zan_wu_tv, shows focus_rv and adds all 3 items.
        if (organizationBean.getList() == null || lists.size() == 0) {
          zan_wu_tv.setVisibility(View.VISIBLE);
          focus_rv.setVisibility(View.GONE);
          return;
        } else {
          zan_wu_tv.setVisibility(View.GONE);
          focus_rv.setVisibility(View.VISIBLE);
        }
        listBeans.addAll(lists);
        organizationAdapter.notifyDataSetChanged();

      }
    } else if (url.contains(UrlConstant.LAWANDEXPERT)) {

      // Same handling as the organization branch, but with lawFocusManAdapter. Both branches parse
      // the reply into OrganizationBean.
      if (200 == code) {
        listBeans.clear();
        focus_rv.setAdapter(lawFocusManAdapter);

        String data = baseRep.getData();
        if (data == null) {

          return;
        }
        OrganizationBean organizationBean = new Gson().fromJson(data, OrganizationBean.class);
        List<OrganizationBean.ListBean> lists = organizationBean.getList();
        if (organizationBean.getList() == null || lists.size() == 0) {
          zan_wu_tv.setVisibility(View.VISIBLE);
          focus_rv.setVisibility(View.GONE);
          return;
        } else {
          zan_wu_tv.setVisibility(View.GONE);
          focus_rv.setVisibility(View.VISIBLE);
        }
        listBeans.addAll(lists);
        lawFocusManAdapter.notifyDataSetChanged();

      }
    } else if (url.contains(UrlConstant.ATTENTION)) {

      // The unfollow succeeded, so the tab last loaded is reloaded to drop the removed entry.
      if (200 == code) {
        UIUtils.showToast("取消关注成功");
        getOrder(labelTag);
      }
    }
  }

  @Override
  public void onFocusListener(OrganizationBean.ListBean listBean) {
    // A null entry shows an error toast and sends no request.
    if (listBean == null) {
      UIUtils.showToast("数据出错");
      return;
    }

    LinkedHashMap<String, String> map = new LinkedHashMap<>();

    // The target id is appended as a path segment: an attentionUserId of 42 gives
    // UrlConstant.ATTENTION + "/42". onSuccess recognises the reply because this URL contains
    // UrlConstant.ATTENTION.
    minePresenter.deleteAttent(UrlConstant.ATTENTION + "/" + listBean.getAttentionUserId(), map);

  }
}
