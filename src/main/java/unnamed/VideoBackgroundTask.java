/*
 * Runnable that puts the video_background drawable into the bookmark detail screen's imageview;
 * because it changes a view it has to run on the UI thread.
 */
package unnamed;

import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDBookmarkDetailView;
import com.jaltanex.govnews_2_1.R;

public class VideoBackgroundTask implements Runnable {
    public final ISDBookmarkDetailView view;

    public VideoBackgroundTask(ISDBookmarkDetailView view) {
        super();
        this.view = view;
    }

    @Override
    public void run() {
        ((ImageView)this.view.findViewById(R.id.imageview)).setImageResource(R.drawable.video_background);
    }
}
