// Stand-in for Luban's OnCompressListener (image compression library no registry serves).
package top.zibin.luban;

import java.io.File;

/**
 * Called on the main thread: onStart, then onSuccess or onError, once for each image.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
