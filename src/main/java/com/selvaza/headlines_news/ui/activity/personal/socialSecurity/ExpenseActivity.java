/*
 * Reimbursement form for phone charges. Each onResume fetches REIMBURSEMENT_INFO, and the reply
 * decides whether the bound-card text or the add-card prompt is shown. Tapping the voucher image
 * opens a camera or album picker after a CAMERA permission check. The picked image is compressed
 * with Luban, falling back to the original file if compression fails, and uploaded to UPLOAD_BYIO.
 * The string the upload returns becomes pingPic and is shown in the image view. Submitting sends
 * the amount and pingPic to REIMBURSEMENT. Every network reply arrives in onSuccess and is routed
 * there by request URL.
 */
package com.selvaza.headlines_news.ui.activity.personal.socialSecurity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.personal.AddBankActivity;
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

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 报销话费页面
 */
public class ExpenseActivity extends BaseActivity implements Presenter.IView<DataEntity> {
    @BindView(R.id.recharge_money_et)
    EditText recharge_money_et;
    @BindView(R.id.zan_ban_ll)
    LinearLayout zan_ban_ll;
    @BindView(R.id.add_bank_ll)
    LinearLayout add_bank_ll;
    @BindView(R.id.bank_content_tv)
    TextView bank_content_tv;
    @BindView(R.id.pingzhen_iv)
    ImageView pingzhen_iv;
    MinePresenter minePresenter;
    /**
     * Stays empty until an upload succeeds, and recharge refuses to submit while it is empty.
     */
    private String pingPic;

    /**
     * CAMERA is the only permission checked before the picker dialog opens.
     */
    protected String[] needPermissions = {Manifest.permission.CAMERA};

    /**
     * 获取布局的文件
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_expense;
    }

    public static void startExpense(Context mContext) {
        mContext.startActivity(new Intent(mContext, ExpenseActivity.class));
    }

    @Override
    public void initView() {

        minePresenter = new MinePresenter();
        minePresenter.attachView(this);

    }

    @Override
    public void initData() {
        // initListener dereferences mListDialog, so it depends on this method having built the
        // dialog first.
        mListDialog = DialogUtils.showPicCarema(this);
    }


    private void dataInfo() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // Asks for REIMBURSEMENT_INFO with no parameters. The reply is handled in onSuccess.
        minePresenter.getCityCode(UrlConstant.REIMBURSEMENT_INFO, map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the request on every resume refreshes the card state when the user returns from
        // AddBankActivity.
        dataInfo();
    }

    private BottomListDialog mListDialog;

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        mListDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickBottom() {
            }

            @Override
            public void onClickItem(String option, int position) {

                // These strings must match the dialog's option labels exactly. The boolean is true
                // for the camera and false for the album.
                switch (option) {
                    case "拍照":
                        ImageViewUtils.starSinglePhoto(ExpenseActivity.this, true);
                        break;
                    case "相册":
                        ImageViewUtils.starSinglePhoto(ExpenseActivity.this, false);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.rl_back, R.id.tv_recharge_detail, R.id.tv_commit, R.id.tv_add_card,R.id.pingzhen_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_recharge_detail:
                ExpenseDetailActivity.startDetailExpense(this);
                break;
            case R.id.tv_commit:
                recharge();
                break;
            case R.id.tv_add_card:
                //添加银行卡
                AddBankActivity.startAddBank(this);
                break;
            case  R.id.pingzhen_iv:
                // When the permission check fails, the picker dialog is not shown.
                if (Utils.checkPermissions(this, needPermissions)) {
                    mListDialog.show();
                }
                break;
        }
    }

    private void recharge() {
        String zhang = recharge_money_et.getText().toString().trim();
        if (TextUtils.isEmpty(zhang)) {
            UIUtils.showToast("金额不能为空");
            return;
        }

        // The voucher check runs after the amount check, so an empty amount is reported first.
        if (TextUtils.isEmpty(pingPic)){
            UIUtils.showToast("请选择凭证");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("reimbursementVoucher", pingPic);
            // The amount must be a whole number within int range. For example, "30" is sent as 30.
            jsonObject.put("reimbursementAmount", Integer.parseInt(zhang));
        } catch (JSONException e) {
            // A JSONException is only logged, and the request below is still sent.
            e.printStackTrace();
        } catch (NumberFormatException e) {
            // Not a whole number, e.g. "12.5": nothing is sent.
            UIUtils.showToast("请输入正确的金额");
            return;
        }

        minePresenter.postFocus(UrlConstant.REIMBURSEMENT, jsonObject.toString());
    }

    /**
     * 显示dialog
     */
    @Override
    public void showLoading() {
        LoadingHelper.getInstance(this).setMessage("正在加载...").show();
    }

    /**
     * 关闭dialog
     */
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
     * view中显示错误信息的方法
     *
     * @param requestUrl 请求的url地址
     * @param code       请求失败的code码
     * @param o          请求失败之后返回的data数据
     * @param rep        请求失败之后返回所有数据
     */
    @Override
    public void onFailed(String requestUrl, int code, DataEntity o, BaseRep rep) {
        Utils.failInData(rep);
    }

    /**
     * view中显示正确信息的方法
     *
     * @param requestUrl 请求的url地址
     * @param code       请求成功的code码
     */
    @Override
    public void onSuccess(String requestUrl, int code, DataEntity o, BaseRep rep) {


        // REIMBURSEMENT and REIMBURSEMENT_INFO need an exact URL match, while the upload branch
        // matches with contains.
        if (TextUtils.equals(requestUrl, UrlConstant.REIMBURSEMENT)) {
            if (200 == code) {
                UIUtils.showToast(rep.getData());
                finish();
            }

        }else if (requestUrl.contains(UrlConstant.UPLOAD_BYIO)){
            if (200==code){
                //上传凭证
                pingPic = rep.getData();
                GlideUtils.load(this, pingPic, pingzhen_iv);

            }
        }else if (TextUtils.equals(requestUrl,UrlConstant.REIMBURSEMENT_INFO)){
            //是否绑定银行卡
            if (code==200){
                // Both a null value and the text "null" mean no card is bound. Any other value is
                // shown as the card description.
                if (rep.getData()==null||TextUtils.equals("null", rep.getData())){
                    //没有
                    zan_ban_ll.setVisibility(View.VISIBLE);
                    add_bank_ll.setVisibility(View.GONE);

                }else {
                    //有
                    zan_ban_ll.setVisibility(View.GONE);
                    add_bank_ll.setVisibility(View.VISIBLE);
                    bank_content_tv.setText(rep.getData());
                }
            }
        }
    }

    /**
     * 所选图片的原文件，压缩失败时直接上传
     */
    private File fileImage;
    /**
     * This list is refilled for each compression run, so it never holds more than one file.
     */
    private List<File> fileList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
                    List<String> list = new ArrayList<>();
                    // Only the first selected item is used. Its original file is kept in fileImage
                    // for the fallback upload.
                    fileImage = new File(selectMedia.get(0).getPath());
                    list.add(selectMedia.get(0).getPath());
                    luBan(list);
                    break;
            }
        }
    }


    private void luBan(List<String> filePath) {

        // Clearing the list first keeps results from earlier picks out of this upload.
        fileList.clear();
        // Compressed output is written under the external storage Pictures directory.
        String targetPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES +
                File.separator;
        Luban.with(this)
                .load(filePath)
                .ignoreBy(100)
                .setTargetDir(targetPath)
                .filter(path -> !(TextUtils.isEmpty(path)
                        || path.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，显示 loading
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，上传压缩后的图片文件
                        dismissLoading();
                        fileList.add(file);
                        // Because the list was cleared at the start, this loop uploads only the
                        // file just compressed.
                        for (File file1 : fileList) {
                            LinkedHashMap<String, String> map = new LinkedHashMap<>();
                            minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, map, file1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, the uncompressed original is uploaded instead.
                        imageLoad();
                    }
                }).launch();
    }

    //防止压缩失败 重新上传
    private void imageLoad() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // fileImage is set in onActivityResult before luBan is called, so it is already set when
        // this fallback upload runs.
        minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, map, fileImage);
    }


    /**
     * 处理图片权限的
     **/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled. A denial brings up the settings prompt.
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

        // The dialog is built once and reused on later denials.
        if (mPermissionsDialog == null) {
            // Cancel closes this screen entirely, while Settings opens the app's system settings
            // page.
            mPermissionsDialog = DialogUtils.showMessageDialog(ExpenseActivity.this, null, "请添加必要权限", "取消", "设置", v -> {
                mPermissionsDialog.dismiss();
                finish();
            }, v -> {
                mPermissionsDialog.dismiss();
                Utils.startAppSettings(ExpenseActivity.this);
            });
        }
        mPermissionsDialog.show();
    }
}
