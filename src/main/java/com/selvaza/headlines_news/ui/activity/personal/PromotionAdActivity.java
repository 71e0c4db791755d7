/*
 * Collects an ad promotion request from a form, checks the applicant's phone with an SMS code, and
 * then posts the request as JSON. onClick handles every tap: it switches the target audience,
 * opens the gender, region and time pickers, or starts submission. MinePresenter makes all the
 * network calls and reports back through onSuccess or onFailed, which branch on the URL.
 * Submission runs in two passes: ad_commit validates, finds adPro unset and calls login_in to
 * check the code; on success, onSuccess sets adPro and calls ad_commit again, which this time
 * sends the form.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.selvaza.headlines_news.model.response.AmapAreaBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.BottomListDialog;
import com.selvaza.headlines_news.ui.widget.CountDownTimerUtils;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述  广告推广
 */
public class PromotionAdActivity extends BaseActivity implements Presenter.IView<DataEntity>, OnChoiceCityListener {
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.ad_title_et)
    EditText ad_title_et;
    @BindView(R.id.ad_content_et)
    EditText ad_content_et;
    @BindView(R.id.all_user_iv)
    ImageView all_user_iv;
    @BindView(R.id.self_user_iv)
    ImageView self_user_iv;
    @BindView(R.id.age_et)
    EditText age_et;
    @BindView(R.id.yuqi_ad_num_et)
    EditText yuqi_ad_num_et;
    @BindView(R.id.ad_yu_tv)
    TextView ad_yu_tv;
    @BindView(R.id.apply_perpon_et)
    EditText apply_perpon_et;
    @BindView(R.id.num_et)
    EditText num_et;
    @BindView(R.id.phone_time_tv)
    TextView phone_time_tv;
    @BindView(R.id.email_et)
    EditText email_et;
    @BindView(R.id.hangye_et)
    EditText hangye_et;
    @BindView(R.id.zhiwei_et)
    EditText zhiwei_et;
    @BindView(R.id.gender_name_tv)
    TextView gender_name_tv;
    @BindView(R.id.area_name_tv)
    TextView area_name_tv;
    @BindView(R.id.quyu_tv)
    TextView quyu_tv;
    @BindView(R.id.ad_end_yu_tv)
    TextView ad_end_yu_tv;
    @BindView(R.id.area_ll)
    LinearLayout area_ll;
    @BindView(R.id.sex_ll)
    LinearLayout sex_ll;
    @BindView(R.id.age_ll)
    LinearLayout age_ll;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.get_code_tv)
    TextView get_code_tv;
    /**
     * Gender picker created in initData; initListener attaches its item callback to it, so
     * initData must have run before initListener.
     */
    private BottomListDialog listDialog;
    /**
     * Holds "CUSTOM" or "ALL". CUSTOM makes ad_commit require age, gender and an audience region
     * and add them to the request; ALL skips both the checks and those keys.
     */
    private String targetGroup="CUSTOM";
    /**
     * Set to "area" or "quyu" just before the shared city picker opens; onChoicCity reads it to
     * decide which of the two code sets the pick fills.
     */
    private String areaType;
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    private String promoteProvinceCode;
    private String promoteCityCode;
    private String promoteCountyCode;
    /**
     * Never reassigned in this class, so every request sends this value as answerTime.
     */
    private String answerTime="工作日9:00-17:00";
    /**
     * Null until the PROVINCEANDCITYNODE reply is parsed in onSuccess; until then both region rows
     * ignore taps.
     */
    private List<AmapAreaBean.DataBean> mAreaBeanList;
    MinePresenter minePresenter;
    /**
     * Empty after getCode and "in" after login_in; onSuccess reads it to tell a code request from
     * a code check on the shared SMSCODE path.
     */
    private String type;
    private String phone;
    /**
     * Null until one SMS check succeeds. After that, every later ad_commit in this activity skips
     * login_in and sends directly.
     */
    private String adPro;
    private CountDownTimerUtils timerUtils;

    public static void startPromotion(Context context) {
        context.startActivity(new Intent(context, PromotionAdActivity.class));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_promotion_ad;
    }

    @Override
    public void initView() {
        issue_title_tv.setText("广告推广");
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Builds the gender dialog and requests the province/city tree with no parameters; the
        // reply fills mAreaBeanList in onSuccess.
        listDialog = DialogUtils.showGender(this);
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        minePresenter.getCityCode(UrlConstant.PROVINCEANDCITYNODE, map);
    }

    @Override
    public void initListener() {
        listDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickBottom() {
            }

            @Override
            public void onClickItem(String name, int position) {
                gender_name_tv.setText(name);
            }
        });
    }

    @OnClick({R.id.ad_commit_bt, R.id.ad_end_time_ll, R.id.get_code_tv, R.id.quyu_ll, R.id.area_ll, R.id.all_user_iv, R.id.self_user_iv, R.id.sex_ll, R.id.back_iv, R.id.ad_time_ll, R.id.phone_time_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.ad_commit_bt://提交发布
                ad_commit();
                break;
            case R.id.all_user_iv://全部用户群
                targetGroup = "ALL";
                all_user_iv.setBackgroundResource(R.mipmap.icon_dagou);
                self_user_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
                area_ll.setVisibility(View.GONE);
                sex_ll.setVisibility(View.GONE);
                age_ll.setVisibility(View.GONE);
                break;
            case R.id.self_user_iv://自定义用户群
                targetGroup = "CUSTOM";
                all_user_iv.setBackgroundResource(R.mipmap.icon_duigou_no);
                self_user_iv.setBackgroundResource(R.mipmap.icon_dagou);
                area_ll.setVisibility(View.VISIBLE);
                sex_ll.setVisibility(View.VISIBLE);
                age_ll.setVisibility(View.VISIBLE);
                break;
            case R.id.sex_ll://选择性别
                listDialog.show();
                break;
            case R.id.area_ll://选择地区
                areaType = "area";
                // areaType is recorded before the null check, so a tap before the region list
                // arrives changes it but opens nothing.
                if(mAreaBeanList==null) return;
                DialogUtils.showPickerView(this,mAreaBeanList,this);
                break;
            case R.id.quyu_ll://选择推广行政区域
                areaType="quyu";
                if(mAreaBeanList==null) return;
                DialogUtils.showPickerView(this,mAreaBeanList,this);
                break;
            case R.id.ad_time_ll://期望开始时间
                DialogUtils.showTimer(this,ad_yu_tv).show();
                break;
            case R.id.ad_end_time_ll://期望结束时间
                DialogUtils.showTimer(this,ad_end_yu_tv).show();
                break;
            case R.id.get_code_tv:
                getCode();
                break;
        }
    }

    /**
     * Requests an SMS code by appending the untrimmed phone text to the SMSCODE path. Clearing
     * type first makes the 200 reply start the countdown instead of resuming submission.
     */
    private void getCode() {
        type="";
        String phone = num_et.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("手机号不能为空");
            return;
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        minePresenter.getCityCode(UrlConstant.SMSCODE+"/"+phone, map);
    }

    /**
     * Sends phone and code as parameters to the bare SMSCODE path with type "in". A 200 reply
     * makes onSuccess set adPro and call ad_commit again. Either empty field stops here with a
     * toast, and no request is made.
     */
    private void login_in() {
        type="in";
        phone = num_et.getText().toString().trim();
        String code = code_et.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            UIUtils.showToast("验证码不能为空");
            return;
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        minePresenter.getCityCode(UrlConstant.SMSCODE, map);
    }

    /**
     * 发布
     */
    private void ad_commit() {
        // Checks fields in form order and stops at the first gap with one toast, so each tap
        // reports a single problem.
        String title = ad_title_et.getText().toString().trim();
        if(TextUtils.isEmpty(title)){
            UIUtils.showToast("请输入标题名称");
            return;
        }
        String content = ad_content_et.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            UIUtils.showToast("请描述一下广告内容");
            return;
        }
        String age="";
        String gender="";
        // Checks used only for a custom audience; with "ALL", age and gender stay empty and
        // provinceCode may be unset.
        if(TextUtils.equals(targetGroup,"CUSTOM")){
           age = age_et.getText().toString().trim();
           if(TextUtils.isEmpty(age)){
               UIUtils.showToast("请填写目标群体年龄");
               return;
           }
            String gender_ = gender_name_tv.getText().toString().trim();
            // Maps the picked label to the API value: "男" gives MALE, "女" gives FEMALE, and any
            // other text, including the initial one, stops with a toast.
            if(TextUtils.equals(gender_,"男")){
                gender="MALE";
            }else if(TextUtils.equals(gender_,"女")){
                gender="FEMALE";
            }else{
                UIUtils.showToast("请选择性别");
                return;
            }
            // Only provinceCode is checked; cityCode and countyCode are sent as onChoicCity stored
            // them.
            if(TextUtils.isEmpty(provinceCode)){
                UIUtils.showToast("请选择省市区");
                return;
            }
        }
        String adNum = yuqi_ad_num_et.getText().toString().trim();
        if(TextUtils.isEmpty(adNum)){
            UIUtils.showToast("请填写预期广告覆盖人数");
            return;
        }
        String appply = apply_perpon_et.getText().toString().trim();
        if(TextUtils.isEmpty(appply)){
            UIUtils.showToast("请输入申请人姓名");
            return;
        }
        String phone = num_et.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            UIUtils.showToast("请输入手机号码");
            return;
        }
        String email = email_et.getText().toString().trim();
        if(TextUtils.isEmpty(email)){
            UIUtils.showToast("请填写邮箱地址");
            return;
        }
        // The promotion region is required for both audiences, unlike the audience region above.
        if(TextUtils.isEmpty(promoteProvinceCode)){
            UIUtils.showToast("意向推广行政区域");
            return;
        }
        String startTime = ad_yu_tv.getText().toString().trim();
        // The time rows are treated as unset only while they still show their placeholder text;
        // any other text, including an empty string, passes.
        if(TextUtils.equals(startTime,"请选择开始时间")){
            UIUtils.showToast("请选择开始时间");
            return;
        }
        String endTime = ad_end_yu_tv.getText().toString().trim();
        if(TextUtils.equals(endTime,"请选择结束时间")){
            UIUtils.showToast("请选择结束时间");
            return;
        }
        String hangye = hangye_et.getText().toString().trim();
        String zhiwei = zhiwei_et.getText().toString().trim();
        // First pass: the phone has not been checked yet, so the SMS check runs, and its success
        // re-enters this method with adPro set.
        if(TextUtils.isEmpty(adPro)){
            login_in();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("title",title);
            jsonObject.put("content",content);
            jsonObject.put("targetGroup",targetGroup);
            // The audience keys go in only for CUSTOM, so region codes picked before switching to
            // ALL are not sent.
            if(TextUtils.equals(targetGroup,"CUSTOM")) {
                jsonObject.put("provinceCode",provinceCode);
                jsonObject.put("cityCode",cityCode);
                jsonObject.put("countyCode",countyCode);
                jsonObject.put("sex",gender);
                jsonObject.put("age",age);
            }
            jsonObject.put("coversNumber",adNum);
            jsonObject.put("promoteStartTime",startTime);
            jsonObject.put("promoteEndTime",endTime);
            jsonObject.put("promoteProvinceCode",promoteProvinceCode);
            jsonObject.put("promoteCityCode",promoteCityCode);
            jsonObject.put("promoteCountyCode",promoteCountyCode);
            jsonObject.put("applicant",appply);
            jsonObject.put("phone",phone);
            jsonObject.put("answerTime",answerTime);
            jsonObject.put("email",email);
            // Industry and position are optional and are left out when blank, not sent as empty
            // strings.
            if(!TextUtils.isEmpty(hangye)){
                jsonObject.put("industry",hangye);
            }
            if(!TextUtils.isEmpty(zhiwei)){
                jsonObject.put("position",zhiwei);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sends the JSON text to the PROMOTE path; a 200 reply opens the success dialog, whose
        // finish callback closes this screen.
        minePresenter.postFocus(UrlConstant.PROMOTE, jsonObject.toString());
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
        // Releases the loading helper obtained for this activity after the base teardown, and
        // stops the get-code countdown.
        LoadingHelper.getInstance(this).destroy();
        if (timerUtils != null) {
            timerUtils.cancel();
        }
    }

    @Override
    public void onFailed(String url, int code, DataEntity data, BaseRep rep) {
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep rep) {
        // The first two branches are joined by else, but the SMSCODE test is a separate if, so it
        // is checked for every reply, whichever of the first two ran.
        if (url.contains(UrlConstant.PROVINCEANDCITYNODE)) {
            if (200==code) {
                // An anonymous TypeToken subclass keeps the generic List<AmapAreaBean.DataBean>
                // type, so Gson can build the typed list from the data string.
                Type type = new TypeToken<List<AmapAreaBean.DataBean>>() {
                }.getType();
                mAreaBeanList = new Gson().fromJson(rep.getData(), type);
            }
        }else if (url.contains(UrlConstant.PROMOTE)){//广告推广
            if (200==code) {
                DialogUtils.showupadSuccess(this, new OnPayListener() {
                    @Override
                    public void onGetPhoneListener(String phone) {

                    }

                    @Override
                    public void onFinishPayListener() {
                        finish();
                    }
                });
            }
        } if (url.contains(UrlConstant.SMSCODE)) {
            if (200==code) {
                // Example: login_in set type to "in", so this branch marks the phone as checked
                // and submits. After getCode, type is "", so the server message is shown and the
                // timer starts.
                if (!TextUtils.isEmpty(type)) {//如果发布
                    adPro ="adPro";
                    ad_commit();
                }else{
                    UIUtils.showToast(rep.getData());
                    // 60000 ms in total with a 1000 ms tick gives 60 ticks on get_code_tv. The
                    // instance is kept in a field so onDestroy can cancel it.
                    timerUtils = new CountDownTimerUtils(get_code_tv,60000,1000, this);
                    timerUtils.start();
                }
            }
        }
    }

    @Override
    public void onChoicCity(String areaName, String provinceCode, String cityCode, String countyCode) {
        // The areaType set by the last region tap routes the pick. Any other value, including
        // null, drops it without touching either code set.
        if(TextUtils.equals(areaType,"area")) {
            area_name_tv.setText(areaName);
            this.provinceCode=provinceCode;
            this.cityCode=cityCode;
            this.countyCode=countyCode;
        }else if(TextUtils.equals(areaType,"quyu")){
            quyu_tv.setText(areaName);
            promoteProvinceCode=provinceCode;
            promoteCityCode=cityCode;
            promoteCountyCode=countyCode;
        }
    }

}
