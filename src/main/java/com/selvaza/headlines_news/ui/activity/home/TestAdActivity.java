/*
 * Final step of publishing a quiz paper with an attached advert. It reads the paper settings from
 * Intent extras, lets the user type an advert title and pick images, and then posts everything as
 * one JSON body. Submitting first deletes any paper id kept in preferences. It then either posts
 * at once or compresses each picked image with Luban and uploads it; upload replies collect the
 * returned URLs until their count matches the picked paths, and that match triggers the post. The
 * presenter reports every request back through onSuccess and onFailed, which branch on the URL. A
 * successful post leads to the payment screen when the total is non-zero, or to a completion
 * dialog otherwise.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.selvaza.headlines_news.presenter.LawSocialPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.ImagePickAdapter;
import com.selvaza.headlines_news.ui.widget.BottomListDialog;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.ImageViewUtils;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 竞答广告
 */
public class TestAdActivity extends BaseActivity implements Presenter.IView<DataEntity>, ImagePickAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;

    @BindView(R.id.ad_title_et)
    EditText ad_title_et;
    @BindView(R.id.num_text_tv)
    TextView num_text_tv;

    @BindView(R.id.ad_pic_rv)
    RecyclerView ad_pic_rv;

    @BindView(R.id.award_tv)
    TextView award_tv;
    @BindView(R.id.go_pay_bt)
    Button go_pay_bt;

    /**
     * Created and attached in initView; every network call on this screen goes through it, and the
     * replies arrive in onSuccess or onFailed.
     */
    LawSocialPresenter lawSocialPresenter;

    /**
     * Paper settings copied from the launching Intent in initData and put unchanged into the JSON
     * built by pay_to; missing int and long extras become 0.
     */
    private String mPwd;
    private String paperName;
    private String startTime;
    private String endTime;
    private int    mTime;
    private int    questionNum;
    private int    tagsId;
    private int    roomId;
    private String permission;
    /**
     * Total reward amount; zero relabels the button for a direct publish and skips the payment
     * screen after posting.
     */
    private long   mTotal;
    private int    mRewardNum;
    private int    mAverage;
    private String provinceCode;
    private String cityCode;
    private String countyCode;

    ImagePickAdapter adapter;

    private BottomListDialog listDialog;

    /**
     * Local file paths of picked images waiting to be uploaded; entries with the placeholder path
     * "1" are never added here.
     */
    private List<String>     imagePathList = new ArrayList<>();
    /**
     * Backing list of the image grid adapter; it starts with one placeholder entry whose path is
     * "1" and is replaced as a whole by each picker result.
     */
    private List<LocalMedia> listImag      = new ArrayList<>();
    /**
     * Server URLs returned by image uploads, in reply order; when its size reaches the size of
     * imagePathList, pay_to is called.
     */
    private List<String>     imagelist     = new ArrayList<>();


    /**
     * Packs each argument under the key that initData reads back. Some keys differ from the
     * parameter names (mTime goes under answerTime, mPwd under password, mTotal under
     * totalAmount), so a key must be changed in both places together.
     */
    public static void startTestAd(Context mContext, String paperName, String startTime, String endTime,
                                   int mTime, int questionNum, int tagsId, int roomId, String permission, String mPwd,
                                   long mTotal, int mRewardNum, int mAverage, String provinceCode, String cityCode,
                                   String countyCode) {
        Intent intent = new Intent(mContext, TestAdActivity.class);
        intent.putExtra("paper_name", paperName);
        intent.putExtra("start_time", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("answerTime", mTime);
        intent.putExtra("questionNum", questionNum);
        intent.putExtra("tagsId", tagsId);
        intent.putExtra("roomId", roomId);
        intent.putExtra("permission", permission);
        intent.putExtra("password", mPwd);
        intent.putExtra("totalAmount", mTotal);
        intent.putExtra("rewardNum", mRewardNum);
        intent.putExtra("averageAmount", mAverage);
        intent.putExtra("provinceCode", provinceCode);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("countyCode", countyCode);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        mActivities.add(this);
        issue_title_tv.setText("发布试题");
        // The presenter must be attached before any tap, since onClick and the upload callbacks
        // call it directly.
        lawSocialPresenter = new LawSocialPresenter();
        lawSocialPresenter.attachView(this);
    }

    @Override
    public void initData() {
        this.paperName = getIntent().getStringExtra("paper_name");
        this.startTime = getIntent().getStringExtra("start_time");
        this.endTime = getIntent().getStringExtra("endTime");
        this.mTime = getIntent().getIntExtra("answerTime", 0);
        this.questionNum = getIntent().getIntExtra("questionNum", 0);
        this.tagsId = getIntent().getIntExtra("tagsId", 0);
        this.roomId = getIntent().getIntExtra("roomId", 0);
        this.permission = getIntent().getStringExtra("permission");
        this.mPwd = getIntent().getStringExtra("password");
        this.mTotal = getIntent().getLongExtra("totalAmount", 0);
        // A zero total means there is no reward to pay, so the button is relabelled for a direct
        // publish; otherwise the label from the layout is kept.
        if (this.mTotal == 0) {
            go_pay_bt.setText("发布");
        }
        this.mRewardNum = getIntent().getIntExtra("rewardNum", 0);
        this.mAverage = getIntent().getIntExtra("averageAmount", 0);
        this.provinceCode = getIntent().getStringExtra("provinceCode");
        this.cityCode = getIntent().getStringExtra("cityCode");
        this.countyCode = getIntent().getStringExtra("countyCode");

        // Shows the total as a plain number, e.g. 500 becomes "500".
        award_tv.setText(mTotal + "");

        // This placeholder with path "1" gives the grid one cell to tap before any image is
        // picked; onActivityResult skips this path when collecting files to upload.
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath("1");
        listImag.add(localMedia);

        adapter = new ImagePickAdapter(TestAdActivity.this, R.layout.list_item_image, listImag);
        // Three columns, so the cells wrap after every third image.
        GridLayoutManager layoutManager = new GridLayoutManager(TestAdActivity.this, 3);
        ad_pic_rv.setLayoutManager(layoutManager);
        ad_pic_rv.setAdapter(adapter);

        adapter.setOnItemClickListener(TestAdActivity.this);

        // The bottom dialog is built once here and reused on every grid tap. Its item labels are
        // matched literally, so changing their text in DialogUtils needs matching cases below.
        listDialog = DialogUtils.showPicCarema(this);
        listDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickItem(String str, int pos) {
                switch (str) {
                    case "拍照":
                        // The boolean selects between the two dialog items for the same helper:
                        // true for the photo item, false for the album item.
                        ImageViewUtils.starPhoto(TestAdActivity.this, true);
                        break;
                    case "相册":
                        ImageViewUtils.starPhoto(TestAdActivity.this, false);
                        break;
                }
            }

            @Override
            public void onClickBottom() {

            }
        });
    }

    @Override
    public void initListener() {
        ad_title_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counts characters after every edit, so twelve characters show 12/40; this only
                // updates the counter and does not cut the text.
                int num = editable.length();
                num_text_tv.setText(num + "/" + 40);
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.go_pay_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.go_pay_bt:
                // Ignores a second tap within 500 ms, so one press does not post the paper or
                // start uploads twice.
                if (Utils.isFastDoubleClick(500)) return;

                // A paper id left in preferences is deleted on the server and then cleared locally
                // before this submission goes out, so the same id is deleted only once.
                String objectId = PreUtils.getString("exampaper_id", "");
                if (!TextUtils.isEmpty(objectId)) {
                    LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    this.lawSocialPresenter.deleteQuestion(UrlConstant.PAPER + "/" + objectId, map);
                    PreUtils.putString("exampaper_id", "");
                }

                // With no picked images the paper is posted at once. Otherwise, URLs from an
                // earlier attempt are cleared and posting waits until every upload has replied in
                // onSuccess.
                if (imagePathList.size() == 0) {
                    pay_to();
                } else {
                    imagelist.clear();
                    upImage();
                }
                break;

        }
    }

    /**
     * Files handed to upLoad so far in this round; its size tells onError which original path
     * failed.
     */
    List<File> fileList = new ArrayList<>();
    int        indexPage = 0;

    private void upImage() {
        // Reset at the start of each round so that onError's index starts again at 0.
        fileList.clear();
        // Compressed copies are written to the public Pictures directory on external storage.
        String targetPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        Luban.with(this)
                .load(imagePathList)                                   // 传人要压缩的图片列表
                .ignoreBy(100)                                  // 忽略不压缩图片的大小
                .setTargetDir(targetPath)                        // 设置压缩后文件存储位置
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIFs are excluded from compression; the path is
                        // lowercased first so ".GIF" also matches.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // The loading dialog is shown at the start and dismissed on each success
                        // or error.
                        showLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        dismissLoading();
                        fileList.add(file);
                        // Each image is uploaded as soon as it is compressed, so several uploads
                        // may be in flight at once; each reply adds to imagelist in onSuccess.
                        upLoad(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Images are compressed in order, so the one that failed is the next one
                        // after those already done; its original is uploaded uncompressed.
                        dismissLoading();
                        File file = new File(imagePathList.get(fileList.size()));
                        fileList.add(file);
                        upLoad(file);
                    }
                }).launch();    //启动压缩
    }

    // Uploads a single compressed file; called once per compressed image.
    private void upLoad(File file) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        // The reply arrives in onSuccess under a URL containing UPLOAD_BYIO.
        lawSocialPresenter.uploadImage(UrlConstant.UPLOAD_BYIO, map, file);
    }

    private void imageLoad() {
        for (int i = 0; i < imagePathList.size(); i++) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            File file = new File(imagePathList.get(i));
            lawSocialPresenter.uploadImage(UrlConstant.UPLOAD_BYIO, map, file);
        }
    }

    /**
     * Builds the submission body from the Intent settings plus the advert form, and posts it to
     * PAPER_S; the reply is handled in onSuccess.
     */
    private void pay_to() {
        JSONObject jsonObject = new JSONObject();
        String title = ad_title_et.getText().toString().trim();
        try {
            jsonObject.put("paperName", paperName);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            jsonObject.put("answerTime", mTime);
            jsonObject.put("questionNum", questionNum);
            jsonObject.put("tagsId", tagsId);
            jsonObject.put("roomId", roomId);
            jsonObject.put("permission", permission);
            jsonObject.put("password", mPwd);
            jsonObject.put("totalAmount", mTotal);
            jsonObject.put("rewardNum", mRewardNum);
            jsonObject.put("averageAmount", mAverage);
            jsonObject.put("provinceCode", provinceCode);
            jsonObject.put("cityCode", cityCode);
            jsonObject.put("countyCode", countyCode);


            // The advert form, title included, is attached only when at least one image URL
            // exists, so a body with no images carries no title.
            JSONObject advertForm = new JSONObject();
            advertForm.put("title", title);

            JSONArray jsonArray = new JSONArray();
            if (imagelist.size() != 0) {
                // Each URL becomes an object with a single url key; two uploads give an array of
                // two such objects in reply order.
                for (int i = 0; i < imagelist.size(); i++) {
                    JSONObject obj = new JSONObject();
                    obj.put("url", imagelist.get(i));
                    jsonArray.put(obj);
                }
                advertForm.put("images", jsonArray);
                jsonObject.put("advertForm", advertForm);
            }

        } catch (JSONException e) {
            // A JSON error is only printed, and the request below is still sent with whatever
            // fields were put before it.
            e.printStackTrace();
        }
        lawSocialPresenter.PostQuestion(UrlConstant.PAPER_S, jsonObject.toString());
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
    protected int provideContentViewId() {
        return R.layout.activity_test_ad;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the loading helper obtained through this activity once the screen is destroyed.
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onFailed(String url, int code, DataEntity data, BaseRep rep) {
        // Any failed request, whether the post or an upload, is passed to the shared failure
        // handler together with its response.
        Utils.failInData(rep);

    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep rep) {
        // The paper post, the delete of the paper applied for again and the image uploads report
        // here; the post's URL is PAPER_S itself, the delete's only begins with it.
        if (TextUtils.equals(url, UrlConstant.PAPER_S)) {
            // Only code 200 counts; any other code on this URL does nothing here.
            if (200 == code) {
                if (0 != mTotal) {
                    // For a paid paper, the total and the returned data are handed to the payment
                    // screen under the type "test".
                    PayIncentivesActivity.startPayIncent(this, mTotal, "test", rep.getData());
                } else {
                    DialogUtils.showIssueUp(this, new OnPayListener() {
                        @Override
                        public void onFinishPayListener() {
                            // After a free publish, confirming the dialog calls finishAll.
                            finishAll();
                        }

                        @Override
                        public void onGetPhoneListener(String mPhone) {

                        }
                    });
                }
            }

        } else if (url.contains(UrlConstant.UPLOAD_BYIO)) {
            indexPage++;
            // Each upload reply stores its returned data as a URL string; with three picked
            // images, the third reply makes both sizes 3 and the paper is posted.
            imagelist.add(data.data.toString());
            // Submit once every selected image has been uploaded
            if (imagePathList.size() == imagelist.size()) {
                pay_to();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK leaves the current selection untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Each picker result replaces the whole selection rather than adding to it, so
                    // both the grid list and the upload paths are cleared first.
                    listImag.clear();
                    imagePathList.clear();
                    listImag.addAll(selectList);
                    adapter.replaceData(listImag);

                    for (final LocalMedia image : listImag) {
                        // The placeholder path "1" is filtered out so it is never uploaded.
                        if (!TextUtils.equals(image.getPath(), "1")) {
                            imagePathList.add(image.getPath());
                        }
                    }
                    break;

            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Any cell, including the placeholder, opens the same source dialog, but only when the
        // camera permission check passes; otherwise nothing opens on this tap.
        if (Utils.checkPermissions(this, needPermissions)) {
            listDialog.show();
        }
    }

    /**
     * Permissions checked before the photo or album dialog is shown.
     */
    protected String[] needPermissions = {
            android.Manifest.permission.CAMERA
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // Only request code 0 is handled; a denial opens the settings dialog, and a grant
                // is only logged.
                if (!Utils.verifyPermissions(grantResults)) {
                    Log.w("xxxx", "未提供权限");
                    // Permission Denied
                    showPermissionsDialog();
                } else {
                    Log.w("xxxx", "已经提供权限");
                }
                break;
        }
    }

    private void showPermissionsDialog() {
        // The dialog is built once and reused; the cancel button closes the dialog and this
        // screen, while the other button opens the app's system settings.
        if (mPermissionsDialog == null) {
            mPermissionsDialog = DialogUtils.showMessageDialog(this, null, "请添加必要权限",
                    "取消", "设置", v -> {
                        mPermissionsDialog.dismiss();
                        finish();
                    }, v -> {
                        mPermissionsDialog.dismiss();
                        Utils.startAppSettings(TestAdActivity.this);
                    });
        }
        mPermissionsDialog.show();
    }


}
