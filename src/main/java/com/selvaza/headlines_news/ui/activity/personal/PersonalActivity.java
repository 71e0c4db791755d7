/*
 * Shows the saved "user_info" profile, lets the user change the avatar and nickname, and submits
 * both to USER_PERFECT. A new photo goes through the bottom picker dialog, then onActivityResult,
 * then Luban compression in luBan, then MinePresenter.uploadImage. The UPLOAD_BYIO reply replaces
 * avatar, which saveInfo sends later. Because avatar is the state shared along that path, a save
 * made before the upload reply arrives sends the previous address. After a successful save, the
 * same values are patched into "user_info" and the screen closes.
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
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.LoginBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.MinePresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.BottomListDialog;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.ImageViewUtils;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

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
 * 个人中心：显示保存的用户信息（"user_info"），修改头像和昵称后提交完善资料。
 * 新头像先上传，拿到地址后随资料一起提交。
 */
public class PersonalActivity extends BaseActivity implements Presenter.IView<DataEntity> {

    /**
     * Filled by PersonalActivity_ViewBinding from these layout ids.
     */
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.header_iv)
    CircleImageView header_iv;
    @BindView(R.id.nick_name_et)
    EditText nick_name_et;
    @BindView(R.id.user_type_tv)
    TextView user_type_tv;
    /**
     * Created and attached in initView; every request in this screen goes through it and answers
     * in onSuccess or onFailed.
     */
    MinePresenter minePresenter;
    private BottomListDialog mListDialog;
    /**
     * 头像地址：开始是保存的头像，上传新头像成功后换成上传返回的地址
     */
    private String avatar;
    /**
     * The uncompressed pick, kept so imageLoad can upload it when compression fails.
     */
    private File fileImage;
    /**
     * Compression results for the current pick; luBan clears it first, so its onSuccess uploads
     * only the file of that round.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Checked by Utils.checkPermissions before the picker dialog opens; only the camera is listed.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_personal;
    }

    @Override
    public void initView() {
        issue_title_tv.setText("个人中心");
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Built before the empty check so the picker dialog exists even when no user is saved;
        // initListener attaches its listener.
        mListDialog = DialogUtils.showPicCarema(this);
        String json = PreUtils.getString("user_info", "");
        // With nothing saved, avatar stays null and the form stays empty, so saveInfo then sends
        // no avatar key.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        LoginBean bean = new Gson().fromJson(json, LoginBean.class);
        avatar = bean.getAvatar();
        GlideUtils.load(this, avatar, header_iv);
        nick_name_et.setText(bean.getNickName());
        user_type_tv.setText(bean.getAuthType().getDesc());
    }

    @Override
    public void initListener() {
        mListDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickBottom() {
            }

            @Override
            public void onClickItem(String flagTxt, int flagId) {
                // Only the camera and album items act, passing true and false to starSinglePhoto;
                // the pick comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
                switch (flagTxt) {
                    case "拍照":
                        ImageViewUtils.starSinglePhoto(PersonalActivity.this, true);
                        break;
                    case "相册":
                        ImageViewUtils.starSinglePhoto(PersonalActivity.this, false);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.head_ll, R.id.save_info_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.head_ll://更换头像
                // When Utils.checkPermissions reports false, the dialog stays closed.
                if (Utils.checkPermissions(this, needPermissions)) {
                    mListDialog.show();
                }
                break;
            case R.id.save_info_tv:
                saveInfo();
                break;
        }
    }

    private void saveInfo() {
        // Trimmed first, so a name of only spaces counts as empty and stops with a toast.
        String nickName = nick_name_et.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            UIUtils.showToast("请输入昵称");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // If avatar is null, org.json's put removes the key, so the body then carries only
            // nickName.
            jsonObject.put("avatar", avatar);//头像
            jsonObject.put("nickName", nickName);//昵称
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply comes back to onSuccess under USER_PERFECT.
        minePresenter.putPersonlInfo(UrlConstant.USER_PERFECT, jsonObject.toString());
    }

    /**
     * 资料保存成功后把新的头像和昵称写回 "user_info"，回到"我的"时显示新资料
     */
    private void updateUserInfo(String nickName) {
        // Edits the stored JSON object itself, so fields other than avatar and nickName are
        // written back unchanged.
        String json = PreUtils.getString("user_info", "");
        // Nothing is written when no user is saved.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            JSONObject user = new JSONObject(json);
            user.put("avatar", avatar);
            user.put("nickName", nickName);
            PreUtils.putString("user_info", user.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        // Used by the presenter's view callbacks and also by the Luban listener in luBan.
        LoadingHelper.getInstance(this).setMessage("正在加载...").show();
    }

    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(this).dimiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the LoadingHelper obtained for this activity.
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onFailed(String url, int code, DataEntity data, BaseRep baseRep) {
        // Failed uploads and failed saves alike go to Utils.failInData, with no per-URL handling.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep baseRep) {
        // Replies are told apart by URL substring, only code 200 (HTTP_OK) acts, and other URLs
        // fall through unhandled.
        if (url.contains(UrlConstant.UPLOAD_BYIO)) {
            if (HttpURLConnection.HTTP_OK == code) {
                // The upload reply's data is the new avatar address; it is shown at once and sent
                // by the next saveInfo.
                avatar = baseRep.getData();
                GlideUtils.load(this, avatar, header_iv);
            }
        } else if (url.contains(UrlConstant.USER_PERFECT)) {
            if (HttpURLConnection.HTTP_OK == code) {
                // The nickname is read again from the field at reply time.
                updateUserInfo(nick_name_et.getText().toString().trim());
                UIUtils.showToast("保存成功");
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return without any change.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                List<String> paths = new ArrayList<>();
                // Only the first picked item is used; its original file is kept in fileImage for
                // the fallback upload.
                fileImage = new File(localMedia.get(0).getPath());
                paths.add(localMedia.get(0).getPath());
                luBan(paths);
            }
        }
    }

    private void luBan(List<String> paths) {
        // Cleared so files from an earlier pick are not uploaded again.
        fileList.clear();
        // Compressed copies are written under the external Pictures directory.
        String targetDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        Luban.with(PersonalActivity.this)
                .load(paths)
                .ignoreBy(100)
                .setTargetDir(targetDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs, matched case-insensitively (so "a.GIF" too), are
                        // excluded from compression.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The loading dialog covers compression; onSuccess dismisses it before the
                        // upload starts.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        dismissLoading();
                        fileList.add(file);
                        // After the clear in luBan, fileList holds just this file, so one upload
                        // is made per compressed result.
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
     * Uploads the uncompressed pick with empty parameters; the reply is handled in onSuccess like
     * any other upload.
     */
    private void imageLoad() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, map, fileImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled: a denial opens the settings dialog and a grant only
        // logs.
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
        // mPermissionsDialog is built once and reused; its cancel button closes this screen and
        // its settings button opens the app's settings page.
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
