/*
 * Collects an ID number and three photos (ID front, ID back, and a third image sent as
 * businessLicense), then submits them as JSON to LAWCENTER_MATERIAL. Tapping a photo slot records
 * which slot is meant, checks the camera permission and opens a camera/album dialog. The picked
 * photo is compressed with Luban and uploaded. The upload reply's URL goes to the slot recorded at
 * pick time and is shown in that view. applyUp submits only once all three URLs are set.
 */
package com.selvaza.headlines_news.ui.activity.personal.lawauthen;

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

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.OnPayListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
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

/**
 * 加盟5级普法中心
 */
public class FiveCenterCardIdActivity extends BaseActivity implements Presenter.IView<DataEntity> {
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.shenfen_zhen_iv)
    ImageView shenfen_iv;
    @BindView(R.id.shenfen_fan_iv)
    ImageView shenfen_fan_iv;
    @BindView(R.id.portrait_iv)
    ImageView mPortraitIv;
    @BindView(R.id.edit_code)
    EditText edit_code;
    /**
     * Created and attached in initView; the area request, the uploads and the submit all go
     * through it.
     */
    MinePresenter minePresenter;
    /**
     * Server URLs taken from upload replies, not local paths; applyUp requires all three to be
     * non-empty.
     */
    private String zhengUrl;
    private String fanUrl;
    private String faceUrl;
    /**
     * Set just before the picker opens: the slot that the next picked photo is for.
     */
    private String imageType;
    /** The slot of the photo picked last; its upload reply fills that URL. */
    private String uploadType;
    /**
     * The original picked file, kept so imageLoad can upload it uncompressed when compression
     * fails.
     */
    private File fileImage;
    /**
     * Bottom sheet with the camera and album entries. It is built in initData and wired in
     * initListener, which needs it to exist already.
     */
    private BottomListDialog mListDialog;
    /**
     * Cleared at the start of every compression run, so it holds only the compressed file of the
     * current pick.
     */
    private List<File> fileList = new ArrayList<>();

    public static void startFiveCenter(Context mContext) {
        Intent intent = new Intent(mContext, FiveCenterCardIdActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_five_center;
    }

    @Override
    public void initView() {
        issue_title_tv.setText("加盟5级普法中心");
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Built once and reused for all three photo slots.
        mListDialog = DialogUtils.showPicCarema(this);
        LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
        minePresenter.getCityCode(UrlConstant.PROVINCEANDCITYNODE, mParams);
    }

    @Override
    public void initListener() {
        mListDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickBottom() {
            }

            @Override
            public void onClickItem(String content, int position) {
                // Matched on the item text, so these labels must equal the dialog's entries
                // exactly. The boolean selects camera (true) or album (false).
                switch (content) {
                    case "拍照":
                        ImageViewUtils.starSinglePhoto(FiveCenterCardIdActivity.this, true);
                        break;
                    case "相册":
                        ImageViewUtils.starSinglePhoto(FiveCenterCardIdActivity.this, false);
                        break;
                }
            }
        });
    }

    /**
     * The only permission checked before the photo dialog opens.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
    };

    @OnClick({R.id.back_iv, R.id.shenfen_zhen_iv, R.id.shenfen_fan_iv, R.id.portrait_iv, R.id.apply_up_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.shenfen_zhen_iv:
                // The slot is recorded before the permission check. If the check fails, no dialog
                // opens, but the recorded slot has still changed.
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
                imageType = "face";
                if (Utils.checkPermissions(this, needPermissions)) {
                    mListDialog.show();
                }
                break;
            case R.id.apply_up_tv:
                applyUp();
                break;
        }
    }

    /**
     * Checks the ID number, then the front, back and third photo URLs in that order, stopping at
     * the first empty one with a toast.
     */
    private void applyUp() {
        String code_edit = edit_code.getText().toString().trim();
        if (TextUtils.isEmpty(code_edit)) {
            UIUtils.showToast("请输入身份证号码");
            return;
        }
        if (TextUtils.isEmpty(zhengUrl)) {
            UIUtils.showToast("请选择身份证正面");
            return;
        }
        if (TextUtils.isEmpty(fanUrl)) {
            UIUtils.showToast("请选择身份证反面");
            return;
        }
        if (TextUtils.isEmpty(faceUrl)) {
            UIUtils.showToast("请上传营业执照副本扫描件");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("executeDirectorIdCard", code_edit);
            jsonObject.put("cardFront", zhengUrl);
            jsonObject.put("cardBack", fanUrl);
            jsonObject.put("businessLicense", faceUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent through putPersonlInfo; onSuccess matches the reply by LAWCENTER_MATERIAL.
        minePresenter.putPersonlInfo(UrlConstant.LAWCENTER_MATERIAL, jsonObject.toString());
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
    public void onFailed(String url, int errorCode, DataEntity data, BaseRep rep) {
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep rep) {
        // The reply goes to the slot the photo was picked for.
        if (url.contains(UrlConstant.UPLOAD_BYIO)) {
            if (200 == code) {
                // For example, a pick started from the back-side view has uploadType "fan", so the
                // returned URL goes to fanUrl and is loaded into shenfen_fan_iv. A null uploadType
                // matches no branch, and the URL is not stored.
                if (TextUtils.equals(uploadType, "zheng")) {
                    zhengUrl = rep.getData();
                    GlideUtils.load(this, zhengUrl, shenfen_iv);
                } else if (TextUtils.equals(uploadType, "fan")) {
                    fanUrl = rep.getData();
                    GlideUtils.load(this, fanUrl, shenfen_fan_iv);
                } else if (TextUtils.equals(uploadType, "face")) {
                    faceUrl = rep.getData();
                    GlideUtils.load(this, faceUrl, mPortraitIv);
                }
            }
        } else if (url.contains(UrlConstant.LAWCENTER_MATERIAL)) {
            if (200 == code) {
                // Confirming this dialog closes only this screen, whereas the lawyer form calls
                // finishAll.
                DialogUtils.showIssueUp(FiveCenterCardIdActivity.this, new OnPayListener() {
                    @Override
                    public void onFinishPayListener() {
                        FiveCenterCardIdActivity.this.finish();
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
        // Only a successful result for the picker's CHOOSE_REQUEST is handled; a cancel leaves
        // every slot unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> photoList = new ArrayList<>();
            // Only the first selected item is used.
            fileImage = new File(selectList.get(0).getPath());
            // Copying the slot here ties this upload to the slot chosen before the picker opened,
            // even if imageType changes before the reply arrives.
            uploadType = imageType;
            photoList.add(selectList.get(0).getPath());
            luBan(photoList);
        }
    }

    private void luBan(List<String> photoList) {
        fileList.clear();
        // Compressed copies are written under the Pictures folder of external storage.
        String path = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_PICTURES + File.separator;

        Luban.with(this)
                .load(photoList)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning false excludes a path from compression; here that covers empty
                        // paths and GIFs, matched case-insensitively.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })//设置忽略压缩的规则
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {

                        dismissLoading();
                        // fileList was cleared when luBan started, so this loop uploads only this
                        // run's file: one pick gives one upload.
                        fileList.add(file);
                        for (File file1 : fileList) {
                            LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
                            minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, mParams, file1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to uploading the original file kept in fileImage.
                        imageLoad();
                    }
                }).launch();
    }

    /**
     * Uploads the uncompressed pick; onSuccess routes its reply by uploadType, the same way as a
     * compressed upload.
     */
    private void imageLoad() {
        LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
        minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, mParams, fileImage);
    }

    //权限判断结果
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled: a denial opens the settings dialog, and a grant is only
        // logged.
        switch (requestCode) {
            case 0:
                if (!Utils.verifyPermissions(grantResults)) {
                    Log.w("xxxx", "未提供权限");
                    showPermissionsDialog();

                } else {
                    Log.w("xxxx", "已经提供权限");
                }
                break;
        }
    }

    private void showPermissionsDialog() {
        // The dialog is created once and reused. Cancel closes it and finishes this screen;
        // Settings closes it and opens the app's system settings page.
        if (mPermissionsDialog == null) {
            mPermissionsDialog = DialogUtils.showMessageDialog(this, null, "请添加必要权限", "取消", "设置", v -> {
                //取消
                mPermissionsDialog.dismiss();
                finish();

            }, v -> {
                //设置
                mPermissionsDialog.dismiss();
                //跳转到应用设置界面
                Utils.startAppSettings(FiveCenterCardIdActivity.this);
            });
        }
        mPermissionsDialog.show();
    }
}
