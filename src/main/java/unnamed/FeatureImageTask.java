/*
 * Runnable that puts the video_background drawable into the imageview child of one photo view of
 * an ISDFeatureMasterView.
 */
package unnamed;

import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.R;

public class FeatureImageTask implements Runnable
{
    public FeatureImageTask(ISDFeatureMasterView view, int index)
    {
        this.view = view;
        this.index = index;
    }

    @Override
    public void run()
    {
        // Does nothing while the photo views array is null; index must still be within the array.
        if(ISDFeatureMasterView.getPhotoViews(view) != null)
            ((ImageView)ISDFeatureMasterView.getPhotoViews(view)[index].findViewById(R.id.imageview)).setImageResource(R.drawable.video_background);
    }

    public final ISDFeatureMasterView view;
    public final int index;
}
