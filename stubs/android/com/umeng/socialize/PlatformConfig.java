// Stand-in for the UMeng share SDK's PlatformConfig (a service, not rebuilt): it records the
// WeChat keys the app hands it.
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinId;
    public static String weixinSecret;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
        weixinSecret = secret;
    }
}
