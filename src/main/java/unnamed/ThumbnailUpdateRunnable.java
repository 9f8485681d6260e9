/*
 * Task that sets a bitmap on the image view inside one photo view of an ISDHomeMasterSubView,
 * chosen by index.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;
import com.jaltanex.govnews_2_1.R;

public class ThumbnailUpdateRunnable implements java.lang.Runnable
{
	public final ISDHomeMasterSubView subView;

	public final int position;

	public final Bitmap bitmap;

	@Override
	public void run()
	{
		// Nothing happens while the sub view has no photo views, so a bitmap arriving then is
		// dropped.
		if (ISDHomeMasterSubView.getPhotoViews(subView) != null) {
			ImageView imageView = (ImageView) ISDHomeMasterSubView.getPhotoViews(subView)[position].findViewById(R.id.imageview);
			imageView.setImageBitmap(bitmap);
		}
	}

	public ThumbnailUpdateRunnable(ISDHomeMasterSubView subView, int position, Bitmap bitmap)
	{
		super();
		this.subView = subView;
		this.position = position;
		this.bitmap = bitmap;
	}
}
