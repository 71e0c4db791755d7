/*
 * Runs an application form that gathers a name, gender, region, address, phone, ID number, ID
 * validity date and three photos, then posts them as one JSON request. On start it requests a
 * region tree, which the region picker needs. Tapping a photo slot records the slot in imageType;
 * a picked photo is tied to that slot through uploadType, compressed with Luban (or sent as the
 * original if compression fails) and uploaded. Region, upload and submit responses all return
 * through onSuccess, which tells them apart by URL. Submission checks the fields in a fixed order
 * and posts only when every check passes.
 */
package com.selvaza.headlines_news.ui.activity.personal;

import android.Manifest;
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

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PropagandaActivity extends BaseActivity implements Presenter.IView<DataEntity>, OnChoiceCityListener, DateChangeListener {
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.user_name_et)
    EditText user_name_et;
    @BindView(R.id.adress_name_et)
    EditText adress_name_et;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.edit_code)
    EditText edit_code;
    @BindView(R.id.tv_code_time)
    TextView tv_code_time;
    @BindView(R.id.gender_name_tv)
    TextView gender_name_tv;
    @BindView(R.id.shenfen_zhen_iv)
    ImageView shenfen_iv;
    @BindView(R.id.shenfen_fan_iv)
    ImageView shenfen_fan_iv;
    @BindView(R.id.portrait_iv)
    ImageView mPortraitIv;
    @BindView(R.id.area_name_tv)
    TextView area_name_tv;
    /**
     * Gender picker; each tap on the sex row reuses this one instance, built in initData.
     */
    private BottomListDialog listDialog;
    /**
     * Camera-or-album picker used by both ID card slots.
     */
    private BottomListDialog mListDialog;
    /**
     * Picker for the face photo slot; every item it offers leads to the same call.
     */
    private BottomListDialog mFaceDialog;

    MinePresenter minePresenter;
    /**
     * Names the photo slot ("zheng", "fan" or "face") that was tapped last, and so the slot that
     * the next picked photo is for.
     */
    private String imageType;
    /** The slot of the photo picked last, which its upload result is stored in. */
    private String uploadType;
    /**
     * Server URLs returned by successful uploads; each stays null until its slot's upload
     * succeeds, and applyUp refuses to submit while any of the three is empty.
     */
    private String zhengUrl;
    private String fanUrl;
    private String faceUrl;
    /**
     * The uncompressed photo picked last, kept so imageLoad can upload it if Luban fails.
     */
    private File fileImage;
    /**
     * Compressed files from the current luBan call; cleared at its start, so with one input path
     * it holds one file when the upload loop runs.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Null until the region response is parsed in onSuccess; area_ll taps are ignored until then.
     */
    private List<AmapAreaBean.DataBean> mAreaBeanList;
    /**
     * Set together by onChoicCity; applyUp checks only provinceCode before sending all three.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_propaganda;
    }

    @Override
    public void initView() {
        issue_title_tv.setText("公益普法宣传员申请");
        // Attached with this activity as its view, so request results come back to onSuccess and
        // onFailed below.
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {
        listDialog = DialogUtils.showGender(this);
        mListDialog = DialogUtils.showPicCarema(this);
        // 人脸照片
        mFaceDialog = DialogUtils.showPicFace(this);
        // 获取省市区
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Sent with an empty parameter map; the reply is parsed in the PROVINCEANDCITYNODE branch
        // of onSuccess.
        minePresenter.getCityCode(UrlConstant.PROVINCEANDCITYNODE, map);

    }

    @Override
    public void initListener() {
        listDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickBottom() {
            }

            @Override
            public void onClickItem(String cont, int pos) {
                // The chosen text must be exactly 男 or 女 for applyUp to map it to MALE or FEMALE.
                gender_name_tv.setTextColor(getResources().getColor(R.color.color_333333));
                gender_name_tv.setText(cont);
            }
        });
        mListDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickBottom() {

            }

            @Override
            public void onClickItem(String cont, int pos) {
                // Picks by the item's label, so any label other than these two does nothing.
                switch (cont) {
                    case "拍照":
                        ImageViewUtils.starSinglePhoto(PropagandaActivity.this, true);
                        break;
                    case "相册":
                        ImageViewUtils.starSinglePhoto(PropagandaActivity.this, false);
                        break;
                }
            }
        });
        mFaceDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickBottom() {

            }

            @Override
            public void onClickItem(String cont, int pos) {
                // 人脸照片
                ImageViewUtils.starSinglePhoto(PropagandaActivity.this, true);
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.apply_up_tv, R.id.sex_ll, R.id.card_vilad_ll, R.id.shenfen_zhen_iv, R.id.shenfen_fan_iv, R.id.portrait_iv, R.id.area_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.sex_ll:
                listDialog.show();
                break;
            case R.id.card_vilad_ll:
                DialogUtils.showBirthEnd(PropagandaActivity.this, tv_code_time, this).show();
                break;
            case R.id.shenfen_zhen_iv:
                // Set before the permission check so the later pick result lands in this slot;
                // onActivityResult copies it to uploadType.
                imageType = "zheng";
                // 动态权限申请
                if (Utils.checkPermissions(this, needPermissions)) {
                    mListDialog.show();
                }
                break;
            case R.id.shenfen_fan_iv:
                imageType = "fan";
                // 动态权限申请
                if (Utils.checkPermissions(this, needPermissions)) {
                    mListDialog.show();
                }
                break;
            case R.id.portrait_iv:
                imageType = "face";
                // 动态权限申请
                if (Utils.checkPermissions(this, needPermissions)) {
                    mFaceDialog.show();
                }
                break;
            case R.id.apply_up_tv:
                applyUp();
                break;
            case R.id.area_ll:
                // Without the parsed region list the picker cannot be built, so the tap is
                // dropped.
                if (mAreaBeanList == null) {
                    return;
                } else {
                    DialogUtils.showPickerView(PropagandaActivity.this, mAreaBeanList, this);
                }
                break;
        }
    }

    /**
     * 申请提交
     */
    private void applyUp() {
        // Each check below shows a toast and returns on the first failure, so at most one message
        // appears and nothing is posted.
        String userName = user_name_et.getText().toString().trim();
        if (TextUtils.isEmpty(userName)) {
            UIUtils.showToast("请输入真实姓名");
            return;
        }
        String gender = gender_name_tv.getText().toString().trim();
        // 性别MALE,FEMALE
        String sex;
        // Any other text, including the untouched placeholder, fails here.
        if (TextUtils.equals(gender, "男")) {
            sex = "MALE";
        } else if (TextUtils.equals(gender, "女")) {
            sex = "FEMALE";
        } else {
            UIUtils.showToast("请选择性别");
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
        String idNum = edit_code.getText().toString().trim();
        if (TextUtils.isEmpty(idNum)) {
            UIUtils.showToast("请输入身份证号码");
            return;
        }
        // The URL is set only after the upload succeeds, so a photo that is picked but still
        // uploading fails this check.
        if (TextUtils.isEmpty(zhengUrl)) {
            UIUtils.showToast("请选择身份证正面");
            return;
        }
        if (TextUtils.isEmpty(fanUrl)) {
            UIUtils.showToast("请选择身份证反面");
            return;
        }
        if (TextUtils.isEmpty(faceUrl)) {
            UIUtils.showToast("请选择人脸照片");
            return;
        }
        String validDate = tv_code_time.getText().toString().trim();
        // The field still showing its placeholder means no date was chosen; otherwise the
        // displayed text is sent as idCardEffectiveDate.
        if (TextUtils.equals(validDate, "请选择身份证有效期")) {
            UIUtils.showToast("请选择身份证有效期");
            return;
        }
        // JSONObject.put with a null value removes the key, so a null cityCode or countyCode is
        // left out of the body rather than sent as null.
        JSONObject params = new JSONObject();
        try {
            params.put("propagandistName", userName);
            params.put("sex", sex);
            params.put("provinceCode", provinceCode);
            params.put("cityCode", cityCode);
            params.put("countyCode", countyCode);
            params.put("address", address);
            params.put("phone", phone);
            params.put("idCard", idNum);
            params.put("idCardEffectiveDate", validDate);
            params.put("cardFront", zhengUrl);
            params.put("cardBack", fanUrl);
            params.put("facePicture", faceUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON string is the request body; a 200 reply is handled in the PROPAGANDIST branch
        // of onSuccess.
        minePresenter.postFocus(UrlConstant.PROPAGANDIST, params.toString());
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
        // Releases the shared loading helper after the base class has finished tearing down.
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onFailed(String url, int code, DataEntity dataEntity, BaseRep errorRep) {
        // All three request types share this one failure path; no stored URL or code is reset
        // here.
        Utils.failInData(errorRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        // The branch is chosen by which endpoint constant the URL contains; in every branch a code
        // other than 200 is ignored.
        if (url.contains(UrlConstant.PROVINCEANDCITYNODE)) {
            // 获取省市区
            if (200 == code) {
                Gson gson = new Gson();
                // The TypeToken keeps the list's element type, which a plain class literal would
                // lose to erasure, so Gson builds DataBean objects.
                mAreaBeanList = gson.fromJson(
                        baseRep.getData(), new TypeToken<List<AmapAreaBean.DataBean>>() {
                        }.getType());
            }
        } else if (url.contains(UrlConstant.UPLOAD_BYIO)) {
            // For example, tapping the front slot sets imageType to zheng, the pick copies it to
            // uploadType, and the returned URL lands in zhengUrl and shenfen_iv.
            if (200 == code) {
                // Stored in the slot the photo was picked for.
                if (TextUtils.equals(uploadType, "zheng")) {
                    zhengUrl = baseRep.getData();
                    GlideUtils.load(this, zhengUrl, shenfen_iv);
                } else if (TextUtils.equals(uploadType, "fan")) {
                    fanUrl = baseRep.getData();
                    GlideUtils.load(this, fanUrl, shenfen_fan_iv);
                } else if (TextUtils.equals(uploadType, "face")) {
                    faceUrl = baseRep.getData();
                    GlideUtils.load(this, faceUrl, mPortraitIv);
                }
            }
        } else if (url.contains(UrlConstant.PROPAGANDIST)) {
            // 提交申请成功
            if (200 == code) {
                // Closing the success dialog through onFinishPayListener ends the activity; the
                // phone callback does nothing.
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
        // A cancelled pick leaves fileImage, uploadType and every URL unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 图片选择结果
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> list = new ArrayList<>();
                    // Only the first selected item is used; the original file is kept for the
                    // fallback upload.
                    fileImage = new File(selectList.get(0).getPath());
                    // Copying at pick time ties this upload to its slot even if another slot is
                    // tapped before the upload returns.
                    uploadType = imageType;
                    list.add(selectList.get(0).getPath());
                    luBan(list);
                    break;
            }
        }
    }

    /**
     * 鲁班压缩
     */
    private void luBan(List<String> list) {
        fileList.clear();
        // Compressed output goes to the public Pictures directory on external storage.
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        // ignoreBy(100) leaves images under about 100 KB uncompressed.
        Luban.with(this).load(list)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // A false result tells Luban not to compress that path; here that is empty
                        // paths and GIFs, whose animation compression would lose.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                // 压缩开始前调用，可以在方法内启动 loading UI
                showLoading();
            }

            @Override
            public void onSuccess(File file) {
                // 压缩成功后调用，返回压缩后的图片文件
                dismissLoading();
                // Each compressed file is added and then the whole list is uploaded with empty
                // parameters; the result arrives in the UPLOAD_BYIO branch of onSuccess.
                fileList.add(file);
                for (File file_new :
                        fileList) {
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, params, file_new);
                }
            }

            @Override
            public void onError(Throwable e) {
                // 当压缩过程出现问题时调用
                imageLoad();
            }
        }).launch();
    }

    /**
     * 压缩失败时上传原图
     */
    private void imageLoad() {
        // The parameters are empty. This uploads the file kept in onActivityResult.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        // fileImage was set in onActivityResult before luBan started, so it is the photo that
        // failed to compress.
        minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, params, fileImage);
    }

    //需要申请的权限数组
    protected String[] needPermissions = new String[]{
            Manifest.permission.CAMERA,
    };

    //权限申请结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 0 is handled; results for any other code are ignored.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                if (!Utils.verifyPermissions(grantResults)) {
                    Log.w("xxxx", "未提供权限");
                    // On denial the dialog offers two ways out: cancel closes this activity, and
                    // settings opens the app's system settings page.
                    showPermissionsDialog();
                } else {
                    Log.w("xxxx", "已经提供权限");
                }
                break;
        }
    }

    /**
     * 显示指引用户开启权限对话框
     */
    private void showPermissionsDialog() {
        // The dialog is built once and reused on later denials.
        if (mPermissionsDialog == null) {
            mPermissionsDialog = DialogUtils.showMessageDialog(this,
                    null,
                    "请添加必要权限",
                    "取消", "设置",
                    view -> {
                        mPermissionsDialog.dismiss();
                        finish();
                    },
                    view -> {
                        mPermissionsDialog.dismiss();
                        Utils.startAppSettings(this);
                    });
        }
        mPermissionsDialog.show();
    }

    @Override
    public void onChoicCity(String areaName, String provinceCode, String cityCode, String areaCode) {
        // Only the name is shown, although all three codes are stored.
        area_name_tv.setText(areaName);
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.countyCode = areaCode;
        area_name_tv.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * No work here; applyUp reads the chosen validity date from tv_code_time's text.
     */
    @Override
    public void changeDateListener(String s) {

    }

    @Override
    public void onEndDateListener(String s) {

    }
}
