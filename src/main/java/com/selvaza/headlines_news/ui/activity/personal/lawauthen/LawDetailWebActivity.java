/*
 * Shows one lawyer-certification record that arrives as a JSON string extra. initData parses the
 * string with Gson into a LawDetailBean, loads a page for that lawyer's id into the WebView, and
 * fills the status, remark and update-date text views. The resubmit button appears only for status
 * names other than WAIT_AUDIT and NORMAL. Tapping it passes the same raw JSON on to
 * LawAuthenActivity. A MinePresenter is attached so that request callbacks reach onFailed and
 * onSuccess.
 */
package com.selvaza.headlines_news.ui.activity.personal.lawauthen;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.LawDetailBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.Utils;

/**
 * 律师认证详情页
 */
public class LawDetailWebActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;

    @BindView(R.id.pay_tv)
    TextView pay_tv;

    @BindView(R.id.desc_tv)
    TextView desc_tv;

    @BindView(R.id.sheng_time_tv)
    TextView sheng_time_tv;

    @BindView(R.id.five_wb)
    WebView five_wb;

    @BindView(R.id.done_struc_bt)
    Button done_struc_bt;

    MinePresenter minePresenter;



    /**
     * The data argument must be LawDetailBean JSON. initData dereferences the parsed bean without
     * a null check.
     */
    public static void startLawDetail(Context mContext,String data){
        Intent intent = new Intent(mContext,LawDetailWebActivity.class);
        intent.putExtra("law_detail",data);
        mContext.startActivity(intent);
    }

    /**
     * Holds the unparsed JSON so that againLaw can forward exactly what this screen received.
     */
    private String detail;

    /**
     * 获取布局的文件
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_law_wb;
    }

    /**
     * 初始化View控件
     */
    @Override
    public void initView() {
        issue_title_tv.setText("律师认证");
        // The presenter is attached here so that its results come back through this activity's
        // IView callbacks.
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        detail = getIntent().getStringExtra("law_detail");
        LawDetailBean detailBean = new Gson().fromJson(detail, LawDetailBean.class);

        // The WebView is configured through Utils.setting before any URL is loaded into it.
        Utils.setting(five_wb);
        // The page is picked by lawyer id. For an id of 42 the URL ends in
        // "/lawyerdetail/counsel.html?id=42".
        five_wb.loadUrl(UrlConstant.WEBHOSTS  +"/lawyerdetail/counsel.html?id="+detailBean.getLawyerId());

        // With no status, the button keeps its layout visibility and pay_tv keeps its layout text.
        if (detailBean.getStatus()!=null){

            String name = detailBean.getStatus().getName();
            // Any status name except these two shows the button. INVISIBLE hides the button but
            // keeps its space in the layout.
            if (!TextUtils.equals(name,"WAIT_AUDIT")&&!TextUtils.equals(name,"NORMAL")){
                done_struc_bt.setVisibility(View.VISIBLE);
            }else {
                done_struc_bt.setVisibility(View.INVISIBLE);
            }
            pay_tv.setText(detailBean.getStatus().getDesc());
        }
        // Only the literal text "null" is filtered out. A real null remark still reaches setText.
        if (!TextUtils.equals(detailBean.getRemark(),"null")){
            desc_tv.setText(detailBean.getRemark());
        }
        sheng_time_tv.setText(detailBean.getUpdateDate());
    }

    @OnClick({R.id.back_iv,R.id.done_struc_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.done_struc_bt:
                againLaw();
                break;

        }
    }

    private void againLaw() {
        // Forwards the untouched JSON so the certification form can start from this record.
        LawAuthenActivity.startLawAuthen(this,detail);
    }



    /**
     * 初始化监听
     */
    @Override
    public void initListener() {

    }

    /**
     * 显示dialog
     */
    @Override
    public void showLoading() {
        // LoadingHelper is fetched per activity, so this call, dismissLoading and onDestroy all
        // act on the same helper.
        LoadingHelper.getInstance(this).setMessage("正在加载...").show();
    }

    /**
     * 关闭dialog
     */
    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(this).dimiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the helper after the base class has finished its own teardown.
        LoadingHelper.getInstance(this).destroy();
    }



    /**
     * view中显示错误信息的方法
     *
     * @param requestUrl 请求的url地址
     * @param code       请求失败的code码
     * @param o          请求失败之后返回的data数据
     * @param rep        请求失败之后返回所有数据
     */
    @Override
    public void onFailed(String requestUrl, int code, DataEntity o, BaseRep rep) {
        // Failure display is delegated entirely to Utils.failInData using the full response.
        Utils.failInData(rep);
    }

    /**
     * view中显示正确信息的方法
     *
     * @param requestUrl 请求的url地址
     * @param code       请求成功的code码
     */
    @Override
    public void onSuccess(String requestUrl, int code, DataEntity result, BaseRep rep) {

    }

}
