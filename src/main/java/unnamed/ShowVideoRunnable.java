package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;
import com.jaltanex.govnews_2_1.R;

/**
 * Shows a loaded video still on the imagevideo view of one video detail page;
 * VideoImageBackgroundRunnable is its failure twin.
 */
public class ShowVideoRunnable implements Runnable {
    public final ISDVideoMasterView view;
    public final int index;
    public final Bitmap bitmap;

    public ShowVideoRunnable(ISDVideoMasterView view, int index, Bitmap bitmap) {
        this.view = view;
        this.index = index;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ((ImageView) ISDVideoMasterView.getPageViews(view)[index].findViewById(R.id.imagevideo)).setImageBitmap(bitmap);
    }
}
