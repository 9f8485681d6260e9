/*
 * Runnable that puts a given bitmap into the imageview of a bookmark detail screen; since it
 * changes a view, it has to be run on that screen's UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDBookmarkDetailView;
import com.jaltanex.govnews_2_1.R;

public class BookmarkImageTask implements Runnable {
    public final ISDBookmarkDetailView view;
    public final Bitmap bitmap;

    public BookmarkImageTask(ISDBookmarkDetailView view, Bitmap bitmap) {
        super();
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ((ImageView)this.view.findViewById(R.id.imageview)).setImageBitmap(this.bitmap);
    }
}
