/*
 * Fills the video master screen from its loaded news data. It attaches click listeners to the main
 * image and pager text, shows the first item's title and formatted date, and gives the list a
 * NewsListAdapter. It then fills in the details and stops the refresh indicator.
 */
package unnamed;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;

public class VideoViewInitializer implements Runnable {

	public final VideoLoaderThread owner;

	public VideoViewInitializer(VideoLoaderThread owner) {
		this.owner=owner;
	}

	@Override
	public void run() {
		//View Actions
		ISDVideoMasterView.getMainImage(owner.owner).setOnClickListener(new VideoHeaderClickListener(this));
		ISDVideoMasterView.getPagerText(owner.owner).setOnClickListener(new VideoHeaderTextClickListener(this));
		//View Content Setup
		ISDVideoMasterView.getTitleText(owner.owner).setText(ISDVideoMasterView.getNewsData(owner.owner).titles[0]);
		ISDVideoMasterView.getDateText(owner.owner).setText(ISDVideoMasterView.getNewsData(owner.owner).formatLongDate(owner.owner, ISDVideoMasterView.getNewsData(owner.owner).pubDates[0]));
		ISDVideoMasterView.getListView(owner.owner).setAdapter(new NewsListAdapter(owner.owner, ISDVideoMasterView.getNewsData(owner.owner), ISDVideoMasterView.getBitmaps(owner.owner)));
		//Current News Selection Initialization
		owner.owner.populateDetails();
		ISDVideoMasterView.getSwipeRefresh(owner.owner).setRefreshing(false);
		// The screen is marked loaded only after every view above has been set up.
		ISDVideoMasterView.setLoaded(owner.owner, true);
	}

}
