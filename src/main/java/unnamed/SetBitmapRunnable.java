package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDPhotoPlayerView;
import com.jaltanex.govnews_2_1.R;

/**
 * Puts a loaded photo into the gallery page at index. Runs on the UI thread.
 */
public class SetBitmapRunnable implements Runnable {
    public final ISDPhotoPlayerView view;
    public final int index;
    public final Bitmap bitmap;

    public SetBitmapRunnable(ISDPhotoPlayerView view, int index, Bitmap bitmap) {
        this.view = view;
        this.index = index;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ((ImageView) ISDPhotoPlayerView.getItemViews(view)[index].findViewById(R.id.imageview)).setImageBitmap(bitmap);
    }
}
