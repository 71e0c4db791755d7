/*
 * Runs the form for applying to join a fifth-level law-popularisation centre. Setup loads two
 * lists through the presenter: the province/city/county tree and the unit categories. Picking an
 * area triggers a separate eligibility check. onSuccess routes every presenter reply by its URL,
 * filling the lists, clearing a rejected area, or showing the success dialog. applyUp reads the
 * saved codes, the category value and the text fields, validates them in a fixed order, and posts
 * them as one JSON body. The picker and category dialogs report back through the listener
 * interfaces this class implements.
 */
package com.selvaza.headlines_news.ui.activity.personal.lawauthen;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.DateChangeListener;
import com.selvaza.headlines_news.listener.MoldListener;
import com.selvaza.headlines_news.listener.OnChoiceCityListener;
import com.selvaza.headlines_news.listener.OnPayListener;
import com.selvaza.headlines_news.model.entity.Channel;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.AmapAreaBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.BottomListDialog;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 加盟5级普法中心
 */
public class JoinCenterActivity extends BaseActivity implements Presenter.IView<DataEntity>, OnChoiceCityListener, DateChangeListener, MoldListener {
    /**
     * Created and attached in initView, so initData and initListener, which use it, must run after
     * that.
     */
    MinePresenter minePresenter;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.right_txt_tv)
    TextView right_txt_tv;
    @BindView(R.id.category_tv)
    TextView category_tv;
    @BindView(R.id.head_name_et)
    EditText head_name_et;
    @BindView(R.id.adress_name_et)
    EditText adress_name_et;
    @BindView(R.id.contact_et)
    EditText contact_et;
    @BindView(R.id.area_name_tv)
    TextView area_name_tv;
    @BindView(R.id.gender_tv)
    TextView gender_tv;
    @BindView(R.id.age_et)
    EditText age_et;
    @BindView(R.id.experv_et)
    EditText experv_et;
    @BindView(R.id.num_tv)
    TextView num_tv;
    /**
     * Unit-category options; null until the dictionary reply arrives, which keeps the category
     * dialog from opening before then.
     */
    List<Channel> informationTypeBeans;
    /**
     * Area tree parsed from the province/city/county reply; null until it arrives, so the area
     * picker cannot open before then.
     */
    private List<AmapAreaBean.DataBean> mAreaBeanList;
    /**
     * mEnumVal holds the chosen category's enum value and the three codes hold the chosen area. An
     * empty value or empty provinceCode blocks submission in applyUp.
     */
    private String mEnumVal, provinceCode, cityCode, countyCode,urlRule;
    /**
     * Gender picker built once in initData and reused each time the gender row is tapped.
     */
    private BottomListDialog listDialog;

    public static void startJoinCenter(Context context) {
        Intent starter = new Intent(context, JoinCenterActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        // The title and the apply-process label are set in code rather than in the layout.
        issue_title_tv.setText("加盟5级普法中心");
        right_txt_tv.setText("申请流程");
        // INVISIBLE views get no clicks, so the right_txt_tv branch of onClick only fires if this
        // view is made visible elsewhere.
        right_txt_tv.setVisibility(View.INVISIBLE);
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Must run before initListener, which attaches a click listener to this dialog.
        listDialog = DialogUtils.showGender(this);
        //请求省市区数据
        LinkedHashMap<String, String> cityMap = new LinkedHashMap<>();
        // Empty parameter map: the whole area tree is fetched with no filter.
        minePresenter.getCityCode(UrlConstant.PROVINCEANDCITYNODE, cityMap);
        //请求单位分类数据
        LinkedHashMap<String, String> dictMap = new LinkedHashMap<>();
        // Kept for the apply-process dialog opened from right_txt_tv.
        urlRule = UrlConstant.RULE_RULE + "/APPLICATION_PROCESS";
        dictMap.put("dictType", "PUBLICITY_LAW");
        // The same presenter call serves both lists; onSuccess tells the replies apart by URL.
        minePresenter.getCityCode(UrlConstant.DICTVALUELIST, dictMap);
    }

    @Override
    public void initListener() {
        listDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickBottom() {

            }

            @Override
            public void onClickItem(String info, int pos) {
                // Switches from the placeholder colour to normal text. applyUp later maps this
                // label back to a code.
                gender_tv.setTextColor(getResources().getColor(R.color.color_333333));
                gender_tv.setText(info);
            }
        });
        experv_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts characters before trimming, so typing 12 characters shows "12/300".
                int len = s.toString().length();
                num_tv.setText(len + "/300");
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_join_center;
    }

    @OnClick({R.id.back_iv, R.id.apply_up_tv, R.id.area_ll, R.id.danwei_ll, R.id.gender_ll, R.id.right_txt_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.apply_up_tv:
                applyUp();
                break;
            case R.id.area_ll:
                // Ignores the tap until the area list has loaded.
                if (mAreaBeanList == null) return;
                DialogUtils.showPickerView(this, mAreaBeanList, this);
                break;
            case R.id.danwei_ll:
                if (informationTypeBeans == null) return;
                DialogUtils.showCategoryDialog(this, informationTypeBeans, this);
                break;
            case R.id.gender_ll:
                listDialog.show();
                break;
            case R.id.right_txt_tv:
                DialogUtils.showFiveCenter(this,"",urlRule);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast, so the user
     * sees one message at a time. The age and text values go as trimmed strings, with no number
     * parsing.
     */
    private void applyUp() {
        if (TextUtils.isEmpty(mEnumVal)) {
            UIUtils.showToast("请选择单位分类");
            return;
        }
        if (TextUtils.isEmpty(provinceCode)) {
            UIUtils.showToast("请选择省市区");
            return;
        }
        String dis = adress_name_et.getText().toString().trim();
        if (TextUtils.isEmpty(dis)) {
            UIUtils.showToast("请填写意向行政区具体地址");
            return;
        }

        String headname = head_name_et.getText().toString().trim();
        if (TextUtils.isEmpty(headname)) {
            UIUtils.showToast("请输入单位名称");
            return;
        }

        String contact = contact_et.getText().toString().trim();
        if (TextUtils.isEmpty(contact)) {
            UIUtils.showToast("请输入执行主任姓名");
            return;
        }

        // The displayed label is the only record of the choice. "男" becomes MALE, "女" becomes
        // FEMALE, and anything else, including the untouched placeholder, counts as no choice.
        String gender = gender_tv.getText().toString().trim();
        String sex = "";
        if (TextUtils.equals(gender, "男")) {
            sex = "MALE";
        } else if (TextUtils.equals(gender, "女")) {
            sex = "FEMALE";
        } else {
            UIUtils.showToast("请选择性别");
            return;
        }

        String age = age_et.getText().toString().trim();
        if (TextUtils.isEmpty(age)) {
            UIUtils.showToast("请输入年龄");
            return;
        }

        String experience = experv_et.getText().toString().trim();
        if (TextUtils.isEmpty(experience)) {
            UIUtils.showToast("请填写个人工作经历和生活背景");
            return;
        }

        JSONObject param = new JSONObject();
        try {
            param.put("lawCenterType", mEnumVal);
            param.put("provinceCode", provinceCode);
            param.put("cityCode", cityCode);
            param.put("countyCode", countyCode);
            param.put("district", dis);
            param.put("basicInformation", experience);
            param.put("sex", sex);
            param.put("age", age);
            param.put("executeDirectorName", contact);
            param.put("instituteName", headname);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The reply comes back in onSuccess under the LAWCENTER URL.
        minePresenter.postFocus(UrlConstant.LAWCENTER, param.toString());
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
    public void onFailed(String url, int code, DataEntity data, BaseRep errorData) {
        Utils.failInData(errorData);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        // Area and dictionary replies are matched with contains, which allows extra text in the
        // URL; the submit reply must equal LAWCENTER exactly. Only code 200 is acted on in every
        // branch.
        if (url.contains(UrlConstant.PROVINCEANDCITYNODE)) {
            if (200 == code) {
                Gson gson = new Gson();
                mAreaBeanList = gson.fromJson(baseRep.getData(), new TypeToken<List<AmapAreaBean.DataBean>>() {
                }.getType());
            }
        } else if (TextUtils.equals(url, UrlConstant.LAWCENTER)) {
            if (200 == code) {
                DialogUtils.showIssueUp(this, new OnPayListener() {
                    @Override
                    public void onFinishPayListener() {
                        finish();
                    }

                    @Override
                    public void onGetPhoneListener(String phone) {

                    }
                });
            }
        } else if (url.contains(UrlConstant.DICTVALUELIST)) {
            if (200 == code) {
                // An empty JSON array leaves informationTypeBeans null, so the category dialog
                // stays closed.
                if (baseRep.getData() == null || TextUtils.equals(baseRep.getData(), "[]")) {
                    return;
                }
                Gson gson = new Gson();
                informationTypeBeans = gson.fromJson(baseRep.getData(), new TypeToken<List<Channel>>() {
                }.getType());
            }
        } else if (url.contains(UrlConstant.LAWCENTER_CHECK)) {
            if (200 == code) {
                // A data value of "0" means the area cannot be joined. The label and all three
                // codes are cleared, so applyUp asks for an area again.
                if (TextUtils.equals(baseRep.getData(), "0")) {
                    UIUtils.showToast("该区域不可入驻");
                    area_name_tv.setText("");
                    provinceCode = "";
                    cityCode = "";
                    countyCode = "";
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                File file = new File(localMediaList.get(0).getPath());
                minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, map, file);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled; a denial opens the settings dialog.
        if (requestCode == 0) {
            if (!Utils.verifyPermissions(grantResults)) {
                Log.w("xxxx", "未提供权限");
                showPermissionsDialog();
            } else {
                Log.w("xxxx", "已经提供权限");
            }
        }
    }

    //权限不足弹窗
    private void showPermissionsDialog() {
        // The dialog is built on first need and reused. "取消" closes the screen, and "设置" opens the
        // app settings.
        if (mPermissionsDialog == null) {
            mPermissionsDialog = DialogUtils.showMessageDialog(this, null, "请添加必要权限", "取消", "设置", v -> {
                mPermissionsDialog.dismiss();
                finish();
            }, v -> {
                mPermissionsDialog.dismiss();
                Utils.startAppSettings(JoinCenterActivity.this);
            });
        }
        mPermissionsDialog.show();
    }

    @Override
    public void onChoicCity(String cityName, String provinceCode, String cityCode, String countyCode) {
        area_name_tv.setText(cityName);
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.countyCode = countyCode;
        area_name_tv.setTextColor(getResources().getColor(R.color.color_333333));

        //成功之后查询是否可以入驻
        LinkedHashMap<String, String> areamap = new LinkedHashMap<>();
        areamap.put("provinceCode", provinceCode);
        areamap.put("cityCode", cityCode);
        areamap.put("countyCode", countyCode);
        minePresenter.getCityCode(UrlConstant.LAWCENTER_CHECK, areamap);
    }

    @Override
    public void onRoomListener(Channel roomChannel) {

    }

    @Override
    public void onMoldListener(Channel moldChannel) {
        category_tv.setText(moldChannel.getLabel());
        // The enum value, not the label, is what applyUp sends as lawCenterType.
        mEnumVal = moldChannel.getEnumVal();
        category_tv.setTextColor(getResources().getColor(R.color.color_333333));
    }

    @Override
    public void onEndDateListener(String date) {

    }

    @Override
    public void changeDateListener(String daySum) {

    }

    @Override
    public void onTimerListener(String str) {

    }
}
