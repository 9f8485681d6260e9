/*
 * Runnable that decodes the testloading drawable and sets it as the bitmap of the imageview inside
 * one item view of an ISDPhotoPlayerView, chosen by position.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDPhotoPlayerView;
import com.jaltanex.govnews_2_1.R;

public class LoadingPlaceholderRunnable
  implements Runnable
{
  public final ISDPhotoPlayerView photoPlayerView;
  public final int position;

  public LoadingPlaceholderRunnable(ISDPhotoPlayerView photoPlayerView, int position)
  {
    this.photoPlayerView = photoPlayerView;
    this.position = position;
  }

  /**
   * Changes a view, so it must run on the UI thread. The position must be a valid index into the
   * item-view array, and the resource is decoded again on every run.
   */
  @Override
  public void run()
  {
    ((ImageView)ISDPhotoPlayerView.getItemViews(this.photoPlayerView)[this.position].findViewById(R.id.imageview)).setImageBitmap(BitmapFactory.decodeResource(this.photoPlayerView.getResources(), R.drawable.testloading));
  }
}
