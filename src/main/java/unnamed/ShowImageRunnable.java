package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;
import com.jaltanex.govnews_2_1.R;

/**
 * Shows a loaded photo on the imageview of one video detail page; VideoMasterBackgroundRunnable is
 * its failure twin.
 */
public class ShowImageRunnable implements Runnable {
    public final ISDVideoMasterView view;
    public final int index;
    public final Bitmap bitmap;

    public ShowImageRunnable(ISDVideoMasterView view, int index, Bitmap bitmap) {
        this.view = view;
        this.index = index;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ((ImageView) ISDVideoMasterView.getPageViews(view)[index].findViewById(R.id.imageview)).setImageBitmap(bitmap);
    }
}
