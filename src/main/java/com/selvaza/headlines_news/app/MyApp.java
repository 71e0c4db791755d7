/*
 * Application subclass whose onCreate runs the app's one-time global setup before any activity
 * starts. It stores itself in a static field so any class can get the context from getAppContext,
 * turns KLog output off and initializes LitePal. It then registers ParallaxHelper for activity
 * lifecycle callbacks, configures the shared ImageLoader, and initializes the analytics and
 * sharing SDKs with keys read from Constant.
 */
package com.selvaza.headlines_news.app;

import android.content.Context;
import android.graphics.Bitmap;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.selvaza.headlines_news.constants.Constant;
import com.socks.library.KLog;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.io.File;

import org.litepal.LitePalApplication;

public class MyApp extends BaseApp {
    //Application上下文
    public static Context mAppContext;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned first so code run by the later initializers can already reach the context;
        // until onCreate runs, getAppContext returns null.
        mAppContext = this;
        // 关闭KLog日志输出
        KLog.init(false);

        //LitePal数据库初始化
        LitePalApplication.initialize(getApplicationContext());

        // ParallaxHelper is notified of the lifecycle events of every activity created after this
        // point.
        registerActivityLifecycleCallbacks(ParallaxHelper.getInstance());

        //初始化ImageLoader
        initImageLoader();
        // The key comes from Constant.U_MENG_KEY, and the same class supplies the ID and secret
        // passed to PlatformConfig on the next line.
        UMConfigure.init(this, Constant.U_MENG_KEY, "headline",UMConfigure.DEVICE_TYPE_PHONE,"");
        PlatformConfig.setWeixin(Constant.APP_ID,Constant.WXAPPSECRET);

    }

    /**
     * 初始化ImageLoader
     */
    void initImageLoader() {
        // ARGB_4444 decodes at two bytes per pixel instead of four for ARGB_8888, so bitmap memory
        // is halved at the cost of colour depth.
        DisplayImageOptions.Builder defaultOptionsBuilder = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.ARGB_4444)
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)  //是否考虑JPEG图像EXIF参数（旋转，翻转）
                .imageScaleType(ImageScaleType.EXACTLY) // 设置图片以如何的编码方式显示
                ;
        // 内存缓存为最大可用内存的1/8
        int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        // The memory cache gets one eighth of the heap limit: a 256 MB maxMemory gives 33554432
        // bytes. The same figure is passed again to memoryCacheSize below.
        LruMemoryCache memoryCache = new LruMemoryCache(memoryCacheSize);
        // Disk cache files go under Constant.DIR_IMAGES, a folder on external storage.
        File file = new File(Constant.DIR_IMAGES);
        // LIFO makes the most recently requested images load first, ahead of older queued
        // requests.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .threadPoolSize(5) // 线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2) // 设置线程的优先级
                .diskCache(new UnlimitedDiskCache(file))
                .diskCacheSize(50 * 1024 * 1024) // 50 Mb sd卡(本地)缓存的最大值
                .diskCacheFileCount(100)  // 可以缓存的文件数量
                .diskCacheExtraOptions(480, 320, null) // 设置缓存的详细信息，可能会拖慢ImageLoader
                .memoryCache(memoryCache)  // 内存缓存
                .defaultDisplayImageOptions(defaultOptionsBuilder.build())
                .memoryCacheSize(memoryCacheSize)   //内存缓存大小
                .tasksProcessingOrder(QueueProcessingType.LIFO)  //线程队列进入方式，lifo表示后进先出，fifo表示先进先出
                .writeDebugLogs()
                .build();
        // ImageLoader is a process-wide singleton and must be initialized with a configuration
        // before any load or display call, so this runs from onCreate.
        ImageLoader.getInstance().init(config);
    }

    public static Context getAppContext() {
        return mAppContext;
    }
}
