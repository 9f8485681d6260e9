package unnamed;

import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.R;

/**
 * Shows the placeholder on a feature detail page whose photo failed to load (landscape).
 */
public class FeaturePagePlaceholderRunnable implements Runnable {
    public final ISDFeatureMasterView view;
    public final int index;

    public FeaturePagePlaceholderRunnable(ISDFeatureMasterView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        ((ImageView) ISDFeatureMasterView.getDetailViews(view)[index].findViewById(R.id.imageview)).setImageResource(R.drawable.video_background);
    }
}
