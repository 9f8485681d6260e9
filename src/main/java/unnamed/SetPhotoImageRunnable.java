package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.R;

/**
 * Shows a loaded bitmap on a page of the feature photo pager (landscape).
 */
public class SetPhotoImageRunnable implements Runnable {
    public final ISDFeatureMasterView view;
    public final int index;
    public final Bitmap bitmap;

    public SetPhotoImageRunnable(ISDFeatureMasterView view, int index, Bitmap bitmap) {
        this.view = view;
        this.index = index;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // The photo pager may have been closed meanwhile.
        if (ISDFeatureMasterView.getPhotoViews(view) != null)
            ((ImageView) ISDFeatureMasterView.getPhotoViews(view)[index].findViewById(R.id.imageview)).setImageBitmap(bitmap);
    }
}
