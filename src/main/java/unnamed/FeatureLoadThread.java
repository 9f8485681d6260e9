/*
 * Background thread that installs a loaded feed on an ISDFeatureMasterView, sets its image titles
 * from getImageTitleParts(0) and sizes an empty Bitmap array to the feed's titles. It then posts
 * FeatureLoadRunnable to the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;

public class FeatureLoadThread extends Thread {
    public final ISDFeatureMasterView view;
    public final Object data;

    @Override
    public void run() {

        // data must be a NewsItemData, or the cast throws.
        ISDFeatureMasterView.setFeed(this.view, (NewsItemData) data);

        ISDFeatureMasterView.setImageTitles(this.view, ISDFeatureMasterView.getFeed(this.view).getImageTitleParts(0));

        while (ISDFeatureMasterView.getFeed(this.view) == null) {}

        ISDFeatureMasterView.setBitmaps(this.view, new Bitmap[ISDFeatureMasterView.getFeed(this.view).titles.length]);

        try {
            // A NullPointerException while posting is swallowed, so the UI step is skipped
            // silently.
            this.view.runOnUiThread(new FeatureLoadRunnable(this));
        } catch (NullPointerException e) {}
        this.interrupt();

    }

    public FeatureLoadThread(ISDFeatureMasterView view, Object pack) {
        this.view = view;
        this.data = pack;
    }
}
