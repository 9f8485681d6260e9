package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

public class GalleryItemClickListener implements View.OnClickListener {

	public final HomeMasterPageListener owner;
	public final int position;
	
	public GalleryItemClickListener (final HomeMasterPageListener owner, final int position) {
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// Opens the photo viewer at this item's position over the master view's current news data.
		ISDHomeMasterSubView.showPhotoViewer(owner.masterView, ISDHomeMasterSubView.getNewsData(owner.masterView), position, true);
	}
}
