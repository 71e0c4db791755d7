/*
 * Shows one video's detail page: a header view above the video's comment list, with a bottom bar
 * for commenting, collecting, liking and claiming a red packet. The launching intent carries a
 * serialized list item under "news"; initData reads its video id and asks the presenter for the
 * detail, and onSuccess fills the header, counters, icon states and comment list from the reply.
 * Each network action goes out through the one NewsListPresenter and its reply returns to
 * onSuccess, which picks a branch by request url. The fields isCollect, isPrise, mDelete and
 * mShareType, set before a request, decide how its reply is shown. Likes, new comments and
 * comment-dialog updates all end by reloading the detail, so counts and flags come back from the
 * server.
 */
package com.selvaza.headlines_news.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.base.BaseActivity;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.listener.NewsDetailListener;
import com.selvaza.headlines_news.listener.OnShareListener;
import com.selvaza.headlines_news.model.entity.DataEntity;
import com.selvaza.headlines_news.model.entity.ShareBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.NewDetailBean;
import com.selvaza.headlines_news.model.response.VideoDetailBean;
import com.selvaza.headlines_news.model.response.VideoListBean;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.ui.adapter.CommentsAdapter;
import com.selvaza.headlines_news.ui.widget.CommentDialog;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.ui.widget.VideoDetailHeaderView;
import com.selvaza.headlines_news.utils.DialogUtils;
import com.selvaza.headlines_news.utils.PreUtils;
import com.selvaza.headlines_news.utils.ShareUtils;
import com.selvaza.headlines_news.utils.UIUtils;
import com.selvaza.headlines_news.utils.Utils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhongdian.uikit.powerfulrecyclerview.PowerfulRecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view for replies, as the header's listener for follow and like taps, and
 * as the share dialog's listener.
 */
public class VideoDetailActivity extends BaseActivity implements Presenter.IView<DataEntity>, NewsDetailListener,
        TextView.OnEditorActionListener, OnShareListener {


    /**
     * Created and attached in initView; initData and every action call it, so initView must have
     * run before any of them.
     */
    NewsListPresenter newsListPresenter;
    /**
     * Built once in initData and re-added as the adapter header on each detail reply.
     */
    VideoDetailHeaderView videoDetailHeaderView;

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.right_txt_tv)
    TextView right_txt_tv;
    @BindView(R.id.rv_comment)
    PowerfulRecyclerView mRvComment;
    @BindView(R.id.comment_content_tv)
    TextView comment_content_tv;
    @BindView(R.id.fl_comment_icon)
    FrameLayout fl_comment_icon;
    @BindView(R.id.news_like_iv)
    ImageView news_like_iv;
    @BindView(R.id.ad_dianzan_iv)
    ImageView ad_dianzan_iv;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.red_ll)
    LinearLayout red_ll;
    @BindView(R.id.tv_like_count)
    TextView tv_like_count;

    /**
     * The video id from the intent; it goes into the detail, red-packet and comment-dialog
     * requests.
     */
    private int informationId;
    /**
     * Non-empty marks the pending follow request as a cancel; the follow success branch reads it
     * and resets it to "".
     */
    private String mDelete;
    private CommentsAdapter mCommentAdapter;
    private List<NewDetailBean.CommentBean.ListBean> mCommentList = new ArrayList<>();
    /**
     * Mirrors the server's collection flag from the last detail reply and is flipped on each
     * successful add or cancel; it decides which request the next tap sends.
     */
    private boolean isCollect;
    /**
     * Set only from the detail reply, so after a like the reload is what brings it up to date.
     */
    private boolean isPrise;
    public VideoListBean.ListBean news;
    /**
     * Award from the detail reply; 0 until then, and it gates the red-packet bar on scroll.
     */
    private int mAward;
    /**
     * Always this activity; handed to the header so its follow and like taps call back here.
     */
    private NewsDetailListener newsDetailListener;

    /**
     * The item must be Serializable, since initData reads it back with getSerializableExtra under
     * the same "news" key.
     */
    public static void startNewsDetail(Context context, VideoListBean.ListBean information) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra("news", information);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        newsDetailListener = this;
        issue_title_tv.setText("资讯详情");
        right_txt_tv.setBackgroundResource(R.mipmap.icon_share);
        // INVISIBLE keeps the share button's layout space but takes no taps.
        right_txt_tv.setVisibility(View.INVISIBLE);
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Assumes the intent holds a "news" extra; without it getVideoId throws here.
        news = (VideoListBean.ListBean) getIntent().getSerializableExtra("news");
        informationId = news.getVideoId();
        mCommentAdapter = new CommentsAdapter(this, R.layout.item_comment, mCommentList);
        mRvComment.setAdapter(mCommentAdapter);
        videoDetailHeaderView = new VideoDetailHeaderView(this);
        mCommentAdapter.setHeaderAndEmpty(true);
        initDetail();
    }

    /**
     * Requests VIDEO_QUERY + "/" + id with no parameters; for id 42 the url is VIDEO_QUERY +
     * "/42", which the contains test in onSuccess matches. Called again after likes, comments and
     * dialog updates.
     */
    private void initDetail() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        newsListPresenter.getInformationList(UrlConstant.VIDEO_QUERY + "/" + informationId, map);
    }

    @Override
    public void initListener() {
        mRvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The red-packet bar only appears after scrolling more than 350 with a positive
                // award; nothing here hides it again, and mAward stays 0 until a detail response
                // arrives.
                if (UIUtils.getScollYDistance(mRvComment) > 350 && mAward > 0) {
                    red_ll.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_video_detail;
    }

    /**
     * Only share checks login here; like, collect and the comment send check it inside their own
     * methods, while opening the comment dialog and claiming the red packet do not.
     */
    @OnClick({R.id.back_iv, R.id.right_txt_tv, R.id.comment_content_tv, R.id.fl_comment_icon, R.id.news_like_iv, R.id.red_ll, R.id.ad_dianzan_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_txt_tv:
                if (TextUtils.isEmpty(PreUtils.getString("login_token", ""))) {
                    LoginActivity.startLogin(this);
                    return;
                }
                DialogUtils.showShareDetail(this, this);
                break;
            case R.id.ad_dianzan_iv:
                like_to();
                break;
            case R.id.comment_content_tv:
            case R.id.fl_comment_icon:
                mRvComment.scrollToPosition(1);
                CommentDialog dialog = new CommentDialog();
                // "2" matches the referType sent in the collect, like and comment bodies; this
                // activity is the listener, so a dialog update reaches onUpdateCommentsListener.
                dialog.setDataComment(informationId, "INFO", "2", -1, this);
                dialog.show(getSupportFragmentManager(), "comment");
                break;
            case R.id.news_like_iv:
                collect();
                break;
            case R.id.red_ll:
                get_red();
                break;
            default:
                break;
        }
    }

    /**
     * Puts the id and channel in both the path and the map; for id 42 the url is RED +
     * "/42/VIDEO". A 200 reply shows a dialog with the returned data.
     */
    private void get_red() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id", informationId + "");
        map.put("channelType", "VIDEO");
        newsListPresenter.putRed(UrlConstant.RED + "/" + informationId + "/VIDEO", map);
    }

    /**
     * isCollect picks cancel or add, but the flag and icon change only on a 200 reply, so a failed
     * request leaves both as they were.
     */
    private void collect() {
        if (TextUtils.isEmpty(PreUtils.getString("login_token", ""))) {
            LoginActivity.startLogin(this);
            return;
        }

        if (news == null) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("referId", news.getVideoId()+"");
            jsonObject.put("referType", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isCollect) {
            newsListPresenter.deleteInformationCollect(UrlConstant.COLLECTION_CANCEL, jsonObject.toString());
        } else {
            newsListPresenter.postInformationAttent(UrlConstant.COLLECTION, jsonObject.toString());
        }

    }

    /**
     * Add and remove go to the same PRAISESTEP url, told apart by HTTP method; wonUser carries the
     * video's author.
     */
    private void like_to() {
        if (TextUtils.isEmpty(PreUtils.getString("login_token", ""))) {
            LoginActivity.startLogin(this);
            return;
        }
        if (news == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("referId", news.getVideoId()+"");
            jsonObject.put("referType", "2");
            jsonObject.put("wonUser", news.getCreateBy()+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isPrise) {
            newsListPresenter.deleteInformationCollect(UrlConstant.PRAISESTEP, jsonObject.toString());
        } else {
            newsListPresenter.postInformationAttent(UrlConstant.PRAISESTEP, jsonObject.toString());
        }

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
    public void onFailed(String url, int code, DataEntity entity, BaseRep rep) {
        Utils.failInData(rep);
    }

    /**
     * Branches are tested in order and the first match wins; most match by contains because their
     * urls carry a suffix such as "/" + id.
     */
    @Override
    public void onSuccess(String url, int code, DataEntity entity, BaseRep rep) {
        /**
         * 详情
         */
        if (url.contains(UrlConstant.VIDEO_QUERY)) {
            // Non-200 replies are ignored in every branch, leaving the screen unchanged.
            if (200 == code) {
                if (rep.getData() == null) {
                    return;
                }
                VideoDetailBean newDetailBean = new Gson().fromJson(rep.getData(), VideoDetailBean.class);

                mAward = newDetailBean.getAward();
                /**
                 * 评论数
                 */
                int commentNum = newDetailBean.getCommentNum();
                // Zero hides the badge with INVISIBLE; for example 0 comments hides it and 5 shows
                // "5".
                if (commentNum == 0) {
                    tv_comment_count.setVisibility(View.INVISIBLE);
                } else {
                    tv_comment_count.setVisibility(View.VISIBLE);
                    tv_comment_count.setText(commentNum + "");
                }

                int praiseNum = newDetailBean.getPraiseNum();
                if (praiseNum == 0) {
                    tv_like_count.setVisibility(View.INVISIBLE);
                } else {
                    tv_like_count.setVisibility(View.VISIBLE);
                    tv_like_count.setText(praiseNum + "");
                }

                /**
                 * 收藏
                 */
                isCollect = newDetailBean.isCollectionFlag();
                isPrise = newDetailBean.isPraiseFlag();

                if (newDetailBean.isCollectionFlag()) {
                    news_like_iv.setBackgroundResource(R.mipmap.icon_dianzan_select);
                } else {
                    news_like_iv.setBackgroundResource(R.mipmap.icon_collect);
                }

                if (newDetailBean.isPraiseFlag()) {
                    ad_dianzan_iv.setBackgroundResource(R.mipmap.icon_ad_dianzan_up);
                } else {
                    ad_dianzan_iv.setBackgroundResource(R.mipmap.icon_dianzan);
                }

                // Removing first keeps repeated reloads from stacking several copies of the
                // header.
                mCommentAdapter.removeAllHeaderView();
                videoDetailHeaderView.setNewsDetail(newDetailBean, newsDetailListener);
                mCommentAdapter.setUserById(newDetailBean.getCreateBy());
                mCommentAdapter.addHeaderView(videoDetailHeaderView);
                // The list is refilled in place because the adapter holds this same instance;
                // assigning a new list would leave the adapter showing the old one. A video with
                // no comment list yet gets no rows.
                mCommentList.clear();
                if (newDetailBean.getComment() != null && newDetailBean.getComment().getList() != null) {
                    mCommentList.addAll(newDetailBean.getComment().getList());
                }
                mCommentAdapter.notifyDataSetChanged();
            }
        } else if (url.contains(UrlConstant.ATTENTION)) {//添加或取消关注
            if (200 == code) {
                if (TextUtils.isEmpty(mDelete)) {
                    UIUtils.showToast("关注成功");
                } else {
                    mDelete = "";
                    UIUtils.showToast("取消关注成功");
                }
            }
        } else if (TextUtils.equals(url, UrlConstant.COLLECTION)) {//添加收藏
            if (200 == code) {
                isCollect = !isCollect;
                news_like_iv.setBackgroundResource(R.mipmap.icon_dianzan_select);
                UIUtils.showToast("收藏成功");
            }
        } else if (TextUtils.equals(url, UrlConstant.COLLECTION_CANCEL)) {//取消收藏
            if (200 == code) {
                isCollect = !isCollect;
                news_like_iv.setBackgroundResource(R.mipmap.icon_collect);
                UIUtils.showToast("取消收藏成功");
            }
        } else if (url.contains(UrlConstant.PRAISESTEP)) {//点赞
            // isPrise still holds its value from before the request, so the icon shows the new
            // state; initDetail then reloads the counts and resets isPrise.
            if (200 == code) {
                if (isPrise) {
                    ad_dianzan_iv.setBackgroundResource(R.mipmap.icon_dianzan);
                } else {
                    ad_dianzan_iv.setBackgroundResource(R.mipmap.icon_ad_dianzan_up);
                }
                UIUtils.showToast("操作成功");
                initDetail();
            }
        } else if (url.contains(UrlConstant.COMMENT)) {//评论
            if (200 == code) {
                UIUtils.showToast("评论成功");
                initDetail();
            }
        } else if (url.contains(UrlConstant.SHARE)) {//分享
            if (200 == code) {
                if (TextUtils.equals("wechat", mShareType)) {
                    ShareBean shareBean = new Gson().fromJson(rep.getData(), ShareBean.class);
                    ShareUtils.getIntance().shareLink(this, SHARE_MEDIA.WEIXIN, shareBean.getLink(), shareBean.getIcon(), shareBean.getTitle(), shareBean.getContent());
                }
            }
        } else if (url.contains(UrlConstant.RED)) {//领取红包
            if (200 == code) {
                DialogUtils.showReadSuccess(this, rep.getData());
            }
        }
    }

    @Override
    public void attentionFocusListener(int userId, boolean isFocused) {
        if (TextUtils.isEmpty(PreUtils.getString("login_token", ""))) {
            LoginActivity.startLogin(this);
            return;
        }
        if (isFocused) {//关注的话  点击就是取消关注
            mDelete = "delete";
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            newsListPresenter.deleteInformationAttent(UrlConstant.ATTENTION + "/" + userId, map);
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("attentionUserId", userId + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            newsListPresenter.postInformationAttent(UrlConstant.ATTENTION, jsonObject.toString());
        }
    }

    @Override
    public void dianZanLike() {
        like_to();
    }

    @Override
    public void onUpdateCommentsListener() {
        initDetail();
    }

    /**
     * Reads the text in comment_content_tv, trimmed; an empty text shows a toast and sends
     * nothing, and a success reply reloads the detail.
     */
    private void sendContent() {
        if (TextUtils.isEmpty(PreUtils.getString("login_token", ""))) {
            LoginActivity.startLogin(this);
            return;
        }
        if (news == null) {
            return;
        }
        String content = comment_content_tv.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            UIUtils.showToast("请输入评论内容");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("referId", news.getVideoId()+"");
            jsonObject.put("referType", "2");
            jsonObject.put("comment", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        newsListPresenter.postInformationAttent(UrlConstant.COMMENT, jsonObject.toString());
    }

    private String mShareType;

    @Override
    public void onShareListener(String platform) {
        this.mShareType = platform;
        LinkedHashMap<String, String> map = new LinkedHashMap<>();

        switch (platform) {
            case "wechat":
                newsListPresenter.getInformationList(UrlConstant.SHARE, map);
                break;
            case "wechat_peng":

                break;
            case "webo":

                break;
            default:
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }
}
