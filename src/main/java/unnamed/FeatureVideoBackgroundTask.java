/*
 * Runnable that puts the video_background drawable into the imagevideo child of one detail view of
 * an ISDFeatureMasterView. There is no null check, so the detail views array must exist and index
 * must be in range when it runs.
 */
package unnamed;

import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.R;

public class FeatureVideoBackgroundTask implements Runnable
{
    public FeatureVideoBackgroundTask(ISDFeatureMasterView view, int index)
    {
        this.view = view;
        this.index = index;
    }

    @Override
    public void run()
    {
        ((ImageView)ISDFeatureMasterView.getDetailViews(view)[index].findViewById(R.id.imagevideo)).setImageResource(R.drawable.video_background);
    }

    public final ISDFeatureMasterView view;
    public final int index;
}
