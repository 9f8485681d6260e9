package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.R;

public class FeaturePhotoPageChangeListener implements ViewPager.OnPageChangeListener {

	public final ISDFeatureMasterView featureView;
	public final TextView titleView;
	public final int pageCount;
	public final Boolean[] visited;
	public final String[] imageUrls;
	
	public FeaturePhotoPageChangeListener (
		final ISDFeatureMasterView featureView,
		final TextView titleView,
		final int pageCount,
		final Boolean[] visited,
		final String[] imageUrls) {
			
			this.featureView = featureView;
			this.titleView = titleView;
			this.pageCount = pageCount;
			this.visited = visited;
			this.imageUrls = imageUrls;
			
	}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
			
			// position is zero-based, so the first of 5 pages shows as 1/5.
			titleView.setText(((position+1) + "/" + pageCount));
			
			// Load each page's image only once, the first time it is reached
			if (!visited[position]) {
				final ImageView imageSrc = (ImageView)ISDFeatureMasterView.getPhotoViews(featureView)[position].findViewById(R.id.imageview);
				// A single space marks a page with no image. No load starts, but the page is still
				// marked visited below.
				if (!imageUrls[position].equals(" ")) {
					new ImageLoadTask(imageUrls[position], featureView, featureView, position, 31).start();
				}
			} 
			
			visited[position] = true;
		}

		@Override
		public void onPageScrollStateChanged(int index) {

		}

		@Override
		public void onPageSelected(int index) {
			
		}
	
}
