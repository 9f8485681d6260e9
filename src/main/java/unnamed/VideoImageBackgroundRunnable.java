/*
 * Runnable that sets the video_background drawable on the imagevideo child of the page view at
 * position in an ISDVideoMasterView.
 */
package unnamed;

import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;
import com.jaltanex.govnews_2_1.R;

public class VideoImageBackgroundRunnable
  implements Runnable
{
  public final ISDVideoMasterView videoMasterView;
  public final int position;

  public VideoImageBackgroundRunnable(ISDVideoMasterView videoMasterView, int position)
  {
    this.videoMasterView = videoMasterView;
    this.position = position;
  }

  /**
   * Reads the array from getPageViews, not from the pager item views. It must run on the UI
   * thread, and the position must be a valid index.
   */
  @Override
  public void run()
  {
    ((ImageView)ISDVideoMasterView.getPageViews(this.videoMasterView)[this.position].findViewById(R.id.imagevideo)).setImageResource(R.drawable.video_background);
  }
}
