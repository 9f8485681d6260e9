/*
 * Runnable that builds the home screen's detail pager from the view's detail data. It sizes the
 * page, loaded-flag and indicator arrays by the number of titles and inflates one page and one
 * gray indicator per title. It then attaches the pages to the pager with a page-change listener
 * and starts a FeedLoader for the first URL.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;
import com.jaltanex.govnews_2_1.R;

import java.util.ArrayList;

public class HomeSubViewInitTask implements Runnable {
    public final ISDHomeMasterSubView view;

    public HomeSubViewInitTask(final ISDHomeMasterSubView view) {
        super();
        this.view = view;
    }

    @Override
    public void run() {
        ISDHomeMasterSubView.setPageViews(this.view, new ArrayList());
        // Every per-item array takes its length from titles, so all stay index-aligned; the
        // Boolean array holds nulls until the loop sets each entry to false.
        ISDHomeMasterSubView.setListItemViews(this.view, new View[ISDHomeMasterSubView.getDetailData(this.view).titles.length]);
        ISDHomeMasterSubView.setPageLoaded(this.view, new Boolean[ISDHomeMasterSubView.getListItemViews(this.view).length]);
        ISDHomeMasterSubView.setThumbnails(this.view, new ImageView[ISDHomeMasterSubView.getListItemViews(this.view).length]);
        LinearLayout indicatorLayout = ((LinearLayout)this.view.findViewById(R.id.pagertext2));
        // Old indicators are removed first so running this again does not add a second set.
        indicatorLayout.removeAllViews();
        int i;
        // one indicator image and one page view per item
        for(i = 0; i < ISDHomeMasterSubView.getListItemViews(this.view).length; ++i) {
            ISDHomeMasterSubView.getThumbnails(this.view)[i] = new ImageView(this.view);
            ISDHomeMasterSubView.getThumbnails(this.view)[i].setImageResource(R.drawable.isd_home_image_control_gray);
            indicatorLayout.addView(ISDHomeMasterSubView.getThumbnails(this.view)[i]);
            ISDHomeMasterSubView.getPageLoaded(this.view)[i] = false;
            ISDHomeMasterSubView.getListItemViews(this.view)[i] = ISDHomeMasterSubView.getInflater(this.view).inflate(R.layout.isdhomemasterviewitem, null);
            ((ImageView)ISDHomeMasterSubView.getListItemViews(this.view)[i].findViewById(R.id.imageview)).setContentDescription(ISDHomeMasterSubView.getDetailData(this.view).titles[i]);
            ISDHomeMasterSubView.getPageViews(this.view).add(ISDHomeMasterSubView.getListItemViews(this.view)[i]);
        }

        // The adapter is set after the loop so it wraps the full page list.
        ISDHomeMasterSubView.getPager(this.view).setAdapter(new PageAdapter(ISDHomeMasterSubView.getPageViews(this.view)));

        ISDHomeMasterSubView.getPager(this.view).setOnPageChangeListener(new TopStoryPageChangeListener(this));

        // The first URL's feed is loaded on its own thread right away; with no titles the pager is
        // empty but urls[0] is still read.
        new FeedLoader(ISDHomeMasterSubView.getUrls(this.view)[0], this.view, 0, 1).start();
    }
}
