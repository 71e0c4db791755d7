/*
 * Lets the user pick a video, enter a title and choose a type, then uploads the video file and
 * hands over to the next step. Bound views feed onClick, which checks the title and the path
 * before upVideo calls NewsListPresenter. The result comes back through onSuccess, which starts
 * IssueThreeStepActivity with the returned URL. The video path arrives through onActivityResult,
 * the type through onRoomListener from the type dialog, and the list of types comes from a JSON
 * preference read in initData. The presenter is attached in initView and detached in onDestroy.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.MoldListener;
import com.selvaza.headlines_news.listener.OnChoiceCityListener;
import com.selvaza.headlines_news.model.entity.Channel;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.widget.BottomListDialog;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.FileUtils;
import com.selvaza.headlines_news.utils.ImageViewUtils;
import com.selvaza.headlines_news.utils.MyJZVideoPlayerStandard;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 创作视频
 */
public class VideoIssueActivity extends BaseActivity implements Presenter.IView<DataEntity>, OnChoiceCityListener, MoldListener {
    @BindView(R.id.issue_title_tv)
    TextView mIssueTitleTv;
    @BindView(R.id.right_txt_tv)
    TextView right_txt_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.city_tv)
    TextView city_tv;//选择城市
    @BindView(R.id.title_news_et)
    EditText title_news_et;
    @BindView(R.id.txt_num_tv)
    TextView txt_num_tv;
    @BindView(R.id.video_play_rl)
    RelativeLayout video_play_rl;
    @BindView(R.id.video_play_fl)
    FrameLayout video_play_fl;
    @BindView(R.id.video_player)
    MyJZVideoPlayerStandard video_player; //视频播放器

    /**
     * Type name passed in the launching intent under "type_name"; it is forwarded unchanged to the
     * next step after the upload.
     */
    private String mType;
    private BottomListDialog listDialog;
    private List<LocalMedia> listImag = new ArrayList<>();
    private String mSingle = "false";
    private String coverType = "IMAGE_THREE";
    /**
     * Trimmed title captured when the next button is pressed. It is kept in a field because the
     * upload finishes asynchronously and onSuccess still needs it.
     */
    private String title;
    /**
     * Set only by onRoomListener from the chosen channel's dict value id; it stays null if the
     * user never picks a type.
     */
    private String tagsId;
    /**
     * Local path of the selected video, set in onActivityResult; a null or empty value blocks the
     * upload in onClick.
     */
    private String path;

    /**
     * Channels parsed from the "video_channel" preference; they feed the type dialog, which is not
     * opened while this list is empty.
     */
    List<Channel> mServier_selectedChannel = new ArrayList<>();
    private String showRegion;//城市
    NewsListPresenter newsListPresenter;

    /**
     * Starts this screen with the type name stored under the "type_name" key that initData reads
     * back.
     */
    public static void startIssueLaw(Context mContext, String type_name) {
        Intent intent = new Intent(mContext, VideoIssueActivity.class);
        intent.putExtra("type_name", type_name);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        mActivities.add(this);
        mIssueTitleTv.setText("发布视频");
        right_txt_tv.setText("下一步");
        right_txt_tv.setTextColor(getResources().getColor(R.color.color_333333));
        // The presenter must exist and be attached here before any click can reach upVideo, since
        // upload results are delivered to this view.
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);
    }

    @Override
    public void initData() {
        mType = getIntent().getStringExtra("type_name");
        type_tv.setText(mType);

        // The bottom dialog offers two items: "拍摄" passes true and "相册" passes false to
        // ImageViewUtils.starVideo. The chosen video returns through onActivityResult with
        // VIDEO_REQUEST.
        listDialog = DialogUtils.showPicVideo(this);
        listDialog.setOnClickBottomListListener(new BottomListDialog.OnClickBottomListListener() {
            @Override
            public void onClickBottom() {
            }

            @Override
            public void onClickItem(String s, int position) {
                switch (s) {
                    case "拍摄":
                        ImageViewUtils.starVideo(VideoIssueActivity.this, true);
                        break;
                    case "相册":
                        ImageViewUtils.starVideo(VideoIssueActivity.this, false);
                        break;
                }
            }
        });
        type_tv.setText("请选择类型");

        // The preference holds a JSON array of Channel, and Gson needs the TypeToken to keep the
        // List<Channel> element type. An empty string skips parsing and leaves the list empty.
        String video_channel = PreUtils.getString("video_channel", "");
        if (!TextUtils.isEmpty(video_channel)) {
            List<Channel> listDates = new Gson().fromJson(video_channel, new TypeToken<List<Channel>>() {
            }.getType());
            mServier_selectedChannel.addAll(listDates);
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
                // Shows the current length against 50, e.g. 12 characters gives "12/50"; the shown
                // code only displays the count and does not cut the text.
                int length = editable.length();
                txt_num_tv.setText(length + "/50");
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.choice_city_ll, R.id.news_type_ll, R.id.right_txt_tv, R.id.video_play_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.choice_city_ll:


                break;
            case R.id.news_type_ll:

                // With no channels loaded there is nothing to choose from, so the click is
                // ignored.
                if (mServier_selectedChannel.size() == 0) {
                    return;
                }
                DialogUtils.showNewsTypeDialog(this, 0, mServier_selectedChannel, this);
                break;
            case R.id.right_txt_tv:

                // The title is checked first, then the video. Each failure shows a toast and
                // returns before any upload starts.
                title = title_news_et.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    UIUtils.showToast("请输入资讯标题");
                    return;
                }

                if (TextUtils.isEmpty(path)) {
                    UIUtils.showToast("视频不能为空");
                    return;
                }

                upVideo();//上传视频
                break;
            case R.id.video_play_rl:
                // The picker dialog is shown only when Utils.checkPermissions reports the camera
                // permission as held; a request result comes back in onRequestPermissionsResult.
                if (Utils.checkPermissions(this, needPermissions)) {
                    listDialog.show();
                }
                break;
        }
    }

    private void upVideo() {
        // The upload sends no extra form fields, only the file at path. The reply arrives in
        // onSuccess or onFailed, matched by the UPLOAD_BYIO url.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        File videoFile = new File(path);
        newsListPresenter.uploadImage(UrlConstant.UPLOAD_BYIO, params, videoFile);
    }

    protected String[] needPermissions = {
            Manifest.permission.CAMERA
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled; when Utils.verifyPermissions rejects the grant results,
        // the settings prompt is shown.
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
        // The dialog is built once and reused on later denials. Its cancel button dismisses it and
        // closes this screen; its settings button dismisses it and opens the app's settings page.
        if (mPermissionsDialog == null) {
            mPermissionsDialog = DialogUtils.showMessageDialog(this, null, "请添加必要权限", "取消", "设置",
                    v -> {
                        mPermissionsDialog.dismiss();
                        finish();
                    }, v -> {
                        mPermissionsDialog.dismiss();
                        Utils.startAppSettings(this);
                    });
        }
        mPermissionsDialog.show();
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_video_issue;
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
        // An upload still running when the screen goes reports to no one.
        newsListPresenter.detachView(this);
        LoadingHelper.getInstance(this).destroy();
    }

    @Override
    public void onFailed(String urlstr, int backCode, DataEntity data, BaseRep baseRep) {
        // Every failure reply, including a failed upload, is passed to Utils.failInData with the
        // response.
        Utils.failInData(baseRep);
    }

    @Override
    public void onSuccess(String urlstr, int backCode, DataEntity data, BaseRep baseRep) {
        // Only a successful upload reply, with a url containing UPLOAD_BYIO and code 200, moves
        // on; other successes are ignored. data.data holds the uploaded video's URL, which is sent
        // on with the type, title and tag id.
        if (urlstr.contains(UrlConstant.UPLOAD_BYIO) && 200 == backCode) {
            String videoUrl = data.data.toString();
            IssueThreeStepActivity.startIssueVideo(this, mType, title, tagsId, videoUrl);
        }
    }

    @Override
    public void onChoicCity(String areaName, String provinceCode, String cityCode, String countyCode) {
        // Only the area name is displayed. showRegion joins the three codes with commas, e.g. "p1",
        // "c1", "a1" gives "p1,c1,a1".
        city_tv.setText(areaName);
        showRegion = provinceCode + "," + cityCode + "," + countyCode;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves path and the views unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ImageViewUtils.VIDEO_REQUEST: //视频选择
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item's path is used. The placeholder area is hidden
                    // and the player frame shown so the chosen video plays here.
                    path = images.get(0).getPath();
                    video_play_fl.setVisibility(View.VISIBLE);
                    video_play_rl.setVisibility(View.GONE);
                    FileUtils.playVideo(this, path, video_player);
                    break;
            }
        }
    }

    @Override
    public void onRoomListener(Channel channel) {//类型
        // The dict value id is turned into a string for tagsId, and the channel label replaces the
        // placeholder text.
        tagsId = channel.getDictValueId() + "";
        type_tv.setText(channel.getLabel());

    }

    /**
     * onMoldListener and onTimerListener are required by the implemented listener interface and do
     * nothing on this screen.
     */
    @Override
    public void onMoldListener(Channel channel) {

    }

    @Override
    public void onTimerListener(String data) {

    }
}
