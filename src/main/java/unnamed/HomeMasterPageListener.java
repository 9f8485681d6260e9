/*
 * Prepares the detail page of a news item the first time the pager scrolls to it, and keeps the
 * activity's selected index following the scroll. It takes the page's views from the activity's
 * detail view array and the item from the activity's NewsItemData. It starts ImageLoadTask loads
 * for the image and the video image, and wires click and touch listeners that receive the same
 * page index. loadedPages is shared with whoever passed it in and records which pages are done, so
 * each page is set up at most once.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;
import com.jaltanex.govnews_2_1.R;

public class HomeMasterPageListener implements ViewPager.OnPageChangeListener {
    public final ISDHomeMasterSubView activity;
    /**
     * Indexed by page, like the detail views; this class only ever sets entries to true and never
     * resets them.
     */
    public final Boolean[] loadedPages;

    public HomeMasterPageListener(ISDHomeMasterSubView activity, Boolean[] loadedPages) {
        super();
        this.activity = activity;
        this.loadedPages = loadedPages;
    }

    // Fills a page's image and video views the first time it is scrolled to
    @Override
    public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
        // onPageScrolled fires many times per drag, and its page is the leftmost page on screen.
        // So during a forward drag the selected index stays on the page being left until the next
        // page is fully in place, while during a backward drag it moves at once.
        ISDHomeMasterSubView.setSelectedIndex(this.activity, page);
        if(!this.loadedPages[page]) {
            ImageView newsImage = (ImageView)ISDHomeMasterSubView.getDetailViews(this.activity)[page].findViewById(R.id.imageview);
            RelativeLayout newsImageLayout = (RelativeLayout)ISDHomeMasterSubView.getDetailViews(this.activity)[page].findViewById(R.id.imimage);
            // getImage returns only the first "|" part of the images entry when the item has
            // several large images. A single space marks an item with no image, and then the image
            // layout is not made visible here.
            if(!ISDHomeMasterSubView.getNewsData(this.activity).getImage(page).equals(" ")) {
                TextView newsImageWatermark = (TextView)ISDHomeMasterSubView.getDetailViews(this.activity)[page].findViewById(R.id.imwmark);
                // The total is the number of parts in the largeImages entry: "a|b|c" has 2 separators
                // and shows "1/3".
                newsImageWatermark.setText(StringUtils.newBuilder("1/").append(ISDHomeMasterSubView.getNewsData(this.activity).countLargeImageSeparators(page) + 1).toString());
                new ImageLoadTask(ISDHomeMasterSubView.getNewsData(this.activity).getImage(page), this.activity, this.activity, page, 1).start();
                newsImageLayout.setVisibility(View.VISIBLE);
                newsImage.setOnClickListener(new GalleryItemClickListener(this, page));
            }
            ImageView newsVideoImage = (ImageView)ISDHomeMasterSubView.getDetailViews(this.activity)[page].findViewById(R.id.imagevideo);
            RelativeLayout newsVideoLayout = (RelativeLayout)ISDHomeMasterSubView.getDetailViews(this.activity)[page].findViewById(R.id.imvideo);
            ScrollView videoScrollView = (ScrollView)ISDHomeMasterSubView.getDetailViews(this.activity)[page].findViewById(R.id.scrollView1);
            ScrollView transcriptScrollView = (ScrollView)ISDHomeMasterSubView.getDetailViews(this.activity)[page].findViewById(R.id.scrollViewTranscript);
            Button videoFullScreenBtn = (Button)ISDHomeMasterSubView.getDetailViews(this.activity)[page].findViewById(R.id.videoFullScreenBtn);
            Button videoTranscriptBtn = (Button)ISDHomeMasterSubView.getDetailViews(this.activity)[page].findViewById(R.id.videoTranscriptBtn);
            TextView transcriptTxt = (TextView)ISDHomeMasterSubView.getDetailViews(this.activity)[page].findViewById(R.id.transcriptTxt);
            VideoView newsVideoPlayer = (VideoView)ISDHomeMasterSubView.getDetailViews(this.activity)[page].findViewById(R.id.imageVideoPlayer);
            // These touch listeners are attached on every page, whether or not it has a video.
            videoScrollView.setOnTouchListener(new PageScrollTouchListener(this, transcriptScrollView));
            transcriptScrollView.setOnTouchListener(new ParentInterceptListener(this.activity));
            // As with images, a single space in the videoImages entry means no video.
            if(!ISDHomeMasterSubView.getNewsData(this.activity).videoImages[page].equals(" ")) {
                new ImageLoadTask(ISDHomeMasterSubView.getNewsData(this.activity).videoImages[page], this.activity, this.activity, page, 2).start();
                newsVideoLayout.setVisibility(View.VISIBLE);
                // All three video listeners get the same NewsItemData and page index, so they
                // resolve the same item.
                NewsItemData feed = ISDHomeMasterSubView.getNewsData(this.activity);
                newsVideoImage.setOnClickListener(new VideoImageClickListener(this.activity, feed, page, newsVideoPlayer));
                videoFullScreenBtn.setOnClickListener(new FullScreenClickListener(this.activity, feed, page));
                videoTranscriptBtn.setOnClickListener(new TranscriptClickListener(feed, page, transcriptTxt, transcriptScrollView));
            }
            // Set even when the item has neither image nor video, so the page is not checked again
            // on later scrolls.
            this.loadedPages[page] = true;
        }
    }

    /**
     * No work is done on scroll state changes or on selection; the selected index is tracked in
     * onPageScrolled instead.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int page) {
    }
}
