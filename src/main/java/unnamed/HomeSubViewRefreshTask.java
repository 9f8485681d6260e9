/*
 * Runnable, held by a HomeMasterThread, that rebuilds the video list adapter from the view's news
 * data and bitmaps, refills the detail pager, stops the swipe-refresh spinner and marks loading
 * done.
 */
package unnamed;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

public class HomeSubViewRefreshTask implements Runnable {
    public final HomeMasterThread holder;

    public HomeSubViewRefreshTask(final HomeMasterThread holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void run() {
        ISDHomeMasterSubView.getListView(this.holder.view).setAdapter(new VideoListAdapter(this.holder.view, ISDHomeMasterSubView.getNewsData(this.holder.view), ISDHomeMasterSubView.getBitmaps(this.holder.view)));
        this.holder.view.populateDetailPager();
        ISDHomeMasterSubView.getSwipeRefresh(this.holder.view).setRefreshing(false);
        ISDHomeMasterSubView.setLoadDone(this.holder.view, true);
    }
}
