/*
 * Launches the PictureSelector picker for photos or a video, from the camera or the gallery, with
 * the picks delivered to the calling Activity's onActivityResult. Every public starter goes
 * through open, which chooses camera or gallery from the flag and attaches the shared Glide
 * engine. The starter then adds its own selection mode and limit before forResult starts the
 * picker. The picker draws its thumbnails and previews through GlideEngine, which loads each URL
 * with Glide into the given ImageView.
 */
package com.selvaza.headlines_news.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 拍照/相册选图、拍摄/选视频（PictureSelector）。camera 为 true 时打开相机，false 时打开相册。
 * Photos come back to onActivityResult with request code 188 (PictureConfig.CHOOSE_REQUEST),
 * videos with 2.
 */
public class ImageViewUtils {

    /**
     * 视频选择的请求码
     */
    public static final int VIDEO_REQUEST = 2;

    /**
     * 发布三图资讯和试题广告最多选的图片数
     */
    private static final int MAX_PHOTOS = 3;

    /**
     * 单张图片，例如身份证、头像、凭证
     */
    public static void starSinglePhoto(Activity activity, boolean camera) {
        // Single mode returns at most one image, under the same request code that the multi-photo
        // starters use.
        open(activity, camera, PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 试题广告图片，最多 3 张
     */
    public static void starPhoto(Activity activity, boolean camera) {
        // Configured exactly like starIssuePhoto: multiple mode capped at MAX_PHOTOS (3), under
        // the shared photo request code.
        open(activity, camera, PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(MAX_PHOTOS)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 三图资讯的封面，最多 3 张
     */
    public static void starIssuePhoto(Activity activity, boolean camera) {
        open(activity, camera, PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE)
                .maxSelectNum(MAX_PHOTOS)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 单个视频
     */
    public static void starVideo(Activity activity, boolean camera) {
        // The video comes back under VIDEO_REQUEST (2), not CHOOSE_REQUEST, so onActivityResult
        // can tell it apart from photo picks.
        open(activity, camera, PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .forResult(VIDEO_REQUEST);
    }

    /**
     * The camera flag set to true opens the capture screen for the mime type, and false opens the
     * gallery filtered to it; the engine is attached here so no starter has to set it.
     */
    private static PictureSelectionModel open(Activity activity, boolean camera, int mimeType) {
        PictureSelector selector = PictureSelector.create(activity);
        PictureSelectionModel model = camera ? selector.openCamera(mimeType) : selector.openGallery(mimeType);
        return model.imageEngine(GlideEngine.INSTANCE);
    }

    /**
     * PictureSelector 显示图片用的 Glide 引擎
     */
    private static class GlideEngine implements ImageEngine {
        /**
         * One instance with no fields serves every picker.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            // Glide.with(context) ties the load to that context's lifecycle.
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    }
}
