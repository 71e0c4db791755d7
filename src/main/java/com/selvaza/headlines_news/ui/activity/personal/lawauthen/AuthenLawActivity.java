/*
 * Collects a lawyer's four service prices, email and service area, and posts them as one JSON body
 * together with profile values handed in through the launch Intent. startAuthen packs the earlier
 * screens' values into extras, and initData reads them back. initData also asks the presenter for
 * the province/city tree and prefills the form when an existing detail JSON is passed. Presenter
 * replies arrive in onSuccess, which tells the area-tree reply from the submit reply by URL. The
 * area picker calls back into onChoicCity to store the three region codes that lawApply later
 * sends.
 */
package com.selvaza.headlines_news.ui.activity.personal.lawauthen;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.OnChoiceCityListener;
import com.selvaza.headlines_news.listener.OnPayListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.LawDetailBean;
import com.selvaza.headlines_news.model.response.AmapAreaBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 律师认证
 */
public class AuthenLawActivity extends BaseActivity implements Presenter.IView<DataEntity>, OnChoiceCityListener {
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.pic_txt_et)
    EditText pic_txt_et;
    @BindView(R.id.zhuan_jia_et)
    EditText zhuan_jia_et;
    @BindView(R.id.servive_jia_et)
    EditText servive_jia_et;
    @BindView(R.id.dingjin_jia_et)
    EditText dingjin_jia_et;
    @BindView(R.id.email_et)
    EditText email_et;
    @BindView(R.id.choice_pl_tv)
    TextView choice_pl_tv;
    /**
     * Area tree from the PROVINCEANDCITYNODE reply. It stays null until that reply succeeds with
     * code 200, and while it is null a tap on the area row does nothing.
     */
    private List<AmapAreaBean.DataBean> mAreaBeanList;
    /**
     * Region codes sent with the application. They come from the passed detail JSON or from the
     * picker, whichever ran last, and are null if neither ran.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    MinePresenter minePresenter;
    String headUrl;
    String name;
    String time;
    String position;
    String zhengUrl;
    String fanUrl;
    /**
     * Field ids handed in from the earlier screen and sent as the fieldList array.
     */
    List<Integer> mListId;
    String expre;
    /**
     * Raw JSON of an existing lawyer record; when it is non-empty, initData prefills the form from
     * it.
     */
    String mLawInfo;

    /**
     * Each argument is stored under a fixed extra key that initData reads back with the same key,
     * so a key renamed here must be renamed there too. law may be null or empty, which leaves the
     * form blank.
     */
    public static void startAuthen(Context mcontext, String head, String name, String time, String position, String zhengUrl, String fanUrl, ArrayList<Integer> mListId, String expre, String law) {
        Intent intent = new Intent(mcontext, AuthenLawActivity.class);
        intent.putExtra("head_img", head);
        intent.putExtra("tag_name", name);
        intent.putExtra("time", time);
        intent.putExtra("position", position);
        intent.putExtra("zheng_url", zhengUrl);
        intent.putExtra("fan_url", fanUrl);
        intent.putIntegerArrayListExtra("information_id", mListId);
        intent.putExtra("expre", expre);
        intent.putExtra("law_detail", law);
        mcontext.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_authen_law;
    }

    @Override
    public void initView() {
        // The success dialog calls finishAll() instead of finish(), so this screen is added to
        // mActivities.
        mActivities.add(this);
        issue_title_tv.setText("律师认证");
        // initData calls minePresenter, so it relies on the presenter being created and attached
        // here first.
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {
        headUrl = getIntent().getStringExtra("head_img");
        name = getIntent().getStringExtra("tag_name");
        time = getIntent().getStringExtra("time");
        position = getIntent().getStringExtra("position");
        zhengUrl = getIntent().getStringExtra("zheng_url");
        fanUrl = getIntent().getStringExtra("fan_url");
        mListId = getIntent().getIntegerArrayListExtra("information_id");
        expre = getIntent().getStringExtra("expre");
        mLawInfo = getIntent().getStringExtra("law_detail");

        LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
        // The empty map means no query parameters. The reply is handled in onSuccess and fills
        // mAreaBeanList.
        minePresenter.getCityCode(UrlConstant.PROVINCEANDCITYNODE, mParams);
        if (!TextUtils.isEmpty(mLawInfo)) {
            // The prices are numeric in the bean, so String.valueOf shows 200 as "200". The area
            // text and its codes are restored as well, so a resubmission keeps them unless the
            // user picks again.
            LawDetailBean mLawDetail = new Gson().fromJson(mLawInfo, LawDetailBean.class);
            pic_txt_et.setText(String.valueOf(mLawDetail.getChatConsultPrice()));
            zhuan_jia_et.setText(String.valueOf(mLawDetail.getCallConsultPrice()));
            servive_jia_et.setText(String.valueOf(mLawDetail.getDocumentServicePrice()));
            dingjin_jia_et.setText(String.valueOf(mLawDetail.getCaseAgentPrice()));
            choice_pl_tv.setText(mLawDetail.getAddress());
            provinceCode = mLawDetail.getProvinceCode();
            cityCode = mLawDetail.getCityCode();
            countyCode = mLawDetail.getCountryCode();
            email_et.setText(mLawDetail.getEmail());
        }
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.back_iv, R.id.area_ll, R.id.up_apply_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.area_ll:
                // The picker needs the area tree, so before the city reply has arrived the tap is
                // ignored.
                if (mAreaBeanList == null) {
                    return;
                }
                DialogUtils.showPickerView(this, mAreaBeanList, this);
                break;
            case R.id.up_apply_bt:
                lawApply();
                break;
        }
    }

    /**
     * Checks the four prices and then the email in that order, stopping at the first empty field
     * with a toast. It then builds the request JSON and posts it to LAWYER_ADD. The area is not
     * checked here, so the codes may still be null.
     */
    private void lawApply() {
        String pic_txt = pic_txt_et.getText().toString().trim();
        String zhuan_jia = zhuan_jia_et.getText().toString().trim();
        String servive_jia = servive_jia_et.getText().toString().trim();
        String dingjin_jia = dingjin_jia_et.getText().toString().trim();
        String email = email_et.getText().toString().trim();
        if (TextUtils.isEmpty(pic_txt)) {
            UIUtils.showToast("请输入价格");
            return;
        }
        if (TextUtils.isEmpty(zhuan_jia)) {
            UIUtils.showToast("请输入价格");
            return;
        }
        if (TextUtils.isEmpty(servive_jia)) {
            UIUtils.showToast("请输入价格");
            return;
        }
        if (TextUtils.isEmpty(dingjin_jia)) {
            UIUtils.showToast("请输入价格");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            UIUtils.showToast("请输入常用邮箱");
            return;
        }
        // The form fields map to keys by position: pic_txt to chatConsultPrice, zhuan_jia to
        // callConsultPrice, servive_jia to documentServicePrice and dingjin_jia to caseAgentPrice.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("headImg", headUrl);
            jsonObject.put("realName", name);
            jsonObject.put("workStartTime", time);
            jsonObject.put("workDepartment", position);
            jsonObject.put("lawyerCertificatePhoto", zhengUrl);
            jsonObject.put("annualAuditPhoto", fanUrl);
            jsonObject.put("workExperience", expre);
            // Integer.parseInt also throws for values outside int range, such as "3000000000", so
            // these land in the NumberFormatException branch as well.
            jsonObject.put("chatConsultPrice", Integer.parseInt(pic_txt));
            jsonObject.put("callConsultPrice", Integer.parseInt(zhuan_jia));
            jsonObject.put("documentServicePrice", Integer.parseInt(servive_jia));
            jsonObject.put("caseAgentPrice", Integer.parseInt(dingjin_jia));
            // With org.json, putting a null value removes the key, so unset region codes or
            // profile strings are left out of the body rather than sent as null.
            jsonObject.put("provinceCode", provinceCode);
            jsonObject.put("cityCode", cityCode);
            jsonObject.put("countryCode", countyCode);
            jsonObject.put("email", email);
            jsonObject.put("fieldList", new JSONArray(mListId));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            // Not a whole number, e.g. "12.5": nothing is sent.
            UIUtils.showToast("请输入正确的价格");
            return;
        }
        minePresenter.postFocus(UrlConstant.LAWYER_ADD, jsonObject.toString());
    }

    @Override
    public void showLoading() {
        // Loading hooks of Presenter.IView. The helper obtained for this activity is destroyed in
        // onDestroy after super.onDestroy().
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
    public void onFailed(String url, int errorCode, DataEntity data, BaseRep rep) {
        // Failures from both requests go to Utils.failInData with no per-URL handling. A failed
        // area load therefore leaves mAreaBeanList null and the area row inert.
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep rep) {
        // Routes the reply by URL substring. The area reply parses rep.getData() as a JSON list of
        // AmapAreaBean.DataBean, and the submit reply opens the confirmation dialog. Codes other
        // than 200 are ignored in both branches.
        if (url.contains(UrlConstant.PROVINCEANDCITYNODE)) {
            if (200 == code) {
                mAreaBeanList = new Gson().fromJson(rep.getData(), new TypeToken<List<AmapAreaBean.DataBean>>() {
                }.getType());
            }
        } else if (url.contains(UrlConstant.LAWYER_ADD)) {
            if (200 == code) {
                // Only the dialog's finish callback acts; the phone callback is left empty.
                DialogUtils.showIssueUp(AuthenLawActivity.this, new OnPayListener() {
                    @Override
                    public void onFinishPayListener() {
                        finishAll();
                    }

                    @Override
                    public void onGetPhoneListener(String phone) {

                    }
                });
            }
        }
    }

    @Override
    public void onChoicCity(String address, String provinceCode, String cityCode, String countyCode) {
        choice_pl_tv.setText(address);
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.countyCode = countyCode;
    }
}
