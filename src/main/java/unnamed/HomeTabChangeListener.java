/*
 * Reacts to the home screen's tab changes by first passing the previously current tab id to
 * refreshTab, then recording the new id, and then repainting the tab indicators. The tab ids "1"
 * through "5" map to indicator indexes 0 through 4: the chosen tab's mainback view gets
 * R.color.black and the other four get R.color.isd_black. Tabs "2" to "5" also hide the ad banner.
 * Tabs "1" to "4" also call a reload or refresh method on the activity currently shown, cast to
 * the type that tab hosts. Any other id only updates the tab bookkeeping.
 */
package unnamed;

import android.view.View;
import android.widget.TabHost;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;
import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.ISDPressMasterView;
import com.jaltanex.govnews_2_1.ISDVideoMasterView;
import com.jaltanex.govnews_2_1.R;

public class HomeTabChangeListener implements TabHost.OnTabChangeListener {

	/**
	 * Host screen whose static accessors hold the current tab id and the indicator array, read and
	 * written on every change.
	 */
	public final ISDHomeMasterView homeView;

	public HomeTabChangeListener(ISDHomeMasterView homeView) {
		this.homeView = homeView;
	}

	@Override
	public void onTabChanged(String tabId) {
		// This runs before setCurrentTabId, so getCurrentTabId still yields the tab being left;
		// switching from "3" to "1" passes "3" to refreshTab.
		homeView.refreshTab(ISDHomeMasterView.getCurrentTabId(homeView));
		ISDHomeMasterView.setCurrentTabId(homeView, tabId);

		// tabId must be non-null because equals is called on it. Each branch paints all five
		// indicators, so the indicator array must hold at least five entries or the indexing
		// throws.
		if (tabId.equals("1")) {
			View backView = ISDHomeMasterView.getTabIndicators(homeView)[0]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView, R.color.black,
					backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[1]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[2]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[3]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[4]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);
			// Tab "1" leaves the ad banner as it is. If getCurrentActivity returns null, the cast
			// still succeeds and the method call throws the NullPointerException caught here, so
			// the switch completes without a reload.
			try {
				((ISDHomeMasterSubView) homeView.getCurrentActivity())
						.reloadIfReady();
			} catch (NullPointerException npe) {
				// tab activity not available yet
			}
		} else if (tabId.equals("2")) {
			// Same pattern as tab "1", except that index 1 is painted black instead of index 0.
			View backView = ISDHomeMasterView.getTabIndicators(homeView)[0]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[1]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView, R.color.black,
					backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[2]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[3]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[4]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);
			// The banner is hidden for every listed tab except "1".
			homeView.hideAdBanner();
			try {
				((ISDVideoMasterView) homeView.getCurrentActivity())
						.refreshIfLoaded();
			} catch (NullPointerException npe) {
				// tab activity not available yet
			}
		} else if (tabId.equals("3")) {
			View backView = ISDHomeMasterView.getTabIndicators(homeView)[0]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[1]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[2]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView, R.color.black,
					backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[3]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[4]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);
			homeView.hideAdBanner();
			// The current activity is cast to ISDFeatureMasterView, and a null activity is skipped
			// the same way as in the tab "1" branch.
			try {
				((ISDFeatureMasterView) homeView.getCurrentActivity())
						.reloadIfLoaded();
			} catch (NullPointerException npe) {
				// tab activity not available yet
			}
		} else if (tabId.equals("4")) {
			// For tab "4", index 3 is painted black, and its activity is then refreshed through
			// refreshIfPending.
			View backView = ISDHomeMasterView.getTabIndicators(homeView)[0]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[1]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[2]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[3]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView, R.color.black,
					backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[4]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);
			homeView.hideAdBanner();
			try {
				((ISDPressMasterView) homeView.getCurrentActivity())
						.refreshIfPending();
			} catch (NullPointerException npe) {
				// tab activity not available yet
			}
		} else if (tabId.equals("5")) {
			// Tab "5" paints index 4 black and hides the banner but calls nothing on the current
			// activity.
			View backView = ISDHomeMasterView.getTabIndicators(homeView)[0]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[1]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[2]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[3]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView,
					R.color.isd_black, backView);

			backView = ISDHomeMasterView.getTabIndicators(homeView)[4]
					.findViewById(R.id.mainback);
			StringUtils.setBackgroundColorRes(homeView, R.color.black,
					backView);
			homeView.hideAdBanner();
		}
	}
}
