/*
 * Thin wrappers over Glide: each call ties the request to the given context, loads the url or path
 * into the ImageView, and can show a placeholder resource until the image arrives.
 */
package com.selvaza.headlines_news.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载工具类（Glide）。url 可以是网络地址或本地路径。
 */
public class GlideUtils {

    public static void load(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * placeholder 是占位图的资源 id（图片或颜色），加载完成前显示
     */
    public static void load(Context context, Object url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView);
    }
}
