package unnamed;

import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;
import com.jaltanex.govnews_2_1.R;

/**
 * Shows the video_background placeholder in the detail page at index when its image failed to load. Runs on
 * the UI thread.
 */
public class DetailImageFailRunnable implements Runnable {
    public final ISDHomeMasterSubView view;
    public final int index;

    public DetailImageFailRunnable(ISDHomeMasterSubView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        ((ImageView) ISDHomeMasterSubView.getDetailViews(view)[index].findViewById(R.id.imageview)).setImageResource(R.drawable.video_background);
    }
}
