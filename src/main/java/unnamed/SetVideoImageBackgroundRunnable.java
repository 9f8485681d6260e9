/*
 * Runnable that sets the video_background drawable on the imagevideo child of the item view at
 * position in an ISDHomeDetailView.
 */
package unnamed;

import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDHomeDetailView;
import com.jaltanex.govnews_2_1.R;

public class SetVideoImageBackgroundRunnable
  implements Runnable
{
  public final ISDHomeDetailView homeDetailView;
  public final int position;

  public SetVideoImageBackgroundRunnable(ISDHomeDetailView homeDetailView, int position)
  {
    this.homeDetailView = homeDetailView;
    this.position = position;
  }

  /**
   * Sets the imagevideo child, not imageview. It must run on the UI thread, and the position must
   * be a valid index into the item-view array.
   */
  @Override
  public void run()
  {
    ((ImageView)ISDHomeDetailView.getItemViews(this.homeDetailView)[this.position].findViewById(R.id.imagevideo)).setImageResource(R.drawable.video_background);
  }
}
