// Stand-in for the banner library's OnBannerListener (v1 API; the library is not served).
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * @param position the tapped page, an index into the list given to Banner.setImages
     */
    void OnBannerClick(int position);
}
