/*
 * Runnable that sets the video_background drawable on the imageview of the item view at position
 * in an ISDHomeDetailView.
 */
package unnamed;

import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDHomeDetailView;
import com.jaltanex.govnews_2_1.R;

public class SetVideoBackgroundRunnable
  implements Runnable
{
  public final ISDHomeDetailView homeDetailView;
  public final int position;

  public SetVideoBackgroundRunnable(ISDHomeDetailView homeDetailView, int position)
  {
    this.homeDetailView = homeDetailView;
    this.position = position;
  }

  /**
   * Uses the resource id rather than a decoded bitmap. It must run on the UI thread, and the
   * position must be a valid index into the item-view array.
   */
  @Override
  public void run()
  {
    ((ImageView)ISDHomeDetailView.getItemViews(this.homeDetailView)[this.position].findViewById(R.id.imageview)).setImageResource(R.drawable.video_background);
  }
}
