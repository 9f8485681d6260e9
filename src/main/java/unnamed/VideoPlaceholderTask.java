/*
 * Runnable that resets one page of the video master screen's pager to the video_background
 * drawable.
 */
package unnamed;

import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;
import com.jaltanex.govnews_2_1.R;

public class VideoPlaceholderTask implements Runnable
{
    public final int index;
    public final ISDVideoMasterView view;

    @Override
    public void run()
    {
        // Does nothing before the page views exist; when they do, index must be within the array.
        if(ISDVideoMasterView.getPagerItemViews(this.view) != null)
            ((ImageView)ISDVideoMasterView.getPagerItemViews(this.view)[this.index].findViewById(R.id.imageview)).setImageResource(R.drawable.video_background);
    }

    public VideoPlaceholderTask(ISDVideoMasterView view, int index)
    {
        super();
        this.view = view;
        this.index = index;
    }
}
