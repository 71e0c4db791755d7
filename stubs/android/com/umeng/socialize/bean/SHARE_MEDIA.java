// Stand-in for the UMeng share SDK's SHARE_MEDIA (a service, not rebuilt): the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /** A WeChat chat. */
    WEIXIN,
    /** WeChat Moments. */
    WEIXIN_CIRCLE
}
