/*
 * Shows one information article and its comments. The article body is a NewsDetailHeaderView added
 * as the comment adapter's header, and the comments fill the rows below it. The article id comes
 * from either a serialized News extra or plain int extras, and initDetail requests the detail URL
 * built from that id. Every server call goes through one NewsListPresenter, and onSuccess chooses
 * what to do by matching the request URL, so detail, attention, collection, praise, comment, share
 * and red-packet responses all share one callback. The flags isCollect, isPrise, mDelete and
 * mShareType carry state from a request to its response, and successful praise and comment calls
 * run initDetail again to reload counts and comments.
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
import com.selvaza.headlines_news.model.entity.News;
import com.selvaza.headlines_news.model.entity.ShareBean;
import com.selvaza.headlines_news.model.response.BaseRep;
import com.selvaza.headlines_news.model.response.NewDetailBean;
import com.selvaza.headlines_news.presenter.NewsListPresenter;
import com.selvaza.headlines_news.presenter.Presenter;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.ui.adapter.CommentsAdapter;
import com.selvaza.headlines_news.ui.widget.CommentDialog;
import com.selvaza.headlines_news.ui.widget.LoadingHelper;
import com.selvaza.headlines_news.ui.widget.NewsDetailHeaderView;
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

public class NewsDetailActivity extends BaseActivity implements Presenter.IView<DataEntity>, NewsDetailListener, TextView.OnEditorActionListener, OnShareListener {


    @BindView(R.id.rv_comment)
    PowerfulRecyclerView mRvComment;
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.issue_title_tv)
    TextView issue_title_tv;
    @BindView(R.id.red_ll)
    LinearLayout red_ll;
    @BindView(R.id.fl_comment_icon)
    FrameLayout fl_comment_icon;
    @BindView(R.id.tv_like_count)
    TextView tv_like_count;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.news_like_iv)
    ImageView news_like_iv;
    @BindView(R.id.ad_dianzan_iv)
    ImageView ad_dianzan_iv;
    @BindView(R.id.right_txt_tv)
    TextView right_txt_tv;

    /**
     * The same list instance is given to the adapter, so onSuccess refills it in place.
     */
    private List<NewDetailBean.CommentBean.ListBean> mCommentList = new ArrayList<>();
    private CommentsAdapter mCommentAdapter;
    NewsListPresenter newsListPresenter;
    NewsDetailHeaderView newsDetailHeaderView;
    /**
     * Opens the screen with a full News object; initData takes the id and the author from it.
     */
    public static void startNewsDetail(Context context, News news) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("news", news);
        context.startActivity(intent);
    }

    /**
     * Opens the screen with only the ids; initData falls back to these extras when there is no
     * "news" extra.
     */
    public static void gotoDetail(Context context, int infoId, int createBy) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("information_id", infoId);
        intent.putExtra("create_by", createBy);
        context.startActivity(intent);
    }

    /**
     * True when the article is in the user's collection; it is set from the detail response and
     * flipped on each successful collect or cancel. collect() uses it to pick the endpoint.
     */
    private boolean isCollect;
    /**
     * True when the user has praised the article; it is set only from the detail response, and a
     * successful praise reloads the detail to refresh it.
     */
    private boolean isPrise;
    private int informationId;
    /**
     * Holds "delete" while an unfollow request is pending; the attention branch of onSuccess reads
     * it to pick the message and then clears it.
     */
    private String mDelete;
    private int mCreateBy;
    public News news;
    private NewsDetailListener newsDetailListener;
    private String webUrl;

    /**
     * The share type picked in the share dialog, kept until the SHARE response arrives so the
     * right target can be chosen.
     */
    private String mShareType;
    /**
     * Reward balance from the detail response; the red-packet bar appears on scroll only while
     * this is above 0.
     */
    private int mAwardBalance;

    @Override
    public void initView() {
        newsDetailListener = this;
        issue_title_tv.setText("资讯详情");
        right_txt_tv.setBackgroundResource(R.mipmap.icon_share);
        // INVISIBLE keeps the share button's space in the title bar while hiding it.
        right_txt_tv.setVisibility(View.INVISIBLE);
        newsListPresenter = new NewsListPresenter();
        newsListPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // A "news" extra takes priority; without it, missing int extras default to 0.
        news = (News) getIntent().getSerializableExtra("news");
        if (news != null) {
            informationId = news.getInformationId();
            mCreateBy = news.getCreateBy();
        } else {
            informationId = getIntent().getIntExtra("information_id", 0);
            mCreateBy = getIntent().getIntExtra("create_by", 0);
        }
        mCommentAdapter = new CommentsAdapter(this, R.layout.item_comment, mCommentList);
        mRvComment.setAdapter(mCommentAdapter);
        newsDetailHeaderView = new NewsDetailHeaderView(this);
        // Built from the id; for example, informationId 42 gives INFORMATION_CONTEXT + "/42".
        webUrl = UrlConstant.INFORMATION_CONTEXT + "/" + informationId;

        mCommentAdapter.setHeaderAndEmpty(true);

        initDetail();

    }

    private void initDetail() {
        // The map stays empty because the article id travels in the request path.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        newsListPresenter.getInformationList(UrlConstant.INFO_DETAIL + "/" + informationId, map);
    }

    @Override
    public void initListener() {
        mRvComment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
               // Runs on every scroll, and once the bar is shown nothing here hides it again.
               if (UIUtils.getScollYDistance(mRvComment) > 350 && mAwardBalance>0) {
                   red_ll.setVisibility(View.VISIBLE);
               }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }


    @OnClick({R.id.back_iv, R.id.fl_comment_icon, R.id.comment_content_tv, R.id.news_like_iv, R.id.red_ll, R.id.right_txt_tv, R.id.ad_dianzan_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.fl_comment_icon:
            case R.id.comment_content_tv:
                // Scrolls to position 1 so the first comment sits just below the header at
                // position 0.
                mRvComment.scrollToPosition(1);
                CommentDialog commentDialog = new CommentDialog();
                commentDialog.setDataComment(informationId, "INFO", "1", -1, this);
                commentDialog.show(this.getSupportFragmentManager(), "comment");
                break;
            case R.id.news_like_iv:
                collect();
                break;
            case R.id.ad_dianzan_iv:
                like_to();
                break;
            case R.id.right_txt_tv:
                // Sharing needs a stored login token; without one, the login screen opens instead.
                if (TextUtils.isEmpty(PreUtils.getString("login_token", ""))) {
                    LoginActivity.startLogin(this);
                }else{
                    DialogUtils.showShareDetail(this, this);
                }

                break;
            case R.id.red_ll:
                get_red();
                break;
        }
    }
    /**
     * Claims the red packet for this article; the id is sent both in the path and in the map.
     */
    private void get_red() {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("id",""+informationId);
        map.put("channelType","INFORMATION");
        newsListPresenter.putRed(UrlConstant.RED+"/"+informationId+"/INFORMATION",map);
    }

    /**
     * Toggles the collection state: when already collected it calls the cancel endpoint, otherwise
     * the add endpoint. The JSON body is the same in both cases, and users without a login token
     * are sent to log in.
     */
    private void collect() {
        if (TextUtils.isEmpty(PreUtils.getString("login_token", ""))) {
            LoginActivity.startLogin(this);
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("referId", ""+informationId);
                jsonObject.put("referType", "1");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (isCollect) {
                newsListPresenter.deleteInformationCollect(UrlConstant.COLLECTION_CANCEL, jsonObject.toString());
            } else {
                newsListPresenter.postInformationAttent(UrlConstant.COLLECTION, jsonObject.toString());
            }

        }
    }

    /**
     * Toggles praise using the same PRAISESTEP URL for both directions; isPrise decides between
     * the delete and post calls. The body also carries the author id as "wonUser".
     */
    private void like_to() {
        if (TextUtils.isEmpty(PreUtils.getString("login_token", ""))) {
            LoginActivity.startLogin(this);
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("referId", ""+informationId);
                jsonObject.put("referType", "1");
                jsonObject.put("wonUser",""+mCreateBy);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (isPrise) {
                newsListPresenter.deleteInformationCollect(UrlConstant.PRAISESTEP, jsonObject.toString());
            } else {
                newsListPresenter.postInformationAttent(UrlConstant.PRAISESTEP, jsonObject.toString());
            }
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_news_detail;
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
    public void onFailed(String url, int code, DataEntity data, BaseRep rep) {
        Utils.failInData(rep);
    }

    @Override
    public void onSuccess(String url, int code, DataEntity data, BaseRep rep) {
        // Branches are tested in order and the first match wins. The collection URLs are compared
        // exactly and the rest by contains, so a URL containing several constants goes to the
        // earliest branch that matches.
        if (url.contains(UrlConstant.INFO_DETAIL)) {
            if (200 == code) {
                // A detail response with no data leaves the screen unchanged.
                if (rep.getData() == null) return;
                Gson baseGson = new Gson();
                NewDetailBean newdetailbean = baseGson.fromJson(rep.getData(), NewDetailBean.class);

                mAwardBalance = newdetailbean.getAwardBalance();
                int mCommentNum = newdetailbean.getCommentNum();
                int mPraiseStepNum = newdetailbean.getPraiseStepNum();
                // A count of zero hides its badge instead of showing "0".
                if (mPraiseStepNum == 0) {
                    tv_like_count.setVisibility(View.INVISIBLE);
                } else {
                    tv_like_count.setVisibility(View.VISIBLE);
                    tv_like_count.setText("" + mPraiseStepNum);
                }
                if (mCommentNum == 0) {
                    tv_comment_count.setVisibility(View.INVISIBLE);
                } else {
                    tv_comment_count.setVisibility(View.VISIBLE);
                    tv_comment_count.setText("" + mCommentNum);
                }

                // Stored so the next collect or like click chooses the matching request.
                isCollect = newdetailbean.isIsCollection();
                isPrise = newdetailbean.isIsPraiseStep();
                if (newdetailbean.isIsCollection()) {
                    news_like_iv.setBackgroundResource(R.mipmap.icon_dianzan_select);
                } else {
                    news_like_iv.setBackgroundResource(R.mipmap.icon_collect);
                }
                if (newdetailbean.isIsPraiseStep()) {
                    ad_dianzan_iv.setBackgroundResource(R.mipmap.icon_ad_dianzan_up);
                } else {
                    ad_dianzan_iv.setBackgroundResource(R.mipmap.icon_dianzan);
                }
                // initDetail runs again after praise and comment actions, so the old header is
                // removed first; otherwise each reload would stack another header.
                mCommentAdapter.removeAllHeaderView();
                newsDetailHeaderView.setNewsDetail(newdetailbean, webUrl, newsDetailListener);
                mCommentAdapter.setUserById(newdetailbean.getCreateBy());
                mCommentAdapter.addHeaderView(newsDetailHeaderView);
                // The list the adapter holds is changed in place rather than replaced, so
                // notifyDataSetChanged sees the new rows; an article with no comment list has none.
                mCommentList.clear();
                if (newdetailbean.getComment() != null && newdetailbean.getComment().getList() != null)
                    mCommentList.addAll(newdetailbean.getComment().getList());
                mCommentAdapter.notifyDataSetChanged();
            }
        } else if (url.contains(UrlConstant.ATTENTION)) {
            if (200 == code) {
                // mDelete is set only by attentionFocusListener before an unfollow request, so an
                // empty value means this was a follow.
                if (TextUtils.isEmpty(mDelete)) {
                    UIUtils.showToast("关注成功");
                } else {
                    mDelete = "";
                    UIUtils.showToast("取消关注成功");

                }
            }

        } else if (TextUtils.equals(url, UrlConstant.COLLECTION)) {
            if (200 == code) {
                // Flips the flag on success so the next click sends a cancel.
                isCollect = !isCollect;
                news_like_iv.setBackgroundResource(R.mipmap.icon_dianzan_select);
                UIUtils.showToast("收藏成功");
            }
        } else if (TextUtils.equals(url, UrlConstant.COLLECTION_CANCEL)) {
            if (200 == code) {
                isCollect = !isCollect;
                news_like_iv.setBackgroundResource(R.mipmap.icon_collect);
                UIUtils.showToast("取消收藏成功");
            }
        } else if (url.contains(UrlConstant.PRAISESTEP)) {
            if (200 == code) {
                // isPrise still holds its value from before the request, so true means the praise
                // was just removed. The following initDetail then refreshes isPrise and the counts
                // from the server.
                if (isPrise) {
                    ad_dianzan_iv.setBackgroundResource(R.mipmap.icon_dianzan);
                } else {
                    ad_dianzan_iv.setBackgroundResource(R.mipmap.icon_ad_dianzan_up);
                }
                UIUtils.showToast("操作成功");
                initDetail();
            }
        } else if (url.contains(UrlConstant.COMMENT)) {
            if (200 == code) {
                UIUtils.showToast("评论成功");
                initDetail();
            }
        } else if (url.contains(UrlConstant.SHARE)){
            if (200 == code) {
                // The same share response feeds both targets; mShareType picks WEIXIN or
                // WEIXIN_CIRCLE, and any other type shares nothing.
                ShareBean shareBean = new Gson().fromJson(rep.getData(),ShareBean.class);
                if (TextUtils.equals("wechat",mShareType)){
                    ShareUtils.getIntance().shareLink(this, SHARE_MEDIA.WEIXIN,shareBean.getLink(),shareBean.getIcon(),shareBean.getTitle(),shareBean.getContent());
                }else if (TextUtils.equals("wechat_peng",mShareType)){
                    ShareUtils.getIntance().shareLink(this, SHARE_MEDIA.WEIXIN_CIRCLE,shareBean.getLink(),shareBean.getIcon(),shareBean.getTitle(),shareBean.getContent());

                }
            }
        } else if (url.contains(UrlConstant.RED)) {
            if (200 == code) {
                // The response data is passed straight to the success dialog.
                DialogUtils.showReadSuccess(this,rep.getData());
            }
        }

    }

    @Override
    public void attentionFocusListener(int userId, boolean isAttent) {
        if (TextUtils.isEmpty(PreUtils.getString("login_token", ""))) {
            LoginActivity.startLogin(this);
        } else {
            if (isAttent) {
                mDelete = "delete";
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                newsListPresenter.deleteInformationAttent(UrlConstant.ATTENTION + "/" + userId, map);
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("attentionUserId", "" + userId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                newsListPresenter.postInformationAttent(UrlConstant.ATTENTION, jsonObject.toString());
            }

        }
    }

    @Override
    public void dianZanLike() {
        // A like from the header view follows the same path as the bottom-bar like button.
        like_to();
    }

    @Override
    public void onUpdateCommentsListener() {
        // Reloads the article so the comment count and list show the change.
        initDetail();
    }

    @Override
    public void onShareListener(String type) {
        mShareType = type;
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        switch (type) {
            case "wechat":
                newsListPresenter.getInformationList(UrlConstant.SHARE,map);
                break;
            case "wechat_peng":
                newsListPresenter.getInformationList(UrlConstant.SHARE,map);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }


}
