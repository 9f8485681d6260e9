package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDPhotoPlayerSubView;
import com.jaltanex.govnews_2_1.R;

/**
 * Puts a loaded photo into the article photo page at index, unless the screen is gone. Runs on
 * the UI thread.
 */
public class SetPageImageRunnable implements Runnable {
    public final ISDPhotoPlayerSubView view;
    public final int index;
    public final Bitmap bitmap;

    public SetPageImageRunnable(ISDPhotoPlayerSubView view, int index, Bitmap bitmap) {
        this.view = view;
        this.index = index;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (ISDPhotoPlayerSubView.getItemViews(view) != null) {
            ((ImageView) ISDPhotoPlayerSubView.getItemViews(view)[index].findViewById(R.id.imageview)).setImageBitmap(bitmap);
        }
    }
}
