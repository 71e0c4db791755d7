// Stand-in for the UMeng share SDK's UMVideo (a service, not rebuilt): a video link to share.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    public UMVideo(String url) {
        super(url);
    }
}
