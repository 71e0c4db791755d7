// Stand-in for the UMeng share SDK's UMWeb (a service, not rebuilt): a web page to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
        super(url);
    }
}
