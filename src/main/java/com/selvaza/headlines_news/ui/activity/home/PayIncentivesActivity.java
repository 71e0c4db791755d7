/*
 * Shows the amount to pay for an order and lets the user choose how to pay: from the 法治社保金
 * balance, through WeChat, ali_pay, or by asking another person by phone. startPayIncent passes
 * total, order number and title as extras; initView picks the heading and attaches a
 * LawSocialPresenter, and initData renders the amount in one of three modes and requests the
 * user's balance. Every server call goes through the presenter's getSocialNum with a different
 * URL, and onSuccess tells the replies apart by which UrlConstant the URL contains. The chosen
 * method is kept in type: the option rows set it and the pay button reads it, while socialMonety
 * against total decides whether the balance option can be marked.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.OnPayListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.PayDataBean;
import com.selvaza.headlines_news.presenter.LawSocialPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.LinkedHashMap;

public class PayIncentivesActivity extends BaseActivity implements Presenter.IView<DataEntity>, OnPayListener{
  /**
   * Created and attached in initView; every request on this screen goes through its getSocialNum.
   */
  LawSocialPresenter lawSocialPresenter;

  @BindView(R.id.back_iv)
  ImageView back_iv;
  @BindView(R.id.dikou_tv)
  TextView dikou_tv;
  @BindView(R.id.issue_title_tv)
  TextView issue_title_tv;
  @BindView(R.id.social_choice_iv)
  ImageView social_choice_iv;
  @BindView(R.id.total_money_tv)
  TextView total_money_tv;
  @BindView(R.id.alipay_iv)
  ImageView alipay_iv;
  @BindView(R.id.wechat_iv)
  ImageView wechat_iv;
  @BindView(R.id.other_iv)
  ImageView other_iv;
  @BindView(R.id.pingtai_tv)
  TextView pingtai_tv;
  @BindView(R.id.social_money_ll)
  LinearLayout social_money_ll;
  /**
   * Created and registered in payMentWechat just before a payment request is sent.
   */
  private IWXAPI iwxapi;
  String mTitle;
  /**
   * Balance in whole units, parsed from the USER_AWARD reply; it is 0 until that reply arrives, so
   * compare treats the balance as empty before then.
   */
  int socialMonety;
  private double total;
  private String mOrderNo;
  /**
   * Amount sent as "amount" by weChat(); initData sets it to one tenth of the shown figure,
   * truncated.
   */
  private int mTotal;
  /**
   * Default choice, so pressing the pay button before tapping any option takes the balance path.
   */
  private String type="social_pay";

  @Override
  protected int provideContentViewId() {
    return R.layout.activity_pay_incentives;
  }

  /**
   * 支付激励
   * @param context
   * @param total 总额
   * @param title 类型
   * @param OrderNo 订单号
   */
  public static void startPayIncent(Context context, double total, String title, String OrderNo) {
    // The extra keys must match the ones read back in initView and initData.
    Intent intent = new Intent(context, PayIncentivesActivity.class);
    intent.putExtra("total",total);
    intent.putExtra("orderNo",OrderNo);
    intent.putExtra("title",title);
    context.startActivity(intent);
  }

  @Override
  public void initView() {
    mActivities.add(this);
    mTitle = getIntent().getStringExtra("title");
    // "test" gets the same default heading as an empty title, but initData prices the two cases
    // differently.
    if (TextUtils.isEmpty(mTitle)||TextUtils.equals(mTitle,"test")){
      issue_title_tv.setText("支付奖励金");
    }else {
      issue_title_tv.setText(mTitle);
    }
    // initData calls this presenter and reads mTitle, so it relies on initView having run first.
    lawSocialPresenter=new LawSocialPresenter();
    lawSocialPresenter.attachView(this);
  }

  @Override
  public void initData() {
    total = getIntent().getDoubleExtra("total",0);
    mOrderNo = getIntent().getStringExtra("orderNo");
    if (TextUtils.isEmpty(mTitle)){
      total_money_tv.setText(total + "法治社保金");
      // Empty title: total shown as is, e.g. total 35.0 gives mTotal (int)3.5 = 3.
      mTotal= (int) (total/ 10);
      dikou_tv.setText("(抵扣"+ total + "法治社保金" + ")");
    }else if (TextUtils.equals(mTitle,"test")){
      // "test" title adds 20%, matching the label set below: total 100.0 gives i = 120 and mTotal
      // = 12.
      int i = (int) (total * 1.2);
      total_money_tv.setText(i + "法治社保金");
      mTotal=i/ 10;
      pingtai_tv.setText("(包含20%平台佣金)");
      dikou_tv.setText("(抵扣"+ i+ "法治社保金" + ")");
    }else {
      // Any other title shows the total in 元 and hides the balance row, so that option cannot be
      // tapped.
      total_money_tv.setText(total + "元");
      social_money_ll.setVisibility(View.GONE);
    }

    LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
    // user_id falls back to 0 when it is not stored; the reply sets socialMonety and calls compare
    // in onSuccess.
    int userId = PreUtils.getInt("user_id",0);
    lawSocialPresenter.getSocialNum(UrlConstant.USER_AWARD+"/"+userId,stringStringLinkedHashMap);
  }
  @Override
  public void initListener() {

  }

  @OnClick({R.id.back_iv, R.id.social_money_ll, R.id.alipay_ll, R.id.wechat_pay_ll, R.id.other_pay_ll, R.id.now_pay_bt})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
        finish();
        break;
      case R.id.social_money_ll:
      // type becomes social_pay even when the balance is short; compare then clears every mark
      // (e.g. balance 30, total 35.0), and pay_type checks the balance again and stops with the
      // same toast.
      type="social_pay";
        if (socialMonety < total) {
          UIUtils.showToast("余额不足");
        }
        compare();
        break;
      case R.id.wechat_pay_ll:
        type="wechat_pay";
        // Each option marks its own icon and clears the other three, so at most one choice is
        // shown as selected.
        social_choice_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
        alipay_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
        wechat_iv.setBackgroundResource(R.mipmap.icon_dagou);
        other_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
        break;
      case R.id.alipay_ll:
        type="ali_pay";
        social_choice_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
        alipay_iv.setBackgroundResource(R.mipmap.icon_dagou);
        wechat_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
        other_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
        break;
      case R.id.other_pay_ll:
        type="other_pay";
        social_choice_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
        alipay_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
        wechat_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
        other_iv.setBackgroundResource(R.mipmap.icon_dagou);
        break;
      case R.id.now_pay_bt:
        pay_type();
        break;
    }
  }

  private void noneChoice() {
    social_choice_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
    alipay_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
    wechat_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
    other_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
  }

  private void pay_type() {
    switch(type){
      case "social_pay":
        // The balance is checked again at pay time because type can be social_pay by default or
        // after a failed selection.
        if (socialMonety < total) {
          UIUtils.showToast("余额不足");
          return;
        }
        now_pay();
        break;
      case "wechat_pay":
        weChat();
        break;
      case "ali_pay":

        break;
      case "other_pay":
        otherPay();
        break;
    }
  }
  //请客支付
  private void otherPay() {
    // Passes this as the OnPayListener; the entered phone number comes back through
    // onGetPhoneListener.
    DialogUtils.showPhoneDialog(this,this);
  }
  //法治社保金支付
  private void now_pay() {
    LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
    // The order number is a path segment and no parameters are sent; a 200 reply opens the
    // pay-success dialog.
    lawSocialPresenter.getSocialNum(UrlConstant.ORDER_OPERATE+"/"+mOrderNo,stringStringLinkedHashMap);
  }
  private void weChat() {
    LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
    // The amount is sent as a string of mTotal, not of total.
    stringStringLinkedHashMap.put("orderNo",mOrderNo);
    stringStringLinkedHashMap.put("amount",mTotal+"");
    lawSocialPresenter.getSocialNum(UrlConstant.PAYMENT,stringStringLinkedHashMap);
  }

  @Override
  public void showLoading() {
    // LoadingHelper is obtained per activity; onDestroy calls destroy on it after super.onDestroy.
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
  public void onFailed(String url, int cmd, DataEntity data, BaseRep rep) {
    // All failures share one handler whatever the URL was.
    Utils.failInData(rep);
  }

  @Override
  public void onSuccess(String url, int cmd, DataEntity data, BaseRep rep) {
    // Branches are tried in order and the first URL match wins; each acts only when cmd is 200.
    if (url.contains(UrlConstant.ORDER_OPERATE)){
      if(200==cmd){
        DialogUtils.showPaySuccess(PayIncentivesActivity.this,this);
      }
    }else if (url.contains(UrlConstant.PAYMENT)){
      if(200==cmd){
        // The reply data is a JSON string holding the WeChat prepay fields.
        PayDataBean payDataBean = new Gson().fromJson(rep.getData(), PayDataBean.class);

        payMentWechat(payDataBean);
      }
    }else if (url.contains(UrlConstant.USER_AWARD)){
      if(200==cmd){
        String data1 = rep.getData();
        // The reply data must be a plain integer string; otherwise Integer.parseInt throws
        // NumberFormatException.
        socialMonety = Integer.parseInt(data1);
        compare();
      }
    }else if (url.contains(UrlConstant.ORDER_PAYOTHER)){
      if(200==cmd){
        DialogUtils.showOther(PayIncentivesActivity.this,this);
      }
    }
  }

  private void compare() {
    // An int balance is compared with a double total; with a balance of 35 and a total of 35.0 the
    // balance option is marked.
    if (socialMonety < total) {
       noneChoice();
    } else {
      social_choice_iv.setBackgroundResource(R.mipmap.icon_dagou);
      alipay_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
      wechat_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
      other_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
    }
  }

  //微信支付
  private void payMentWechat(PayDataBean payDataBean) {
    // The app is registered with the API before the request is sent.
    iwxapi = WXAPIFactory.createWXAPI(this, null);
    String appid="WECHAT_APP_ID";
    iwxapi.registerApp(appid);
    // The PayReq is filled from the server's fields and sent on a new background thread;
    // payDataBean is effectively final, so the runnable can read it.
    Runnable payRunnable = new Runnable() {
      @Override
      public void run() {
        PayReq request = new PayReq();
        request.appId = payDataBean.getAppId();
        request.partnerId = payDataBean.getPartnerId();
        request.prepayId = payDataBean.getPrepayId();
        request.packageValue = payDataBean.getPackageMsg();
        request.nonceStr = payDataBean.getNonceStr();
        request.timeStamp = payDataBean.getTimestamp();
        request.sign = payDataBean.getSign();
        iwxapi.sendReq(request);
      }
    };
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }
  @Override
  public void onFinishPayListener() {
    // Called by the pay-success and other-payer dialogs, which received this as their listener.
    finishAll();
  }

  @Override
  public void onGetPhoneListener(String phone) {
    LinkedHashMap<String, String> stringStringLinkedHashMap = new LinkedHashMap<>();
    // The phone number and the order number both go into the path; a 200 reply opens the showOther
    // dialog.
    lawSocialPresenter.getSocialNum(UrlConstant.ORDER_PAYOTHER+"/"+phone+"/"+mOrderNo,stringStringLinkedHashMap);
  }
}
