/*
 * Runnable that shows a given bitmap in the imagevideo view of a bookmark detail screen; like
 * other view updates, it has to run on that screen's UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDBookmarkDetailView;
import com.jaltanex.govnews_2_1.R;

public class VideoBitmapTask implements Runnable {
    public final Bitmap bitmap;
    public final ISDBookmarkDetailView view;

    public VideoBitmapTask(ISDBookmarkDetailView view, Bitmap bitmap) {
        super();
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ((ImageView)this.view.findViewById(R.id.imagevideo)).setImageBitmap(this.bitmap);
    }
}
