/*
 * Binds each VideoListBean.ListBean in a RecyclerView list to one shared row layout that holds
 * either a playable video card or an advert card. Because rows are recycled, each bind switches
 * both groups of views on or off. convert picks the branch from the item's source type, fills text
 * and images through GlideUtils, and hands video items to setVideo. setVideo resets the player's
 * controls and cover. It then installs a listener that, on a start click, plays the item's URL or,
 * when there is no URL, switches the controls to another pattern once per listener.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.listener.VideoStateListenerAdapter;
import com.selvaza.headlines_news.model.response.VideoListBean;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.MyJZVideoPlayerStandard;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoListBean.ListBean, BaseViewHolder> {
    /**
     * The data list is marked nullable. Every row inflates R.layout.item_video_list, so video and
     * advert items share one view hierarchy.
     */
    public VideoListAdapter(@Nullable List<VideoListBean.ListBean> data) {
        super(R.layout.item_video_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final VideoListBean.ListBean bean) {
        CircleImageView headVideoIv = helper.getView(R.id.head_video_iv);
        TextView headNameTv = helper.getView(R.id.head_name_tv);
        TextView videoTopTv = helper.getView(R.id.video_top_tv);
        LinearLayout advertLl = helper.getView(R.id.advert_ll);
        LinearLayout contentLl = helper.getView(R.id.content_title_ll);
        LinearLayout nameHeadLl = helper.getView(R.id.name_head_ll);
        FrameLayout videoFl = helper.getView(R.id.video_fl); //播放器外部容器
        TextView adTitleTv = helper.getView(R.id.ad_title_tv);
        ImageView adCoverIv = helper.getView(R.id.ad_cover_iv);
        MyJZVideoPlayerStandard videoPlayer = helper.getView(R.id.video_player);
        TextView adNameTv = helper.getView(R.id.ad_name_tv);
        TextView adTimeTv = helper.getView(R.id.ad_time_tv);


        //广告和视频的加载
        if (bean.getSourceType() == null || TextUtils.equals(bean.getSourceType().getName(), "VIDEO")) {
            // A null source type counts as a video, so only an item whose type name is something
            // other than "VIDEO" takes the advert branch. Each branch sets all four container
            // visibilities because a recycled row may last have shown the other kind.
            advertLl.setVisibility(View.GONE);
            contentLl.setVisibility(View.VISIBLE);
            videoFl.setVisibility(View.VISIBLE);
            nameHeadLl.setVisibility(View.VISIBLE);


            headNameTv.setText(bean.getUserName());
            GlideUtils.load(mContext ,bean.getHeadImg() ,headVideoIv);
            helper.setText(R.id.tv_title, bean.getVideoTitle());
            //是否是置顶
            if (bean.getTopFlag()) {
                videoTopTv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the pin label's space, so the header keeps the
                // same width on pinned and unpinned rows.
                videoTopTv.setVisibility(View.INVISIBLE);
            }

            //加载视频
            setVideo(videoPlayer, bean);
            // The empty-string prefix turns each count into text, so a browse count of 12 shows as
            // "12浏览".
            helper.setText(R.id.brower_num_tv, "" + bean.getBrowseNum() + "浏览");
            helper.setText(R.id.zan_num_tv, "" + bean.getPraiseNum() + "点赞");
            helper.setText(R.id.comment_num_tv, "" + bean.getCommentNum() + "评论");
        } else {
            //广告
            advertLl.setVisibility(View.VISIBLE);
            contentLl.setVisibility(View.GONE);
            videoFl.setVisibility(View.GONE);
            nameHeadLl.setVisibility(View.GONE);
            // Advert items need a non-null advert DTO whose image list has at least one entry;
            // only the first image is shown as the cover.
            adTitleTv.setText(bean.getAdvertDTO().getTitle());
            GlideUtils.load(mContext,bean.getAdvertDTO().getImages().get(0) ,adCoverIv);
            adNameTv.setText(bean.getAdvertDTO().getUserName());
            adTimeTv.setText(bean.getAdvertDTO().getTime());
        }

    }

    /**
     * Runs on every bind of a video row. It re-applies the control visibility, clears the title
     * and reloads the item's cover before setting a state listener tied to this item.
     */
    private void setVideo(final MyJZVideoPlayerStandard videoPlayer, final VideoListBean.ListBean news) {
        videoPlayer.setAllControlsVisiblity(View.GONE, View.GONE, View.VISIBLE
                , View.GONE, View.VISIBLE, View.GONE, View.GONE);
        videoPlayer.tinyBackImageView.setVisibility(View.GONE);
        GlideUtils.load(mContext, news.getCoverImg(), videoPlayer.thumbImageView, R.color.color_d8d8d8);
        videoPlayer.titleTextView.setText("");
        videoPlayer.setVideoStateListener(new VideoStateListenerAdapter() {
            // Each bind creates a new listener with its own flag, which blocks repeat calls to
            // parseVideo from that listener.
            boolean isVideoParsing = false;

            @Override
            public void onStartClick() {
                KLog.e("onStartClick");
                // Starting from an empty string lets a null URL fall through to the empty check
                // and take the parsing path.
                String videoUrl = "";
                if (news.getVideoUrl() != null) {
                    videoUrl = news.getVideoUrl();
                }

                if (!TextUtils.isEmpty(videoUrl)) {
                    KLog.e("取出对应的视频地址: " + videoUrl);
                    // The URL and title are set up first, then playback starts in normal screen
                    // mode.
                    videoPlayer.setUp(videoUrl, news.getVideoTitle(), MyJZVideoPlayerStandard.SCREEN_NORMAL);
                    videoPlayer.startVideo();
                } else {
                    parseVideo();
                }
            }

            // Sets the flag and switches the player's controls to a different visibility pattern.
            // A second call from the same listener only logs and returns.
            private void parseVideo() {
                if (isVideoParsing) {
                    KLog.e("视频正在解析，不重复调用...");
                    return;
                }
                isVideoParsing = true;
                videoPlayer.setAllControlsVisiblity(View.GONE, View.GONE
                        , View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);

            }
        });
    }
}
