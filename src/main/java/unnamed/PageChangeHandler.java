/*
 * On every scroll callback, records the scrolled page as the video view's current index. The first
 * time a page index is seen (its loadCalls flag is false), it starts that page's image loads and
 * attaches its tap listeners, then sets the flag so later scrolls skip it. The flag array belongs
 * to the caller, and each entry must be non-null before scrolling starts, since unboxing a null
 * Boolean throws.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;
import com.jaltanex.govnews_2_1.R;

/**
 * Video detail pager (landscape): records the current item and, the first time a page is
 * reached, starts its photo (code 1) and video still (code 2) loads and wires their taps, as
 * populateDetails does for page 0.
 */
public class PageChangeHandler implements ViewPager.OnPageChangeListener {
    public final ISDVideoMasterView view;
    public final Boolean[] loadCalls;

    public PageChangeHandler(ISDVideoMasterView view, Boolean[] loadCalls) {
        this.view = view;
        this.loadCalls = loadCalls;
    }

    @Override
    public void onPageScrolled(int page, float offset, int offsetPixels) {
        ISDVideoMasterView.setCurrentIndex(view, page);
        if (!loadCalls[page]) {
            View pageView = ISDVideoMasterView.getPageViews(view)[page];
            NewsItemData data = ISDVideoMasterView.getNewsData(view);
            // A single space means the item has no image. The counter reads "1/" plus the
            // separator count plus one, so two separators give "1/3".
            if (!data.getImage(page).equals(" ")) {
                ((TextView) pageView.findViewById(R.id.imwmark)).setText("1/" + (data.countLargeImageSeparators(page) + 1));
                new ImageLoadTask(data.getImage(page), view, view, page, 1).start();
                pageView.findViewById(R.id.imimage).setVisibility(View.VISIBLE);
                pageView.findViewById(R.id.imageview).setOnClickListener(new VideoPhotoClickListener(view));
            }
            if (!data.videoImages[page].equals(" ")) {
                new ImageLoadTask(data.videoImages[page], view, view, page, 2).start();
                pageView.findViewById(R.id.imvideo).setVisibility(View.VISIBLE);
                pageView.findViewById(R.id.imagevideo).setOnClickListener(new VideoClickHandler(view));
                // Both listeners capture this page's index, so they act on the item shown on this
                // page.
                pageView.findViewById(R.id.videoFullScreenBtn).setOnClickListener(new FullScreenClickListener(view, data, page));
                pageView.findViewById(R.id.videoTranscriptBtn).setOnClickListener(new TranscriptClickListener(data, page, (TextView) pageView.findViewById(R.id.transcriptTxt), (ScrollView) pageView.findViewById(R.id.scrollViewTranscript)));
            }
            // Set even when both URLs are a single space, so an image-less page is not checked
            // again.
            loadCalls[page] = true;
        }
    }

    @Override
    public void onPageSelected(int page) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
