/*
 * First step of lawyer certification. It collects a head photo, real name, start time,
 * institution, chosen fields, experience and two certificate photos, then hands them all to
 * AuthenLawActivity.startAuthen. A "law_detail" extra holding a saved record prefills the form,
 * and the FIELD_LIST reply supplies the field choices and their labels. Each photo follows one
 * path: a tap sets imageType, the picker result copies it to uploadType, luBan compresses and
 * uploads, and the UPLOAD_BYIO reply stores the address in the slot uploadType names. nextTo
 * continues only when all eight items are present.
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
import androidx.appcompat.app.AlertDialog;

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
import com.selvaza.headlines_news.listener.LawGoodAtListener;
import com.selvaza.headlines_news.model.entity.Channel;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.LawAuthenBean;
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

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 律师认证第一步：头像、姓名、执业时间、执业机构、擅长领域、执业经历和两张证件照片，
 * 填完后进入第二步 AuthenLawActivity
 */
public class LawAuthenActivity extends BaseActivity implements Presenter.IView<DataEntity>, LawGoodAtListener {
    /**
     * Filled by LawAuthenActivity_ViewBinding; head_iv, zheng_iv and fan_iv also receive clicks.
     */
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    @BindView(R.id.name_et)
    EditText name_et;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.position_et)
    EditText position_et;
    @BindView(R.id.field_tv)
    TextView field_tv;
    @BindView(R.id.expre_et)
    EditText expre_et;
    @BindView(R.id.zheng_iv)
    ImageView zheng_iv;
    @BindView(R.id.fan_iv)
    ImageView fan_iv;

    /**
     * Created and attached in initView; it carries the FIELD_LIST request and every photo upload.
     */
    MinePresenter minePresenter;
    /**
     * The lawyer record JSON when re-applying, "" for a first application. It goes on to step 2,
     * which prefills the prices from it.
     */
    private String mLawInfo;
    /**
     * Address of each photo slot, from the prefill or an upload reply; nextTo refuses to continue
     * while any of them is empty.
     */
    private String headUrl;
    private String zhengUrl;
    private String fanUrl;
    /**
     * Ids of the chosen fields: prefilled from the record, replaced by onGoodAt, used to tick the
     * dialog and passed on by nextTo.
     */
    private ArrayList<Integer> mListId = new ArrayList<>();
    /**
     * 擅长领域, loaded from FIELD_LIST; null until the reply arrives.
     */
    private List<Channel> mFieldList;
    /**
     * Set just before the picker opens: the slot that the next picked photo is for.
     */
    private String imageType;
    /** The slot of the photo picked last; its upload reply fills that slot. */
    private String uploadType;
    /**
     * The uncompressed selection, uploaded instead when compression fails.
     */
    private File fileImage;
    /**
     * Camera and album picker shared by all three photo slots.
     */
    private BottomListDialog mListDialog;

    /**
     * Checked before the picker opens; only the camera permission is listed.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
    };

    /**
     * An empty or null lawDetail means a first application, and initData then skips the prefill.
     */
    public static void startLawAuthen(Context mContext, String lawDetail) {
        Intent intent = new Intent(mContext, LawAuthenActivity.class);
        intent.putExtra("law_detail", lawDetail);
        mContext.startActivity(intent);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_law_authen;
    }

    @Override
    public void initView() {
        // Step 2 closes the whole flow with finishAll(), this screen included.
        mActivities.add(this);
        issue_title_tv.setText("律师认证");
        minePresenter = new MinePresenter();
        minePresenter.attachView(this);
    }

    @Override
    public void initData() {
        mListDialog = DialogUtils.showPicCarema(this);
        mLawInfo = getIntent().getStringExtra("law_detail");
        // On a re-application the saved record fills the form again.
        if (!TextUtils.isEmpty(mLawInfo)) {
            LawAuthenBean lawBean = new Gson().fromJson(mLawInfo, LawAuthenBean.class);
            // toText keeps missing values null, so the matching checks in nextTo still treat them
            // as empty.
            headUrl = toText(lawBean.getHeadImg());
            zhengUrl = toText(lawBean.getLawyerCertificatePhoto());
            fanUrl = lawBean.getAnnualAuditPhoto();
            name_et.setText(lawBean.getRealName());
            time_tv.setText(toText(lawBean.getWorkStartTime()));
            position_et.setText(toText(lawBean.getWorkDepartment()));
            expre_et.setText(toText(lawBean.getWorkExperience()));
            GlideUtils.load(this, headUrl, head_iv);
            GlideUtils.load(this, zhengUrl, zheng_iv);
            GlideUtils.load(this, fanUrl, fan_iv);
            // fieldList holds the chosen field ids; Gson reads untyped numbers as Double.
            if (lawBean.getFieldList() instanceof List) {
                // Entries that are not numbers are skipped; for example, [3.0, 7.0] gives ids 3
                // and 7.
                for (Object id : (List) lawBean.getFieldList()) {
                    if (id instanceof Number) {
                        mListId.add(((Number) id).intValue());
                    }
                }
            }
        }
        LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
        // Sent after mListId is filled, so the labelling in onSuccess finds the saved ids whenever
        // the reply comes.
        minePresenter.getCityCode(UrlConstant.FIELD_LIST, mParams);
    }

    /**
     * Untyped record values as text; a missing one stays null.
     */
    private String toText(Object value) {
        // String.valueOf turns a value that is not a string into its text, so Double 3.0 becomes
        // "3.0"; strings pass unchanged.
        return value == null ? null : String.valueOf(value);
    }

    @Override
    public void initListener() {
        mListDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickBottom() {
            }

            @Override
            public void onClickItem(String content, int position) {
                // Only the camera and album items act, passing true and false to starSinglePhoto;
                // the pick comes back in onActivityResult.
                switch (content) {
                    case "拍照":
                        ImageViewUtils.starSinglePhoto(LawAuthenActivity.this, true);
                        break;
                    case "相册":
                        ImageViewUtils.starSinglePhoto(LawAuthenActivity.this, false);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.head_iv, R.id.time_ll, R.id.field_ll, R.id.zheng_iv, R.id.fan_iv, R.id.next_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.head_iv:
                // The slot is recorded before the permission check, so it is set even when the
                // dialog does not open; a pick copies the slot tapped last.
                imageType = "head";
                if (Utils.checkPermissions(this, needPermissions)) {
                    mListDialog.show();
                }
                break;
            case R.id.zheng_iv:
                imageType = "zheng";
                if (Utils.checkPermissions(this, needPermissions)) {
                    mListDialog.show();
                }
                break;
            case R.id.fan_iv:
                imageType = "fan";
                if (Utils.checkPermissions(this, needPermissions)) {
                    mListDialog.show();
                }
                break;
            case R.id.time_ll://执业时间
                // The time dialog is handed time_tv, and nextTo later reads the chosen time from
                // that view's text.
                DialogUtils.showTimer(this, time_tv).show();
                break;
            case R.id.field_ll://擅长领域
                // Taps before the field list has loaded do nothing.
                if (mFieldList == null) {
                    return;
                }
                showFieldDialog();
                break;
            case R.id.next_bt:
                nextTo();
                break;
        }
    }

    /**
     * Multiple choice over the FIELD_LIST labels, with the current ids ticked; OK hands the
     * choice to onGoodAt.
     */
    private void showFieldDialog() {
        // Both arrays follow mFieldList order; for example, a list [A:3, B:7] with mListId [7]
        // starts with checked [false, true].
        String[] labels = new String[mFieldList.size()];
        boolean[] checked = new boolean[mFieldList.size()];
        for (int i = 0; i < mFieldList.size(); i++) {
            labels[i] = mFieldList.get(i).getLabel();
            checked[i] = mListId.contains(mFieldList.get(i).getDictValueId());
        }
        new AlertDialog.Builder(this)
                .setTitle("擅长领域")
                .setMultiChoiceItems(labels, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    List<Integer> ids = new ArrayList<>();
                    List<String> goods = new ArrayList<>();
                    // Ticking A in that example gives ids [3, 7] and the text "A、B", in list
                    // order.
                    for (int i = 0; i < checked.length; i++) {
                        if (checked[i]) {
                            ids.add(mFieldList.get(i).getDictValueId());
                            goods.add(labels[i]);
                        }
                    }
                    onGoodAt(ids, goods);
                })
                .show();
    }

    @Override
    public void onGoodAt(List<Integer> ids, List<String> goods) {
        // The choice replaces the old ids rather than merging with them, so unticking every field
        // empties the list and nextTo then stops at the field check.
        mListId.clear();
        mListId.addAll(ids);
        // An empty choice shows empty text.
        field_tv.setText(TextUtils.join("、", goods));
    }

    /**
     * Fields are checked in order and the first gap stops with a toast.
     */
    private void nextTo() {
        // Texts are trimmed, so input of only spaces counts as missing.
        String name = name_et.getText().toString().trim();
        String time = time_tv.getText().toString().trim();
        String position = position_et.getText().toString().trim();
        String expre = expre_et.getText().toString().trim();
        // Photo checks read the stored addresses, which are set only by the prefill or an upload
        // reply.
        if (TextUtils.isEmpty(headUrl)) {
            UIUtils.showToast("请上传头像");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(time)) {
            UIUtils.showToast("请选择执业时间");
            return;
        }
        if (TextUtils.isEmpty(position)) {
            UIUtils.showToast("请输入执业机构");
            return;
        }
        if (mListId.size() == 0) {
            UIUtils.showToast("请选择擅长领域");
            return;
        }
        if (TextUtils.isEmpty(expre)) {
            UIUtils.showToast("请输入执业经历");
            return;
        }
        if (TextUtils.isEmpty(zhengUrl)) {
            UIUtils.showToast("请上传律师执业证");
            return;
        }
        if (TextUtils.isEmpty(fanUrl)) {
            UIUtils.showToast("请上传年度考核页");
            return;
        }
        AuthenLawActivity.startAuthen(this, headUrl, name, time, position, zhengUrl, fanUrl, mListId, expre, mLawInfo);
    }

    @Override
    public void showLoading() {
        // Also used by luBan around compression.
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
    public void onFailed(String url, int errorCode, DataEntity data, BaseRep rep) {
        // Every failed request goes to Utils.failInData with no per-URL handling; a failed
        // FIELD_LIST leaves mFieldList null, so field taps keep doing nothing.
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep rep) {
        // Replies are told apart by URL substring, and only code 200 acts.
        if (url.contains(UrlConstant.FIELD_LIST)) {
            if (200 == code) {
                // Assigning mFieldList is what enables the field dialog in onClick.
                mFieldList = new Gson().fromJson(rep.getData(), new TypeToken<List<Channel>>() {
                }.getType());
                // On a re-application the saved ids get their labels once the list is known.
                List<String> goods = new ArrayList<>();
                for (Channel channel : mFieldList) {
                    if (mListId.contains(channel.getDictValueId())) {
                        goods.add(channel.getLabel());
                    }
                }
                // With no saved ids, the text is set empty.
                field_tv.setText(TextUtils.join("、", goods));
            }
        } else if (url.contains(UrlConstant.UPLOAD_BYIO)) {
            // The reply goes to the slot the photo was picked for.
            if (200 == code) {
                // A null uploadType, which is the case before any pick, matches no slot, and the
                // reply is dropped.
                if (TextUtils.equals(uploadType, "head")) {
                    headUrl = rep.getData();
                    GlideUtils.load(this, headUrl, head_iv);
                } else if (TextUtils.equals(uploadType, "zheng")) {
                    zhengUrl = rep.getData();
                    GlideUtils.load(this, zhengUrl, zheng_iv);
                } else if (TextUtils.equals(uploadType, "fan")) {
                    fanUrl = rep.getData();
                    GlideUtils.load(this, fanUrl, fan_iv);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> photoList = new ArrayList<>();
            // Only the first selected item is used; its file is kept for the uncompressed fallback.
            fileImage = new File(selectList.get(0).getPath());
            // Copied at pick time, so tapping another slot afterwards without picking does not
            // redirect this upload's reply.
            uploadType = imageType;
            photoList.add(selectList.get(0).getPath());
            luBan(photoList);
        }
    }

    private void luBan(List<String> photoList) {
        // Compressed copies go under the external Pictures directory.
        String path = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_PICTURES + File.separator;
        Luban.with(this)
                .load(photoList)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs, matched case-insensitively, are excluded from
                        // compression.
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
                        LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
                        // The reply reaches onSuccess under UPLOAD_BYIO and fills the slot that
                        // uploadType names.
                        minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, mParams, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Falls back to uploading the original selection.
                        LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
                        minePresenter.uploadImage(UrlConstant.UPLOAD_BYIO, mParams, fileImage);
                    }
                }).launch();
    }

    //权限判断结果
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
        // Built once and reused; cancel closes this screen and the settings button opens the app's
        // settings page.
        if (mPermissionsDialog == null) {
            mPermissionsDialog = DialogUtils.showMessageDialog(this, null, "请添加必要权限", "取消", "设置", v -> {
                mPermissionsDialog.dismiss();
                finish();
            }, v -> {
                mPermissionsDialog.dismiss();
                Utils.startAppSettings(this);
            });
        }
        mPermissionsDialog.show();
    }
}
