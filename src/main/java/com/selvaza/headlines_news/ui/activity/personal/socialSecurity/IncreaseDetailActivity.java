/*
 * Shows one page of records, fetched through MinePresenter, in a RecyclerView fed by
 * RechargeDetailAdapter, or an empty panel when none come back. initView sets the title from the
 * title field and attaches the presenter; initData builds the list and sends the request for
 * recordsUrl; onSuccess parses the reply into RechargeBean and picks between the list and the
 * empty panel. Subclasses change recordsUrl, title and none before any of these steps runs.
 */
package com.selvaza.headlines_news.ui.activity.personal.socialSecurity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.RechargeBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.RechargeDetailAdapter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.RecycleViewUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.LinkedHashMap;

/**
 * 赠送记录：lists GIVING_RECORD, the same record shape as the recharge records, and swaps in an
 * empty-state panel when there are none. 报销明细 is the same list of other records.
 */
public class IncreaseDetailActivity extends BaseActivity implements Presenter.IView<DataEntity> {
  @BindView(R.id.back_iv)
  ImageView backIv;
  @BindView(R.id.issue_title_tv)
  TextView issueTitleTv;
  @BindView(R.id.right_txt_tv)
  TextView rightTxtTv;
  @BindView(R.id.title_top_rl)
  LinearLayout titleTopRl;
  @BindView(R.id.rv_detail)
  RecyclerView rvDetail;
  @BindView(R.id.recharge_detail_rl)
  RelativeLayout recharge_detail_rl;
  @BindView(R.id.conten_tv)
  TextView conten_tv;

  /**
   * The records asked for, the title and the empty panel's words; the claims list
   * (ExpenseDetailActivity) sets its own.
   */
  protected String recordsUrl = UrlConstant.GIVING_RECORD;
  protected String title = "赠送记录";
  protected String none = "暂无赠送记录";

  /**
   * Created in initView and answers through onSuccess and onFailed, so it must be attached before
   * initData sends the request.
   */
  MinePresenter minePresenter;
  /**
   * Only the first page is requested.
   */
  int pageNum = 1;
  RechargeDetailAdapter detailAdapter;

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_increase_detail;
  }

  @Override
  public void initView() {
    // title is read here, after any subclass initializer has already replaced it.
    issueTitleTv.setText(title);
    minePresenter = new MinePresenter();
    minePresenter.attachView(this);
  }

  @Override
  public void initData() {
    // The adapter must exist before the request goes out, because onSuccess writes into it.
    RecycleViewUtils.setRecyclerView(this, rvDetail);
    detailAdapter = new RechargeDetailAdapter();
    rvDetail.setAdapter(detailAdapter);
    rvDetail.addItemDecoration(new RecycleViewDivider(this, OrientationHelper.VERTICAL));

    LinkedHashMap<String, String> stringMap = new LinkedHashMap<>();
    // The page number goes out as text, e.g. "1" for the only page asked for.
    stringMap.put("pageNum", "" + pageNum);
    // The same recordsUrl is matched again in onSuccess, so changing it moves both the request and
    // the reply check.
    minePresenter.getCityCode(recordsUrl, stringMap);
  }

  @OnClick(R.id.back_iv)
  public void onClick(View view) {
    // Only back_iv is bound for clicks, so this switch has no other case to handle.
    switch (view.getId()) {
      case R.id.back_iv:
        finish();
        break;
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
    // super.onDestroy() runs first, then the loading helper for this activity is destroyed.
    LoadingHelper.getInstance(this).destroy();
  }

  @Override
  public void onSuccess(String url, int code, DataEntity dataEntity, BaseRep baseRep) {
    // Replies for other URLs, or with a code other than 200, leave the screen unchanged.
    if (url.contains(recordsUrl)) {
      if (200 == code) {
        // The literal text "null" means no records.
        if (TextUtils.equals(baseRep.getData(), "null")) {
          zanwu();
          return;
        }
        // Parsing runs only once the "null" text is ruled out; a parsed bean whose list is null or
        // empty still leads to the empty panel.
        RechargeBean rechargeBean = new Gson().fromJson(baseRep.getData(), RechargeBean.class);
        if (rechargeBean.getList() == null || rechargeBean.getList().size() == 0) {
          zanwu();
        } else {
          // The panel is hidden and the list shown before rows are added, undoing any empty state
          // shown earlier.
          recharge_detail_rl.setVisibility(View.GONE);
          rvDetail.setVisibility(View.VISIBLE);
          detailAdapter.addData(rechargeBean.getList());
          detailAdapter.notifyDataSetChanged();
        }
      }
    }
  }

  /**
   * Shows the empty panel with its message and hides the list.
   */
  private void zanwu() {
    // The list is hidden so the panel's message is the only content below the title.
    recharge_detail_rl.setVisibility(View.VISIBLE);
    rvDetail.setVisibility(View.GONE);
    conten_tv.setText(none);
  }

  @Override
  public void onFailed(String url, int code, DataEntity dataEntity, BaseRep baseRep) {
    // Failures are passed on with the raw response; the list and panel stay as they were.
    Utils.failInData(baseRep);
  }
}
