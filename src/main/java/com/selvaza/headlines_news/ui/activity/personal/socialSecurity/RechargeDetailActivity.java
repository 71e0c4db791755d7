/*
 * Shows the user's recharge history in a RecyclerView, or a placeholder message when there is
 * none. initView sets the title and attaches MinePresenter. initData builds the list and its
 * adapter, then requests RECHARGE_DETAIL for page pageNum. onSuccess parses the reply's data
 * string into a RechargeBean with Gson and either fills the adapter or calls zanwu. Each branch
 * shows one of rvDetail and recharge_detail_rl and hides the other.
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

import java.util.LinkedHashMap;

public class RechargeDetailActivity extends BaseActivity implements Presenter.IView<DataEntity> {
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

  MinePresenter minePresenter;
  /**
   * Page number sent with the detail request; it starts at 1.
   */
  int pageNum = 1;
  RechargeDetailAdapter detailAdapter;


  @Override
  public void initView() {
    issueTitleTv.setText("充值明细");
    minePresenter = new MinePresenter();
    minePresenter.attachView(this);
  }

  @Override
  public void initData() {
    // setData must run before the request so that detailAdapter exists when onSuccess adds rows.
    setData();

    LinkedHashMap<String,String> stringMap =new LinkedHashMap<>();
    // Concatenating with an empty string turns the int into text, so 1 is sent as "1", since the
    // map holds only strings.
    stringMap.put("pageNum",""+pageNum);
    minePresenter.getCityCode(UrlConstant.RECHARGE_DETAIL, stringMap);

  }

  private void setData() {
    RecycleViewUtils.setRecyclerView(this, rvDetail);
    detailAdapter = new RechargeDetailAdapter();
    rvDetail.setAdapter(detailAdapter);
    // Adds a vertical divider between the list rows.
    rvDetail.addItemDecoration(new RecycleViewDivider(this, OrientationHelper.VERTICAL));
  }

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_recharge_detail;
  }

  @Override
  public void initListener() {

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
    // Only replies whose url contains RECHARGE_DETAIL with code 200 are handled; everything else
    // is ignored.
    if (url.contains(UrlConstant.RECHARGE_DETAIL)) {
      if (200 == code) {

        Gson gson =new Gson();
        // A data payload equal to the literal text "null" is treated as no records, and the check
        // happens before Gson parsing.
        if (TextUtils.equals(baseRep.getData(),"null")){
          zanwu();
          return;
        }
        RechargeBean rechargeBean =gson.fromJson(baseRep.getData(),RechargeBean.class);
        // A missing list and an empty list both lead to the placeholder.
        if (rechargeBean.getList()==null ||rechargeBean.getList().size()==0){
          zanwu();
        }else {
          recharge_detail_rl.setVisibility(View.GONE);
          rvDetail.setVisibility(View.VISIBLE);
          // After the rows are handed to the adapter, notifyDataSetChanged redraws the whole list.
          detailAdapter.addData(rechargeBean.getList());
          detailAdapter.notifyDataSetChanged();
        }

      }
    }
  }

  /**
   * Hides the list, shows recharge_detail_rl and puts the placeholder text into conten_tv.
   */
  private void zanwu(){
    recharge_detail_rl.setVisibility(View.VISIBLE);
    rvDetail.setVisibility(View.GONE);
    conten_tv.setText("暂无充值明细");
  }

  /**
   * Failed replies cause no action here, so the screen keeps whatever state it had.
   */
  @Override
  public void onFailed(String url, int code, DataEntity dataEntity, BaseRep baseRep) {

  }
}
