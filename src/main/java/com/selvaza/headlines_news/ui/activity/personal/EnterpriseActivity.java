/*
 * Collects an enterprise application: text fields, a region, an ID validity date and three
 * uploaded images (ID front, ID back, business license). On start it loads the
 * province/city/county tree for the region picker. Each image is picked through a camera/album
 * dialog, compressed with Luban and uploaded, and the returned URL is stored in the slot captured
 * when the pick returned. Submitting validates everything in order and posts one JSON body. All
 * replies arrive in onSuccess, which tells the area load, upload and submit apart by URL
 * substring.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 企业用户申请
 */
public class EnterpriseActivity extends BaseActivity implements Presenter.IView<DataEntity>, OnChoiceCityListener, DateChangeListener {

    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.user_name_et)
    EditText user_name_et;
    @BindView(R.id.area_name_tv)
    TextView area_name_tv;
    @BindView(R.id.adress_name_et)
    EditText adress_name_et;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.card_id_et)
    EditText card_id_et;
    @BindView(R.id.shenfen_zhen_iv)
    ImageView shenfen_zhen_iv;
    @BindView(R.id.shenfen_fan_iv)
    ImageView shenfen_fan_iv;
    @BindView(R.id.tv_code_time)
    TextView tv_code_time;
    @BindView(R.id.portrait_iv)
    ImageView portrait_iv;
    @BindView(R.id.area_ll)
    LinearLayout area_ll;
    MinePresenter minePresenter;
    /**
     * These three codes are set together by onChoicCity from the region picker. upEnterprise
     * checks only provinceCode, relying on all three being filled at once.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    /**
     * Holds the compressed result for the current pick. It is cleared at the start of every luBan
     * call, so it carries one file per pick.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * The original picked file, kept so imageLoad can upload it uncompressed when compression
     * fails.
     */
    private File fileImage;
    /**
     * 下一张选中的图是哪一张："zheng" 身份证正面，"fan" 身份证反面，"license" 营业执照
     */
    private String imageType;
    /**
     * 最近选中的图是哪一张，其上传结果存入这一张
     */
    private String uploadType;
    /**
     * Server URLs returned by the upload endpoint, one per image slot. Each stays null until that
     * slot's upload succeeds, and upEnterprise will not submit while any of them is empty.
     */
    private String zhengUrl;
    private String fanUrl;
    private String licenseUrl;
    /**
     * Camera/album choice dialog, built once in initData and reused for all three image slots.
     */
    private BottomListDialog mListDialog;
    /**
     * Region tree parsed from the PROVINCEANDCITYNODE reply. It stays null until that request
     * succeeds, and the region row ignores taps while it is null.
     */
    private List<AmapAreaBean.DataBean> mAreaBeanList;
    /**
     * Permissions that Utils.checkPermissions tests before the image-source dialog may open.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_enterprise;
    }

    @Override
    public void initView() {
        issue_title_tv.setText("企业用户申请");
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {
        // initListener dereferences mListDialog, so the dialog must be created here first. The
        // region request is sent with an empty parameter map.
        mListDialog = DialogUtils.showPicCarema(this);
        // 获取省市区
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        minePresenter.getCityCode(UrlConstant.PROVINCEANDCITYNODE, params);
    }

    @Override
    public void initListener() {
        mListDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickBottom() {
            }

            @Override
            public void onClickItem(String flagTxt, int flagId) {
                // Items are matched by their display text. The boolean passed to starSinglePhoto
                // is true for the camera and false for the album, and the picked image comes back
                // in onActivityResult. Any other text is ignored.
                switch (flagTxt) {
                    case "拍照":
                        ImageViewUtils.starSinglePhoto(EnterpriseActivity.this, true);
                        break;
                    case "相册":
                        ImageViewUtils.starSinglePhoto(EnterpriseActivity.this, false);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.shenfen_zhen_iv, R.id.shenfen_fan_iv, R.id.portrait_iv, R.id.area_ll, R.id.back_iv, R.id.enter_up_tv, R.id.card_vilad_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.enter_up_tv://提交申请
                upEnterprise();
                break;
            case R.id.shenfen_zhen_iv:
                // Records which slot the next picked image belongs to. The dialog opens only when
                // Utils.checkPermissions returns true.
                imageType = "zheng";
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
            case R.id.portrait_iv:
                imageType = "license";
                if (Utils.checkPermissions(this, needPermissions)) {
                    mListDialog.show();
                }
                break;
            case R.id.card_vilad_ll:
                // Opens the date picker with tv_code_time passed in. upEnterprise later reads that
                // view's text as the ID validity date.
                DialogUtils.showBirthEnd(EnterpriseActivity.this, tv_code_time, this).show();
                break;
            case R.id.area_ll:
                // Taps made before the area list has loaded, or after its request failed, are
                // ignored.
                if (mAreaBeanList == null) {
                    return;
                }
                //省市区
                DialogUtils.showPickerView(this, mAreaBeanList, this);
                break;
        }
    }

    /**
     * Checks run in field order and stop at the first failure, with a toast naming that field.
     * Text inputs are trimmed, so blank-only input fails.
     */
    private void upEnterprise() {
        String companyName = user_name_et.getText().toString().trim();
        if (TextUtils.isEmpty(companyName)) {
            UIUtils.showToast("请输入企业名称");
            return;
        }
        if (TextUtils.isEmpty(provinceCode)) {
            UIUtils.showToast("请选择省市区");
            return;
        }
        String address = adress_name_et.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            UIUtils.showToast("请输入地址");
            return;
        }
        String phone = edit_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("请输入联系方式");
            return;
        }
        String creditCode = edit_code.getText().toString().trim();
        if (TextUtils.isEmpty(creditCode)) {
            UIUtils.showToast("请输入统一社会信用代码");
            return;
        }
        String idCard = card_id_et.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            UIUtils.showToast("请输入法人身份证号码");
            return;
        }
        String validDate = tv_code_time.getText().toString().trim();
        // The date text still equal to its prompt means no date was picked. Any other text is sent
        // as the date.
        if (TextUtils.equals(validDate, "请选择身份证有效期")) {
            UIUtils.showToast("请选择身份证有效期");
            return;
        }
        // These checks use the uploaded URLs, not the picked files, so a pick whose upload failed
        // or is still running blocks submission.
        if (TextUtils.isEmpty(zhengUrl)) {
            UIUtils.showToast("请选择身份证正面");
            return;
        }
        if (TextUtils.isEmpty(fanUrl)) {
            UIUtils.showToast("请选择身份证反面");
            return;
        }
        if (TextUtils.isEmpty(licenseUrl)) {
            UIUtils.showToast("请上传营业执照");
            return;
        }

        // Every value is a string. The region codes come from the picker, not from area_name_tv's
        // text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("companyName", companyName);//企业名称
            jsonObject.put("provinceCode", provinceCode);//省编码
            jsonObject.put("cityCode", cityCode);//市编码
            jsonObject.put("countyCode", countyCode);//区编码
            jsonObject.put("address", address);//地址
            jsonObject.put("phone", phone);//联系方式
            jsonObject.put("creditCode", creditCode);//统一社会信用代码
            jsonObject.put("idCard", idCard);//法人身份证号
            jsonObject.put("idCardEffectiveDate", validDate);//身份证有效期
            jsonObject.put("cardFront", zhengUrl);//身份证正面
            jsonObject.put("cardBack", fanUrl);//身份证反面
            jsonObject.put("businessLicense", licenseUrl);//营业执照
        } catch (JSONException e) {
            e.printStackTrace();
        }
        minePresenter.postFocus(UrlConstant.COMPANY, jsonObject.toString());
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
    public void onFailed(String url, int code, DataEntity data, BaseRep baseRep) {
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        // Replies are routed by which endpoint the request URL contains. A code other than 200 in
        // any branch changes nothing.
        if (url.contains(UrlConstant.PROVINCEANDCITYNODE)) {
            if (HttpURLConnection.HTTP_OK == code) {
                Gson gson = new Gson();
                // Parses the data string as a JSON list of AmapAreaBean.DataBean for the region
                // picker.
                mAreaBeanList = gson.fromJson(baseRep.getData(), new TypeToken<List<AmapAreaBean.DataBean>>() {
                }.getType());
            }
        } else if (url.contains(UrlConstant.COMPANY)) {
            if (HttpURLConnection.HTTP_OK == code) {
                //上传发布提交
                DialogUtils.showIssueUp(this, new OnPayListener() {
                    @Override
                    public void onGetPhoneListener(String phone) {

                    }

                    @Override
                    public void onFinishPayListener() {
                        finish();
                    }
                });
            }
        } else if (url.contains(UrlConstant.UPLOAD_BYIO)) {
            if (HttpURLConnection.HTTP_OK == code) {
                // The reply is stored under uploadType, the slot captured when the pick returned,
                // so that slot gets the URL and preview even if imageType has changed since. For
                // example: pick the front, tap the back image before the upload ends, and the
                // front still receives the URL.
                if (TextUtils.equals(uploadType, "zheng")) {
                    zhengUrl = baseRep.getData();
                    GlideUtils.load(this, zhengUrl, shenfen_zhen_iv);
                } else if (TextUtils.equals(uploadType, "fan")) {
                    fanUrl = baseRep.getData();
                    GlideUtils.load(this, fanUrl, shenfen_fan_iv);
                } else if (TextUtils.equals(uploadType, "license")) {
                    licenseUrl = baseRep.getData();
                    GlideUtils.load(this, licenseUrl, portrait_iv);
                }
            }
        }
    }

    @Override
    public void onChoicCity(String text, String provinceCode, String cityCode, String countyCode) {
        area_name_tv.setText(text);
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.countyCode = countyCode;
        area_name_tv.setTextColor(getResources().getColor(R.color.color_333333));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful PictureSelector result, and uses only the first selected item.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                List<String> paths = new ArrayList<>();
                fileImage = new File(localMedia.get(0).getPath());
                // Fixes the slot for this pick into uploadType before the asynchronous compress
                // and upload begin.
                uploadType = imageType;
                paths.add(localMedia.get(0).getPath());
                luBan(paths);
            }
        }
    }

    private void luBan(List<String> paths) {
        fileList.clear();
        // Compressed files are written to the Pictures directory on external storage.
        String targetDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        // ignoreBy(100) sets a 100 KB threshold below which Luban does not compress. The filter
        // marks empty paths and GIFs (matched by extension, in any case) as not to be compressed.
        // launch runs the work asynchronously and reports through the listener.
        Luban.with(EnterpriseActivity.this)
                .load(paths)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // Shows the loading dialog for the compression step; it is dismissed when
                        // compression succeeds.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        dismissLoading();
                        fileList.add(file);
                        // fileList was cleared at the start of luBan, so the loop normally uploads
                        // just the one compressed file for this pick.
                        for (File files : fileList) {
                            LinkedHashMap<String, String> map = new LinkedHashMap<>();
                            minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, map, files);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩失败时上传原图
                        imageLoad();
                    }
                }).launch();
    }

    /**
     * Uploads the original picked file when compression fails. Its reply is routed to a slot
     * through uploadType, the same as a compressed upload.
     */
    private void imageLoad() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, map, fileImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled here. On denial, a dialog offers to leave the screen or
        // open the app settings.
        if (requestCode == 0) {
            if (!Utils.verifyPermissions(grantResults)) {
                Log.w("xxxx", "未提供权限");
                showPermissionsDialog();
            } else {
                Log.w("xxxx", "已经提供权限");
            }
        }
    }

    private void showPermissionsDialog() {
        // The dialog is built once and reused on later denials. Cancel dismisses it and closes the
        // screen; settings dismisses it and opens the app's settings page through
        // Utils.startAppSettings.
        if (mPermissionsDialog == null) {
            //缺少权限时, 弹出提示对话框
            mPermissionsDialog = DialogUtils.showMessageDialog(this, null, "请添加必要权限", "取消"
                    , "设置", view -> {
                        mPermissionsDialog.dismiss();
                        finish();
                    }, view -> {
                        mPermissionsDialog.dismiss();
                        Utils.startAppSettings(this);
                    });
        }
        mPermissionsDialog.show();
    }

    @Override
    public void changeDateListener(String s) {

    }

    @Override
    public void onEndDateListener(String s) {

    }
}
