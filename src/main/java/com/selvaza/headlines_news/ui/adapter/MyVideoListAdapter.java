/*
 * Binds the user's uploaded videos, showing the creation date, the audit status description,
 * title, tag name and a cover image in the player's thumbnail. It then sets up the player embedded
 * in the row. setVideo sets the player's idle controls and installs a new state listener on each
 * bind. When start is pressed, that listener plays the item's URL if there is one; otherwise it
 * switches the controls to a waiting look, and only on the first press.
 */
package com.selvaza.headlines_news.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvaza.headlines_news.R;
import com.selvaza.headlines_news.listener.VideoStateListenerAdapter;
import com.selvaza.headlines_news.model.response.MyVideoListBean;
import com.selvaza.headlines_news.utils.GlideUtils;
import com.selvaza.headlines_news.utils.MyJZVideoPlayerStandard;
import com.socks.library.KLog;

import java.util.List;

public class MyVideoListAdapter extends BaseQuickAdapter<MyVideoListBean.ListBean, BaseViewHolder> {

    public MyVideoListAdapter(int layoutResId, @Nullable List<MyVideoListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyVideoListBean.ListBean news) {
        helper.setText(R.id.video_create_tv,news.getCreateDate());
        // A null audit status leaves video_type_tv empty.
        if (news.getAuditStatus()!=null){
            // The status is an object, and only its description text is shown.
            helper.setText(R.id.video_type_tv,news.getAuditStatus().getDesc());
        }else {
            helper.setText(R.id.video_type_tv,"");
        }

        helper.setText(R.id.video_title_tv,news.getVideoTitle());
        helper.setText(R.id.tv_tag,news.getTagsName());
        MyJZVideoPlayerStandard mVideoPlayer=helper.getView(R.id.video_player);
        // The cover goes into the player's own thumbnail view, so it stays visible until playback
        // starts.
        GlideUtils.load(mContext,news.getCoverImg(),mVideoPlayer.thumbImageView,R.color.color_d8d8d8);
        // Must run on every bind, because the player view is reused across items and still holds
        // the previous item's listener.
        setVideo(mVideoPlayer,news);
    }

    /**
     * 视频播放
     * @param videoPlayer
     * @param news
     */
    private void setVideo(final MyJZVideoPlayerStandard videoPlayer, final MyVideoListBean.ListBean news) {
        // Sets the row's idle control layout; parseVideo later switches to a different visibility
        // set.
        videoPlayer.setAllControlsVisiblity(View.GONE, View.GONE, View.VISIBLE, View.GONE,
                View.VISIBLE, View.GONE, View.GONE);
        videoPlayer.tinyBackImageView.setVisibility(View.GONE);
        videoPlayer.titleTextView.setText("");
        //重新设置视频监听器，避免复用原有的播放器监听器
        videoPlayer.setVideoStateListener(new VideoStateListenerAdapter() {
            // Each bind's listener has its own flag, so a new item starts with it false. Once true
            // it stays true for that listener, so only the first press on an item with no URL
            // changes the controls.
            boolean isVideoParsing = false;

            @Override
            public void onStartClick() {
                KLog.e("onStartClick");
                String url = "";
                // A null URL is treated like an empty one and takes the same path as a missing
                // address.
                if (news.getVideoUrl()!=null){
                    url = news.getVideoUrl();
                }
                if (!TextUtils.isEmpty(url)) {
                    KLog.e("取出对应的视频地址: " + url);
                    // setUp gives the player its source and the normal inline screen mode;
                    // startVideo only runs after that.
                    videoPlayer.setUp(url, news.getVideoTitle(), MyJZVideoPlayerStandard.SCREEN_NORMAL);
                    videoPlayer.startVideo();
                } else { //无地址
                   parseVideo();

                }
            }

            /**
             * 解析视频
             */
            private void parseVideo() {
                if (isVideoParsing) {
                    KLog.e("视频正在解析，不重复调用...");
                    return;
                }
                isVideoParsing = true;
                //正在解析视频，请稍后
                videoPlayer.setAllControlsVisiblity(View.GONE, View.GONE, View.GONE,
                        View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
            }

        });
    }


}
