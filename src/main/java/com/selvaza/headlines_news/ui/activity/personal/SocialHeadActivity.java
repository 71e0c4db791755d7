/*
 * Collects a form and posts it as JSON to OPENHEADLINES. The user fills text fields, picks an area
 * from a list fetched at start, and supplies three images, each taken by camera or album,
 * compressed with Luban and uploaded through MinePresenter. The image tap targets set imageType,
 * and onActivityResult copies it into uploadType, so the upload reply fills headUrl, zhengUrl or
 * fanUrl and shows the image. applyUp checks every field and URL before posting. All replies
 * arrive in onSuccess or onFailed and are told apart by URL. A 200 from OPENHEADLINES shows a
 * dialog whose callback closes the screen.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.selvaza.headlines_news.listener.OnChoiceCityListener;
import com.selvaza.headlines_news.listener.OnPayListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.AmapAreaBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.BottomListDialog;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.ImageViewUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class SocialHeadActivity extends BaseActivity implements Presenter.IView<DataEntity>, OnChoiceCityListener, DateChangeListener {

    /**
     * Created in initView. initData calls it at once, so initView has to run before initData.
     */
    MinePresenter minePresenter;
    @BindView(R.id.head_circle_iv)
    CircleImageView head_circle_iv;
    @BindView(R.id.pic_head_iv)
    ImageView pic_head_iv;
    @BindView(R.id.shenfen_zhen_iv)
    ImageView shenfen_iv;
    @BindView(R.id.shenfen_fan_iv)
    ImageView shenfen_fan_iv;
    @BindView(R.id.head_name_et)
    EditText head_name_et;
    @BindView(R.id.pufa_name_et)
    EditText pufa_name_et;
    @BindView(R.id.danwei_et_name)
    EditText danwei_et_name;
    @BindView(R.id.adress_name_et)
    EditText adress_name_et;
    @BindView(R.id.contact_et)
    EditText contact_et;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.area_name_tv)
    TextView area_name_tv;
    public static void startSocialHead(Context mContext) {
        mContext.startActivity(new Intent(mContext, SocialHeadActivity.class));
    }

    @Override
    public void initView() {
        issue_title_tv.setText("开通法治头条号");
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }
    /**
     * Built in initData and given its listener in initListener, so initListener fails with a
     * NullPointerException if it runs before initData.
     */
    private BottomListDialog mListDialog;
    @Override
    public void initData() {
        mListDialog = DialogUtils.showPicCarema(this);
        LinkedHashMap<String, String> requestMap = new LinkedHashMap<>();
        // Requests the area list with an empty map. The reply fills mAreaBeanList in onSuccess.
        minePresenter.getCityCode(UrlConstant.PROVINCEANDCITYNODE, requestMap);
    }

    @Override
    public void initListener() {
        mListDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickBottom() {

            }

            @Override
            public void onClickItem(String name, int position) {
                // The item label picks the source: the first case calls starSinglePhoto with true,
                // the second with false, and any other label does nothing. The result returns
                // through onActivityResult.
                switch (name) {
                    case "拍照":
                        ImageViewUtils.starSinglePhoto(SocialHeadActivity.this,true);
                        break;
                    case "相册":
                        ImageViewUtils.starSinglePhoto(SocialHeadActivity.this,false);
                        break;
                    default:
                        break;

                }
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_social_head;
    }
    /**
     * Holds the compressed output of the current pick. luBan clears it before each compression
     * starts.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Each of these three URLs stays null until its upload returns 200. applyUp will not submit
     * while any of them is empty.
     */
    private String headUrl;
    private String zhengUrl;
    private String fanUrl;
    @OnClick({R.id.back_iv, R.id.apply_up_tv, R.id.shenfen_zhen_iv, R.id.shenfen_fan_iv, R.id.area_ll, R.id.head_icon_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.apply_up_tv:
                applyUp();
                break;
            case R.id.shenfen_zhen_iv:
                // imageType records which slot the next picked photo is for.
                imageType = "zheng";
                // The dialog opens only when checkPermissions returns true for the CAMERA entry in
                // needPermissions; otherwise this tap does nothing further here.
                if (Utils.checkPermissions(this, needPermissions)) {
                    mListDialog.show();
                }
                break;
            case R.id.shenfen_fan_iv:
                imageType = "fan";
                if (Utils.checkPermissions(this, needPermissions)) {
                    mListDialog.show();
                }
                break;
            case R.id.head_icon_ll:
                imageType = "head";
                if (Utils.checkPermissions(this, needPermissions)) {
                    mListDialog.show();
                }
                break;
            case R.id.area_ll:
                // The picker needs the list from the PROVINCEANDCITYNODE reply. Until that reply
                // arrives, the tap is ignored.
                if (mAreaBeanList == null) return;
                DialogUtils.showPickerView(this, mAreaBeanList, this);
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first gap with a toast: head image, three names,
     * area, address, contact, then the zheng and fan images. provinceCode stands in for the whole
     * area choice, because onChoicCity sets all three codes together.
     */
    private void applyUp() {
        if (TextUtils.isEmpty(headUrl)){
            UIUtils.showToast("法治头条号图标");
            return;
        }
        String headName = head_name_et.getText().toString().trim();
        String pufaName = pufa_name_et.getText().toString().trim();
        String unitName = danwei_et_name.getText().toString().trim();
        if (TextUtils.isEmpty(headName)){
            UIUtils.showToast("请输入头条号名称");
            return;
        }
        if (TextUtils.isEmpty(pufaName)){
            UIUtils.showToast("请填写普法名称");
            return;
        }
        if (TextUtils.isEmpty(unitName)){
            UIUtils.showToast("请输入单位名称");
            return;
        }
        if (TextUtils.isEmpty(provinceCode)){
            UIUtils.showToast("请选择省市区");
            return;
        }
        String address = adress_name_et.getText().toString().trim();
        if (TextUtils.isEmpty(address)){
            UIUtils.showToast("请输入地址");
            return;
        }
        String contact = contact_et.getText().toString().trim();
        if (TextUtils.isEmpty(contact)){
            UIUtils.showToast("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(zhengUrl)){
            UIUtils.showToast("请上传单位营业执照");
            return;
        }
        if (TextUtils.isEmpty(fanUrl)){
            UIUtils.showToast("请上传加盖单位公章的免费声明");
            return;
        }
        // Keys are the request's field names. zhengUrl is sent as businessLicense and fanUrl as
        // noBlameStatement. With org.json, put with a null value leaves that key out, for example
        // a null countyCode.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("headLinesCorn",headUrl);
            jsonObject.put("provinceCode",provinceCode);
            jsonObject.put("cityCode",cityCode);
            jsonObject.put("countyCode",countyCode);
            jsonObject.put("address",address);
            jsonObject.put("phone",contact);
            jsonObject.put("headLinesName",headName);
            jsonObject.put("spreadLawName",pufaName);
            jsonObject.put("businessLicense",zhengUrl);
            jsonObject.put("noBlameStatement",fanUrl);
            jsonObject.put("institutionName",unitName);


        }catch (JSONException e){
            e.printStackTrace();
        }
        // Posted as a JSON string. The reply reaches onSuccess under OPENHEADLINES.
        minePresenter.postFocus(UrlConstant.OPENHEADLINES, jsonObject.toString());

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


    /**
     * The three area codes are written only by onChoicCity, and all three at once.
     */
    private String countyCode;
    private String provinceCode;
    private String cityCode;
    /**
     * Set on each image tap, before the source dialog opens.
     */
    private String imageType;
    // The slot of the photo picked last, which its upload result fills.
    private String uploadType;
    /**
     * Null until the PROVINCEANDCITYNODE reply is parsed. Until then, area_ll taps return early.
     */
    private List<AmapAreaBean.DataBean> mAreaBeanList;
    @Override
    public void onFailed(String URL, int code, DataEntity result, BaseRep baseRep) {
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String URL, int code, DataEntity result, BaseRep baseRep) {
        // Each branch matches by contains on the request URL and acts only on code 200. Other
        // codes are ignored.
        if (URL.contains(UrlConstant.PROVINCEANDCITYNODE)) {
            if (200 == code) {
                // The data string is parsed as a JSON array of AmapAreaBean.DataBean.
                mAreaBeanList =  new Gson().fromJson(baseRep.getData(), new TypeToken<List<AmapAreaBean.DataBean>>() {
                }.getType());

            }
        }else if (URL.contains(UrlConstant.UPLOAD_BYIO)) {
            if (200 == code) {
                // The reply goes to the slot the photo was picked for.
                if (TextUtils.equals(uploadType,"zheng")){
                    zhengUrl = baseRep.getData();
                    GlideUtils.load(this,zhengUrl,shenfen_iv);
                }else if (TextUtils.equals(uploadType,"fan")){
                    fanUrl = baseRep.getData();
                    GlideUtils.load(this,fanUrl,shenfen_fan_iv);
                }else if (TextUtils.equals(uploadType,"head")){
                    headUrl = baseRep.getData();
                    // The circular view replaces the placeholder image once a head URL exists.
                    head_circle_iv.setVisibility(View.VISIBLE);
                    pic_head_iv.setVisibility(View.GONE);
                    GlideUtils.load(this,headUrl,head_circle_iv);
                }
            }
        }else if (URL.contains(UrlConstant.OPENHEADLINES)) {
            if (200 == code) {
                // The dialog's onFinishPayListener closes this screen. Its onGetPhoneListener is
                // left empty.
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
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST is handled. A cancel or any other request leaves all
        // state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                List<String> imageResult = new ArrayList<>();
                // Only the first picked item is used. Its original file is kept for the fallback
                // upload in imageLoad.
                fileImage = new File(result.get(0).getPath());
                // Copied now rather than read at reply time, so tapping another slot while this
                // upload runs does not change where its result goes.
                uploadType = imageType;
                imageResult.add(result.get(0).getPath());
                luBan(imageResult);

            }
        }
    }
    /**
     * The original, uncompressed pick, uploaded by imageLoad when compression fails.
     */
    private File fileImage;
    private void luBan(List<String> imageResult) {
        fileList.clear();
        String pathDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;//设置路径
        // Luban writes into the Pictures folder of external storage and leaves files of 100 KB or
        // less uncompressed. The filter skips empty paths and .gif files.
        Luban.with(this).load(imageResult).ignoreBy(100).setTargetDir(pathDir).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // For example, photo.GIF lowercases to photo.gif, so this returns false and that
                // file is not compressed.
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(File file) {
                // Each file in fileList is uploaded with an empty parameter map, and each reply is
                // routed by uploadType.
                dismissLoading();
                fileList.add(file);
                for (File fileImg : fileList) {
                    LinkedHashMap<String, String> requestMap = new LinkedHashMap<>();
                    minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, requestMap, fileImg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On a compression error, the original file from onActivityResult is uploaded
                // instead.
                imageLoad();
            }
        }).launch();
    }
    private void imageLoad() {
        LinkedHashMap<String, String> requestMap = new LinkedHashMap<>();
        minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, requestMap, fileImage);
    }

    /**
     * 需要进行检测的权限数组
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled here. A denial shows the settings dialog, and a grant is
        // only logged.
        if (requestCode == 0) {
            if (!Utils.verifyPermissions(grantResults)) {
                Log.w("xxxx", "未提供权限");
                showPermissionsDialog();
            } else {
                Log.w("xxxx", "已经提供权限");
            }
        }

    }

    /**
     * 提示缺少权限对话框
     */
    private void showPermissionsDialog() {
        // Built once and reused on later denials. The first button dismisses the dialog and closes
        // this screen; the second dismisses it and opens the app's settings page.
        if (mPermissionsDialog == null) {
            mPermissionsDialog = DialogUtils.showMessageDialog(this, null, "请添加必要权限", "取消", "设置", v -> {
                        mPermissionsDialog.dismiss();
                        finish();
                    }
                    , v -> {
                        mPermissionsDialog.dismiss();
                        Utils.startAppSettings(this);
                    });
        }
        mPermissionsDialog.show();
    }

    @Override
    public void onChoicCity(String areaName, String provinceCode, String cityCode,String countyCode) {
        area_name_tv.setText(areaName);
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.countyCode = countyCode;
        area_name_tv.setTextColor(getResources().getColor(R.color.color_333333));
    }

    @Override
    public void changeDateListener(String date) {

    }

    @Override
    public void onEndDateListener(String date) {

    }
}
