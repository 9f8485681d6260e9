/*
 * Runnable that fills the ISDVideoMasterView's main image with the video_background drawable,
 * decoded anew from resources on each run, then makes its video image and pager text visible.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;
import com.jaltanex.govnews_2_1.R;

public class VideoHeaderPlaceholderTask implements Runnable
{
    public VideoHeaderPlaceholderTask(ISDVideoMasterView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        ISDVideoMasterView.getMainImage(view).setImageBitmap(BitmapFactory.decodeResource(view.getResources(), R.drawable.video_background));
        ISDVideoMasterView.getVideoImage(view).setVisibility(View.VISIBLE);
        ISDVideoMasterView.getPagerText(view).setVisibility(View.VISIBLE);
    }

    public final ISDVideoMasterView view;
}
