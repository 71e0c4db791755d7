/*
 * Shows the user's LAWCENTER_MY record in a screen and lets them submit a payment voucher image.
 * initView creates and attaches minePresenter, which initData needs, and initData builds
 * mListDialog, which initListener needs, so the three must run in that order. onSuccess fills the
 * texts, loads a page into the WebView and sets the button state from the audit status. Tapping
 * done_struc_bt opens a transfer dialog that calls back onTranferListener to pick an image and
 * onPayOrderListener to submit. The picked image is compressed and uploaded to UPLOAD_BYIO, and
 * the returned URL is kept in transferUrl; a successful PAYORDER response shows a dialog whose
 * finish callback closes the activity.
 */
package com.selvaza.headlines_news.ui.activity.personal.lawauthen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.OnPayListener;
import com.selvaza.headlines_news.listener.TranferPicListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.FiveCenterDetailBean;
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

public class FiveCenterWbActivity extends BaseActivity implements Presenter.IView<DataEntity>, TranferPicListener {
    /**
     * Every request in this class goes through it, and its results come back through onSuccess and
     * onFailed.
     */
    MinePresenter minePresenter;
    @BindView(R.id.pay_tv)
    TextView pay_tv;
    @BindView(R.id.desc_tv)
    TextView desc_tv;
    @BindView(R.id.sheng_time_tv)
    TextView sheng_time_tv;
    @BindView(R.id.five_wb)
    WebView five_wb;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    /**
     * Not bound from the layout; it is the image view handed over by the transfer dialog in
     * onTranferListener, and the uploaded voucher is drawn into it.
     */
    ImageView mIv;
    private BottomListDialog mListDialog;
    @BindView(R.id.done_struc_bt)
    Button done_struc_bt;
    @BindView(R.id.five_cd_tv)
    TextView five_cd_tv;
    /**
     * The original picked file, kept so that imageLoad can upload it uncompressed when compression
     * fails.
     */
    private File fileImage;
    private String transferUrl;//转账凭证
    /**
     * Holds the compressed results and is cleared at the start of each luBan run.
     */
    private List<File> fileList = new ArrayList<>();

    public static void startWbCenter(Context context) {
        Intent intent = new Intent(context, FiveCenterWbActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        issue_title_tv.setText("加盟5级普法中心");
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {
        mListDialog = DialogUtils.showPicCarema(this);
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        // Sent with an empty parameter map; the response is matched in onSuccess by the
        // LAWCENTER_MY url.
        minePresenter.getCityCode(UrlConstant.LAWCENTER_MY, param);
        Utils.setting(five_wb);
    }

    @Override
    public void initListener() {
        mListDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickItem(String text, int position) {
                // Dispatches on the item text, so these labels must match the dialog's item
                // strings exactly; any other text does nothing.
                switch (text) {
                    case "拍照":
                        // The first item passes true and the second passes false; the chosen
                        // picture returns through onActivityResult with CHOOSE_REQUEST.
                        ImageViewUtils.starSinglePhoto(FiveCenterWbActivity.this, true);
                        break;
                    case "相册":
                        ImageViewUtils.starSinglePhoto(FiveCenterWbActivity.this, false);
                        break;
                }
            }

            @Override
            public void onClickBottom() {

            }
        });
    }

    @OnClick({R.id.back_iv, R.id.done_struc_bt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
            case R.id.done_struc_bt:
                //完成支付
                showTransfer();
                break;
        }
    }

    private void showTransfer() {
        DialogUtils.showTransfer(this, this);
    }

    @Override
    public void showLoading() {
        LoadingHelper.getInstance(this)
                .setMessage("正在加载...")
                .show();
    }

    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(this).dimiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the LoadingHelper instance tied to this activity after the base teardown.
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onFailed(String url, int code, DataEntity data, BaseRep rep) {
        // Failures from every request, whatever the url, are handled by the same call.
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep rep) {
        // The url is matched with contains and the code must be 200; rep.getData() carries the
        // record as a JSON string that Gson maps to FiveCenterDetailBean.
        if (url.contains(UrlConstant.LAWCENTER_MY) && 200 == code) {
            String json = rep.getData();
            FiveCenterDetailBean fcdb = new Gson().fromJson(json, FiveCenterDetailBean.class);
            //信息展示
            pay_tv.setText(fcdb.getDescOne());
            desc_tv.setText(fcdb.getDescTwo());
            sheng_time_tv.setText(fcdb.getCreateDate());
            five_wb.loadUrl(UrlConstant.WEBHOSTS + "/popularize/popularize.html?id=" + fcdb.getEnterLawCenterId());
            // NORMAL hides both the button and five_cd_tv; NOT_PASS shows the button with new
            // text; PASS_PAY shows both. A null status or any other name leaves their visibility
            // as it was.
            if (fcdb.getAuditStatus() != null) {
                String name = fcdb.getAuditStatus().getName();
                if (TextUtils.equals(name, "NORMAL")) {
                    five_cd_tv.setVisibility(View.INVISIBLE);
                    done_struc_bt.setVisibility(View.INVISIBLE);
                } else if (TextUtils.equals(name, "NOT_PASS")) {
                    done_struc_bt.setVisibility(View.VISIBLE);
                    done_struc_bt.setText("重新申请");
                } else if (TextUtils.equals(name, "PASS_PAY")) {
                    done_struc_bt.setVisibility(View.VISIBLE);
                    five_cd_tv.setVisibility(View.VISIBLE);
                }
            }
        }
        // This check runs whether or not the first branch matched; the UPLOAD_BYIO and PAYORDER
        // branches exclude each other.
        if (url.contains(UrlConstant.UPLOAD_BYIO)) {
            if (200 == code) {
                // Setting transferUrl here is what lets onPayOrderListener submit.
                transferUrl = rep.getData();
                GlideUtils.load(this, rep.getData(), mIv);
            }
        } else if (url.contains(UrlConstant.PAYORDER)) {
            if (200 == code) {//申请提交成功,弹窗显示功能
                DialogUtils.showIssueUp(this, new OnPayListener() {
                    @Override
                    public void onFinishPayListener() {
                        FiveCenterWbActivity.this.finish();
                    }

                    @Override
                    public void onGetPhoneListener(String phone) {

                    }
                });
            }
        }
    }

    @Override
    public void onTranferListener(ImageView mIv) {
        this.mIv = mIv;
        // The picker dialog opens only when the CAMERA check passes.
        if (Utils.checkPermissions(this, needPermissions)) {
            mListDialog.show();
        }
    }

    @Override
    public void onPayOrderListener() {//申请加盟
        // transferUrl is set only by a successful UPLOAD_BYIO response, so nothing is submitted
        // before an image is uploaded.
        if (TextUtils.isEmpty(transferUrl)) {
            UIUtils.showToast("请上传支付凭证");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("payImg", transferUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The voucher URL is sent as the payImg field of a JSON body, and the result is handled in
        // the PAYORDER branch of onSuccess.
        minePresenter.putPersonlInfo(UrlConstant.PAYORDER, json.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item is used, so the result list must hold at least one entry.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> pictureArray = PictureSelector.obtainMultipleResult(data);
            List<String> pathYasuoList = new ArrayList<>();
            // The original path is saved as fileImage for the fallback upload and also queued for
            // compression.
            fileImage = new File(pictureArray.get(0).getPath());
            pathYasuoList.add(pictureArray.get(0).getPath());
            luBan(pathYasuoList);
        }
    }
    /**压缩*/
    private void luBan(List<String> pathYasuoList) {
        // Clearing first keeps files from an earlier pick from being uploaded again.
        fileList.clear();
        // Compressed output is written to the Pictures directory on external storage.
        String saveTargetDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        Luban.with(this)
                .load(pathYasuoList)
                .ignoreBy(100)
                .setTargetDir(saveTargetDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are left uncompressed; a path such as "IMG.GIF"
                        // lowercases to end with ".gif" and is skipped.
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
                        dismissLoading();
                        // The new file is added and every file in the list is then uploaded; after
                        // a single pick the list holds one file, so one upload is sent.
                        fileList.add(file);
                        for (File files : fileList) {
                            LinkedHashMap<String, String> param = new LinkedHashMap<>();
                            minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, param, files);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // When compression fails, the original fileImage is uploaded instead, so a
                        // voucher still reaches UPLOAD_BYIO.
                        imageLoad();
                    }
                }).launch();
    }
    /**压缩失败图片上传*/
    private void imageLoad() {
        LinkedHashMap<String, String> param = new LinkedHashMap<>();
        minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, param, fileImage);
    }

    /**
     * The list of permissions checked before the picker dialog opens; it holds only CAMERA.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled; a denied grant opens the settings dialog, and a granted
        // one is only logged.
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
        // The dialog is built once and reused for later denials; its first button dismisses it and
        // finishes the activity, and the second opens the app settings.
        if (mPermissionsDialog == null) {
            mPermissionsDialog = DialogUtils.showMessageDialog(this,
                    null, "请添加必要权限",
                    "取消",
                    "设置", view -> {
                        mPermissionsDialog.dismiss();
                        this.finish();
                    },
                    view -> {
                        mPermissionsDialog.dismiss();
                        Utils.startAppSettings(this);
                    });
        }
        mPermissionsDialog.show();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_five_center_wb;
    }
}
