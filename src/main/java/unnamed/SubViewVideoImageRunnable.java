/*
 * Keeps the subview, position and bitmap given at construction, and in run shows that bitmap in
 * the imagevideo widget of the detail view at that position.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;
import com.jaltanex.govnews_2_1.R;

public class SubViewVideoImageRunnable
  implements Runnable
{
  public final Bitmap bitmap;
  public final int index;
  public final ISDHomeMasterSubView view;

  public SubViewVideoImageRunnable(ISDHomeMasterSubView subView, int position, Bitmap image)
  {
    this.view = subView;
    this.index = position;
    this.bitmap = image;
  }

  @Override
  public void run()
  {
    ((ImageView)ISDHomeMasterSubView.getDetailViews(this.view)[this.index].findViewById(R.id.imagevideo)).setImageBitmap(this.bitmap);
  }
}
