package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;

/**
 * Shows the main image with its video and pager text overlays. It touches views, so it must run on
 * the UI thread.
 */
public class FeatureBitmapRunnable implements Runnable {

	public final Bitmap bitmap;
	public final ISDFeatureMasterView view;
	
	public FeatureBitmapRunnable (final ISDFeatureMasterView view, final Bitmap bitmap) {
		this.view = view;
		this.bitmap = bitmap;
	}
	
	@Override
	public void run() {
		ISDFeatureMasterView.getMainImage(view).setImageBitmap(bitmap);
		ISDFeatureMasterView.getVideoImage(view).setVisibility(View.VISIBLE);
		ISDFeatureMasterView.getPagerTextImage(view).setVisibility(View.VISIBLE);
		
	}

}
