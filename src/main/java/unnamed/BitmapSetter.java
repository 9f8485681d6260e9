/*
 * Sets the bitmap in slot index of a shared array onto an image view; the slot is read when run
 * rather than when built, so the view shows whatever the slot holds at that moment.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapSetter implements Runnable {
    public final ImageView imageView;
    public final Bitmap[] bitmaps;
    public final int index;

    public BitmapSetter(VideoListAdapter adapter, ImageView imageView, Bitmap[] bitmaps, int index) {
        this.imageView = imageView;
        this.bitmaps = bitmaps;
        this.index = index;
    }

    @Override
    public void run() {
        this.imageView.setImageBitmap(bitmaps[index]);
    }
}
