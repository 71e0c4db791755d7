/*
 * Wraps the UMeng social share SDK so a screen can share plain text, a web link, a video, a
 * default page, a play entry or a user page to one chosen platform. Each share method builds a
 * text, UMWeb or UMVideo payload, adds a thumbnail where it has one, and sends it through
 * ShareAction with the single umShareListener callback. Every share method first stores its
 * ShareListener argument in one shared field, and umShareListener forwards the SDK's outcome to
 * whichever listener is stored when the callback arrives. The public static strings hold base URLs
 * and default texts that the methods join with ids.
 */
package com.selvaza.headlines_news.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.selvaza.headlines_news.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;

/**
 * One instance is shared through getIntance(); the private constructor keeps callers from creating
 * others.
 */
public class ShareUtils {

    public static String imageUrl = "";
    private static ShareUtils intance = null;
    /**
     * Holds the listener of the most recent share call. Each share method overwrites it, so an
     * outcome from an earlier share goes to the listener of the latest one; shareLink sets it to
     * null.
     */
    private ShareListener shareListener;
    private String prifitId;
    /**
     * Base URL that sharePerson puts in front of the user id; while it is empty the id alone
     * becomes the link.
     */
    public static String shareUserUrl = "";
    public static String sharePlayDes = "这里的合演很精彩";
    public static String shareDes = "这里的合演很精彩";
    public static String shareTitle = "发布了一个超有趣的合演作品，快来看看吧~";
    public static String sharePersonCardStart = "我在烤饭发现一个非常有趣的人。";
    public static String sharePersonCardEnd = "的烤饭名片！";
    public static String sharePersonCardDes = "这里的小哥哥小姐姐那么好看，声音又好听，不喜欢？不存在的！";
    /**
     * Base URL for play links: sharePlay appends the play id, while shareDefault shares this URL
     * unchanged.
     */
    public static String sharePlayUrl = "";
    public static String sharePlayTitle = "发布了一个超有趣的段子，快来看看吧~";
    /**
     * Prefix for links built by shareVideo; with prefix P and video id 42 the shared link is P42.
     */
    public static String shareVideoUrl = "";
    private Activity mActivity;
    private String playId = null;
    private String videoId = null;
    /**
     * Query suffix appended to remote thumbnail URLs in shareVideo, foundShareVideo, sharePlay and
     * sharePerson; a cover URL c becomes c followed by this suffix. Resource thumbnails and
     * shareLink pictures do not get it.
     */
    private String mPingUrl = "?imageView2/0/w/200";

    private ShareUtils() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call; the
     * lock is taken only while intance is still null.
     */
    public static ShareUtils getIntance() {
        if (intance == null) {
            synchronized (ShareUtils.class) {
                intance = new ShareUtils();
            }
        }
        return intance;
    }

    /**
     * Sends filmUrl as plain text with no thumbnail; unlike every other share method here, it ends
     * with open() rather than share().
     */
    public void shareTxt(Activity activity, SHARE_MEDIA share_media, String filmUrl, ShareListener shareListener) {
        this.shareListener = shareListener;
        new ShareAction(activity)
                .withText(filmUrl)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .open();
    }

    public void shareLink(Activity mActivity, SHARE_MEDIA share_media, String filmUrl, String picture, String filmTitle, String des) {
        // This share has no listener, so no earlier caller's listener is told its result.
        this.shareListener = null;
        UMImage thumb = null;
        // The launcher icon serves as thumbnail when picture is null or empty; otherwise the
        // picture URL is used exactly as given.
        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
        if (TextUtils.isEmpty(picture)) {
            thumb = new UMImage(mActivity, bitmap);
        } else {
            thumb = new UMImage(mActivity, picture);
        }
        UMWeb umWeb = new UMWeb(filmUrl);
        umWeb.setTitle(filmTitle);
        umWeb.setThumb(thumb);
        umWeb.setDescription(des);
        // Results still pass through umShareListener, but with the stored listener cleared nobody
        // is notified.
        new ShareAction(mActivity)
                .withMedia(umWeb)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .share();
    }


    public void shareVideo(Activity activity, SHARE_MEDIA share_media,
                           String videoId, String videoUrl, String coverUrl,
                           String title, String content,
                           ShareListener shareListener) {
        this.shareListener = shareListener;
        mActivity = activity;
        this.videoId = videoId;
        UMImage thumb = new UMImage(activity, coverUrl + mPingUrl);
        // The link is shareVideoUrl followed by videoId, so an empty shareVideoUrl leaves just the
        // id.
        UMVideo video = new UMVideo(shareVideoUrl + videoId);
        video.setTitle(title);
        video.setThumb(thumb);
        video.setDescription(content);
        new ShareAction(activity)
                .withMedia(video)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .share();

    }

    public void foundShareVideo(Activity activity, SHARE_MEDIA share_media, String videoId,
                                String videoUrl, String coverUrl,
                                String title, String content,
                                ShareListener shareListener) {
        this.shareListener = shareListener;
        this.videoId = videoId;
        UMImage thumb = new UMImage(activity, coverUrl + mPingUrl);
        // Unlike shareVideo, the caller's videoUrl is used as the link directly, with no
        // shareVideoUrl prefix.
        UMVideo video = new UMVideo(videoUrl);
        video.setTitle(title);
        video.setThumb(thumb);
        video.setDescription(content);
        new ShareAction(activity)
                .withMedia(video)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .share();
    }


    /**
     * 分享默认的文字跟地址
     *
     * @param activity
     * @param share_media
     * @param shareListener
     */
    public void shareDefault(Activity activity, SHARE_MEDIA share_media, ShareListener shareListener) {
        this.shareListener = shareListener;
        // Uses only the static defaults: sharePlayUrl as the link, shareTitle and shareDes as
        // texts, and no thumbnail.
        UMWeb web = new UMWeb(sharePlayUrl);
        web.setTitle(shareTitle);//标题
        web.setDescription(shareDes);//描述

        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享合演
     *
     * @param activity      activity
     * @param share_media   平台
     * @param playId        合演ID
     * @param filmTitle     合演标题
     * @param des           合演描述
     * @param filmPoster    合演图片，可传空
     * @param shareListener 分享回调
     */
    public void sharePlay(Activity activity, SHARE_MEDIA share_media, String playId,
                          String filmTitle, String des, String filmPoster,
                          ShareListener shareListener) {
        this.shareListener = shareListener;
        this.playId = playId;
        // The title is the caller's filmTitle with sharePlayTitle appended.
        UMWeb web = new UMWeb(sharePlayUrl + playId);
        web.setTitle(filmTitle + sharePlayTitle);//标题

        // Falls back to the bundled ic_default image when no poster URL is given, so the card
        // always has a thumbnail.
        if (TextUtils.isEmpty(filmPoster)) {
            web.setThumb(new UMImage(activity, R.mipmap.ic_default));
        } else {
            web.setThumb(new UMImage(activity, filmPoster + mPingUrl));
        }
        web.setDescription(des);//描述
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享个人主页
     *
     * @param activity             上下文
     * @param share_media          平台
     * @param prifitId             用户id
     * @param title                分享标题
     * @param preview              分享描述
     * @param url                  分享封面url
     * @param shareListener        回调监听
     */
    public void sharePerson(Activity activity, SHARE_MEDIA share_media, String prifitId,
                            String title, String preview, String url,
                            ShareListener shareListener) {
        this.shareListener = shareListener;
        this.prifitId = prifitId;
        // shareUserUrl     的结尾 要带着 /
        UMWeb web = new UMWeb(shareUserUrl + prifitId);
        web.setTitle(title);//标题
        // Same fallback as sharePlay: ic_default when the cover URL is null or empty, otherwise
        // the URL with the size suffix.
        if (TextUtils.isEmpty(url)) {
            web.setThumb(new UMImage(activity, R.mipmap.ic_default));
        } else {
            web.setThumb(new UMImage(activity, url + mPingUrl));
        }
        //描述
        web.setDescription(preview);
        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 自定义接口回调
     */
    public interface ShareListener {
        void onShareSuccess();

        void onShareFinish();
    }

    /**
     * Maps the SDK's result, error and cancel callbacks all to onShareFinish, so a caller cannot
     * tell success from failure or cancel; onStart does nothing. The null checks cover shareLink,
     * which clears the stored listener.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override

        public void onStart(SHARE_MEDIA share_media) {


        }


        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (shareListener != null) {
                shareListener.onShareFinish();
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (shareListener != null) {
                shareListener.onShareFinish();
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (shareListener != null) {
                shareListener.onShareFinish();
            }

        }
    };
}
