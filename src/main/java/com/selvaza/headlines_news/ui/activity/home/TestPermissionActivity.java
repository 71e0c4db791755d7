/*
 * Lets the user choose between a general answering permission tied to a region and a
 * password-protected one, then broadcasts the choice and closes. initView attaches a
 * LawSocialPresenter with this activity as its view, and initData asks it for the province and
 * city tree. onSuccess parses that reply into mAreaBeanList, which the region picker needs before
 * it can open. The picker calls back onChoicCity, which fills the three region codes. The confirm
 * button then packs mode, password and codes into a Bundle sent through EventMng under
 * "permission", and the two option rows switch the mode field together with which rows are
 * visible.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.OnChoiceCityListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.AmapAreaBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.LawSocialPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.EventMng;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.util.LinkedHashMap;
import java.util.List;

//设置答题权限
public class TestPermissionActivity extends BaseActivity implements Presenter.IView<DataEntity>, OnChoiceCityListener {
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    //不带密码的权限选择
    @BindView(R.id.normal_test_rl)
    RelativeLayout normal_test_rl;
    @BindView(R.id.test_normal_iv)
    ImageView test_normal_iv;
    //带有密码的权限选择
    @BindView(R.id.pwd_test_rl)
    RelativeLayout pwd_test_rl;
    @BindView(R.id.pwd_test_iv)
    ImageView pwd_test_iv;

    @BindView(R.id.user_test_iv)
    ImageView user_test_iv;
    @BindView(R.id.city_area_rl)
    RelativeLayout city_area_rl;
    @BindView(R.id.location_tv)
    TextView location_tv;
    @BindView(R.id.user_test_rl)
    RelativeLayout user_test_rl;
    @BindView(R.id.pwd_et)
    EditText pwd_et;
    @BindView(R.id.psd_test_rl)
    RelativeLayout psd_test_rl;

    LawSocialPresenter lawSocialPresenter;
    /**
     * Holds either "GENERAL" or "PASSWORD"; it starts as "GENERAL", so a user who never taps an
     * option row is handled as having chosen the region-based mode.
     */
    String permission = "GENERAL";
    /**
     * Null until the region request succeeds with code 200; while it is null, tapping the region
     * row does nothing.
     */
    private List<AmapAreaBean.DataBean> mAreaBeanList;
    /**
     * The three codes are set only by onChoicCity; permisiion checks provinceCode alone to decide
     * whether a region was picked, and cityCode and countyCode are passed on as received.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;

    /**
     * Starts the activity with no extras; all state is built up inside the activity.
     */
    public static void startTestPermission(Context activity){

        Intent intent = new Intent(activity,TestPermissionActivity.class);
        activity.startActivity(intent);

    }
    @Override
    protected int provideContentViewId() {

        return R.layout.activity_test_permission;
    }

    @Override
    public void initView() {
        issue_title_tv.setText("设置答题权限");
        // initData calls this presenter, so it must be created and attached before initData runs.
        lawSocialPresenter = new LawSocialPresenter();
        lawSocialPresenter.attachView(this);



    }

    @Override
    public void initData() {

        // An empty map is sent; the reply comes back through onSuccess or onFailed with this URL.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        lawSocialPresenter.getSocialNum(UrlConstant.PROVINCEANDCITYNODE,map);


    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.back_iv, R.id.city_area_rl, R.id.normal_test_rl, R.id.pwd_test_rl, R.id.permission_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.city_area_rl:
                // The region list arrives asynchronously, so a tap before it has loaded, or after
                // the request failed, is ignored without any message.
                if (mAreaBeanList == null) {
                    return;
                }
                DialogUtils.showPickerView(this, mAreaBeanList, this);
                break;
            case R.id.normal_test_rl:
                // General mode shows the user and region rows and hides the password row; the two
                // mark images swap so only one option looks chosen, while any typed password stays
                // in the field.
                permission = "GENERAL";
                test_normal_iv.setBackgroundResource(R.mipmap.icon_choice_dui);
                pwd_test_iv.setBackgroundResource(R.mipmap.icon_choice_normal);
                user_test_rl.setVisibility(View.VISIBLE);
                psd_test_rl.setVisibility(View.GONE);
                city_area_rl.setVisibility(View.VISIBLE);
                break;
            case R.id.pwd_test_rl:
                // Password mode hides the region row, but a region chosen earlier stays in the
                // code fields and is still sent.
                permission = "PASSWORD";
                test_normal_iv.setBackgroundResource(R.mipmap.icon_choice_normal);
                pwd_test_iv.setBackgroundResource(R.mipmap.icon_choice_dui);
                user_test_rl.setVisibility(View.GONE);
                psd_test_rl.setVisibility(View.VISIBLE);
                city_area_rl.setVisibility(View.GONE);
                break;
            case R.id.permission_bt:
                permisiion();
                break;
        }

    }

    private void permisiion() {
        // Only general mode requires a region; password mode goes on even when the password field
        // is empty.
        if (TextUtils.equals(permission, "GENERAL") && TextUtils.isEmpty(provinceCode)) {
            UIUtils.showToast("请选择地区");
            return;
        }
        String pwd = pwd_et.getText().toString().trim();
        Bundle bundle = new Bundle();
        // In general mode the password is always sent as an empty string, even if text was typed
        // before switching modes.
        if (TextUtils.equals(permission, "GENERAL")) {
            bundle.putString("pwd", "");
        } else {
            bundle.putString("pwd", pwd);
        }
        bundle.putString("mission", permission);
        // The codes are sent in both modes; in password mode they are null unless a region was
        // picked earlier.
        bundle.putString("provinceCode", provinceCode);
        bundle.putString("cityCode", cityCode);
        bundle.putString("countyCode", countyCode);
        // Subscribers under "permission" receive the keys pwd, mission, provinceCode, cityCode and
        // countyCode; the activity finishes right after, so the choice reaches only those
        // subscribers.
        EventMng.notify("permission", bundle);
        finish();
    }

    @Override
    public void showLoading() {
        // LoadingHelper is looked up with this activity on each call, and onDestroy calls destroy
        // on it.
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
    public void onFailed(String url, int code, DataEntity entity, BaseRep rep) {
        Utils.failInData(rep);

    }

    @Override
    public void onSuccess(String url, int code, DataEntity entity, BaseRep rep) {
        // Only the region request is handled here; a success with any code other than 200 leaves
        // mAreaBeanList unchanged.
        if (url.contains(UrlConstant.PROVINCEANDCITYNODE)) {  //地区信息获取成功
            if (200 == code) {
                String data = rep.getData();
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // AmapAreaBean.DataBean objects rather than plain maps; a null data string makes
                // Gson return null.
                TypeToken<List<AmapAreaBean.DataBean>> typeToken = new TypeToken<List<AmapAreaBean.DataBean>>() {
                };
                mAreaBeanList = gson.fromJson(data, typeToken.getType());
            }
        }
    }

    @Override
    public void onChoicCity(String address, String provinceCode, String cityCode, String countyCode) {
        location_tv.setText(address);
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.countyCode = countyCode;
    }
}
