/*
 * Shows a tabbed news list with a top-story header pager and, in landscape, a detail pager beside
 * the list, plus a full-screen photo viewer over the page. onCreate builds the views and calls
 * loadFeedUrls, which fills the fixed feed slots and starts the menu and top-story loads. Results
 * arrive on worker threads in onDataLoaded, which routes each (success, type, step) triple to
 * onNewsDataLoaded, onNewsDetailLoaded, onCategoriesLoaded or a runnable posted to the UI thread.
 * Tab taps go through switchTab and pull-to-refresh through onRefresh, and both start a new load
 * for the current tabIndex. The public fields are shared with helper listeners, threads and
 * runnables through the static accessors, so many of them are written and read from more than one
 * thread.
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
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.seltevex.customview.refreshlayout.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.HomeSubViewRefreshRunnable;
import unnamed.DetailImageClickListener;
import unnamed.DetailImageFailRunnable;
import unnamed.SubViewImageRunnable;
import unnamed.HomeMasterPageListener;
import unnamed.ScrollTouchListener;
import unnamed.DetailVideoImageFailRunnable;
import unnamed.SubViewVideoImageRunnable;
import unnamed.FeedLoader;
import unnamed.DataLoaderThread;
import unnamed.FullScreenClickListener;
import unnamed.BitmapLoadListener;
import unnamed.ImageLoadTask;
import unnamed.ListImageFailRunnable;
import unnamed.SubViewImageTask;
import unnamed.ListItemClickListener;
import unnamed.ListScrollListener;
import unnamed.LoadFailRunnable;
import unnamed.FeedCallback;
import unnamed.MenuData;
import unnamed.SubViewUpdateTask;
import unnamed.NewsItemData;
import unnamed.PageAdapter;
import unnamed.PhotoImageFailRunnable;
import unnamed.ThumbnailUpdateRunnable;
import unnamed.PhotoListPageChangeListener;
import unnamed.PhotoPageChangeListener;
import unnamed.ShareDialogFragment;
import unnamed.Tab10ClickListener;
import unnamed.Tab11ClickListener;
import unnamed.Tab12ClickListener;
import unnamed.Tab13ClickListener;
import unnamed.Tab14ClickListener;
import unnamed.Tab15ClickListener;
import unnamed.Tab16ClickListener;
import unnamed.Tab17ClickListener;
import unnamed.Tab1ClickListener;
import unnamed.Tab2ClickListener;
import unnamed.Tab3ClickListener;
import unnamed.Tab4ClickListener;
import unnamed.Tab5ClickListener;
import unnamed.Tab6ClickListener;
import unnamed.Tab7ClickListener;
import unnamed.Tab8ClickListener;
import unnamed.Tab9ClickListener;
import unnamed.HomeScrollListener;
import unnamed.HomeFeedLoader;
import unnamed.HomeMasterThread;
import unnamed.HomeSubViewInitTask;
import unnamed.TopStoryFailRunnable;
import unnamed.TranscriptClickListener;
import unnamed.ParentInterceptListener;
import unnamed.StringUtils;
import unnamed.VideoImageClickListener;

/**
 * The home feed screen, hosted inside ISDHomeMasterView, which getParent() is cast to. It receives
 * feed, menu and category results through onDataLoaded, and bitmaps through onBitmapLoaded. The
 * static accessors let helper listeners and runnables reach its state.
 */
public class ISDHomeMasterSubView extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, FeedCallback, BitmapLoadListener {
    /**
     * One inflated page per news item in the landscape detail pager. populateDetailPager builds
     * it, nightmode, fontup and fontdown restyle it, and unloadPage and onRefresh detach its
     * bitmaps.
     */
    public View[] detailViews;
    /**
     * Pages of the photo viewer. showPhotoViewer sets it and clearPhotos sets it back to null;
     * onBackPressed and onBitmapLoaded read null as "viewer closed".
     */
    public View[] photoViews;
    /**
     * Boxed guard for switchTab, which ignores taps while it is true. switchTab sets it, and
     * setLoading is the accessor that can clear it. The constructor sets it to false, because
     * unboxing a null here would throw.
     */
    public Boolean loading;
    /**
     * Set while no load is in flight. It gates unloadPage and reloadIfReady, onRefresh clears it,
     * and onDataLoaded or setLoadDone set it again.
     */
    public boolean loadDone;
    /**
     * List data for the current tab, stored by onNewsDataLoaded. Share, bookmark, link, night mode
     * and font handlers all do nothing while it is null.
     */
    public NewsItemData newsData;
    public ViewPager pager;
    public TextView[] tabTitles;
    public TextView pagerText;
    public RelativeLayout detailLayout;
    public ProgressDialog progressDialog;
    /**
     * Top-story data stored by onNewsDetailLoaded and read by HomeSubViewInitTask through
     * getDetailData.
     */
    public NewsItemData detailData;

    public ImageView[] thumbnails;
    public Boolean[] pageLoaded;
    public LinearLayout[] tabLayouts;
    /**
     * Current tab. 0 is the main tab with the header pager; a value n from 1 to 16 loads
     * urls[tabOrder[n - 1]].
     */
    public int tabIndex;
    /**
     * Number of entries in the "categories" array of the last category JSON handled by
     * onCategoriesLoaded.
     */
    public int categoryCount;
    public List<View> pageViews;
    public RelativeLayout imageLayout;
    public ImageView center2Image, centerImage;
    /**
     * One bitmap slot per item of newsData, allocated in onNewsDataLoaded before HomeMasterThread
     * starts.
     */
    public Bitmap[] bitmaps;
    public ImageView leftArrow;
    public ImageView rightArrow;
    public View[] listItemViews;
    public ViewPager detailPager;
    public SwipeRefreshLayout swipeRefresh;
    public RelativeLayout scrollLayout;
    /**
     * Read from preference "language_key", default 1. Value 0 selects one URL form, 2 selects a
     * second, and any other value selects the third.
     */
    public int language;
    /**
     * Text-size level from 1 to 7, default 3. The switches in this class map levels 1 to 7 to 17,
     * 19, 21, 23, 27, 31 and 35 sp.
     */
    public int fontSize;
    /**
     * Feed URL per slot. loadFeedUrls makes 16 slots, applyMenu fills slots 11 to 15, and
     * onCategoriesLoaded replaces the array with categoryCount + 1 slots.
     */
    public String[] urls;
    /**
     * Display title per slot, with the same indexing as urls. A null or empty title hides its tab
     * in bindTabText.
     */
    public String[] titles;
    public Boolean nightMode;
    public LayoutInflater inflater;
    public JSONObject categoryJson;
    public ListView listView;
    public Boolean tabletMode;
    /**
     * Item that sharebtn, bookmark, exlink and part-mode showPhotoViewer act on.
     */
    public int selectedIndex;
    /**
     * Sixteen 0-based slot indices parsed from the "tab_list" preference by buildTabs; tab layout
     * j + 1 shows slot tabOrder[j].
     */
    public int[] tabOrder;
    /**
     * Plain value kept for helpers through getScrollEnd and setScrollEnd; only the constructor
     * writes it here.
     */
    public int scrollEnd;

    /**
     * Opens the full-screen photo pager over the page. When partMode is true the pages come from
     * the parts of selectedIndex; otherwise there is one page per item. firstPage is the first
     * page shown.
     */
    public static void showPhotoViewer(final ISDHomeMasterSubView subView, NewsItemData items, int firstPage, Boolean partMode) {
        ((ISDHomeMasterView) subView.getParent()).hideAdBanner();
        // Shows the overlay that holds the viewer. detailLayout is looked up only in the landscape
        // branch of onCreate.
        subView.detailLayout.setVisibility(View.VISIBLE);
        // pager2 and pos_text2 belong to the viewer's own layout and are separate from the header
        // pager held in the pager field.
        final ViewPager pager = subView.findViewById(R.id.pager2);
        final TextView positionText = subView.findViewById(R.id.pos_text2);
        final LayoutInflater inflater = LayoutInflater.from(subView);

        int count;
        if (partMode) {
            // In part mode one item is split into pages: count = separators + 1. For example, 2
            // separators give 3 photo pages. The large image, image title and image caption parts
            // must each have at least count entries.
            count = items.countLargeImageSeparators(subView.selectedIndex) + 1;
        } else {
            // List mode makes one page per item, so a list of 8 titles gives 8 pages.
            count = items.titles.length;
        }

        // Pages are added in index order, so page j of the adapter is photoViews[j]. The loaded
        // flags all start false and are handed to the page-change listener.
        final ArrayList<View> list = new ArrayList<>();
        subView.photoViews = new View[count];
        final Boolean[] loaded = new Boolean[count];
        ViewPager.OnPageChangeListener listener;

        if (partMode) {

            // The three part arrays are read at index j for j < count, so each one must have at
            // least count entries or the loop throws.
            String[] pictureUrls = items.getLargeImageParts(subView.selectedIndex);
            String[] pictureTitles = items.getImageTitleParts(subView.selectedIndex);
            String[] pictureTexts = items.getImageCaptionParts(subView.selectedIndex);
            for (int j = 0; j < count; ++j) {
                loaded[j] = false;
                subView.photoViews[j] = inflater.inflate(R.layout.isdphotoplayeritem, null);
                ((TextView) subView.photoViews[j].findViewById(R.id.title)).setText(pictureTitles[j]);
                final TextView contentText = subView.photoViews[j].findViewById(R.id.main_text);
                // Captions hold HTML markup, which Html.fromHtml turns into styled text before it
                // is shown.
                contentText.setText(Html.fromHtml(pictureTexts[j]));
                // Linkify.ALL makes web, email, phone and map text clickable.
                contentText.setAutoLinkMask(Linkify.ALL);
                // Levels 1 to 7 pick 17 to 35 sp. Any other level, including 0, hits default and
                // keeps the layout's size. The shared position label gets the same size on every
                // pass, so it ends at the size for the current level.
                switch (subView.fontSize) {
                    default: {
                        break;
                    }
                    case 1: {
                        contentText.setTextSize(17);
                        positionText.setTextSize(17);
                        break;
                    }
                    case 2: {
                        contentText.setTextSize(19);
                        positionText.setTextSize(19);
                        break;
                    }
                    case 3: {
                        contentText.setTextSize(21);
                        positionText.setTextSize(21);
                        break;
                    }
                    case 4: {
                        contentText.setTextSize(23);
                        positionText.setTextSize(23);
                        break;
                    }
                    case 5: {
                        contentText.setTextSize(27);
                        positionText.setTextSize(27);
                        break;
                    }
                    case 6: {
                        contentText.setTextSize(31);
                        positionText.setTextSize(31);
                        break;
                    }
                    case 7: {
                        contentText.setTextSize(35);
                        positionText.setTextSize(35);
                        break;
                    }
                }
                ((ImageView) subView.photoViews[j].findViewById(R.id.imageview)).setContentDescription(pictureTitles[j]);
                list.add(subView.photoViews[j]);
            }
            // The adapter is set before setCurrentItem so that firstPage exists. ViewPager clamps
            // a firstPage past the last page to the last page.
            pager.setAdapter(new PageAdapter(list));
            pager.setCurrentItem(firstPage, true);
            // This listener gets the raw URL array of the parts. No image request is made in this
            // method.
            listener = new PhotoPageChangeListener(subView, positionText, count, loaded, pictureUrls);
        } else {

            // Same page building as part mode, except that each page's title and caption come from
            // items by item index rather than from the parts of one item.
            for (int i = 0; i < items.titles.length; ++i) {
                loaded[i] = false;
                subView.photoViews[i] = inflater.inflate(R.layout.isdphotoplayeritem, null);
                ((TextView) subView.photoViews[i].findViewById(R.id.title)).setText(items.getImageTitle(i));
                final TextView contentText = subView.photoViews[i].findViewById(R.id.main_text);
                contentText.setText(Html.fromHtml(items.getImageCaption(i)));
                contentText.setAutoLinkMask(Linkify.ALL);
                switch (subView.fontSize) {
                    default: {
                        break;
                    }
                    case 1: {
                        contentText.setTextSize(17);
                        positionText.setTextSize(17);
                        break;
                    }
                    case 2: {
                        contentText.setTextSize(19);
                        positionText.setTextSize(19);
                        break;
                    }
                    case 3: {
                        contentText.setTextSize(21);
                        positionText.setTextSize(21);
                        break;
                    }
                    case 4: {
                        contentText.setTextSize(23);
                        positionText.setTextSize(23);
                        break;
                    }
                    case 5: {
                        contentText.setTextSize(27);
                        positionText.setTextSize(27);
                        break;
                    }
                    case 6: {
                        contentText.setTextSize(31);
                        positionText.setTextSize(31);
                        break;
                    }
                    case 7: {
                        contentText.setTextSize(35);
                        positionText.setTextSize(35);
                        break;
                    }
                }
                ((ImageView) subView.photoViews[i].findViewById(R.id.imageview)).setContentDescription(items.getImageTitle(i));
                list.add(subView.photoViews[i]);
            }
            pager.setAdapter(new PageAdapter(list));
            pager.setCurrentItem(firstPage, true);
            // In list mode the listener gets the whole items object in place of a URL array.
            listener = new PhotoListPageChangeListener(subView, positionText, count, loaded, items);
        }
        pager.setOnPageChangeListener(listener);
    }

    /**
     * Acts on whatever tabIndex holds when called, so the caller must store the new tab first. It
     * repaints the tab strip, clears the list and starts HomeFeedLoader.
     */
    public static void switchTab(final ISDHomeMasterSubView subView) {
        // A switch is ignored while a load is running.
        if (!subView.loading) {
            // Turns the spinner on for the load that starts below.
            subView.swipeRefresh.setRefreshing(true);
            // Only the main tab, 0, shows the header pager and its two center images. Every other
            // tab hides them along with the parent's ad banner.
            if (subView.tabIndex == 0) {
                subView.imageLayout.setVisibility(View.VISIBLE);
                subView.centerImage.setVisibility(View.VISIBLE);
                subView.center2Image.setVisibility(View.VISIBLE);
            } else {
                ((ISDHomeMasterView) subView.getParent()).hideAdBanner();
                subView.imageLayout.setVisibility(View.GONE);
                subView.centerImage.setVisibility(View.GONE);
                subView.center2Image.setVisibility(View.GONE);
            }
            subView.tabLayouts[subView.tabIndex].setBackgroundColor(subView.getResources().getColor(R.color.isd_red));
            // Paints the selected tab red and every other tab black. This covers all layouts from
            // buildTabs, so buildTabs must have run before this.
            for (int i = 0; i < subView.tabLayouts.length; ++i) {
                if (i == subView.tabIndex) {
                    subView.tabLayouts[i].setBackgroundColor(subView.getResources().getColor(R.color.isd_red));
                } else {
                    subView.tabLayouts[i].setBackgroundColor(subView.getResources().getColor(R.color.isd_black));
                }
            }
            // The old list is cleared before HomeFeedLoader loads the new tab, so old rows are
            // not shown over the new data.
            subView.listView.setAdapter(null);
            // Set before the loader starts: HomeFeedLoader clears it from its own thread.
            subView.loading = true;
            new HomeFeedLoader(subView).start();
        }
    }

    /**
     * Reached from onDataLoaded on a worker thread, for both a live tab feed (true, 0, 1) and a
     * cached one (true, 21, 2). It must not touch views directly.
     */
    public void onNewsDataLoaded(final Object data) {
        newsData = null;
        bitmaps = null;
        newsData = (NewsItemData) data;
        while (newsData == null) {
        }
        // There is one bitmap slot per item, and HomeMasterThread fills them.
        bitmaps = new Bitmap[newsData.titles.length];
        // HomeMasterThread starts only after bitmaps is sized, so every slot it fills exists.
        new HomeMasterThread(this).start();

    }

    /**
     * Saves the selected item under numbered preference keys unless an entry with the same link is
     * already stored. Each kept field gets its own key with the entry number as suffix.
     */
    public void bookmark(final View view) {
        if (newsData != null) {
            final SharedPreferences sharedPreferences = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
            // The key name "bm_lenght_key" is spelled as it is stored, and every reader of the
            // bookmark list must use the same spelling.
            final int count = sharedPreferences.getInt("bm_lenght_key", 0);
            boolean duplicate = false;
            for (int j = 0; j < count; ++j) {
                // Stored links are compared with links[selectedIndex], which must not be null. A
                // missing stored key reads as " " and never matches a real link.
                if (newsData.links[selectedIndex].equals(sharedPreferences.getString("bm_getlink_key_" + j, " "))) {
                    new AlertDialog.Builder(this).setMessage(R.string.bookmark_same).setPositiveButton(android.R.string.ok, null).create().show();
                    duplicate = true;
                    break;
                }
            }
            if (!duplicate) {

                // Large-image parts of the selected item. Entry 0 is checked below to decide
                // whether any parts exist.
                final String[] imageTimeParts = newsData.getLargeImageParts(selectedIndex);
                String url = newsData.thumbnails[selectedIndex];

                // Starts background downloads of the item's images, all with type 14. If these
                // report back through onDataLoaded, no branch there matches type 14, so nothing is
                // done with the result there.
                new DataLoaderThread("", url, this, this, 14, 20).start();
                // A value of length 0 or 1, such as the " " placeholder used elsewhere for "no
                // value", counts as no image.
                if (newsData.getImage(selectedIndex).length() > 1) {
                    url = newsData.getImage(selectedIndex);

                    new DataLoaderThread("", url, this, this, 14, 1).start();
                }
                if (newsData.videoImages[selectedIndex].length() > 1) {
                    url = newsData.videoImages[selectedIndex];
                    new DataLoaderThread("", url, this, this, 14, 2).start();
                }
                if (imageTimeParts[0].length() > 1) {
                    // One download per part, with the part index k as the last argument. For
                    // example, 3 parts start downloads with 0, 1 and 2.
                    for (int k = 0; k < imageTimeParts.length; ++k) {
                        url = imageTimeParts[k];
                        new DataLoaderThread("", url, this, this, 14, k).start();
                    }
                }
                // The new entry is written at the old count and the count then grows by one. For
                // example, with 2 bookmarks the new one uses suffix 2 and bm_lenght_key becomes 3.
                final SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("bm_bm_getvideo_key_key_" + count, newsData.videoUrls[selectedIndex]);
                edit.putString("bm_bm_getvimage_key_key_" + count, newsData.videoImages[selectedIndex]);
                edit.putString("bm_bm_getimage_caption_textall_key_key_" + count, newsData.imageCaptions[selectedIndex]);
                edit.putString("bm_bm_getimage_caption_titleall_key_key_" + count, newsData.imageTitles[selectedIndex]);
                edit.putString("bm_bm_getlargeimageall_key_key_" + count, newsData.largeImages[selectedIndex]);
                edit.putString("bm_bm_getimage_key_key_" + count, newsData.images[selectedIndex]);
                edit.putString("bm_bm_getthumbnail_key_key_" + count, newsData.thumbnails[selectedIndex]);
                edit.putString("bm_bm_getnews_detail_key_key_" + count, newsData.newsDetails[selectedIndex]);
                edit.putString("bm_getdescription_key_" + count, newsData.descriptions[selectedIndex]);
                edit.putString("bm_getpubDate_key_" + count, newsData.pubDates[selectedIndex]);
                edit.putString("bm_getlink_key_" + count, newsData.links[selectedIndex]);
                edit.putString("bm_gettitle_key_" + count, newsData.titles[selectedIndex]);
                edit.putInt("bm_lenght_key", count + 1);
                // commit writes synchronously, so the new count is stored before the confirmation
                // dialog below appears.
                edit.commit();

                new AlertDialog.Builder(this).setMessage(R.string.bookmarked).setPositiveButton(android.R.string.ok, null).create().show();

            }
        }
    }

    /**
     * Called once from onCreate. It fills slots 0 to 10 and starts the menu and top-story loads,
     * whose results arrive later in onDataLoaded.
     */
    public void loadFeedUrls() {

        // Sixteen slots. Slots 11 to 15 are left null here and applyMenu fills those the menu
        // provides; a slot still null when buildTabs runs hides its tab.
        urls = new String[16];
        titles = new String[16];

        // Each tab_name entry has a two-character prefix that substring(2) drops. The array needs
        // at least 11 entries of at least 2 characters each, or this loop throws.
        final String[] tabNames = this.getResources().getStringArray(R.array.tab_name);
        for (int i = 0; i < 11; ++i) {
            titles[i] = tabNames[i].substring(2);

            // Each slot picks its URL by language: 0 takes the first form, 2 the second, and every
            // other value the third.
            if (i == 0) {
                if (language == 0) {
                    urls[i] = "https://www.news.gov.hk/en/common/html/topstories.rssf.xml";
                } else {
                    if (language == 2) {
                        urls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/common/html/topstories.rssf.xml";
                    } else {
                        urls[i] = "https://www.news.gov.hk/tc/common/html/topstories.rssf.xml";
                    }
                }
            } else if (i == 1) {
                if (language == 0) {
                    urls[i] = "https://www.news.gov.hk/en/common/html/ticker.rssf.xml";
                } else {
                    if (language == 2) {
                        urls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/common/html/ticker.rssf.xml";
                    } else {
                        urls[i] = "https://www.news.gov.hk/tc/common/html/ticker.rssf.xml";
                    }
                }
            } else if (i == 2) {
                if (language == 0) {
                    urls[i] = "https://www.news.gov.hk/en/categories/finance/html/articlelist.rssf.xml";
                } else {
                    if (language == 2) {
                        urls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/categories/finance/html/articlelist.rssf.xml";
                    } else {
                        urls[i] = "https://www.news.gov.hk/tc/categories/finance/html/articlelist.rssf.xml";
                    }
                }
            } else if (i == 3) {
                if (language == 0) {
                    urls[i] = "https://www.news.gov.hk/en/categories/school_work/html/articlelist.rssf.xml";
                } else {
                    if (language == 2) {
                        urls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/categories/school_work/html/articlelist.rssf.xml";
                    } else {
                        urls[i] = "https://www.news.gov.hk/tc/categories/school_work/html/articlelist.rssf.xml";
                    }
                }
            } else if (i == 4) {
                if (language == 0) {
                    urls[i] = "https://www.news.gov.hk/en/categories/health/html/articlelist.rssf.xml";
                } else {
                    if (language == 2) {
                        urls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/categories/health/html/articlelist.rssf.xml";
                    } else {
                        urls[i] = "https://www.news.gov.hk/tc/categories/health/html/articlelist.rssf.xml";
                    }
                }
            } else if (i == 5) {
                if (language == 0) {
                    urls[i] = "https://www.news.gov.hk/en/categories/environment/html/articlelist.rssf.xml";
                } else {
                    if (language == 2) {
                        urls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/categories/environment/html/articlelist.rssf.xml";
                    } else {
                        urls[i] = "https://www.news.gov.hk/tc/categories/environment/html/articlelist.rssf.xml";
                    }
                }
            } else if (i == 6) {
                if (language == 0) {
                    urls[i] = "https://www.news.gov.hk/en/categories/law_order/html/articlelist.rssf.xml";
                } else {
                    if (language == 2) {
                        urls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/categories/law_order/html/articlelist.rssf.xml";
                    } else {
                        urls[i] = "https://www.news.gov.hk/tc/categories/law_order/html/articlelist.rssf.xml";
                    }
                }
            } else if (i == 7) {
                if (language == 0) {
                    urls[i] = "https://www.news.gov.hk/en/categories/infrastructure/html/articlelist.rssf.xml";
                } else {
                    if (language == 2) {
                        urls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/categories/infrastructure/html/articlelist.rssf.xml";
                    } else {
                        urls[i] = "https://www.news.gov.hk/tc/categories/infrastructure/html/articlelist.rssf.xml";
                    }
                }
            } else if (i == 8) {
                if (language == 0) {
                    urls[i] = "https://www.news.gov.hk/en/categories/admin/html/articlelist.rssf.xml";
                } else {
                    if (language == 2) {
                        urls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/categories/admin/html/articlelist.rssf.xml";
                    } else {
                        urls[i] = "https://www.news.gov.hk/tc/categories/admin/html/articlelist.rssf.xml";
                    }
                }
            } else if (i == 9) {
                if (language == 0) {
                    urls[i] = "https://www.news.gov.hk/en/record/html/articlelist.rssf.xml";
                } else {
                    if (language == 2) {
                        urls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/record/html/articlelist.rssf.xml";
                    } else {
                        urls[i] = "https://www.news.gov.hk/tc/record/html/articlelist.rssf.xml";
                    }
                }
            } else if (i == 10) {
                if (language == 0) {
                    urls[i] = "https://www.news.gov.hk/en/city_life/html/articlelist.rssf.xml";
                } else {
                    if (language == 2) {
                        urls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/city_life/html/articlelist.rssf.xml";
                    } else {
                        urls[i] = "https://www.news.gov.hk/tc/city_life/html/articlelist.rssf.xml";
                    }
                }
            } else if (i >= 11 && i < 16) {
                titles[i] = "";
                urls[i] = "";
            }
        }
        // The menu load has type 4 and step 1; onDataLoaded posts SubViewUpdateTask on success and
        // HomeSubViewRefreshRunnable on failure. Unlike the feed choices above, a language outside
        // 0 to 2 starts no menu load.
        if (language == 0) {
            new FeedLoader("https://www.news.gov.hk/en/common/html/mobileMenu.xml", this, 4, 1).start();
        } else if (language == 1) {
            new FeedLoader("https://www.news.gov.hk/tc/common/html/mobileMenu.xml", this, 4, 1).start();
        } else if (language == 2) {
            new FeedLoader("https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/common/html/mobileMenu.xml", this, 4, 1).start();
        }

        // Top-story load with type 0 and step 0; a success reaches onNewsDetailLoaded. This load
        // and the menu load run in parallel, and their results can arrive in either order.
        if (language == 0) {
            new FeedLoader("https://www.news.gov.hk/en/common/html/pstory.rssf.xml", this, 0, 0).start();
        } else {
            if (language == 2) {
                new FeedLoader("https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/common/html/pstory.rssf.xml", this, 0, 0).start();
            } else {
                new FeedLoader("https://www.news.gov.hk/tc/common/html/pstory.rssf.xml", this, 0, 0).start();
            }
        }
    }

    /**
     * The links entry is opened as a URI. It is the same value sharebtn sends as "link".
     */
    public void exlink(View view) {
        if (newsData != null) {
            // If no installed app can handle the parsed link, startActivity throws
            // ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(newsData.links[selectedIndex])));
        }
    }

    /**
     * Does nothing in portrait. In landscape it builds one detail page per item of newsData and
     * wires only page 0's media up front.
     */
    public void populateDetailPager() {
        if (tabletMode) {

            final SharedPreferences sharedPreferences = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
            // Re-reads the stored level, which replaces any in-memory change made by fontup or
            // fontdown that was not saved.
            fontSize = sharedPreferences.getInt("fontsize_key", 3);
            // busy-waits until the tablet detail pager has been assigned
            while (detailPager == null) {
            }
            final ArrayList<View> list = new ArrayList<>();
            final LayoutInflater inflater = LayoutInflater.from(this);

            // detailViews and the loadedPages flags are sized from titles, so newsDetails,
            // pubDates and the other per-item arrays must be at least that long.
            detailViews = new View[newsData.titles.length];
            final Boolean[] loadedPages = new Boolean[newsData.titles.length];

            for (int i = 0; i < newsData.titles.length; ++i) {
                loadedPages[i] = false;
                detailViews[i] = inflater.inflate(R.layout.isdhomedetailitem, null);
                final TextView positionText = detailViews[i].findViewById(R.id.pos_text);
                // Shows the 1-based position over the total; the third of 12 items reads "3/12".
                positionText.setText(i + 1 + "/" + newsData.titles.length);
                ((TextView) detailViews[i].findViewById(R.id.title)).setText(newsData.titles[i]);
                // A pubDate with a comma has the short shape, as in ISDHomeDetailView.
                ((TextView) detailViews[i].findViewById(R.id.title_date)).setText(newsData.pubDates[i].indexOf(",") == -1 ? newsData.formatLongDate(this, newsData.pubDates[i]) : newsData.formatShortDate(this, newsData.pubDates[i]));
                final TextView bodyText = detailViews[i].findViewById(R.id.main);
                bodyText.setText(Html.fromHtml(newsData.newsDetails[i]));
                bodyText.setAutoLinkMask(Linkify.ALL);
                // Unlike showPhotoViewer, this switch has no default branch, but a level outside 1
                // to 7 still leaves the layout's size unchanged.
                switch (fontSize) {

                    case 1: {
                        bodyText.setTextSize(17);
                        positionText.setTextSize(17);
                        break;
                    }
                    case 2: {
                        bodyText.setTextSize(19);
                        positionText.setTextSize(19);
                        break;
                    }
                    case 3: {
                        bodyText.setTextSize(21);
                        positionText.setTextSize(21);
                        break;
                    }
                    case 4: {
                        bodyText.setTextSize(23);
                        positionText.setTextSize(23);
                        break;
                    }
                    case 5: {
                        bodyText.setTextSize(27);
                        positionText.setTextSize(27);
                        break;
                    }
                    case 6: {
                        bodyText.setTextSize(31);
                        positionText.setTextSize(31);
                        break;
                    }
                    case 7: {
                        bodyText.setTextSize(35);
                        positionText.setTextSize(35);
                        break;
                    }
                }
                list.add(detailViews[i]);
            }
            // The pager gets new pages, each using the layout's colors; nightMode is not applied
            // to them here.
            detailPager.setAdapter(new PageAdapter(list));


            // Only page 0 has its image and video wired here. Other pages are wired by
            // HomeMasterPageListener, which uses the same flags.
            if (!loadedPages[0]) {
                final ImageView imageView = detailViews[0].findViewById(R.id.imageview);
                final RelativeLayout imageFrame = detailViews[0].findViewById(R.id.imimage);
                // " " marks an item with no image. The watermark counts the item's large-image
                // parts, so 2 separators show "1/3".
                if (!newsData.getImage(0).equals(" ")) {
                    ((TextView) detailViews[0].findViewById(R.id.imwmark)).setText("1/" + (newsData.countLargeImageSeparators(0) + 1));
                    // The trailing 0 is the item index and 1 routes the bitmap to
                    // SubViewImageRunnable in onBitmapLoaded.
                    new ImageLoadTask(newsData.getImage(0), this, this, 0, 1).start();
                    imageFrame.setVisibility(View.VISIBLE);
                    imageView.setOnClickListener(new DetailImageClickListener(this));
                }
                final ImageView videoImage = detailViews[0].findViewById(R.id.imagevideo);
                final RelativeLayout videoFrame = detailViews[0].findViewById(R.id.imvideo);
                final ScrollView bodyScroll = detailViews[0].findViewById(R.id.scrollView1);
                final ScrollView transcriptScroll = detailViews[0].findViewById(R.id.scrollViewTranscript);
                final Button fullScreenButton = detailViews[0].findViewById(R.id.videoFullScreenBtn);
                final Button transcriptButton = detailViews[0].findViewById(R.id.videoTranscriptBtn);
                final TextView transcriptText = detailViews[0].findViewById(R.id.transcriptTxt);
                final VideoView imageVideoPlayer = detailViews[0].findViewById(R.id.imageVideoPlayer);

                // The touch listeners for the body and transcript scroll views are attached
                // whether or not the item has a video.
                bodyScroll.setOnTouchListener(new ScrollTouchListener(this, transcriptScroll));
                transcriptScroll.setOnTouchListener(new ParentInterceptListener(this));
                if (!newsData.videoImages[0].equals(" ")) {
                    // Code 2 routes the still to SubViewVideoImageRunnable.
                    new ImageLoadTask(newsData.videoImages[0], this, this, 0, 2).start();
                    videoFrame.setVisibility(View.VISIBLE);
                    videoImage.setOnClickListener(new VideoImageClickListener(this, newsData, 0, imageVideoPlayer));
                    fullScreenButton.setOnClickListener(new FullScreenClickListener(this, newsData, 0));
                    transcriptButton.setOnClickListener(new TranscriptClickListener(newsData, 0, transcriptText, transcriptScroll));
                }
                loadedPages[0] = true;
            }
            // The page listener shares the same loadedPages array, so page 0, already marked true,
            // is not wired a second time.
            detailPager.setOnPageChangeListener(new HomeMasterPageListener(this, loadedPages));


        }

    }

    /**
     * Builds the share text from the selected item's title and link. It then passes five fields to
     * ShareDialogFragment as arguments under the keys "share", "title", "link", "pic" and "cont".
     */
    public void sharebtn(final View view) {
        if (newsData != null) {
            // The "<p>" wrapper puts the link on its own paragraph once rendered, and
            // concatenating with "" turns the Spanned result into a String.
            final String share = Html.fromHtml(newsData.titles[selectedIndex] + "<p>" + newsData.links[selectedIndex] + "</p>") + "";
            final Bundle bundle = new Bundle();
            bundle.putString("share", share);
            bundle.putString("title", Html.fromHtml(newsData.titles[selectedIndex]).toString());
            bundle.putString("link", Html.fromHtml(newsData.links[selectedIndex]).toString());
            bundle.putString("pic", Html.fromHtml(newsData.thumbnails[selectedIndex]).toString());
            bundle.putString("cont", Html.fromHtml(newsData.newsDetails[selectedIndex]).toString());
            // The Intent only carries the bundle; the fragment gets its arguments from
            // intent.getExtras().
            final Intent intent = new Intent();
            intent.putExtras(bundle);
            final FragmentManager fragmentManager = getFragmentManager();
            final ShareDialogFragment shareDialog = new ShareDialogFragment();
            shareDialog.setArguments(intent.getExtras());
            shareDialog.show(fragmentManager, "dialog");
        }
    }


    /**
     * Installs up to five menu tabs into slots 11 to 15 and stores their titles as a JSON array.
     * It then calls buildTabs, which changes views, so it must run on the UI thread.
     */
    public final void applyMenu(final Object data) {
        final MenuData menu = (MenuData) data;
        final SharedPreferences sharedPreferences = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
        final JSONArray jsonArray = new JSONArray();
        // A null menu leaves the slots untouched and stores an empty array "[]".
        if (menu != null) {
            final String[] item1 = menu.item1;
            final String[] item2 = menu.item2;
            final String[] item3 = menu.item3;
            final String[] item4 = menu.item4;
            final String[] item5 = menu.item5;
            // Each itemN holds the title at [0] and the URL at [1]. An empty title skips that
            // entry, so its slot keeps any earlier value and its tab stays hidden while the slot
            // is null.
            if (!"".equals(item1[0])) {
                // Writing index 11 to 15 needs urls and titles to still have 16 slots, as
                // loadFeedUrls makes them. After onCategoriesLoaded they have only categoryCount +
                // 1 slots.
                urls[11] = item1[1];
                titles[11] = item1[0];
                // Each entry is stored with a two-digit number that is one more than its slot;
                // slot 11 gives "12" followed by the title.
                jsonArray.put("12" + item1[0]);
            }
            if (!"".equals(item2[0])) {
                urls[12] = item2[1];
                titles[12] = item2[0];
                jsonArray.put("13" + item2[0]);
            }
            if (!"".equals(item3[0])) {
                urls[13] = item3[1];
                titles[13] = item3[0];
                jsonArray.put("14" + item3[0]);
            }
            if (!"".equals(item4[0])) {
                urls[14] = item4[1];
                titles[14] = item4[0];
                jsonArray.put("15" + item4[0]);
            }
            if (!"".equals(item5[0])) {
                urls[15] = item5[1];
                titles[15] = item5[0];
                jsonArray.put("16" + item5[0]);
            }
        }
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        // The key includes the language, so language 1 writes "DynamicMenu1" and each language
        // keeps its own list.
        edit.putString("DynamicMenu" + language, jsonArray.toString());
        edit.commit();
        buildTabs();
    }

    /**
     * tabIndex starts at 0, so onCreate shows the header pager. loading and loadDone start false,
     * so the first switchTab is allowed and unloadPage does nothing until a load settles.
     */
    public ISDHomeMasterSubView() {
        scrollEnd = 0;
        selectedIndex = 0;
        tabIndex = 0;
        categoryCount = 0;
        loading = false;
        tabletMode = false;
        loadDone = false;
        fontSize = 3;
        nightMode = false;
        photoViews = null;
    }

    /**
     * Runs only after a load finished. Bitmaps are detached from every list and detail view so
     * they can be released before the data is dropped; the photo overlay and detail pager exist
     * only in the two-pane layout.
     */
    public void unloadPage() {
        if (loadDone) {
            newsData = null;
            detailData = null;
            if (listItemViews != null) {
                for (int i = 0; i < listItemViews.length; ++i) {
                    ((ImageView) listItemViews[i].findViewById(R.id.imageview)).setImageBitmap(null);
                }
            }
            if (detailViews != null) {
                for (int j = 0; j < detailViews.length; ++j) {
                    ((ImageView) detailViews[j].findViewById(R.id.imageview)).setImageBitmap(null);
                    ((ImageView) detailViews[j].findViewById(R.id.imagevideo)).setImageBitmap(null);
                }
            }
            // The photo overlay and detail pager exist only in landscape. The detail adapter is
            // removed after the photos are cleared, so the pager drops its pages.
            if (tabletMode) {
                clearPhotos();
                detailPager.setAdapter(null);
            }
        }
    }

    /**
     * Allowed only after a load has settled. onRefresh clears loadDone at once, so further calls
     * do nothing until the new load sets it again.
     */
    public void reloadIfReady() {
        if (loadDone) {
            swipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // This is cleared first so that reloadIfReady and unloadPage do nothing while this load is
        // in flight. onDataLoaded sets it again only on a final failure, and the runnables it
        // posts handle the rest.
        loadDone = false;

        // The detail pages are freed only in landscape, because only the two-pane layout builds
        // them.
        if (tabletMode) {
            if (detailViews != null) {
                for (int j = 0; j < detailViews.length; ++j) {
                    ((ImageView) detailViews[j].findViewById(R.id.imageview)).setImageBitmap(null);
                    ((ImageView) detailViews[j].findViewById(R.id.imagevideo)).setImageBitmap(null);
                }
            }
        }

        if (listItemViews != null) {
            for (int i = 0; i < listItemViews.length; ++i) {
                ((ImageView) listItemViews[i].findViewById(R.id.imageview)).setImageBitmap(null);
            }
        }
        // Drops the old list rows before the new feed arrives.
        listView.setAdapter(null);
        // The main tab reloads only the top-story feed (type 0, step 0), whose result goes to
        // onNewsDetailLoaded; it does not start a tab-feed load.
        if (tabIndex == 0) {
            imageLayout.setVisibility(View.VISIBLE);
            centerImage.setVisibility(View.VISIBLE);
            center2Image.setVisibility(View.VISIBLE);

            if (language == 0) {
                new FeedLoader("https://www.news.gov.hk/en/common/html/pstory.rssf.xml", this, 0, 0).start();
            } else {
                if (language == 2) {
                    new FeedLoader("https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/common/html/pstory.rssf.xml", this, 0, 0).start();
                } else {
                    new FeedLoader("https://www.news.gov.hk/tc/common/html/pstory.rssf.xml", this, 0, 0).start();
                }
            }
        } else if (tabIndex == 1) {
            imageLayout.setVisibility(View.GONE);
            centerImage.setVisibility(View.GONE);
            center2Image.setVisibility(View.GONE);
            // Tab n loads slot tabOrder[n - 1]. With the default order, tabIndex 3 gives
            // tabOrder[2] = 2 and so urls[2]. tabIndex must be between 1 and 16.
            new FeedLoader(urls[tabOrder[tabIndex - 1]], this, 0, 1).start();
        } else {
            imageLayout.setVisibility(View.GONE);
            centerImage.setVisibility(View.GONE);
            center2Image.setVisibility(View.GONE);
            new FeedLoader(urls[tabOrder[tabIndex - 1]], this, 0, 1).start();
        }
    }

    @Override
    public void onDataLoaded(final Object data, final Boolean success, final int type, final int step) {
        // Only (true, 0, 1), a live tab feed, skips this block and reaches onNewsDataLoaded at the
        // end.
        if (!success || type != 0 || step != 1) {
            if (!success && type == 0 && step == 1) {
                // the feed could not be fetched: fall back to the cached copy of the current tab
                if (tabIndex == 0) {
                    // The cached copy is read with type 21 and step 2, so a successful read also
                    // ends at onNewsDataLoaded. The file name follows tabIndex, for example
                    // "dljson4.xml" for tab 4.
                    new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "dljson1.xml", this, this, 21, 2).start();
                    return;
                }
                if (tabIndex == 1) {
                    new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "dljson1.xml", this, this, 21, 2).start();
                    return;
                }
                if (tabIndex == 2) {
                    new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "dljson2.xml", this, this, 21, 2).start();
                    return;
                }
                if (tabIndex == 3) {
                    new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "dljson3.xml", this, this, 21, 2).start();
                    return;
                }
                if (tabIndex == 4) {
                    new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "dljson4.xml", this, this, 21, 2).start();
                    return;
                }
                if (tabIndex == 5) {
                    new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "dljson5.xml", this, this, 21, 2).start();
                    return;
                }
                if (tabIndex == 6) {
                    new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "dljson6.xml", this, this, 21, 2).start();
                    return;
                }
                if (tabIndex == 7) {
                    new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "dljson7.xml", this, this, 21, 2).start();
                    return;
                }
                if (tabIndex == 8) {
                    new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "dljson8.xml", this, this, 21, 2).start();
                    return;
                }
                if (tabIndex == 9) {
                    new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "dljson9.xml", this, this, 21, 2).start();
                    return;
                }
                if (tabIndex == 10) {
                    new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "dljson10.xml", this, this, 21, 2).start();
                    return;
                }
                if (tabIndex == 11) {
                    new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "dljson11.xml", this, this, 21, 2).start();
                    return;
                }
                // Tabs past 11 have no cache file. The load ends here, with loadDone set so that
                // refresh is allowed again; LoadFailRunnable stops the spinner on the UI thread.
                loadDone = true;
                runOnUiThread(new LoadFailRunnable(this));
                return;
            }
            // Only (true, 21, 2), a cached tab feed, skips this block and falls to
            // onNewsDataLoaded.
            if (!success || type != 21 || step != 2) {
                // A failed live top story uses the cached "dlpstory.xml" with type 21 and step 3
                // while the parent's isReady() is true. Otherwise it falls through to
                // TopStoryFailRunnable below.
                if (!success && type == 0 && step == 0) {
                    if (((ISDHomeMasterView) getParent()).isReady()) {
                        new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "dlpstory.xml", this, this, 21, 3).start();
                        return;
                    }
                } else {
                    // A cached top story is handled the same way as a live one, except that the
                    // parent's ready flag is left unchanged.
                    if (success && type == 21 && step == 3) {
                        onNewsDetailLoaded(data);
                        return;
                    }
                    if (success && type == 0 && step == 0) {
                        onNewsDetailLoaded(data);
                        ((ISDHomeMasterView) getParent()).setReady(false);
                        return;
                    }
                    if (success && type == 3 && step == 0) {
                        onCategoriesLoaded(data);
                        return;
                    }
                    // A failed category load, (3,0), skips this block and shows the top-story
                    // failure below, like a failed top story.
                    if (success || type != 3 || step != 0) {
                        // (true, 20, 20) is a second category result code, handled the same way as
                        // (true, 3, 0).
                        if (success && type == 20 && step == 20) {
                            onCategoriesLoaded(data);
                            return;
                        }
                        if (success && type == 4 && step == 1) {
                            runOnUiThread(new SubViewUpdateTask(this, data));
                            return;
                        }
                        if (!success && type == 4 && step == 1) {
                            runOnUiThread(new HomeSubViewRefreshRunnable(this));
                        }
                        // Any other triple ends here with nothing run, for example a failed cache
                        // read (false, 21, 2) or (false, 21, 3), or type 14.
                        return;
                    }
                }
                // Reached by (false, 0, 0) when the parent is not ready, and by (false, 3, 0).
                runOnUiThread(new TopStoryFailRunnable(this));
                return;
            }
        }
        // Reached by (true, 0, 1) and (true, 21, 2) only.
        onNewsDataLoaded(data);
    }

    @Override
    public void onBitmapLoaded(final Bitmap bitmap, final Boolean success, final int index, final int code) {
        // code picks the target: 0 is a list thumbnail, 1 a detail image, 2 a detail video still,
        // and 31 a photo-viewer page. index is the item or page. A result for a views array that
        // is null (not built yet, or cleared) is dropped.
        if (success && code == 0 && listItemViews != null) {
            // Each case hands its bitmap or failure to a runnable on the UI thread, because this
            // callback can come from a loader thread. A code not listed here, such as 20, gets no
            // handling.
            runOnUiThread(new SubViewImageTask(this, index, bitmap));
        } else if (success && code == 1 && detailViews != null) {
            runOnUiThread(new SubViewImageRunnable(this, index, bitmap));
        } else if (success && code == 2 && detailViews != null) {
            runOnUiThread(new SubViewVideoImageRunnable(this, index, bitmap));
        } else if (!success && code == 0 && listItemViews != null) {
            runOnUiThread(new ListImageFailRunnable(this, index));
        } else if (success && code == 31 && photoViews != null) {
            runOnUiThread(new ThumbnailUpdateRunnable(this, index, bitmap));
        } else if (!success && code == 1 && detailViews != null) {
            runOnUiThread(new DetailImageFailRunnable(this, index));
        } else if (!success && code == 2 && detailViews != null) {
            runOnUiThread(new DetailVideoImageFailRunnable(this, index));
        } else if (!success && code == 31 && photoViews != null) {
            runOnUiThread(new PhotoImageFailRunnable(this, index));
        }
    }

    /**
     * pageViews is reset so that HomeSubViewInitTask builds the header pages again from the
     * new data.
     */
    public void onNewsDetailLoaded(final Object data) {
        // detailData is assigned before the task is posted, so HomeSubViewInitTask reads the new
        // data through getDetailData.
        detailData = null;
        pageViews = null;
        detailData = (NewsItemData) data;
        runOnUiThread(new HomeSubViewInitTask(this));


    }

    /**
     * Replaces urls and titles with categoryCount + 1 slots. Slot 0 is category 0, slot 1 is the
     * ticker, and slot i from 2 up is category i - 1; 3 categories give [cat0, ticker, cat1,
     * cat2].
     */
    public void onCategoriesLoaded(final Object data) {
        this.categoryJson = (JSONObject) data;
        try {
            // A missing "categories" array throws here, before the arrays are replaced, so urls
            // and titles keep their old contents. A failure further in leaves the new arrays with
            // nulls from that slot on.
            categoryCount = this.categoryJson.getJSONArray("categories").length();
            // buildTabs reads titles[tabOrder[j]] with indices up to 15, so a later buildTabs
            // needs at least 16 slots, that is 15 or more categories.
            this.urls = new String[categoryCount + 1];
            this.titles = new String[categoryCount + 1];
            for (int i = 0; i < categoryCount + 1; ++i) {
                if (i == 0) {
                    this.urls[i] = this.categoryJson.getJSONArray("categories").getJSONObject(i).getString("url");
                    this.titles[i] = this.categoryJson.getJSONArray("categories").getJSONObject(i).getString("title");
                } else if (i == 1) {
                    if (language == 0) {
                        this.urls[i] = "https://www.news.gov.hk/en/common/html/ticker.rssf.xml";
                    } else if (language == 2) {
                        this.urls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/common/html/ticker.rssf.xml";
                    } else {
                        this.urls[i] = "https://www.news.gov.hk/tc/common/html/ticker.rssf.xml";
                    }
                    this.titles[i] = getString(R.string.news_ticker);
                } else {
                    this.urls[i] = this.categoryJson.getJSONArray("categories").getJSONObject(i - 1).getString("url");
                    this.titles[i] = this.categoryJson.getJSONArray("categories").getJSONObject(i - 1).getString("title");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The refresh is posted first and the top-story load started after it; both run after this
        // method returns.
        this.runOnUiThread(new HomeSubViewRefreshRunnable(this));


        if (language == 0) {
            new FeedLoader("https://www.news.gov.hk/en/common/html/pstory.rssf.xml", this, 0, 0).start();
        } else {
            if (language == 2) {
                new FeedLoader("https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/common/html/pstory.rssf.xml", this, 0, 0).start();
            } else {
                new FeedLoader("https://www.news.gov.hk/tc/common/html/pstory.rssf.xml", this, 0, 0).start();
            }
        }
    }

    /**
     * The static getters and setters below give helper listeners, threads and runnables access to
     * these fields. Each setter returns the value it stored, as an assignment expression does.
     */
    public static Boolean getTabletMode(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.tabletMode;
    }

    public static ListView getListView(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.listView;
    }

    public static SwipeRefreshLayout getSwipeRefresh(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.swipeRefresh;
    }

    /**
     * Runs clearPhotos for helpers, closing the photo viewer and detaching its bitmaps.
     */
    public static void resetDetail(ISDHomeMasterSubView isdHomeMasterSubView) {
        isdHomeMasterSubView.clearPhotos();
    }

    public static NewsItemData getNewsData(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.newsData;
    }

    public static int getScrollEnd(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.scrollEnd;
    }

    public static int setScrollEnd(ISDHomeMasterSubView isdHomeMasterSubView, int scrollEnd) {
        return isdHomeMasterSubView.scrollEnd = scrollEnd;
    }

    /**
     * Helpers use this to clear the guard that switchTab sets before it starts HomeFeedLoader.
     */
    public static Boolean setLoading(ISDHomeMasterSubView isdHomeMasterSubView, Boolean loading) {
        return isdHomeMasterSubView.loading = loading;
    }

    public static List setPageViews(ISDHomeMasterSubView isdHomeMasterSubView, List pageViews) {
        return isdHomeMasterSubView.pageViews = pageViews;
    }

    public static void callApplyMenu(ISDHomeMasterSubView isdHomeMasterSubView, Object object) {
        isdHomeMasterSubView.applyMenu(object);
    }

    /**
     * Setting this true lets reloadIfReady and unloadPage act again.
     */
    public static boolean setLoadDone(ISDHomeMasterSubView isdHomeMasterSubView, boolean loadDone) {
        return isdHomeMasterSubView.loadDone = loadDone;
    }

    public static View[] setListItemViews(ISDHomeMasterSubView isdHomeMasterSubView, View[] listItemViews) {
        return isdHomeMasterSubView.listItemViews = listItemViews;
    }

    public static ImageView[] setThumbnails(ISDHomeMasterSubView isdHomeMasterSubView, ImageView[] thumbnails) {
        return isdHomeMasterSubView.thumbnails = thumbnails;
    }

    public static Boolean[] setPageLoaded(ISDHomeMasterSubView isdHomeMasterSubView, Boolean[] pageLoaded) {
        return isdHomeMasterSubView.pageLoaded = pageLoaded;
    }

    public static int setTabIndex(ISDHomeMasterSubView isdHomeMasterSubView, int tabIndex) {
        return isdHomeMasterSubView.tabIndex = tabIndex;
    }

    public static LinearLayout[] getTabLayouts(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.tabLayouts;
    }

    public static int getSelectedIndex(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.selectedIndex;
    }

    public static int setSelectedIndex(ISDHomeMasterSubView isdHomeMasterSubView, int selectedIndex) {
        return isdHomeMasterSubView.selectedIndex = selectedIndex;
    }

    public static ViewPager getDetailPager(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.detailPager;
    }

    /**
     * Re-runs buildTabs, which changes views, so it must be called on the UI thread.
     */
    public static void rebuildTabs(ISDHomeMasterSubView isdHomeMasterSubView) {
        isdHomeMasterSubView.buildTabs();
    }

    public static List getPageViews(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.pageViews;
    }

    public static View[] getListItemViews(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.listItemViews;
    }

    public static NewsItemData getDetailData(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.detailData;
    }

    public static Boolean[] getPageLoaded(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.pageLoaded;
    }

    public static ImageView[] getThumbnails(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.thumbnails;
    }

    public static LayoutInflater getInflater(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.inflater;
    }

    public static ViewPager getPager(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.pager;
    }

    public static TextView getPagerText(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.pagerText;
    }

    public static RelativeLayout getScrollLayout(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.scrollLayout;
    }

    public static String[] getUrls(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.urls;
    }

    public static Bitmap[] getBitmaps(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.bitmaps;
    }

    public static int getTabIndex(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.tabIndex;
    }

    public static RelativeLayout getImageLayout(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.imageLayout;
    }

    public static int getLanguage(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.language;
    }

    public static ImageView getCenterImage(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.centerImage;
    }

    public static ImageView getCenter2Image(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.center2Image;
    }

    public static int[] getTabOrder(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.tabOrder;
    }

    public static ImageView getLeftArrow(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.leftArrow;
    }

    public static View[] getDetailViews(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.detailViews;
    }

    public static View[] getPhotoViews(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.photoViews;
    }

    public static ImageView getRightArrow(ISDHomeMasterSubView isdHomeMasterSubView) {
        return isdHomeMasterSubView.rightArrow;
    }

    /**
     * Shows the tab and its label only when the title is non-empty. TextUtils.isEmpty treats null
     * as empty, so a slot still null, such as an unfilled menu slot, hides its tab.
     */
    public final void bindTabText(final TextView textView, final LinearLayout linearLayout, final String title) {
        int visibility;
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        textView.setVisibility(visibility);
        linearLayout.setVisibility(visibility);
    }

    /**
     * Looks up all 17 tab layouts and labels, attaches one click listener per tab and labels tabs
     * 1 to 16 in the user's stored order. Tab 0 is always the main tab.
     */
    public final void buildTabs() {
        tabLayouts = new LinearLayout[17];
        tabLayouts[0] = (LinearLayout) findViewById(R.id.item1);
        tabLayouts[1] = (LinearLayout) findViewById(R.id.item2);
        tabLayouts[2] = (LinearLayout) findViewById(R.id.item3);
        tabLayouts[3] = (LinearLayout) findViewById(R.id.item4);
        tabLayouts[4] = (LinearLayout) findViewById(R.id.item5);
        tabLayouts[5] = (LinearLayout) findViewById(R.id.item6);
        tabLayouts[6] = (LinearLayout) findViewById(R.id.item7);
        tabLayouts[7] = (LinearLayout) findViewById(R.id.item8);
        tabLayouts[8] = (LinearLayout) findViewById(R.id.item9);
        tabLayouts[9] = (LinearLayout) findViewById(R.id.item10);
        tabLayouts[10] = (LinearLayout) findViewById(R.id.item11);
        tabLayouts[11] = (LinearLayout) findViewById(R.id.item12);
        tabLayouts[12] = (LinearLayout) findViewById(R.id.item13);
        tabLayouts[13] = (LinearLayout) findViewById(R.id.item14);
        tabLayouts[14] = (LinearLayout) findViewById(R.id.item15);
        tabLayouts[15] = (LinearLayout) findViewById(R.id.item16);
        tabLayouts[16] = (LinearLayout) findViewById(R.id.item17);

        final SharedPreferences sharedPreferences = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
        // Paints tab 0 as selected whatever tabIndex holds; switchTab repaints the strip on the
        // next tab change.
        tabLayouts[0].setBackgroundColor(getResources().getColor(R.color.isd_red));
        tabLayouts[0].setOnClickListener(new Tab1ClickListener(this));
        tabLayouts[1].setOnClickListener(new Tab2ClickListener(this));
        tabLayouts[2].setOnClickListener(new Tab3ClickListener(this));
        tabLayouts[3].setOnClickListener(new Tab4ClickListener(this));
        tabLayouts[4].setOnClickListener(new Tab5ClickListener(this));
        tabLayouts[5].setOnClickListener(new Tab6ClickListener(this));
        tabLayouts[6].setOnClickListener(new Tab7ClickListener(this));
        tabLayouts[7].setOnClickListener(new Tab8ClickListener(this));
        tabLayouts[8].setOnClickListener(new Tab9ClickListener(this));
        tabLayouts[9].setOnClickListener(new Tab10ClickListener(this));
        tabLayouts[10].setOnClickListener(new Tab11ClickListener(this));
        tabLayouts[11].setOnClickListener(new Tab12ClickListener(this));
        tabLayouts[12].setOnClickListener(new Tab13ClickListener(this));
        tabLayouts[13].setOnClickListener(new Tab14ClickListener(this));
        tabLayouts[14].setOnClickListener(new Tab15ClickListener(this));
        tabLayouts[15].setOnClickListener(new Tab16ClickListener(this));
        tabLayouts[16].setOnClickListener(new Tab17ClickListener(this));
        (tabTitles = new TextView[17])[0] = (TextView) findViewById(R.id.text1);
        tabTitles[1] = (TextView) findViewById(R.id.text2);
        tabTitles[2] = (TextView) findViewById(R.id.text3);
        tabTitles[3] = (TextView) findViewById(R.id.text4);
        tabTitles[4] = (TextView) findViewById(R.id.text5);
        tabTitles[5] = (TextView) findViewById(R.id.text6);
        tabTitles[6] = (TextView) findViewById(R.id.text7);
        tabTitles[7] = (TextView) findViewById(R.id.text8);
        tabTitles[8] = (TextView) findViewById(R.id.text9);
        tabTitles[9] = (TextView) findViewById(R.id.text10);
        tabTitles[10] = (TextView) findViewById(R.id.text11);
        tabTitles[11] = (TextView) findViewById(R.id.text12);
        tabTitles[12] = (TextView) findViewById(R.id.text13);
        tabTitles[13] = (TextView) findViewById(R.id.text14);
        tabTitles[14] = (TextView) findViewById(R.id.text15);
        tabTitles[15] = (TextView) findViewById(R.id.text16);
        tabTitles[16] = (TextView) findViewById(R.id.text17);

        // "tab_list" holds sixteen two-digit, 1-based slot numbers, 32 characters in all. Any
        // stored value of another length is replaced by the default order.
        String tabList = sharedPreferences.getString("tab_list", "01020304050607080910111213141516");

        if (tabList.length() != 32) {
            tabList = "01020304050607080910111213141516";
        }
        tabOrder = new int[16];

        if (!tabList.equals(" ")) {
            for (int i = 0; i < tabOrder.length; ++i) {
                // Each pair becomes a 0-based index; "0302..." gives tabOrder[0] = 2 and
                // tabOrder[1] = 1. A pair that is not digits throws NumberFormatException, and a
                // number outside 1 to 16 gives an index outside titles.
                tabOrder[i] = Integer.parseInt(tabList.substring(i * 2 + 0, i * 2 + 2)) - 1;
            }
            tabTitles[0].setText(this.getString(R.string.main));
            // Tab layout j + 1 shows slot tabOrder[j]. Every slot index must be within titles,
            // which needs 16 entries.
            bindTabText(tabTitles[1], tabLayouts[1], titles[tabOrder[0]]);
            bindTabText(tabTitles[2], tabLayouts[2], titles[tabOrder[1]]);
            bindTabText(tabTitles[3], tabLayouts[3], titles[tabOrder[2]]);
            bindTabText(tabTitles[4], tabLayouts[4], titles[tabOrder[3]]);
            bindTabText(tabTitles[5], tabLayouts[5], titles[tabOrder[4]]);
            bindTabText(tabTitles[6], tabLayouts[6], titles[tabOrder[5]]);
            bindTabText(tabTitles[7], tabLayouts[7], titles[tabOrder[6]]);
            bindTabText(tabTitles[8], tabLayouts[8], titles[tabOrder[7]]);
            bindTabText(tabTitles[9], tabLayouts[9], titles[tabOrder[8]]);
            bindTabText(tabTitles[10], tabLayouts[10], titles[tabOrder[9]]);
            bindTabText(tabTitles[11], tabLayouts[11], titles[tabOrder[10]]);
            bindTabText(tabTitles[12], tabLayouts[12], titles[tabOrder[11]]);
            bindTabText(tabTitles[13], tabLayouts[13], titles[tabOrder[12]]);
            bindTabText(tabTitles[14], tabLayouts[14], titles[tabOrder[13]]);
            bindTabText(tabTitles[15], tabLayouts[15], titles[tabOrder[14]]);
            bindTabText(tabTitles[16], tabLayouts[16], titles[tabOrder[15]]);

            for (int j = 0; j < tabOrder.length; ++j) {
                // The switch key uses the same two-digit code, so "select_tab05" set to false
                // hides the tab showing slot 4. This runs after bindTabText, so the preference
                // wins over a non-empty title.
                if (!sharedPreferences.getBoolean("select_tab" + tabList.substring(j * 2 + 0, j * 2 + 2), true)) {
                    tabLayouts[j + 1].setVisibility(View.GONE);
                }
            }
        } else {
            tabTitles[0].setText(this.getString(R.string.main));
            tabTitles[1].setText(titles[0]);
            tabTitles[2].setText(titles[1]);
            tabTitles[3].setText(titles[2]);
            tabTitles[4].setText(titles[3]);
            tabTitles[5].setText(titles[4]);
            tabTitles[6].setText(titles[5]);
            tabTitles[7].setText(titles[6]);
            tabTitles[8].setText(titles[7]);
            tabTitles[9].setText(titles[8]);
            tabTitles[10].setText(titles[9]);
            tabTitles[11].setText(titles[10]);
            bindTabText(tabTitles[12], tabLayouts[12], titles[11]);
            bindTabText(tabTitles[13], tabLayouts[13], titles[12]);
            bindTabText(tabTitles[14], tabLayouts[14], titles[13]);
            bindTabText(tabTitles[15], tabLayouts[15], titles[14]);
            bindTabText(tabTitles[16], tabLayouts[16], titles[15]);
        }
    }

    /**
     * Maps the current level to a transcript text size. R.string.tablet equal to "1" selects the
     * larger table: level 3 gives 21 there and 16 otherwise. A level outside 1 to 7 returns 3.
     */
    public int getFontSizeValue() {
        if (this.getString(R.string.tablet).equals("1")) {
            switch (fontSize) {
                default: {
                    return 3;
                }
                case 1: {
                    return 17;
                }
                case 2: {
                    return 19;
                }
                case 3: {
                    return 21;
                }
                case 4: {
                    return 23;
                }
                case 5: {
                    return 27;
                }
                case 6: {
                    return 31;
                }
                case 7: {
                    return 35;
                }
            }
        } else {
            switch (fontSize) {
                default: {
                    return 3;
                }
                case 1: {
                    return 12;
                }
                case 2: {
                    return 14;
                }
                case 3: {
                    return 16;
                }
                case 4: {
                    return 18;
                }
                case 5: {
                    return 22;
                }
                case 6: {
                    return 26;
                }
                case 7: {
                    return 30;
                }
            }
        }
    }

    /**
     * Closes the photo viewer. photoViews is nulled because onBackPressed and onBitmapLoaded treat
     * null as "viewer closed".
     */
    public final void clearPhotos() {
        // Hides the overlay first and then detaches each viewer page's bitmap.
        if (detailLayout.getVisibility() == View.VISIBLE) {
            detailLayout.setVisibility(View.GONE);
        }
        if (photoViews != null) {
            for (int i = 0; i < photoViews.length; ++i) {
                ((ImageView) photoViews[i].findViewById(R.id.imageview)).setImageBitmap(null);
            }
            photoViews = null;
        }
    }

    /**
     * Toggles the dark colors on every built detail page and then stores the new state. It reads
     * detailViews, which populateDetailPager builds only in landscape.
     */
    public void nightmode(final View view) {
        if (newsData != null) {
            Boolean nightMode;
            if (!this.nightMode) {
                nightMode = true;
                for (int i = 0; i < detailViews.length; ++i) {
                    final TextView bodyText = detailViews[i].findViewById(R.id.main);
                    bodyText.setBackgroundColor(getResources().getColor(R.color.black));
                    bodyText.setTextColor(getResources().getColor(R.color.white));
                    ((TextView) detailViews[i].findViewById(R.id.pos_text)).setTextColor(getResources().getColor(R.color.white));
                    ((RelativeLayout) detailViews[i].findViewById(R.id.imimage)).setBackgroundColor(getResources().getColor(R.color.black));
                    ((RelativeLayout) detailViews[i].findViewById(R.id.imvideo)).setBackgroundColor(getResources().getColor(R.color.black));
                    ((LinearLayout) detailViews[i].findViewById(R.id.lilayout)).setBackgroundColor(getResources().getColor(R.color.black));
                    ((ScrollView) detailViews[i].findViewById(R.id.scrollView1)).setBackgroundColor(getResources().getColor(R.color.black));
                    ((ImageView) detailViews[i].findViewById(R.id.imageview)).setBackgroundColor(getResources().getColor(R.color.black));
                    ((ImageView) detailViews[i].findViewById(R.id.imagevideo)).setBackgroundColor(getResources().getColor(R.color.black));
                    ((TextView) detailViews[i].findViewById(R.id.transcriptTxt)).setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                nightMode = false;
                for (int j = 0; j < detailViews.length; ++j) {
                    final TextView bodyText = detailViews[j].findViewById(R.id.main);
                    bodyText.setBackgroundColor(getResources().getColor(R.color.white));
                    bodyText.setTextColor(getResources().getColor(R.color.black));
                    ((TextView) detailViews[j].findViewById(R.id.pos_text)).setTextColor(getResources().getColor(R.color.black));
                    ((RelativeLayout) detailViews[j].findViewById(R.id.imimage)).setBackgroundColor(getResources().getColor(R.color.white));
                    ((RelativeLayout) detailViews[j].findViewById(R.id.imvideo)).setBackgroundColor(getResources().getColor(R.color.white));
                    ((LinearLayout) detailViews[j].findViewById(R.id.lilayout)).setBackgroundColor(getResources().getColor(R.color.white));
                    ((ScrollView) detailViews[j].findViewById(R.id.scrollView1)).setBackgroundColor(getResources().getColor(R.color.white));
                    ((ImageView) detailViews[j].findViewById(R.id.imageview)).setBackgroundColor(getResources().getColor(R.color.white));
                    ((ImageView) detailViews[j].findViewById(R.id.imagevideo)).setBackgroundColor(getResources().getColor(R.color.white));
                    ((TextView) detailViews[j].findViewById(R.id.transcriptTxt)).setTextColor(getResources().getColor(R.color.black));
                }
            }
            // The field is written only after all pages are restyled. Pages built later by
            // populateDetailPager keep the layout colors whatever this holds.
            this.nightMode = nightMode;
        }
    }

    /**
     * Raises the level by one, capped at 7, then restyles every detail page; at 7 the sizes are
     * re-applied unchanged. The level is not written to "fontsize_key", so populateDetailPager
     * later restores the stored one.
     */
    public void fontup(final View view) {
        if (newsData != null) {
            if (fontSize < 7) {
                ++fontSize;
            }
            for (int i = 0; i < detailViews.length; ++i) {
                final TextView bodyText = detailViews[i].findViewById(R.id.main);
                final TextView positionText = detailViews[i].findViewById(R.id.pos_text);
                ((TextView) detailViews[i].findViewById(R.id.transcriptTxt)).setTextSize(getFontSizeValue());
                switch (fontSize) {
                    case 1: {
                        bodyText.setTextSize(17);
                        positionText.setTextSize(17);
                        break;
                    }
                    case 2: {
                        bodyText.setTextSize(19);
                        positionText.setTextSize(19);
                        break;
                    }
                    case 3: {
                        bodyText.setTextSize(21);
                        positionText.setTextSize(21);
                        break;
                    }
                    case 4: {
                        bodyText.setTextSize(23);
                        positionText.setTextSize(23);
                        break;
                    }
                    case 5: {
                        bodyText.setTextSize(27);
                        positionText.setTextSize(27);
                        break;
                    }
                    case 6: {
                        bodyText.setTextSize(31);
                        positionText.setTextSize(31);
                        break;
                    }
                    case 7: {
                        bodyText.setTextSize(35);
                        positionText.setTextSize(35);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Lowers the level by one, capped at 1, then restyles every detail page the same way fontup
     * does. The change is not saved to preferences either.
     */
    public void fontdown(final View view) {
        if (newsData != null) {
            if (fontSize > 1) {
                --fontSize;
            }
            for (int i = 0; i < detailViews.length; ++i) {
                final TextView bodyText = detailViews[i].findViewById(R.id.main);
                final TextView positionText = detailViews[i].findViewById(R.id.pos_text);
                ((TextView) detailViews[i].findViewById(R.id.transcriptTxt)).setTextSize(getFontSizeValue());
                switch (fontSize) {

                    case 1: {
                        bodyText.setTextSize(17);
                        positionText.setTextSize(17);
                        break;
                    }
                    case 2: {
                        bodyText.setTextSize(19);
                        positionText.setTextSize(19);
                        break;
                    }
                    case 3: {
                        bodyText.setTextSize(21);
                        positionText.setTextSize(21);
                        break;
                    }
                    case 4: {
                        bodyText.setTextSize(23);
                        positionText.setTextSize(23);
                        break;
                    }
                    case 5: {
                        bodyText.setTextSize(27);
                        positionText.setTextSize(27);
                        break;
                    }
                    case 6: {
                        bodyText.setTextSize(31);
                        positionText.setTextSize(31);
                        break;
                    }
                    case 7: {
                        bodyText.setTextSize(35);
                        positionText.setTextSize(35);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When the photo viewer is open, Back only closes it. Otherwise it goes to the hosting
        // parent activity, which must exist.
        if (photoViews != null) {
            clearPhotos();
        } else {
            getParent().onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout follows orientation, not device size. Portrait loads the single list, and any
        // other orientation loads the two-pane layout with the detail pager and photo overlay and
        // sets tabletMode.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(R.layout.isdhomemastersubview);
            tabletMode = false;
        } else {
            setContentView(R.layout.isdhomemastersubviewtablet);
            detailPager = (ViewPager) findViewById(R.id.depager);
            final RelativeLayout detailPane = (RelativeLayout) findViewById(R.id.vpagelay1);
            detailLayout = (RelativeLayout) findViewById(R.id.vpagelay2);
            tabletMode = true;
        }

        // The language must be known before loadFeedUrls, which picks every URL from it; an unset
        // value reads as 1.
        language = getSharedPreferences("preferences_key", Context.MODE_PRIVATE).getInt("language_key", 1);
        this.progressDialog = new ProgressDialog(this, android.R.style.Theme_Panel);
        this.progressDialog.setIndeterminate(true);
        scrollLayout = (RelativeLayout) findViewById(R.id.horizontalScrollView1);
        leftArrow = (ImageView) findViewById(R.id.lefta);
        // The left scroll arrow starts hidden while the tab strip is at its start;
        // HomeScrollListener receives the strip's touches.
        leftArrow.setVisibility(View.INVISIBLE);
        rightArrow = (ImageView) findViewById(R.id.righta);
        final HorizontalScrollView hsv = findViewById(R.id.hsv1);
        hsv.setSmoothScrollingEnabled(true);
        hsv.setOnTouchListener(new HomeScrollListener(this));

        // The loads started here report back on other threads. Runnables they post through
        // runOnUiThread run on the main thread only after onCreate returns, so the fields assigned
        // below are set by then.
        loadFeedUrls();

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        // Shows the spinner for the first load.
        swipeRefresh.setRefreshing(true);
        imageLayout = (RelativeLayout) findViewById(R.id.imagelayout);
        final ImageView imageView = (ImageView) findViewById(R.id.imageView1);
        listView = (ListView) findViewById(R.id.listView1);
        pagerText = (TextView) findViewById(R.id.pagertext);
        pager = (ViewPager) findViewById(R.id.pager);
        center2Image = (ImageView) findViewById(R.id.center2);
        centerImage = (ImageView) findViewById(R.id.center);
        inflater = LayoutInflater.from(this);
        listView.setOnScrollListener(new ListScrollListener(this));
        // tabIndex is 0 from the constructor, so the header pager and its center images start
        // visible.
        imageLayout.setVisibility((tabIndex == 0) ? View.VISIBLE : View.GONE);
        center2Image.setVisibility((tabIndex == 0) ? View.VISIBLE : View.GONE);
        centerImage.setVisibility((tabIndex == 0) ? View.VISIBLE : View.GONE);
        listView.setOnItemClickListener(new ListItemClickListener(this));

    }
}
