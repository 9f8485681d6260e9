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
		// Opens the photo viewer on the first photo of this item (the selected page) of the current news data.
		ISDHomeMasterSubView.showPhotoViewer(owner.activity, ISDHomeMasterSubView.getNewsData(owner.activity), 0, true);
	}
}
