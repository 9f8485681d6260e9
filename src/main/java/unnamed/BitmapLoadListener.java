package unnamed;

import android.graphics.Bitmap;

/**
 * Receives an image loaded by ImageLoadTask, with the index and code it was started with. Called
 * on the loader's thread.
 */
public interface BitmapLoadListener {
    void onBitmapLoaded(Bitmap bitmap, Boolean success, int index, int code);
}
