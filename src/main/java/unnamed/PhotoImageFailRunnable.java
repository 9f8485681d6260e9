package unnamed;

import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;
import com.jaltanex.govnews_2_1.R;

/**
 * Shows the video_background placeholder on a photo-viewer page whose image failed to load. The
 * viewer may have been closed meanwhile (photo views null), and then nothing happens.
 */
public class PhotoImageFailRunnable implements Runnable {
    public final ISDHomeMasterSubView view;
    public final int index;

    public PhotoImageFailRunnable(ISDHomeMasterSubView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        if (ISDHomeMasterSubView.getPhotoViews(view) != null) {
            ((ImageView) ISDHomeMasterSubView.getPhotoViews(view)[index].findViewById(R.id.imageview)).setImageResource(R.drawable.video_background);
        }
    }
}
