package unnamed;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.R;

/**
 * Header thumbnail index of the feature tab whose photo failed to load: shows the placeholder and
 * makes the thumbnail open that photo (FeaturePhotoClickListener).
 */
public class SetHeaderPlaceholderRunnable implements Runnable {
    public final ISDFeatureMasterView view;
    public final int index;

    public SetHeaderPlaceholderRunnable(ISDFeatureMasterView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        ISDFeatureMasterView.getThumbnails(view)[index].setImageResource(R.drawable.video_background);
        ISDFeatureMasterView.getThumbnails(view)[index].setOnClickListener(new FeaturePhotoClickListener(this));
    }
}
