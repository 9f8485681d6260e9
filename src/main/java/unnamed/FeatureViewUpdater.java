/*
 * Switches the feature view to its video appearance: the main image becomes the video background
 * drawable, and the video and pager-text images are shown. Because it changes views, it has to run
 * on the UI thread.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.R;

public class FeatureViewUpdater implements Runnable {
    public final ISDFeatureMasterView view;

    public FeatureViewUpdater(ISDFeatureMasterView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ISDFeatureMasterView.getMainImage(view).setImageBitmap(BitmapFactory.decodeResource(this.view.getResources(), R.drawable.video_background));
        ISDFeatureMasterView.getVideoImage(view).setVisibility(View.VISIBLE);
        ISDFeatureMasterView.getPagerTextImage(view).setVisibility(View.VISIBLE);
    }
}
