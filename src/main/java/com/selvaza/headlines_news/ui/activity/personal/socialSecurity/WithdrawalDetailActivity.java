/*
 * Lists the user's withdrawal records in a RecyclerView, shows a placeholder message when there
 * are none, and opens CertificateActivity when a row is tapped. initView sets the title and
 * attaches MinePresenter. initData builds the adapter and requests WITHDRAW_DETAIL for pageNum.
 * The presenter answers through onSuccess, which parses the data payload into a DopitBean with
 * Gson, or through onFailed, where code 700 sends the user to login. Each success branch shows one
 * of rvDetail and detail_rl and hides the other.
 */
package com.selvaza.headlines_news.ui.activity.personal.socialSecurity;

import android.content.Intent;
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
import com.selvaza.headlines_news.model.entity.DopitBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.ui.adapter.WithdrawalDetailAdapter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.RecycleViewUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.LinkedHashMap;

/**
 * This single instance serves both as the adapter's row-click callback and as the presenter's
 * view.
 */
public class WithdrawalDetailActivity extends BaseActivity implements WithdrawalDetailAdapter.OnItemClickListen ,Presenter.IView<DataEntity> {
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
  @BindView(R.id.detail_rl)
  RelativeLayout detail_rl;
  @BindView(R.id.conten_tv)
  TextView conten_tv;


  MinePresenter minePresenter;
  /**
   * Page number sent with the request; it starts at 1 and is sent as text, for example "1".
   */
  int pageNum = 1;

  WithdrawalDetailAdapter withdrawalDetailAdapter;
  @Override
  public void initView() {
    issueTitleTv.setText("提现明细");
    minePresenter = new MinePresenter();
    minePresenter.attachView(this);
  }

  @Override
  public void initData() {
    // setData runs before the request so that withdrawalDetailAdapter exists when onSuccess adds
    // rows.
    setData();
    LinkedHashMap<String,String> stringMap =new LinkedHashMap<>();
    stringMap.put("pageNum",""+pageNum);
    // The reply is matched in onSuccess by checking that the url contains WITHDRAW_DETAIL.
    minePresenter.getCityCode(UrlConstant.WITHDRAW_DETAIL, stringMap);
  }

  private void setData() {
    RecycleViewUtils.setRecyclerView(this, rvDetail);
    withdrawalDetailAdapter = new WithdrawalDetailAdapter();
    rvDetail.setAdapter(withdrawalDetailAdapter);
    // Adds a vertical divider between the rows.
    rvDetail.addItemDecoration(new RecycleViewDivider(this, OrientationHelper.VERTICAL));

    // Registering this activity routes row taps to onItemClick.
    withdrawalDetailAdapter.setOnItemClickListen(this);
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_withdrawal_detail;
  }

  @Override
  public void initListener() {

  }

  @Override
  public void onItemClick(View view, int position) {
    // Every row opens CertificateActivity with an Intent that carries no extras, whichever
    // position was tapped.
    startActivity(new Intent(this,CertificateActivity.class));
  }

  @OnClick(R.id.back_iv)
  public void onClick(View view) {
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
    LoadingHelper.getInstance(this).destroy();
  }

  @Override
  public void onSuccess(String url, int code, DataEntity dataEntity, BaseRep baseRep) {
    if (url.contains(UrlConstant.WITHDRAW_DETAIL)) {
      // Only code 200 is handled on the success path; other codes leave the screen as it is.
      if (200 == code) {
        Gson gson =new Gson();

        // A data payload equal to the literal text "null" means no records and is caught before
        // Gson parsing.
        if (TextUtils.equals(baseRep.getData(),"null")){
          zanwu();
          return;
        }

        DopitBean dopitBean =gson.fromJson(baseRep.getData(),DopitBean.class);
        // A missing list and an empty list both fall back to the placeholder.
        if (dopitBean.getList()==null ||dopitBean.getList().size()==0){
          zanwu();
        }else {
          detail_rl.setVisibility(View.GONE);
          rvDetail.setVisibility(View.VISIBLE);
          // After the rows are handed to the adapter, notifyDataSetChanged redraws the whole list.
          withdrawalDetailAdapter.addData(dopitBean.getList());
          withdrawalDetailAdapter.notifyDataSetChanged();
        }

      }
    }
  }

  /**
   * Hides the list, shows detail_rl and puts the placeholder text into conten_tv.
   */
  private void zanwu(){
    detail_rl.setVisibility(View.VISIBLE);
    rvDetail.setVisibility(View.GONE);
    conten_tv.setText("暂无提现明细");
  }

  @Override
  public void onFailed(String url, int code, DataEntity dataEntity, BaseRep baseRep) {
    // Code 700 sends the user to the login screen; every other failure is passed to
    // Utils.failInData with the reply.
    if (700 == code) {
      LoginActivity.startLogin(this);
    } else {
      Utils.failInData(baseRep);
    }
  }
}
