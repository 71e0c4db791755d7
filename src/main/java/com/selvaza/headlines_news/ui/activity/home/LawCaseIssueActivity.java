/*
 * Form screen where a user fills in a post's region, title, type and cover images before moving on
 * to IssueWebViewActivity. initView reads the type passed by startIssueLaw and attaches the
 * presenter. initData then builds the image grid, requests the region list and, for the "资讯" type,
 * loads the channel list from preferences. A tap on the next button checks the fields in order,
 * compresses each picked image with Luban and uploads it. onSuccess collects the returned URLs and
 * moves on once there is one URL for each picked path. The lists imagePathList, imagelist and
 * fileList, and the cover settings coverType and mSingle, are shared between these callbacks.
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
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.selvaza.headlines_news.listener.MoldListener;
import com.selvaza.headlines_news.listener.OnChoiceCityListener;
import com.selvaza.headlines_news.model.entity.Channel;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.AmapAreaBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.adapter.ImagePickAdapter;
import com.selvaza.headlines_news.ui.widget.BottomListDialog;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.ImageViewUtils;
import com.selvaza.headlines_news.utils.PreUtils;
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
 *发布资讯
 */
public class LawCaseIssueActivity extends BaseActivity implements ImagePickAdapter.OnRecyclerViewItemClickListener,
        Presenter.IView<DataEntity>, OnChoiceCityListener, MoldListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.issue_title_tv)
    TextView mIssueTitleTv;
    @BindView(R.id.right_txt_tv)
    TextView right_txt_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.city_tv)
    TextView city_tv;
    @BindView(R.id.title_news_et)
    EditText title_news_et;
    @BindView(R.id.txt_num_tv)
    TextView txt_num_tv;
    @BindView(R.id.up_pic_rv)
    RecyclerView up_pic_rv;
    @BindView(R.id.radioGroup_pic)
    RadioGroup mRadioGroupPic;

    /**
     * Backs the image grid. It can hold a placeholder entry whose path is "1", and that entry is
     * never uploaded.
     */
    private List<LocalMedia> listImag = new ArrayList<>();
    /**
     * Local paths of the images actually picked, with the placeholder left out; its size is the
     * number of uploads expected.
     */
    private List<String> imagePathList = new ArrayList<>();
    /**
     * Files sent for upload in this round. onError uses its size to work out which original
     * failed.
     */
    List<File> fileList = new ArrayList<>();
    ImagePickAdapter adapter;
    NewsListPresenter newsListPresenter;
    /**
     * Stays null until the region response arrives; until then a tap on the region row does
     * nothing.
     */
    private List<AmapAreaBean.DataBean> mAreaBeanList;
    private String title;//标题
    /**
     * Becomes "provinceCode,cityCode" in onChoicCity; empty blocks the next step.
     */
    private String showRegion;//城市
    /**
     * Image URLs returned by the upload calls, in the order the responses arrive.
     */
    private ArrayList<String> imagelist = new ArrayList<>();
    private String mType;
    /**
     * "false" opens the multi-image picker, "true" the single-image picker, and "no" is set when
     * no cover image is chosen.
     */
    private String mSingle = "false";
    private BottomListDialog listDialog;
    /**
     * Cover layout passed on to IssueWebViewActivity; "IMAGE_NO" skips the image upload entirely.
     */
    private String coverType = "IMAGE_THREE";

    /**
     * Channels offered in the type dialog, read from the preference JSON for the "资讯" type only.
     */
    List<Channel> mServier_selectedChannel = new ArrayList<>();
    /**
     * Id of the chosen channel, set in onRoomListener; the "资讯" type requires it before the next
     * step.
     */
    private String tagsId;
    protected String[] needPermissions = {"android.permission.CAMERA"};

    /**
     *
     * @param context
     * @param type 发布的类型
     */
    public static void startIssueLaw(Context context, String type) {
        Intent intent = new Intent(context, LawCaseIssueActivity.class);
        intent.putExtra("type_name", type);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        mActivities.add(this);
        mType = getIntent().getStringExtra("type_name");
        if (TextUtils.equals(mType, "资讯")) {
            mIssueTitleTv.setText("发布资讯");
        } else {
            mIssueTitleTv.setText("发布");
        }
        //普法类下一步默认是黑字
        right_txt_tv.setText("下一步");
        right_txt_tv.setTextColor(getResources().getColor(R.color.color_333333));

        // The presenter must be attached here, because initData sends the region request through
        // it.
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);
        mRadioGroupPic.setOnCheckedChangeListener(this);

    }

    @Override
    public void initData() {
        type_tv.setText(mType);
        LocalMedia localMedia = new LocalMedia();
        // Placeholder entry marked by the path "1"; the loop in onActivityResult skips this path
        // when it fills imagePathList.
        localMedia.setPath("1");
        listImag.add(localMedia);
        adapter = new ImagePickAdapter(this, R.layout.list_item_image, listImag);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        up_pic_rv.setLayoutManager(gridLayoutManager);
        up_pic_rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Items are matched by their label text, and mSingle picks the multi- or single-image
        // picker; the boolean is true for the camera and false for the album.
        listDialog = DialogUtils.showPicCarema(this);
        listDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickItem(String s, int position) {
                switch (s) {
                    case "拍照":
                        if (TextUtils.equals(mSingle, "false")) {
                            ImageViewUtils.starIssuePhoto(LawCaseIssueActivity.this, true);
                        } else {
                            ImageViewUtils.starSinglePhoto(LawCaseIssueActivity.this, true);
                        }
                        break;
                    case "相册":
                        if (TextUtils.equals(mSingle, "false")) {
                            ImageViewUtils.starIssuePhoto(LawCaseIssueActivity.this, false);
                        } else {
                            ImageViewUtils.starSinglePhoto(LawCaseIssueActivity.this, false);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onClickBottom() {

            }
        });

        //省市区
        LinkedHashMap<String, String> lMap = new LinkedHashMap<>();
        // The region request sends an empty parameter map; its answer is parsed in onSuccess into
        // mAreaBeanList.
        newsListPresenter.getInformationList(UrlConstant.PROVINCEANDCITYNODE, lMap);

        //传值类型名称
        if (TextUtils.equals(mType, "资讯")) {
            mRadioGroupPic.setVisibility(View.VISIBLE);
            type_tv.setText("请选择类型");
            String service = PreUtils.getString("service_selectedChannelJson", "");
            if (!TextUtils.isEmpty(service)) {
                Gson gson = new Gson();
                List<Channel> selectedChannel = gson.fromJson(service, new TypeToken<List<Channel>>() {
                }.getType());
                mServier_selectedChannel.addAll(selectedChannel);
            }
        }
    }

    @Override
    public void initListener() {
        title_news_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int size = editable.length();
                // Shows the typed length against 50; for example, 12 characters give "12/50". The
                // limit itself is not enforced here.
                txt_num_tv.setText(size + "/50");
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_law_case_issue;
    }

    @OnClick({ R.id.back_iv, R.id.choice_city_ll,  R.id.news_type_ll,R.id.right_txt_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv://返回
                finish();
                break;
            case R.id.choice_city_ll://选择地区
                if (mAreaBeanList == null) {
                    return;
                }
                DialogUtils.showPickerInfo(this, mAreaBeanList, this);
                break;
            case R.id.news_type_ll://选择类型
                if (mServier_selectedChannel.size() == 0) {
                    return;
                }
                // Does nothing until channels have been loaded from preferences.
                DialogUtils.showNewsTypeDialog(this, 4, mServier_selectedChannel, this);
                break;
            case R.id.right_txt_tv://下一步
                // The title is read before the repeat-tap check, so it is refreshed even when the
                // tap is then ignored.
                title = title_news_et.getText().toString().trim();
                // Taps that come in quick succession return early; 500 is the interval passed to
                // Utils.
                if (Utils.isFastDoubleClick(500)) {
                    return;
                }

                // Checks run in order (region, title, then type for "资讯", then images), and only
                // the first failure shows a toast.
                if (TextUtils.isEmpty(showRegion)) {
                    UIUtils.showToast("请选择省市区");
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    UIUtils.showToast("请输入资讯标题");
                    return;
                }
                if (TextUtils.equals(mType, "资讯")) {
                    if (TextUtils.isEmpty(tagsId)) {
                        UIUtils.showToast("请选择类型");
                        return;
                    }
                    // With no cover image, control goes straight to the next screen without
                    // compressing or uploading anything.
                    if (TextUtils.equals(coverType, "IMAGE_NO")) {
                        //无图
                        IssueWebViewActivity.startIssueWbList(LawCaseIssueActivity.this, mType, tagsId, coverType, showRegion, title, imagelist);
                        return;
                    }
                }
                if (imagePathList.size() == 0) {
                    UIUtils.showToast("请选择图片");
                    return;
                }
                // Cleared so that the count check in onSuccess starts from zero for this round of
                // uploads instead of adding to an earlier one.
                imagelist.clear();
                upImage();
                break;
            default:
                break;
        }
    }

    //压缩图片
    private void upImage() {
        fileList .clear();
        // Compressed copies are written to the Pictures folder of external storage.
        String fileDir = Environment.getExternalStorageDirectory()
                + File.separator
                + Environment.DIRECTORY_PICTURES
                + File.separator;

        // Luban leaves files under this size, in kilobytes, uncompressed.
        int maxSize = 100;
        Luban.with(this)
                .load(imagePathList)
                .ignoreBy(maxSize)
                .setTargetDir(fileDir)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Empty paths and GIF files are not compressed.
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
                        fileList.add(file);
                        // called once per compressed image, so only the new file is uploaded
                        LinkedHashMap<String, String> lMap = new LinkedHashMap<>();
                        newsListPresenter.uploadImage(UrlConstant.UPLOAD_BYIO, lMap, file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Images are compressed in order, so the one that failed is the next one
                        // after those already done; its original is uploaded uncompressed.
                        dismissLoading();
                        // For example, with three picked paths and two files already sent,
                        // fileList.size() is 2, so the third path is uploaded.
                        File file = new File(imagePathList.get(fileList.size()));
                        fileList.add(file);
                        LinkedHashMap<String, String> lMap = new LinkedHashMap<>();
                        newsListPresenter.uploadImage(UrlConstant.UPLOAD_BYIO, lMap, file);

                    }
                }).launch();
    }

    //未压缩
    private void imageLoad() {
        // Uploads every picked path in its original form, one request per file, each with an empty
        // parameter map.
        if (imagePathList.size() > 0) {
            for (int i = 0; i < imagePathList.size(); i++) {
                LinkedHashMap<String, String> lMap = new LinkedHashMap<>();
                File file = new File(imagePathList.get(i));
                newsListPresenter.uploadImage(UrlConstant.UPLOAD_BYIO, lMap, file);
            }
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The source dialog opens only when the camera permission check passes.
        if (Utils.checkPermissions(this, needPermissions)) {
            listDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled; a denial shows the dialog that leads to the app
        // settings.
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
     * 显示权限相关的提示框
     */
    private void showPermissionsDialog() {
        // The dialog is built once and reused. Cancel closes this screen, and the other button
        // opens the app settings.
        if (null == mPermissionsDialog) {
            mPermissionsDialog = DialogUtils.showMessageDialog(this, null, "请添加必要权限", "取消", "设置", view -> {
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
    public void showLoading() {
        LoadingHelper.getInstance(this).setMessage("正在加载...").show();
    }

    @Override
    public void dismissLoading() {
        LoadingHelper.getInstance(this).dimiss();

    }

    //销毁页面时
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down this screen's loading helper after the base class has handled destruction.
        LoadingHelper.getInstance(this).destroy();
    }


    @Override
    public void onFailed(String url, int reqCode, DataEntity entity, BaseRep rep) {
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int reqCode, DataEntity entity, BaseRep rep) {
        // Responses are told apart by a substring of the URL, and only reqCode 200 is acted on.
        if (url.contains(UrlConstant.PROVINCEANDCITYNODE)) {
            if (200 == reqCode) {
                Gson gson = new Gson();
                mAreaBeanList = gson.fromJson(rep.getData(),
                        new TypeToken<List<AmapAreaBean.DataBean>>() {
                        }.getType());
            }
        } else if (url.contains(UrlConstant.UPLOAD_BYIO)) {
            if (200 == reqCode) {
                // The server's data field is taken as the URL of the uploaded image.
                String imageUrl = entity.data.toString();
                imagelist.add(imageUrl);
                // For example, with three picked images the third successful upload sends the user
                // on. A failed upload goes to onFailed and adds no URL, so the count never matches
                // and the user is not sent on.
                if (imagelist.size() == imagePathList.size()) {
                    if (TextUtils.equals(mType, "资讯")) {
                        //跳完善资讯
                        IssueWebViewActivity.startIssueWbList(LawCaseIssueActivity.this, mType, tagsId, coverType, showRegion, title, imagelist);
                    } else {
                        // Other types pass on only imageUrl, the URL from the upload that
                        // completed the set.
                        IssueWebViewActivity.startIssueWb(LawCaseIssueActivity.this, mType, showRegion, title, imageUrl);
                    }
                }
            }
        }

    }

    //省市区信息
    @Override
    public void onChoicCity(String city, String provinceCode, String cityCode, String districtCode) {
        city_tv.setText(city);
        // The district code is not kept; for example, province "11" and city "1101" give
        // "11,1101".
        showRegion = provinceCode + "," + cityCode;
    }

    //选择图片返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the picker request is handled; a cancelled pick leaves the
        // current images in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://图片选择结果回调
                    List<LocalMedia> mData = PictureSelector.obtainMultipleResult(data);
                    // A new pick replaces the earlier one entirely, and the placeholder is not
                    // added back here.
                    listImag.clear();
                    imagePathList.clear();
                    listImag.addAll(mData);
                    adapter.replaceData(listImag);
                    for (LocalMedia media : listImag) {
                        if (!TextUtils.equals(media.getPath(), "1")) {
                            imagePathList.add(media.getPath());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRoomListener(Channel channel) {
        // Concatenating with an empty string turns the id into text for tagsId.
        tagsId = "" + channel.getDictValueId();
        type_tv.setText(channel.getLabel());
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // "None" hides the grid. "One" and "three" show the grid and reset it through initAdapter,
        // which drops any images already picked.
        switch (i) {
            case R.id.radioButton_no:
                mSingle = "no";
                coverType = "IMAGE_NO";
                up_pic_rv.setVisibility(View.GONE);
                break;
            case R.id.radioButton_one:
                coverType = "IMAGE_ONE";
                up_pic_rv.setVisibility(View.VISIBLE);
                mSingle = "true";
                initAdapter();
                break;
            case R.id.radioButton_san:
                coverType = "IMAGE_THREE";
                mSingle = "false";
                up_pic_rv.setVisibility(View.VISIBLE);
                initAdapter();
                break;
            default:
                break;
        }
    }

    /**
     * Restores the grid to the lone placeholder, as in initData.
     */
    private void initAdapter() {
        // Same marker setup as in initData; the images picked before are dropped with the grid.
        listImag.clear();
        imagePathList.clear();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath("1");
        listImag.add(localMedia);
        adapter.replaceData(listImag);
    }

    @Override
    public void onMoldListener(Channel channel) {

    }

    @Override
    public void onTimerListener(String s) {

    }
}
