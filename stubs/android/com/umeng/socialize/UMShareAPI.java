// Stand-in for the UMeng share SDK's UMShareAPI, which brokers the WeChat sign-in (a service, not
// rebuilt): it records each sign-in asked for and answers with the identity it holds, as the
// WeChat service would hand over the signed-in account.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;
    /** The platforms of every sign-in asked for, oldest first. */
    public static final List<SHARE_MEDIA> REQUESTS = new ArrayList<>();
    /** The account the service signs in: openid, accessToken, name, iconurl. */
    public static final Map<String, String> IDENTITY = new HashMap<>();

    static {
        IDENTITY.put("openid", "o-standin-0001");
        IDENTITY.put("accessToken", "standin-access-token");
        IDENTITY.put("name", "微信用户");
        IDENTITY.put("iconurl", "");
    }

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        REQUESTS.add(platform);
        final Map<String, String> data = new HashMap<>(IDENTITY);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }
}
