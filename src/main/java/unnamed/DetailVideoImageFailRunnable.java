package unnamed;

import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;
import com.jaltanex.govnews_2_1.R;

/**
 * Shows the video_background placeholder as the video still of the detail page at index when the
 * still failed to load. Runs on the UI thread.
 */
public class DetailVideoImageFailRunnable implements Runnable {
    public final ISDHomeMasterSubView view;
    public final int index;

    public DetailVideoImageFailRunnable(ISDHomeMasterSubView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        ((ImageView) ISDHomeMasterSubView.getDetailViews(view)[index].findViewById(R.id.imagevideo)).setImageResource(R.drawable.video_background);
    }
}
