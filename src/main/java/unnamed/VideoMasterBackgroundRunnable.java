/*
 * Runnable that sets the video_background drawable on the imageview child of the page view at
 * position in an ISDVideoMasterView.
 */
package unnamed;

import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;
import com.jaltanex.govnews_2_1.R;

public class VideoMasterBackgroundRunnable
  implements Runnable
{
  public final ISDVideoMasterView videoMasterView;
  public final int position;

  public VideoMasterBackgroundRunnable(ISDVideoMasterView videoMasterView, int position)
  {
    this.videoMasterView = videoMasterView;
    this.position = position;
  }

  /**
   * Reads the array from getPageViews. It must run on the UI thread, and the position must be a
   * valid index into that array.
   */
  @Override
  public void run()
  {
    ((ImageView)ISDVideoMasterView.getPageViews(this.videoMasterView)[this.position].findViewById(R.id.imageview)).setImageResource(R.drawable.video_background);
  }
}
