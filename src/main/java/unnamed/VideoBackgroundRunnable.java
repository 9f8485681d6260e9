/*
 * A Runnable that sets the imagevideo view in the bookmark detail screen to the video_background
 * drawable.
 */
package unnamed;

import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDBookmarkDetailView;
import com.jaltanex.govnews_2_1.R;

public class VideoBackgroundRunnable implements Runnable
{
    public final ISDBookmarkDetailView detailView;

    public VideoBackgroundRunnable(ISDBookmarkDetailView detailView)
    {
        this.detailView = detailView;
    }

    public void run()
    {
        ((ImageView)this.detailView.findViewById(R.id.imagevideo)).setImageResource(R.drawable.video_background);
    }
}
