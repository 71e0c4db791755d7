/*
 * Collects a government institution's application (name, province, city and county codes, address,
 * contact, phone and a photo of an application document) and posts it as JSON through
 * MinePresenter. On start it requests the area tree, which onSuccess parses into mAreaBeanList for
 * the area picker; picking an area fills the three code fields through onChoicCity. Tapping the
 * document image opens a camera or album sheet when the camera permission is held. The picked
 * picture is compressed with Luban and uploaded, and the URL that comes back is kept in docImag
 * and shown in the image view. Every server reply arrives in onSuccess or onFailed and is routed
 * by which endpoint constant the URL contains.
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
 * 政府用户申请
 */
public class GovernmentActivity extends BaseActivity implements Presenter.IView<DataEntity>, OnChoiceCityListener {

    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.user_name_et)
    EditText user_name_et;
    @BindView(R.id.adress_name_et)
    EditText adress_name_et;
    @BindView(R.id.contact_et)
    EditText contact_et;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.doc_up_iv)
    ImageView doc_up_iv;
    @BindView(R.id.area_name_tv)
    TextView area_name_tv;
    /**
     * Created and attached in initView; initData and every later request dereference it, so
     * initView has to run first.
     */
    MinePresenter minePresenter;
    /**
     * The three codes are written together only by onChoicCity, which is why upGoverment checks
     * provinceCode alone.
     */
    private String provinceCode;
    private String cityCode;
    private String countyCode;
    /**
     * Compressed output of the current pick; luBan clears it before each compression run.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Original, uncompressed file of the last pick, uploaded instead when compression fails.
     */
    private File fileImage;
    /**
     * Server URL of the uploaded document image; while it is null or empty, upGoverment refuses to
     * submit.
     */
    private String docImag;
    private BottomListDialog mListDialog;
    /**
     * Stays null until the area request returns HTTP 200, and area taps are ignored until then.
     */
    private List<AmapAreaBean.DataBean> mAreaBeanList;
    /**
     * Only the camera permission is checked before the picture sheet is shown.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_government;
    }

    @Override
    public void initView() {
        issue_title_tv.setText("政府机构用户申请");
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {
        // The sheet is built once and reused; initListener dereferences mListDialog, so initData
        // must run before it.
        mListDialog = DialogUtils.showPicCarema(this);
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

                // Dispatches on the item's label text, not flagId: "拍照" passes true and "相册"
                // passes false, and any other label does nothing.
                switch (flagTxt) {
                    case "拍照":
                        ImageViewUtils.starSinglePhoto(GovernmentActivity.this, true);
                        break;
                    case "相册":
                        ImageViewUtils.starSinglePhoto(GovernmentActivity.this, false);
                        break;

                }

            }
        });
    }

    @OnClick({R.id.back_iv, R.id.up_goverment_tv, R.id.doc_up_iv, R.id.area_ll, R.id.down_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.up_goverment_tv://上传信息
                upGoverment();
                break;
            case R.id.doc_up_iv://文件上传

                // The sheet opens only when Utils.checkPermissions reports the camera permission;
                // otherwise the tap has no visible effect here.
                if (Utils.checkPermissions(this, needPermissions)) {
                    mListDialog.show();
                }
                break;
            case R.id.area_ll:
                // Without a loaded area list the picker cannot be built, so the tap is dropped.
                if (mAreaBeanList == null) {
                    return;
                }
                //省市区
                DialogUtils.showPickerView(this, mAreaBeanList, this);
                break;
            // down_tv is bound for clicks but has no action.
            case R.id.down_tv:
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first missing one with a toast. For
     * example, with a name entered but no area chosen, only "请选择省市区" is shown and nothing is sent,
     * even if later fields are empty. cityCode and countyCode are not checked on their own.
     */
    private void upGoverment() {
        String institutionName = user_name_et.getText().toString().trim();
        if (TextUtils.isEmpty(institutionName)) {
            UIUtils.showToast("请输入政府机构名称");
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
        String contacts = contact_et.getText().toString().trim();
        if (TextUtils.isEmpty(contacts)) {
            UIUtils.showToast("请输入联系人名称");
            return;
        }
        String phone = edit_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(docImag)) {
            UIUtils.showToast("请上传法治宣传普法申请书");
            return;
        }


        // Keys are the server's field names; application_doc_url carries the URL returned by the
        // image upload, not a local path.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("institutionName", institutionName);//政府机构名称
            jsonObject.put("provinceCode", provinceCode);//省编码
            jsonObject.put("cityCode", cityCode);//市编码
            jsonObject.put("countyCode", countyCode);//区编码
            jsonObject.put("address", address);//地址
            jsonObject.put("phone", phone);//联系方式
            jsonObject.put("contacts", contacts);//联系人
            jsonObject.put("application_doc_url", docImag);//申请书图片链接

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply comes back through onSuccess, in the GOVERMENT branch.
        minePresenter.postFocus(UrlConstant.GOVERMENT, jsonObject.toString());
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

    /**
     * Routes by substring match on the request URL. The area and submit branches act only on HTTP
     * 200, while the upload branch takes any code.
     */
    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        if (url.contains(UrlConstant.PROVINCEANDCITYNODE)) {
            if (HttpURLConnection.HTTP_OK == code) {
                Gson gson = new Gson();
                // The data field is a JSON string holding an array, parsed into a list of DataBean
                // for the picker.
                mAreaBeanList = gson.fromJson(baseRep.getData(), new TypeToken<List<AmapAreaBean.DataBean>>() {
                }.getType());

            }
        } else if (url.contains(UrlConstant.GOVERMENT)) {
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
            // The upload reply's data is the stored image URL; keeping it in docImag is what
            // unlocks submission.
            docImag = baseRep.getData();
            GlideUtils.load(this, docImag, doc_up_iv);//显示上传后的图片
        }
    }


    @Override
    public void onChoicCity(String text, String provinceCode, String cityCode, String countyCode) {

        area_name_tv.setText(text);
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.countyCode = countyCode;
        // Switches the area label to color_333333 once a value has been picked.
        area_name_tv.setTextColor(getResources().getColor(R.color.color_333333));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful CHOOSE_REQUEST is handled; a cancelled pick leaves the previous
        // docImag in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                List<String> paths = new ArrayList<>();
                // Single selection: only the first item is used, and its file is kept as the
                // fallback for a failed compression.
                fileImage = new File(localMedia.get(0).getPath());
                paths.add(localMedia.get(0).getPath());
                luBan(paths);

            }
        }
    }


    private void luBan(List<String> paths) {
        fileList.clear();
        // Compressed images are written to the public Pictures directory on external storage.
        String targetDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        // ignoreBy(100) leaves images below about 100 KB uncompressed.
        Luban.with(GovernmentActivity.this)
                .load(paths)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs (in any case, e.g. "A.GIF") are excluded from
                        // compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Since fileList was just cleared and luBan gets a single path, this loop
                        // issues one upload per pick.
                        dismissLoading();
                        fileList.add(file);
                        for (File files : fileList) {
                            LinkedHashMap<String, String> map = new LinkedHashMap<>();
                            minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, map, files);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On compression failure, the original picked file is uploaded instead.
                        imageLoad();
                    }
                }).launch();
    }

    private void imageLoad() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, map, fileImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled; a refused permission opens the settings prompt.
        if (requestCode == 0) {
            if (!Utils.verifyPermissions(grantResults)) {
                Log.w("xxxx", "未提供权限");
                showPermissionsDialog();
            }else{
                Log.w("xxxx", "已经提供权限");
            }
        }
    }

    /**
     * The dialog is built once and reused. Its cancel button dismisses it and closes the screen,
     * and its settings button opens this app's system settings.
     */
    private void showPermissionsDialog() {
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

}
