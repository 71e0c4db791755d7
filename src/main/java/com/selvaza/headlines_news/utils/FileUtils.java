/*
 * Sets up a page's player with a local video in normal, non-full-screen mode and an empty title,
 * then starts playback at once.
 */
package com.selvaza.headlines_news.utils;

import android.app.Activity;

import cn.jzvd.Jzvd;

/**
 * 文件相关工具类
 */
public class FileUtils {

    /**
     * 在页面里的播放器上播放本地视频文件，例如刚选好的待发布视频
     */
    public static void playVideo(Activity activity, String path, MyJZVideoPlayerStandard player) {
        player.setUp(path, "", Jzvd.SCREEN_NORMAL);
        player.startVideo();
    }
}
