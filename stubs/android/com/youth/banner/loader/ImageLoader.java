// Stand-in for the banner library's ImageLoader (v1 API; the library is not served): the caller loads each page's image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /**
     * Loads one image, as given to Banner.setImages, into the page's view.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
