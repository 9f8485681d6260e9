/*
 * A background thread that picks a feed URL from the home view's current tab and language, sets
 * the header image visibility and starts a FeedLoader on that URL. Tab 0 shows the image layout
 * and uses one of three fixed URLs chosen by language. Every other tab hides the three image views
 * and looks its URL up in the view's URL table through the tab order. After starting the loader,
 * it clears the loading flag and interrupts itself.
 */
package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

public class HomeFeedLoader extends Thread
{
    public final ISDHomeMasterSubView homeView;

    public HomeFeedLoader(ISDHomeMasterSubView homeView)
    {
        this.homeView = homeView;
    }

    public void run()
    {
        Thread loader;
        if (ISDHomeMasterSubView.getTabIndex(this.homeView) == 0)
        {
            ISDHomeMasterSubView.getImageLayout(this.homeView).setVisibility(View.VISIBLE);
            // Language 0 picks the en-path feed and 2 picks a different host serving the tc path;
            // any other value falls back to the tc feed.
            if (ISDHomeMasterSubView.getLanguage(this.homeView) == 0)
            {
                loader = new FeedLoader("https://www.news.gov.hk/en/common/html/pstory.rssf.xml", this.homeView, 0, 0);
            }
            else if (ISDHomeMasterSubView.getLanguage(this.homeView) == 2)
            {
                loader = new FeedLoader("https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/common/html/pstory.rssf.xml", this.homeView, 0, 0);
            }
            else
            {
                loader = new FeedLoader("https://www.news.gov.hk/tc/common/html/pstory.rssf.xml", this.homeView, 0, 0);
            }
        }
        else if (ISDHomeMasterSubView.getTabIndex(this.homeView) == 1)
        {
            ISDHomeMasterSubView.getImageLayout(this.homeView).setVisibility(View.GONE);
            ISDHomeMasterSubView.getCenterImage(this.homeView).setVisibility(View.GONE);
            ISDHomeMasterSubView.getCenter2Image(this.homeView).setVisibility(View.GONE);
            // The tab index is one-based for this lookup: tab 1 reads tabOrder[0], and that value
            // indexes urls.
            String url = ISDHomeMasterSubView.getUrls(this.homeView)[ISDHomeMasterSubView.getTabOrder(this.homeView)[ISDHomeMasterSubView.getTabIndex(this.homeView) - 1]];
            // Passes 1 as the last argument, where tab 0 passes 0.
            loader = new FeedLoader(url, this.homeView, 0, 1);
        }
        else
        {
            ISDHomeMasterSubView.getImageLayout(this.homeView).setVisibility(View.GONE);
            ISDHomeMasterSubView.getCenterImage(this.homeView).setVisibility(View.GONE);
            ISDHomeMasterSubView.getCenter2Image(this.homeView).setVisibility(View.GONE);
            // Same lookup and loader as tab 1; the two branches do the same thing.
            String url = ISDHomeMasterSubView.getUrls(this.homeView)[ISDHomeMasterSubView.getTabOrder(this.homeView)[ISDHomeMasterSubView.getTabIndex(this.homeView) - 1]];
            loader = new FeedLoader(url, this.homeView, 0, 1);
        }

        loader.start();
        // The flag is cleared as soon as the loader thread starts, not when it finishes.
        ISDHomeMasterSubView.setLoading(this.homeView, false);
        this.interrupt();
    }
}
