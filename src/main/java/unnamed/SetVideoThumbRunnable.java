package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDHomeDetailView;
import com.jaltanex.govnews_2_1.R;

/**
 * Puts a loaded video still into the imagevideo of the article page at index. Runs on the UI thread.
 */
public class SetVideoThumbRunnable implements Runnable {
    public final ISDHomeDetailView view;
    public final int index;
    public final Bitmap bitmap;

    public SetVideoThumbRunnable(ISDHomeDetailView view, int index, Bitmap bitmap) {
        this.view = view;
        this.index = index;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ((ImageView) ISDHomeDetailView.getItemViews(view)[index].findViewById(R.id.imagevideo)).setImageBitmap(bitmap);
    }
}
