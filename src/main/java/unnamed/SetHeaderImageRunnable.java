package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;

/**
 * Shows a loaded photo on header thumbnail index, labelled with its caption title, and makes it
 * open that photo; SetHeaderPlaceholderRunnable is the failure twin.
 */
public class SetHeaderImageRunnable extends SetHeaderPlaceholderRunnable {
    public final Bitmap bitmap;

    public SetHeaderImageRunnable(ISDFeatureMasterView view, int index, Bitmap bitmap) {
        super(view, index);
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ImageView thumbnail = ISDFeatureMasterView.getThumbnails(view)[index];
        thumbnail.setImageBitmap(bitmap);
        thumbnail.setContentDescription(ISDFeatureMasterView.getImageTitles(view)[index]);
        thumbnail.setOnClickListener(new FeaturePhotoClickListener(this));
    }
}
