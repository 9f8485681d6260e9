package unnamed;

import android.text.Html;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;

/**
 * Fills the feature tab once the feed is parsed: header title, date and description of item 0,
 * its first photo (tag 0) and first four thumbnails (tag 1), the list of items 1..n-1, and the
 * detail pages in landscape; then stops the spinner.
 */
public class FeatureLoadRunnable implements Runnable {
    public final FeatureLoadThread thread;

    public FeatureLoadRunnable(FeatureLoadThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        ISDFeatureMasterView view = thread.view;
        NewsItemData feed = ISDFeatureMasterView.getFeed(view);
        ISDFeatureMasterView.getTitleText(view).setText(feed.titles[0]);
        ISDFeatureMasterView.getTitleDateText(view).setText(feed.formatLongDate(view, feed.pubDates[0]));
        ISDFeatureMasterView.getDetailText(view).setText(Html.fromHtml(feed.descriptions[0]));
        ISDFeatureMasterView.getListView(view).setAdapter(new NewsListAdapter(view, feed, ISDFeatureMasterView.getBitmaps(view)));
        if (feed.getImage(0).length() > 1) {
            new ImageLoadTask(feed.getImage(0), view, view, 0, 0).start();
        }
        String[] photos = feed.getImageParts(0);
        for (int i = 0; i < photos.length && i < 4; i++) {
            if (photos[i].length() > 1) {
                new ImageLoadTask(photos[i], view, view, i, 1).start();
            }
        }
        view.showDetailPages();
        ISDFeatureMasterView.getRefreshLayout(view).setRefreshing(false);
        ISDFeatureMasterView.setLoaded(view, true);
    }
}
