/*
 * Holds a detail-page index and a bitmap until run executes; run then looks that page up in
 * getDetailViews and sets the bitmap on its imageview child.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.R;

/**
 * Shows a loaded bitmap on a feature detail page's photo (landscape).
 */
public class SetFeaturePageImageRunnable implements Runnable {
    public final ISDFeatureMasterView view;
    public final int index;
    public final Bitmap bitmap;

    public SetFeaturePageImageRunnable(ISDFeatureMasterView view, int index, Bitmap bitmap) {
        this.view = view;
        this.index = index;
        this.bitmap = bitmap;
    }

    /**
     * The page array is read when run executes, not at construction, so index must be a valid
     * position in whatever array exists at that moment.
     */
    @Override
    public void run() {
        ((ImageView) ISDFeatureMasterView.getDetailViews(view)[index].findViewById(R.id.imageview)).setImageBitmap(bitmap);
    }
}
