/*
 * Runnable that puts a bitmap, given at construction, into the imageview of one pager item in an
 * ISDVideoMasterView.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;
import com.jaltanex.govnews_2_1.R;

public class ViewBitmapUpdater
  implements Runnable
{
  public final Bitmap bitmap;
  public final int position;
  public final ISDVideoMasterView videoView;

  public ViewBitmapUpdater(ISDVideoMasterView videoView, int position, Bitmap bitmap)
  {
    this.videoView = videoView;
    this.position = position;
    this.bitmap = bitmap;
  }

  @Override
  public void run()
  {
    // Does nothing while the pager item views are null. The position is not range-checked, so it
    // must be a valid index into that array.
    if (ISDVideoMasterView.getPagerItemViews(this.videoView) != null)
      ((ImageView)ISDVideoMasterView.getPagerItemViews(this.videoView)[this.position].findViewById(R.id.imageview)).setImageBitmap(this.bitmap);
  }
}
