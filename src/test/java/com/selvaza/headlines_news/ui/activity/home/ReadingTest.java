/*
 * Opens the article and video detail screens the way the banner and the list rows do, then checks
 * the detail text, comments, related items, playback, comment posting, like, collect, follow and
 * the reading reward. Each check reads both the screen and the matching rows in backend.store.
 * Every test runs as user 1, signed in by setUp, which the helpers for the user's own rows and
 * balance assume. Comment posting and the reward use dialogs that are reached through the fragment
 * manager or ShadowDialog after the tap that opens them.
 */
package com.selvaza.headlines_news.ui.activity.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvaza.headlines_news.App;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.StandIn;
import com.selvaza.headlines_news.constants.UrlConstant;
import com.selvaza.headlines_news.model.entity.News;
import com.selvaza.headlines_news.model.response.NewDetailBean;
import com.selvaza.headlines_news.model.response.VideoListBean;
import com.selvaza.headlines_news.ui.activity.login.LoginActivity;
import com.selvaza.headlines_news.ui.adapter.CommentsAdapter;
import com.selvaza.headlines_news.ui.widget.CommentDialog;
import com.selvaza.headlines_news.utils.MyJZVideoPlayerStandard;
import com.selvaza.headlines_news.utils.PreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.Backend;
import backend.Store;
import cn.jzvd.Jzvd;

/**
 * Reading an article or a video as the lists and the banner open them: the detail, comments,
 * like, collect, follow and the reading reward, against the stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = StandIn.backend();
        // Signing in here makes user 1 the actor for every like, comment and reward row the
        // helpers look up.
        App.signIn();
    }

    /** As the home banner opens an article: its information_id and create_by. */
    private static NewsDetailActivity fromBanner(int informationId, int createBy) {
        // The banner passes only the ids, so the screen must fetch the article itself.
        Intent intent = new Intent().putExtra("information_id", informationId).putExtra("create_by", createBy);
        return App.open(NewsDetailActivity.class, intent);
    }

    /** As a list row opens its item: the row's bean, parsed from the item as the list gets it. */
    private <T extends Activity> T fromRow(Class<T> screen, String table, String idField, int id, Class<?> bean) {
        // The store row goes through Gson into the bean class the list uses. The bean must be
        // Serializable, or the cast below throws ClassCastException.
        Object row = new Gson().fromJson(backend.store.find(table, idField, id), bean);
        return App.open(screen, new Intent().putExtra("news", (java.io.Serializable) row));
    }

    private static List<NewDetailBean.CommentBean.ListBean> comments(Activity screen) {
        // Comments are read from the adapter's data, not from the bound views, so rows off screen
        // count too.
        return ((CommentsAdapter) ((RecyclerView) screen.findViewById(R.id.rv_comment)).getAdapter()).getData();
    }

    /** The signed-in user's rows in the table for the item. */
    private List<JsonObject> mine(String table, String referType, int referId) {
        // referType is compared as text: "1" for articles and "2" for videos in the tests below.
        return backend.store.where(table, r -> r.get("userId").getAsInt() == 1
                && referType.equals(Store.text(r, "referType")) && r.get("referId").getAsInt() == referId);
    }

    private int balance() {
        JsonObject account = backend.store.find("balances", "userId", 1);
        // A user with no balance row counts as 0, so the reward check works from an empty start.
        return account == null ? 0 : account.get("balance").getAsInt();
    }

    private static void comment(AppCompatActivity screen, String text) {
        App.tap(screen, R.id.comment_content_tv);
        // The comment box is a dialog fragment found by its tag, so its dialog exists only after
        // the tap above.
        Dialog dialog = ((CommentDialog) screen.getSupportFragmentManager().findFragmentByTag("comment")).getDialog();
        ((EditText) dialog.findViewById(R.id.bottom_input_dialog_et)).setText(text);
        App.tap(dialog.findViewById(R.id.bottom_input_dialog_send));
    }

    @Test
    public void readAnArticleFromTheBanner() {
        NewsDetailActivity article = fromBanner(1, 2);
        assertEquals("新修订的劳动合同法今起施行", App.text(article, R.id.tvTitle));
        assertEquals("市司法局", App.text(article, R.id.tv_author));
        // Publish time and read count share one text, separated by three spaces.
        assertEquals("2026-12-16 09:00:00   100阅读", App.text(article, R.id.tv_time));
        assertEquals("已关注", App.text(article, R.id.focust_detail_bt));
        WebView body = article.findViewById(R.id.wv_content);
        // The article body is loaded by URL from the information id, not from the detail response.
        assertEquals(UrlConstant.INFORMATION_CONTEXT + "/1", shadowOf(body).getLastLoadedUrl());
        assertEquals("试用期也要签合同吗？", comments(article).get(0).getComment());
        assertEquals(2, comments(article).size());

        ListView related = article.findViewById(R.id.mylistview_lv);
        // Tapping row 0 of the three related items opens another detail screen with that item's
        // title.
        assertEquals(3, related.getAdapter().getCount());
        App.tap(related.getChildAt(0).findViewById(R.id.detail_list_ll));
        NewsDetailActivity next = App.next(article);
        assertEquals("电信诈骗新套路，警方提醒注意防范", App.text(next, R.id.tvTitle));
    }

    @Test
    public void watchAVideoFromItsRow() {
        VideoDetailActivity video = fromRow(VideoDetailActivity.class, "videos", "videoId", 14, VideoListBean.ListBean.class);
        assertEquals("一起劳动争议案的庭审", App.text(video, R.id.tvTitle));
        assertEquals("320阅读", App.text(video, R.id.read_acount_tv));
        // The count text and the loaded list agree at 6.
        assertEquals("6", App.text(video, R.id.tv_comment_count));
        assertEquals(6, comments(video).size());

        MyJZVideoPlayerStandard player = video.findViewById(R.id.video_player);
        App.tap(player.startButton);
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        assertEquals("https://video.example/14.mp4", player.jzDataSource.getCurrentUrl());
        // Releasing the player stops its static state from carrying into later tests.
        Jzvd.releaseAllVideos();
    }

    @Test
    public void commentOnAnArticleAndAVideo() {
        NewsDetailActivity article = fromRow(NewsDetailActivity.class, "infos", "informationId", 2, News.class);
        // A comment of only spaces is refused, and nothing is stored.
        comment(article, "   ");
        assertEquals("请输入评论内容", App.toast());
        assertEquals(0, mine("comments", "1", 2).size());

        comment(article, "讲得很透彻");
        assertEquals("评论成功", App.toast());
        assertEquals("讲得很透彻", comments(article).get(0).getComment());
        assertEquals("讲得很透彻", Store.text(mine("comments", "1", 2).get(0), "comment"));

        // The video's comment is stored with referType "2" against video 15.
        VideoDetailActivity video = fromRow(VideoDetailActivity.class, "videos", "videoId", 15, VideoListBean.ListBean.class);
        comment(video, "收藏了");
        assertEquals("收藏了", comments(video).get(0).getComment());
        assertEquals(1, mine("comments", "2", 15).size());
    }

    @Test
    public void aCommentBoxOpenWhenTheScreenTurnsPostsOnItsArticle() {
        Object row = new Gson().fromJson(backend.store.find("infos", "informationId", 2), News.class);
        ActivityController<NewsDetailActivity> turning = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent().putExtra("news", (java.io.Serializable) row)).setup();
        App.settle();
        App.tap(turning.get(), R.id.comment_content_tv);
        // The open CommentDialog survives recreation under the same tag, and a send from it still
        // posts to article 2 and updates the new screen's list.
        turning.recreate();
        App.settle();
        NewsDetailActivity article = turning.get();
        Dialog dialog = ((CommentDialog) article.getSupportFragmentManager().findFragmentByTag("comment")).getDialog();
        ((EditText) dialog.findViewById(R.id.bottom_input_dialog_et)).setText("转屏后发的评论");
        App.tap(dialog.findViewById(R.id.bottom_input_dialog_send));
        assertEquals("评论成功", App.toast());
        assertEquals("转屏后发的评论", Store.text(mine("comments", "1", 2).get(0), "comment"));
        assertEquals("转屏后发的评论", comments(article).get(0).getComment());
    }

    @Test
    public void likeCollectAndFollowToggle() {
        NewsDetailActivity article = fromRow(NewsDetailActivity.class, "infos", "informationId", 2, News.class);
        // The like icon and its enclosing layout both toggle the same like, so the second tap
        // removes it.
        App.tap(article, R.id.ad_dianzan_iv);
        assertEquals(1, mine("praises", "1", 2).size());
        assertEquals("1", App.text(article, R.id.tv_like_count));
        App.tap(article, R.id.up_detail_ll);
        assertEquals(0, mine("praises", "1", 2).size());
        // At zero likes the count is hidden, not shown as 0.
        assertEquals(View.INVISIBLE, article.findViewById(R.id.tv_like_count).getVisibility());

        App.tap(article, R.id.news_like_iv);
        assertEquals("收藏成功", App.toast());
        assertEquals(1, mine("collections", "1", 2).size());
        App.tap(article, R.id.news_like_iv);
        assertEquals("取消收藏成功", App.toast());
        assertEquals(0, mine("collections", "1", 2).size());

        App.tap(article, R.id.focust_detail_bt);
        assertEquals("已关注", App.text(article, R.id.focust_detail_bt));
        // Following adds one attention row from user 1 to user 3.
        assertEquals(1, backend.store.where("attentions", a -> a.get("userId").getAsInt() == 1
                && a.get("attentionUserId").getAsInt() == 3).size());
        App.tap(article, R.id.focust_detail_bt);
        assertEquals("取消关注成功", App.toast());
        assertEquals("+关注", App.text(article, R.id.focust_detail_bt));

        // With the token cleared, collecting sends the user to LoginActivity and writes no row.
        PreUtils.putString("login_token", "");
        App.tap(article, R.id.news_like_iv);
        assertEquals(LoginActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, mine("collections", "1", 2).size());
    }

    @Test
    public void theReadingRewardIsPaidOnce() {
        NewsDetailActivity plain = fromBanner(1, 2);
        ((RecyclerView) plain.findViewById(R.id.rv_comment)).scrollBy(0, 2000);
        App.settle();
        assertEquals(View.GONE, plain.findViewById(R.id.red_ll).getVisibility());

        int before = balance();
        VideoDetailActivity video = fromRow(VideoDetailActivity.class, "videos", "videoId", 14, VideoListBean.ListBean.class);
        ((RecyclerView) video.findViewById(R.id.rv_comment)).scrollBy(0, 2000);
        App.settle();
        assertEquals(View.VISIBLE, video.findViewById(R.id.red_ll).getVisibility());
        App.tap(video, R.id.red_ll);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您获得2元阅读奖励", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // One claim adds 2 to the balance, matching the dialog's message.
        assertEquals(before + 2, balance());
        App.tap(video, R.id.red_ll);
        // A second tap pays nothing and shows the already-claimed toast.
        assertEquals("您已领取过该奖励", App.toast());
        // The video row's remaining award reads 18 after the single claim.
        assertEquals(18, backend.store.find("videos", "videoId", 14).get("award").getAsInt());
    }
}
