/*
 * Handles taps on a feature list and first marks the master view as loaded. On tablets it closes
 * the photo pager and scrolls the view pager. On phones it opens ISDHomeDetailView at the tapped
 * position.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.ISDHomeDetailView;

public class FeatureItemClickListener implements AdapterView.OnItemClickListener {

	public final ISDFeatureMasterView masterView;

	public FeatureItemClickListener(ISDFeatureMasterView masterView) {
		this.masterView = masterView;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		ISDFeatureMasterView.setLoaded(masterView, true);
		if (ISDFeatureMasterView.isTablet(masterView)) {
			ISDFeatureMasterView.dismissPhotoPager(masterView);
			// The pager item is the row index plus one, so row 0 selects item 1.
			ISDFeatureMasterView.getViewPager(masterView).setCurrentItem(i + 1, true);
		} else {

			Bundle args = new Bundle();

			args.putInt("pos", i + 1);
			// The feed reaches the detail screen through the static ApiHelper.primaryConfig, set
			// before startActivity, while only the position travels in the extras.
			ApiHelper.primaryConfig = ISDFeatureMasterView.getFeed(masterView);

			Intent intent = new Intent();
			intent.setClass(masterView, ISDHomeDetailView.class);
			intent.putExtras(args);
			masterView.startActivity(intent);
		}
	}
}
