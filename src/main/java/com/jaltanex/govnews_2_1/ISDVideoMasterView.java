/*
 * Shows a video news feed as a list and, in landscape, as a swipeable detail pager with a
 * full-screen photo overlay, running inside a parent activity that it casts to ISDHomeMasterView.
 * onCreate and onRefresh start a FeedLoader with request code 0. onDataLoaded hands a good result,
 * or after a failure a cached copy read with code 21, to loadFeed, and the static accessors at the
 * end expose the fields. populateDetails needs newsData set first, because it builds one page per
 * title and starts the first page's image loads. Image results come back through onBitmapLoaded,
 * which picks a UI-thread task by load code, and the toolbar methods act on the item at
 * currentIndex.
 */
package com.jaltanex.govnews_2_1;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seltevex.customview.refreshlayout.SwipeRefreshLayout;

import java.util.ArrayList;

import unnamed.BitmapLoadListener;
import unnamed.ImageLoadTask;
import unnamed.FeedLoader;
import unnamed.PageAdapter;
import unnamed.NewsItemData;
import unnamed.FeedCallback;
import unnamed.ShareDialogFragment;
import unnamed.ShowImageRunnable;
import unnamed.ShowVideoRunnable;
import unnamed.ViewBitmapUpdater;
import unnamed.VideoMasterBackgroundRunnable;
import unnamed.VideoImageBackgroundRunnable;
import unnamed.VideoPlaceholderTask;
import unnamed.StringUtils;
import unnamed.VideoNoNetworkDialogTask;
import unnamed.ItemClickHandler;
import unnamed.ScrollHandler;
import unnamed.DataLoaderThread;
import unnamed.VideoLoaderThread;
import unnamed.VideoPhotoClickListener;
import unnamed.VideoClickHandler;
import unnamed.FullScreenClickListener;
import unnamed.TranscriptClickListener;
import unnamed.PageChangeHandler;
import unnamed.PagerChangeHandler;
import unnamed.VideoHeaderBitmapTask;
import unnamed.VideoHeaderPlaceholderTask;
import unnamed.BaseActivity;

/**
 * Acts as its own refresh listener, image callback and feed callback, so every loader started here
 * reports back to onBitmapLoaded or onDataLoaded.
 */
public class ISDVideoMasterView extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BitmapLoadListener, FeedCallback {

    /**
     * Parsed feed whose parallel arrays (titles, pubDates, links and the rest) are indexed by
     * item; it is null until setNewsData runs and again after clearData, and the toolbar methods
     * do nothing while it is null.
     */
    public NewsItemData newsData;
    public ProgressDialog progressDialog;
    public TextView pagerText;
    public TextView titleText;
    public TextView dateText;
    public ImageView mainImage;
    public ImageView videoImage;
    public ListView listView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Overwritten in onCreate from the stored preference, whose default is 1; 0 and 2 each pick
     * their own feed and every other value uses the tc feed.
     */
    public int languageKey = 0;

    /**
     * Cleared by onRefresh and set through setLoaded; refreshIfLoaded and clearData act only while
     * it is true.
     */
    public boolean loaded = false;
    /**
     * Follows orientation at creation, not screen size: landscape gets the tablet layout and
     * pager, while portrait leaves pager and pagerLayout null.
     */
    public Boolean isTablet = false;
    /**
     * Text size step from 1 to 7, mapped to 17, 19, 21, 23, 27, 31 and 35 sp; any other value
     * leaves the sizes as inflated.
     */
    public int fontSize = 3;
    public Boolean nightMode = false;
    /**
     * Item that the toolbar methods and showPagerItems act on; within this class it changes only
     * through setCurrentIndex.
     */
    public int currentIndex = 0;

    public ViewPager pager;
    public RelativeLayout pagerLayout;

    /**
     * One detail page per feed item, built by populateDetails; onBitmapLoaded drops code 1 and 2
     * results while this is null.
     */
    public View[] pageViews;
    /**
     * Photo overlay pages, one per large image part; showPagerItems fills it and hidePagerItems
     * nulls it, so it is non-null while the overlay is open.
     */
    public View[] pagerItemViews;
    /**
     * Read and written only through getBitmaps and setBitmaps in this class.
     */
    public Bitmap[] bitmaps;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is chosen by orientation, and only the landscape layout holds the detail
        // pager and the overlay container, so those two lookups happen only in that branch.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(R.layout.isdvideomasterview);
            isTablet = false;
        } else {
            setContentView(R.layout.isdvideomasterview_tablet);
            pager = (ViewPager) findViewById(R.id.depager);
            pagerLayout = (RelativeLayout) findViewById(R.id.vpagelay2);
            isTablet = true;
        }
        // The language here and, later, the font size are both read from this same private
        // preferences file.
        SharedPreferences sprefs_lang = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
        languageKey = sprefs_lang.getInt("language_key", 1);
        progressDialog = new ProgressDialog(this, android.R.style.Theme_Panel);
        progressDialog.setIndeterminate(true);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        // The spinner is turned on before the first load; onRefresh does not turn it on itself,
        // which is why refreshIfLoaded and retry call setRefreshing first.
        swipeRefresh.setRefreshing(true);
        pagerText = (TextView) findViewById(R.id.pagertext);
        titleText = (TextView) findViewById(R.id.title);
        dateText = (TextView) findViewById(R.id.title_date);
        mainImage = (ImageView) findViewById(R.id.imageView1);
        videoImage = (ImageView) findViewById(R.id.imvideo);
        listView = (ListView) findViewById(R.id.listView1);
        // Item clicks and scrolling on the list are handled by separate classes that are given
        // this activity.
        listView.setOnItemClickListener(new ItemClickHandler(this));
        listView.setOnScrollListener(new ScrollHandler(this));
        // The same language branch is repeated in onRefresh, so a change to the feed choice must
        // be made in both places.
        if (languageKey == 0) {
            // onDataLoaded treats requestCode 0 as a live-feed result.
            new FeedLoader("https://www.news.gov.hk/en/news_video/index.rssf.xml", this, 0, 0).start();
        } else if (languageKey == 2) {
            new FeedLoader("https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/news_video/index.rssf.xml", this, 0, 0).start();
        } else {
            new FeedLoader("https://www.news.gov.hk/tc/news_video/index.rssf.xml", this, 0, 0).start();
        }
    }

    /**
     * The feed is handled on its own thread. Both the live feed and the cached copy (request 21)
     * come through here.
     */
    public void loadFeed(Object result) {
        new VideoLoaderThread(this, result).start();
    }

    @Override
    public void onRefresh() {
        // In the tablet layout each page's photo and video frame are cleared first, so the old
        // bitmaps are released before the reload.
        if (isTablet) {
            if (pageViews != null) {
                for (int i = 0; i < pageViews.length; i++) {
                    ((ImageView) pageViews[i].findViewById(R.id.imageview)).setImageBitmap(null);
                    ((ImageView) pageViews[i].findViewById(R.id.imagevideo)).setImageBitmap(null);
                }
            }
        }
        // Resetting loaded and emptying the list and header leaves a blank screen until the new
        // feed arrives; the same request code 0 as in onCreate routes the result through
        // onDataLoaded.
        loaded = false;
        listView.setAdapter(null);
        mainImage.setImageDrawable(null);
        titleText.setText(null);
        dateText.setText(null);
        videoImage.setVisibility(View.INVISIBLE);
        pagerText.setVisibility(View.INVISIBLE);
        if (languageKey == 0) {
            new FeedLoader("https://www.news.gov.hk/en/news_video/index.rssf.xml", this, 0, 0).start();
        } else if (languageKey == 2) {
            new FeedLoader("https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/news_video/index.rssf.xml", this, 0, 0).start();
        } else {
            new FeedLoader("https://www.news.gov.hk/tc/news_video/index.rssf.xml", this, 0, 0).start();
        }
    }

    /**
     * Re-runs the load only once a feed has been shown, so a call made during the first load does
     * not start a second one.
     */
    public void refreshIfLoaded() {
        if (loaded) {
            swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * Setting pagerItemViews to null is what onBackPressed checks to decide the overlay is closed.
     * It also makes onBitmapLoaded ignore late code-31 images.
     */
    public final void hidePagerItems() {
        if (pagerLayout.getVisibility() == View.VISIBLE) {
            pagerLayout.setVisibility(View.GONE);
        }
        // Each overlay image is cleared before the array is dropped.
        if (pagerItemViews != null) {
            for (int i = 0; i < pagerItemViews.length; i++) {
                ((ImageView) pagerItemViews[i].findViewById(R.id.imageview)).setImageBitmap(null);
            }
            pagerItemViews = null;
        }
    }

    /**
     * Drops the parsed feed and every bitmap shown by the tablet pages and the overlay, then
     * detaches the pager adapter; it does nothing unless a feed was loaded.
     */
    public void clearData() {
        if (loaded) {
            newsData = null;
            mainImage.setImageDrawable(null);
            if (pageViews != null) {
                for (int i = 0; i < pageViews.length; i++) {
                    ((ImageView) pageViews[i].findViewById(R.id.imageview)).setImageBitmap(null);
                    ((ImageView) pageViews[i].findViewById(R.id.imagevideo)).setImageBitmap(null);
                }
            }
            hidePagerItems();
            pager.setAdapter(null);
        }
    }

    /**
     * Tablet only: builds one detail page per title with its position, title, long date and HTML
     * body, sizes the text by the stored font step, and then starts the image loads for page 0
     * only.
     */
    public void populateDetails() {
        if (isTablet) {
            SharedPreferences sharedpreferences = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
            // fontSize is re-read from the preference here, so a step set by fontup or fontdown
            // lasts only until the next rebuild.
            fontSize = sharedpreferences.getInt("fontsize_key", 3);
            // busy-waits until the tablet detail pager is available
            while (pager == null) {
            }
            ArrayList<View> pages = new ArrayList<View>();
            LayoutInflater inflater = LayoutInflater.from(this);
            // pageViews and loadCalls are sized by titles, so pubDates, newsDetails and the image
            // arrays must hold at least as many entries.
            pageViews = new View[newsData.titles.length];
            Boolean[] loadCalls = new Boolean[newsData.titles.length];
            for (int j = 0; j < newsData.titles.length; j++) {
                loadCalls[j] = false;
                pageViews[j] = inflater.inflate(R.layout.isdhomedetailitem, null);
                TextView pagenum = (TextView) pageViews[j].findViewById(R.id.pos_text);
                // The position label is 1-based: the third of eight items reads 3/8.
                pagenum.setText(j + 1 + "/" + newsData.titles.length);
                TextView title = (TextView) pageViews[j].findViewById(R.id.title);
                title.setText(newsData.titles[j]);
                TextView date = (TextView) pageViews[j].findViewById(R.id.title_date);
                date.setText(newsData.formatLongDate(this, newsData.pubDates[j]));
                TextView description = (TextView) pageViews[j].findViewById(R.id.main);
                description.setText(Html.fromHtml(newsData.newsDetails[j]));
                description.setAutoLinkMask(Linkify.ALL);
                // Same step-to-size table as in showPagerItems, fontdown and fontup; step 3, the
                // default, gives 21.
                if (fontSize == 1) {
                    description.setTextSize(17);
                    pagenum.setTextSize(17);
                } else if (fontSize == 2) {
                    description.setTextSize(19);
                    pagenum.setTextSize(19);
                } else if (fontSize == 3) {
                    description.setTextSize(21);
                    pagenum.setTextSize(21);
                } else if (fontSize == 4) {
                    description.setTextSize(23);
                    pagenum.setTextSize(23);
                } else if (fontSize == 5) {
                    description.setTextSize(27);
                    pagenum.setTextSize(27);
                } else if (fontSize == 6) {
                    description.setTextSize(31);
                    pagenum.setTextSize(31);
                } else if (fontSize == 7) {
                    description.setTextSize(35);
                    pagenum.setTextSize(35);
                }
                pages.add(pageViews[j]);
            }

            // The adapter is set before the page 0 loads start, so the pages already exist when
            // onBitmapLoaded posts results for index 0.
            pager.setAdapter(new PageAdapter(pages));

            // loadCalls records which pages have had their image loads started; page 0 is started
            // and marked here, and the array is then shared with PageChangeHandler.
            if (!loadCalls[0]) {
                ImageView image = (ImageView) pageViews[0].findViewById(R.id.imageview);
                RelativeLayout imageLayout = (RelativeLayout) pageViews[0].findViewById(R.id.imimage);
                // A single space marks an item with no photo; in that case the photo block keeps
                // its inflated visibility and no load is started.
                if (!(newsData.getImage(0).equals(" "))) {
                    TextView imageMark = (TextView) pageViews[0].findViewById(R.id.imwmark);
                    // The photo count is separators plus one, so two separators give the label
                    // 1/3.
                    int thumbCount = newsData.countLargeImageSeparators(0);
                    thumbCount++;
                    String markText = "1/" + thumbCount;
                    imageMark.setText(markText);
                    // Code 1 with index 0 routes the result to ShowImageRunnable, or on failure
                    // VideoMasterBackgroundRunnable, in onBitmapLoaded.
                    new ImageLoadTask(newsData.getImage(0), this, this, 0, 1).start();
                    imageLayout.setVisibility(View.VISIBLE);
                    image.setOnClickListener(new VideoPhotoClickListener(this));
                }
                ImageView videoImage = (ImageView) pageViews[0].findViewById(R.id.imagevideo);
                RelativeLayout videoLayout = (RelativeLayout) pageViews[0].findViewById(R.id.imvideo);
                // The same single-space rule applies to the video frame; code 2 routes its result
                // to ShowVideoRunnable or VideoImageBackgroundRunnable, and the full-screen and
                // transcript buttons are wired for item 0.
                if (!(newsData.videoImages[0].equals(" "))) {
                    new ImageLoadTask(newsData.videoImages[0], this, this, 0, 2).start();
                    videoLayout.setVisibility(View.VISIBLE);
                    videoImage.setOnClickListener(new VideoClickHandler(this));
                    pageViews[0].findViewById(R.id.videoFullScreenBtn).setOnClickListener(new FullScreenClickListener(this, newsData, 0));
                    pageViews[0].findViewById(R.id.videoTranscriptBtn).setOnClickListener(new TranscriptClickListener(newsData, 0, (TextView) pageViews[0].findViewById(R.id.transcriptTxt), (ScrollView) pageViews[0].findViewById(R.id.scrollViewTranscript)));
                }
                loadCalls[0] = true;
            }

            pager.setOnPageChangeListener(new PageChangeHandler(this, loadCalls));

        }
    }

    /**
     * Builds the full-screen photo overlay. The text parts are read for mainView.currentIndex,
     * while startPage only picks the starting page. largeImages, imageTitles and imageCaptions
     * must each hold at least separators + 1 entries.
     */
    public static void showPagerItems(ISDVideoMasterView mainView, NewsItemData feed, int startPage) {

        // The overlay is made visible before its pages are built; pager2 and pos_text2 are looked
        // up in the activity's own layout, not inside a page.
        mainView.pagerLayout.setVisibility(View.VISIBLE);
        ViewPager pager2 = (ViewPager) mainView.findViewById(R.id.pager2);
        TextView posText = (TextView) mainView.findViewById(R.id.pos_text2);
        LayoutInflater inflater = LayoutInflater.from(mainView);
        ArrayList<View> pagerItems = new ArrayList<View>();
        // One page per large image part: two separators build three pages and size both arrays to
        // 3.
        int thumbCount = feed.countLargeImageSeparators(mainView.currentIndex);
        thumbCount++;

        mainView.pagerItemViews = new View[thumbCount];
        Boolean[] loadCalls = new Boolean[thumbCount];

        String[] largeImages = feed.getLargeImageParts(mainView.currentIndex);
        String[] imageTitles = feed.getImageTitleParts(mainView.currentIndex);
        String[] imageCaptions = feed.getImageCaptionParts(mainView.currentIndex);

        for (int j = 0; j < thumbCount; j++) {
            loadCalls[j] = false;
            mainView.pagerItemViews[j] = inflater.inflate(R.layout.isdphotoplayeritem, null);
            TextView title = (TextView) mainView.pagerItemViews[j].findViewById(R.id.title);
            title.setText(imageTitles[j]);
            TextView description = (TextView) mainView.pagerItemViews[j].findViewById(R.id.main_text);
            description.setText(Html.fromHtml(imageCaptions[j]));
            description.setAutoLinkMask(Linkify.ALL);
            ImageView image = (ImageView) mainView.pagerItemViews[j].findViewById(R.id.imageview);
            // The photo title also serves as the image's content description for accessibility
            // services.
            image.setContentDescription(imageTitles[j]);
            if (mainView.fontSize == 1) {
                description.setTextSize(17);
                posText.setTextSize(17);
            } else if (mainView.fontSize == 2) {
                description.setTextSize(19);
                posText.setTextSize(19);
            } else if (mainView.fontSize == 3) {
                description.setTextSize(21);
                posText.setTextSize(21);
            } else if (mainView.fontSize == 4) {
                description.setTextSize(23);
                posText.setTextSize(23);
            } else if (mainView.fontSize == 5) {
                description.setTextSize(27);
                posText.setTextSize(27);
            } else if (mainView.fontSize == 6) {
                description.setTextSize(31);
                posText.setTextSize(31);
            } else if (mainView.fontSize == 7) {
                description.setTextSize(35);
                posText.setTextSize(35);
            }
            pagerItems.add(mainView.pagerItemViews[j]);
        }

        // No images are requested here; startPage is applied with smooth scrolling, and the part
        // URLs, the page count, loadCalls and posText go to PagerChangeHandler.
        pager2.setAdapter(new PageAdapter(pagerItems));
        pager2.setCurrentItem(startPage, true);
        pager2.setOnPageChangeListener(new PagerChangeHandler(mainView, posText, thumbCount, loadCalls, largeImages));
    }

    @Override
    public void onBackPressed() {
        // Back closes the photo overlay first; otherwise the press is passed to the parent
        // activity, which must exist because getParent() is used without a check.
        if (pagerItemViews != null) {
            hidePagerItems();
        } else {
            getParent().onBackPressed();

        }
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Boolean success, int index, int code) {
        // == binds tighter than &, so each test reads success & (code == n).
        if (success & code == 0) {
            // Code 0 is the list header image: success shows the bitmap, failure a placeholder,
            // and neither case depends on pageViews.
            runOnUiThread(new VideoHeaderBitmapTask(this, bitmap));
        } else if (!success & code == 0) {
            runOnUiThread(new VideoHeaderPlaceholderTask(this));
        } else if (success & code == 1 && pageViews != null) {
            runOnUiThread(new ShowImageRunnable(this, index, bitmap));
        } else if (success & code == 2 && pageViews != null) {
            runOnUiThread(new ShowVideoRunnable(this, index, bitmap));
        } else if (success & code == 31 && pagerItemViews != null) {
            runOnUiThread(new ViewBitmapUpdater(this, index, bitmap));
        } else if (!success & code == 1 && pageViews != null) {
            runOnUiThread(new VideoMasterBackgroundRunnable(this, index));
        } else if (!success & code == 2 && pageViews != null) {
            runOnUiThread(new VideoImageBackgroundRunnable(this, index));
        } else if (!success & code == 31 && pagerItemViews != null) {
            runOnUiThread(new VideoPlaceholderTask(this, index));
        }
    }

    @Override
    public void onDataLoaded(Object data, Boolean success, int requestCode, int step) {
        // On live-feed success the result goes to loadFeed and the parent's ready flag is cleared.
        if (success & requestCode == 0) {
            loadFeed(data);
            ((ISDHomeMasterView) getParent()).setReady(false);
        } else if (!success & requestCode == 0) {
            // On live-feed failure, if the parent is not ready the no-network dialog is shown;
            // otherwise dlvideo.xml in the cache directory is read with request code 21.
            if (!((ISDHomeMasterView) getParent()).isReady())
                runOnUiThread(new VideoNoNetworkDialogTask(this));
            else
                new DataLoaderThread(StringUtils.appendCacheDir(this, new StringBuilder("")), "dlvideo.xml", this, this, 21, 0).start();
        } else if (success && requestCode == 21) {
            loadFeed(data);
        }
    }

    /**
     * Saves the item at currentIndex as the next numbered bookmark unless its link is already
     * stored, and starts downloads of its thumbnail and images.
     */
    public void bookmark(View view) {
        int lenght;
        if (newsData != null) {
            SharedPreferences sharedpreferences = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
            // bm_lenght_key holds the bookmark count and entries use suffixes 0 to count - 1; with
            // three saved, the new entry gets suffix 3 and the count becomes 4.
            lenght = sharedpreferences.getInt("bm_lenght_key", 0);

            Boolean exists = false;
            // Duplicates are found by link only; a match shows a message and nothing is written or
            // downloaded.
            for (int i = 0; i < lenght; i++) {
                if (newsData.links[currentIndex].equals(sharedpreferences.getString("bm_getlink_key_" + i, " "))) {
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.bookmark_same)
                            .setPositiveButton(android.R.string.ok, null)
                            .create().show();
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                String[] largeImages = newsData.getLargeImageParts(currentIndex);
                String link = newsData.thumbnails[currentIndex];
                // Downloads for the bookmark use code 14. The last argument is 20 for the
                // thumbnail, 1 and 2 for the images, and the part index for large image parts.
                new DataLoaderThread("", link, this, this, 14, 20).start();
                // A length over one skips both an empty string and the single-space no-image
                // marker.
                if (newsData.getImage(currentIndex).length() > 1) {
                    String imageLink = newsData.getImage(currentIndex);
                    new DataLoaderThread("", imageLink, this, this, 14, 1).start();
                }
                if (newsData.videoImages[currentIndex].length() > 1) {
                    String videoImageLink = newsData.videoImages[currentIndex];
                    new DataLoaderThread("", videoImageLink, this, this, 14, 2).start();
                }
                // A first part longer than one character is taken to mean real large image parts exist.
                if (largeImages[0].length() > 1) {
                    for (int i = 0; i < largeImages.length; i++) {
                        String largeImageLink = largeImages[i];
                        new DataLoaderThread("", largeImageLink, this, this, 14, i).start();
                    }
                }
                // All fields of the entry and the new count are written in one commit, so the
                // count is raised in the same write that stores the entry.
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("bm_bm_getvideo_key_key_" + lenght, newsData.videoUrls[currentIndex]);
                editor.putString("bm_bm_getvimage_key_key_" + lenght, newsData.videoImages[currentIndex]);
                editor.putString("bm_bm_getimage_caption_textall_key_key_" + lenght, newsData.imageCaptions[currentIndex]);
                editor.putString("bm_bm_getimage_caption_titleall_key_key_" + lenght, newsData.imageTitles[currentIndex]);
                editor.putString("bm_bm_getlargeimageall_key_key_" + lenght, newsData.largeImages[currentIndex]);
                editor.putString("bm_bm_getimage_key_key_" + lenght, newsData.images[currentIndex]);
                editor.putString("bm_bm_getthumbnail_key_key_" + lenght, newsData.thumbnails[currentIndex]);
                editor.putString("bm_bm_getnews_detail_key_key_" + lenght, newsData.newsDetails[currentIndex]);
                editor.putString("bm_getdescription_key_" + lenght, newsData.descriptions[currentIndex]);
                editor.putString("bm_getpubDate_key_" + lenght, newsData.pubDates[currentIndex]);
                editor.putString("bm_getlink_key_" + lenght, newsData.links[currentIndex]);
                editor.putString("bm_gettitle_key_" + lenght, newsData.titles[currentIndex]);
                editor.putInt("bm_lenght_key", lenght + 1);
                editor.commit();
                new AlertDialog.Builder(this)
                        .setMessage(R.string.bookmarked)
                        .setPositiveButton(android.R.string.ok, null)
                        .create().show();
            }
        }
    }

    /**
     * Lowers the step by one, never below 1, and resizes the body and position text on every
     * detail page; the new step is not written to the preference.
     */
    public void fontdown(View view) {
        if (newsData != null) {
            if (fontSize > 1)
                fontSize -= 1;
            for (int i = 0; i < pageViews.length; i++) {
                TextView description = (TextView) pageViews[i].findViewById(R.id.main);
                TextView pagenumText = (TextView) pageViews[i].findViewById(R.id.pos_text);
                if (fontSize == 1) {
                    description.setTextSize(17);
                    pagenumText.setTextSize(17);
                } else if (fontSize == 2) {
                    description.setTextSize(19);
                    pagenumText.setTextSize(19);
                } else if (fontSize == 3) {
                    description.setTextSize(21);
                    pagenumText.setTextSize(21);
                } else if (fontSize == 4) {
                    description.setTextSize(23);
                    pagenumText.setTextSize(23);
                } else if (fontSize == 5) {
                    description.setTextSize(27);
                    pagenumText.setTextSize(27);
                } else if (fontSize == 6) {
                    description.setTextSize(31);
                    pagenumText.setTextSize(31);
                } else if (fontSize == 7) {
                    description.setTextSize(35);
                    pagenumText.setTextSize(35);
                }
            }
        }
    }

    /**
     * Raises the step by one, never above 7; from step 4 one press gives step 5, changing the size
     * from 23 to 27.
     */
    public void fontup(View view) {
        if (newsData != null) {
            if (fontSize < 7)
                fontSize += 1;
            for (int i = 0; i < pageViews.length; i++) {
                TextView description = (TextView) pageViews[i].findViewById(R.id.main);
                TextView pagenumText = (TextView) pageViews[i].findViewById(R.id.pos_text);
                if (fontSize == 1) {
                    description.setTextSize(17);
                    pagenumText.setTextSize(17);
                } else if (fontSize == 2) {
                    description.setTextSize(19);
                    pagenumText.setTextSize(19);
                } else if (fontSize == 3) {
                    description.setTextSize(21);
                    pagenumText.setTextSize(21);
                } else if (fontSize == 4) {
                    description.setTextSize(23);
                    pagenumText.setTextSize(23);
                } else if (fontSize == 5) {
                    description.setTextSize(27);
                    pagenumText.setTextSize(27);
                } else if (fontSize == 6) {
                    description.setTextSize(31);
                    pagenumText.setTextSize(31);
                } else if (fontSize == 7) {
                    description.setTextSize(35);
                    pagenumText.setTextSize(35);
                }
            }
        }
    }

    /**
     * Toggles every detail page between white-on-black and black-on-white text, paints the image,
     * video, layout and scroll backgrounds to match, then flips nightMode.
     */
    public void nightmode(View view) {
        if (newsData != null) {
            if (!nightMode) {
                for (int i = 0; i < pageViews.length; i++) {
                    TextView description = (TextView) pageViews[i].findViewById(R.id.main);
                    description.setBackgroundColor(getResources().getColor(R.color.black));
                    description.setTextColor(getResources().getColor(R.color.white));
                    TextView pagenumText = (TextView) pageViews[i].findViewById(R.id.pos_text);
                    pagenumText.setTextColor(getResources().getColor(R.color.white));
                    RelativeLayout imLayout = (RelativeLayout) pageViews[i].findViewById(R.id.imimage);
                    imLayout.setBackgroundColor(getResources().getColor(R.color.black));
                    RelativeLayout imLayout2 = (RelativeLayout) pageViews[i].findViewById(R.id.imvideo);
                    imLayout2.setBackgroundColor(getResources().getColor(R.color.black));
                    LinearLayout liLayout = (LinearLayout) pageViews[i].findViewById(R.id.lilayout);
                    liLayout.setBackgroundColor(getResources().getColor(R.color.black));
                    ScrollView main = (ScrollView) pageViews[i].findViewById(R.id.scrollView1);
                    main.setBackgroundColor(getResources().getColor(R.color.black));
                    ImageView img = (ImageView) pageViews[i].findViewById(R.id.imageview);
                    img.setBackgroundColor(getResources().getColor(R.color.black));
                    ImageView imgv = (ImageView) pageViews[i].findViewById(R.id.imagevideo);
                    imgv.setBackgroundColor(getResources().getColor(R.color.black));
                }
                nightMode = true;
            } else {
                for (int i = 0; i < pageViews.length; i++) {
                    TextView description = (TextView) pageViews[i].findViewById(R.id.main);
                    description.setBackgroundColor(getResources().getColor(R.color.white));
                    description.setTextColor(getResources().getColor(R.color.black));
                    TextView pagenumText = (TextView) pageViews[i].findViewById(R.id.pos_text);
                    pagenumText.setTextColor(getResources().getColor(R.color.black));
                    RelativeLayout imLayout = (RelativeLayout) pageViews[i].findViewById(R.id.imimage);
                    imLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    RelativeLayout vdLayout = (RelativeLayout) pageViews[i].findViewById(R.id.imvideo);
                    vdLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    LinearLayout liLayout = (LinearLayout) pageViews[i].findViewById(R.id.lilayout);
                    liLayout.setBackgroundColor(getResources().getColor(R.color.white));
                    ScrollView main = (ScrollView) pageViews[i].findViewById(R.id.scrollView1);
                    main.setBackgroundColor(getResources().getColor(R.color.white));
                    ImageView img = (ImageView) pageViews[i].findViewById(R.id.imageview);
                    img.setBackgroundColor(getResources().getColor(R.color.white));
                    ImageView imgv = (ImageView) pageViews[i].findViewById(R.id.imagevideo);
                    imgv.setBackgroundColor(getResources().getColor(R.color.white));
                }
                nightMode = false;
            }

        }
    }

    /**
     * Passes the item at currentIndex to a share dialog: share holds the title and link as plain
     * text made from HTML, cont holds the detail text with its tags removed, and title, link and
     * pic go through StringUtils.putHtmlText.
     */
    public void sharebtn(View view) {
        if (newsData != null) {
            StringBuilder str = new StringBuilder("");
            str.append(Html.fromHtml(newsData.titles[currentIndex] + "<p>" + newsData.links[currentIndex] + "</p>"));
            Bundle bundle = new Bundle();
            bundle.putString("share", str.toString());
            StringUtils.putHtmlText(newsData.titles[currentIndex], bundle, "title");
            StringUtils.putHtmlText(newsData.links[currentIndex], bundle, "link");
            StringUtils.putHtmlText(newsData.thumbnails[currentIndex], bundle, "pic");
            bundle.putString("cont", Html.fromHtml(newsData.newsDetails[currentIndex]).toString());
            // The Intent only carries the bundle; the fragment receives its extras as arguments.
            Intent data = new Intent();
            data.putExtras(bundle);
            FragmentManager fm = getFragmentManager();
            ShareDialogFragment sharepanel = new ShareDialogFragment();
            sharepanel.setArguments(data.getExtras());
            sharepanel.show(fm, "dialog");
        }
    }

    /**
     * Opens the item's link in whichever app handles ACTION_VIEW for that URI.
     */
    public void exlink(View v) {
        if (newsData != null) {
            Uri uri = Uri.parse(newsData.links[currentIndex]);
            Intent openweb = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(openweb);
        }
    }

    /**
     * Retry from the no-network dialog: turns the spinner on and reloads the feed.
     */
    public void retry() {
        swipeRefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * Static accessors for the helper classes; each setter returns the value it stored.
     */
    public static NewsItemData getNewsData(ISDVideoMasterView v) {
        return v.newsData;
    }

    public static NewsItemData setNewsData(ISDVideoMasterView v, NewsItemData data) {
        v.newsData = data;
        return data;
    }

    public static Bitmap[] getBitmaps(ISDVideoMasterView v) {
        return v.bitmaps;
    }

    public static Bitmap[] setBitmaps(ISDVideoMasterView v, Bitmap[] bitmaps) {
        v.bitmaps = bitmaps;
        return bitmaps;
    }

    public static ImageView getMainImage(ISDVideoMasterView v) {
        return v.mainImage;
    }

    public static TextView getPagerText(ISDVideoMasterView v) {
        return v.pagerText;
    }

    public static ImageView getVideoImage(ISDVideoMasterView v) {
        return v.videoImage;
    }

    public static TextView getTitleText(ISDVideoMasterView v) {
        return v.titleText;
    }

    public static TextView getDateText(ISDVideoMasterView v) {
        return v.dateText;
    }

    public static ListView getListView(ISDVideoMasterView v) {
        return v.listView;
    }

    public static SwipeRefreshLayout getSwipeRefresh(ISDVideoMasterView v) {
        return v.swipeRefresh;
    }

    /**
     * Setting true enables refreshIfLoaded and clearData; onRefresh sets it back to false.
     */
    public static boolean setLoaded(ISDVideoMasterView v, boolean loaded) {
        v.loaded = loaded;
        return loaded;
    }

    public static View[] getPageViews(ISDVideoMasterView v) {
        return v.pageViews;
    }

    public static View[] getPagerItemViews(ISDVideoMasterView v) {
        return v.pagerItemViews;
    }

    /**
     * Boxed like the field; it reports the orientation chosen in onCreate.
     */
    public static Boolean isTablet(ISDVideoMasterView v) {
        return v.isTablet;
    }

    public static ViewPager getPager(ISDVideoMasterView v) {
        return v.pager;
    }

    public static int getCurrentIndex(ISDVideoMasterView v) {
        return v.currentIndex;
    }

    /**
     * The index set here selects the item used by bookmark, sharebtn, exlink and the overlay text.
     */
    public static int setCurrentIndex(ISDVideoMasterView v, int index) {
        v.currentIndex = index;
        return index;
    }
}
