/*
 * Prepares the landscape feature detail pages lazily. On each scroll callback it records the page
 * as current. Only on the first visit to a page does it start that page's image loads and attach
 * its click handlers. The per-page loaded flags held by ISDFeatureMasterView keep that work to
 * once per page.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.R;

/**
 * Feature detail pager (landscape): records the current article and, the first time a page is
 * reached, starts its photo (tag 21) and video still (tag 22) loads and wires their taps, as
 * showDetailPages does for page 0. FeaturePhotoPageChangeListener serves the photo pager instead.
 */
public class FeaturePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ISDFeatureMasterView view;

    public FeaturePageChangeListener(ISDFeatureMasterView view) {
        this.view = view;
    }

    @Override
    public void onPageScrolled(int page, float offset, int offsetPixels) {
        ISDFeatureMasterView.setCurrentIndex(view, page);
        // onPageScrolled fires many times during a drag, so this flag is what stops repeated loads
        // and listener setup.
        if (!ISDFeatureMasterView.getLoadedFlags(view)[page]) {
            View pageView = ISDFeatureMasterView.getDetailViews(view)[page];
            NewsItemData feed = ISDFeatureMasterView.getFeed(view);
            // A single space marks an article with no photo. Otherwise the counter shows the
            // separator count plus one, so two separators give 1/3.
            if (!feed.getImage(page).equals(" ")) {
                ((TextView) pageView.findViewById(R.id.imwmark)).setText("1/" + (feed.countLargeImageSeparators(page) + 1));
                new ImageLoadTask(feed.getImage(page), view, view, page, 21).start();
                pageView.findViewById(R.id.imimage).setVisibility(View.VISIBLE);
                pageView.findViewById(R.id.imageview).setOnClickListener(new FeatureClickListener(view));
            }
            // The video still is handled the same way, with its own single-space marker in
            // videoImages.
            if (!feed.videoImages[page].equals(" ")) {
                new ImageLoadTask(feed.videoImages[page], view, view, page, 22).start();
                pageView.findViewById(R.id.imvideo).setVisibility(View.VISIBLE);
                pageView.findViewById(R.id.imagevideo).setOnClickListener(new OnVideoClickListener(view));
                pageView.findViewById(R.id.videoFullScreenBtn).setOnClickListener(new FullScreenClickListener(view, feed, page));
                pageView.findViewById(R.id.videoTranscriptBtn).setOnClickListener(new TranscriptClickListener(feed, page, (TextView) pageView.findViewById(R.id.transcriptTxt), (ScrollView) pageView.findViewById(R.id.scrollViewTranscript)));
            }
            // Set even when the page has neither photo nor video, so the page is not checked
            // again.
            ISDFeatureMasterView.getLoadedFlags(view)[page] = true;
        }
    }

    @Override
    public void onPageSelected(int page) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
