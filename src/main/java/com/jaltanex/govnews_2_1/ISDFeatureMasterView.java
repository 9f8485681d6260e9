/*
 * Shows a feed of feature articles in a list and, in the two-pane layout, as swipeable detail
 * pages with an optional photo pager on top. onCreate and onRefresh start a FeedLoader. Its result
 * comes back through onDataLoaded, which can fall back to a cached copy, and then goes on to
 * loadArticles and a FeatureLoadThread. Image downloads report to onBitmapLoaded, which picks a
 * UI-thread runnable by tag. Helper classes get this activity and read or write its shared state
 * (feed, currentIndex, detailViews, photoViews, fontSize, loaded) through the static accessors at
 * the end. The button handlers do nothing until a feed has been set.
 */
package com.jaltanex.govnews_2_1;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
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

import unnamed.BaseActivity;
import unnamed.BitmapLoadListener;
import unnamed.FeaturePagePlaceholderRunnable;
import unnamed.DataLoaderThread;
import unnamed.FeatureBitmapRunnable;
import unnamed.FeatureClickListener;
import unnamed.FeatureImageTask;
import unnamed.SetHeaderPlaceholderRunnable;
import unnamed.FeatureItemClickListener;
import unnamed.FeatureLoadThread;
import unnamed.FeaturePageChangeListener;
import unnamed.FeaturePhotoPageChangeListener;
import unnamed.FeatureVideoBackgroundTask;
import unnamed.FeatureViewUpdater;
import unnamed.FeedCallback;
import unnamed.FeedLoader;
import unnamed.FullScreenClickListener;
import unnamed.ImageLoadTask;
import unnamed.NewsItemData;
import unnamed.OnFeedScrollListener;
import unnamed.OnVideoClickListener;
import unnamed.PageAdapter;
import unnamed.SetHeaderImageRunnable;
import unnamed.SetFeaturePageImageRunnable;
import unnamed.SetPageVideoRunnable;
import unnamed.SetPhotoImageRunnable;
import unnamed.ShareDialogFragment;
import unnamed.FeatureNoNetworkDialogTask;
import unnamed.StringUtils;
import unnamed.TranscriptClickListener;

/**
 * Handles three callbacks: swipe-to-refresh, bitmap results and data results. Each arrives with an
 * integer tag that says which request it answers, so the tag values used here must match those
 * passed to the loaders.
 */
public class ISDFeatureMasterView extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BitmapLoadListener, FeedCallback {
   public SwipeRefreshLayout refreshLayout;
   public ListView listView;
   public ImageView mainImage;
   public ImageView videoImage;
   public ImageView pagerTextImage;
   /**
    * Holds one flag per detail page and is rebuilt by showDetailPages; that method marks page 0
    * once it has started that page's image requests.
    */
   public Boolean[] loadedFlags;
   public String[] imageTitles;
   public String[] titles;
   public Bitmap[] bitmaps;
   public TextView detailText;
   public TextView titleText;
   public RelativeLayout photoLayout;
   public View[] photoViews;
   public ViewPager viewPager;
   public NewsItemData feed;
   public TextView titleDateText;
   public View[] detailViews;
   /**
    * Read once in onCreate from preferences_key and used by both onCreate and onRefresh to pick
    * the feed.
    */
   public int languageIndex = 0;
   /**
    * Gates clearContent and reloadIfLoaded. onRefresh clears it; setLoaded is the only other
    * writer in this class.
    */
   public boolean loaded = false;
   /**
    * The four thumbnail views are looked up in onCreate and cleared together by onRefresh and
    * clearContent.
    */
   public ImageView[] thumbnails = new ImageView[4];
   public Boolean isTablet = false;
   /**
    * Text scale from 1 to 7, mapped to sizes 17, 19, 21, 23, 27, 31 and 35. A value outside that
    * range leaves text sizes as inflated.
    */
   public int fontSize = 3;
   /**
    * Tracks which colour scheme nightmode last applied, so each call flips it.
    */
   public Boolean nightMode = false;
   /**
    * Index into the feed arrays that bookmark, exlink, sharebtn and showPhotoPager (without reset)
    * all read, so it must stay below the number of articles.
    */
   public int currentIndex = 0;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      Configuration config = getResources().getConfiguration();
      // Portrait uses the single-pane layout and leaves viewPager and photoLayout null. Any other
      // orientation uses the two-pane layout and sets isTablet, which showDetailPages and onRefresh
      // check before touching detail pages.
      if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
         setContentView(R.layout.isdfeaturemasterview);
         isTablet = false;
      } else {
         setContentView(R.layout.isdfeaturemasterview_tablet);
         viewPager = (ViewPager) findViewById(R.id.depager);
         photoLayout = (RelativeLayout) findViewById(R.id.vpagelay2);
         isTablet = true;
      }

      // A missing language_key gives 1.
      SharedPreferences preferences = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
      languageIndex = preferences.getInt("language_key", 1);
      // The refresh callback goes to onRefresh. The spinner is switched on right away and nothing
      // in this class switches it off.
      refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
      refreshLayout.setOnRefreshListener(this);
      refreshLayout.setRefreshing(true);
      thumbnails[0] = (ImageView) findViewById(R.id.im1);
      thumbnails[1] = (ImageView) findViewById(R.id.im2);
      thumbnails[2] = (ImageView) findViewById(R.id.im3);
      thumbnails[3] = (ImageView) findViewById(R.id.im4);
      detailText = (TextView) findViewById(R.id.detext);
      pagerTextImage = (ImageView) findViewById(R.id.pagertext);
      titleText = (TextView) findViewById(R.id.title);
      titleDateText = (TextView) findViewById(R.id.title_date);
      mainImage = (ImageView) findViewById(R.id.imageView1);
      videoImage = (ImageView) findViewById(R.id.imvideo);
      listView = (ListView) findViewById(R.id.listView1);
      listView.setOnItemClickListener(new FeatureItemClickListener(this));
      listView.setOnScrollListener(new OnFeedScrollListener(this));
      String urlString;
      // 0 selects the en feed, 2 the sc feed, and any other value, including the default 1, the tc
      // feed. The same choice is repeated in onRefresh, so both must change together.
      if (this.languageIndex == 0) {
         urlString = "https://www.news.gov.hk/en/feature/index.rssf.xml";
      } else if (this.languageIndex == 2) {
         urlString = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/feature/index.rssf.xml";
      } else {
         urlString = "https://www.news.gov.hk/tc/feature/index.rssf.xml";
      }

      // The tag 0 branches of onDataLoaded handle the live feed result.
      FeedLoader loader = new FeedLoader(urlString, this, 0, 0);
      loader.start();
   }

   @Override
   public void onDataLoaded(Object result, Boolean success, int tag, int id) {
      // Requires this activity to be hosted inside an ISDHomeMasterView, because getParent is cast
      // to it. Any other tag, and a failed tag 21 load, falls through with no action.
      if (success && tag == 0) {

         // The feed is handled on its own thread, so the parent's flag is set before the articles
         // appear.
         loadArticles(result);
         ((ISDHomeMasterView) this.getParent()).setReady(false);
      } else if (!success && tag == 0) {
         // If the parent is not ready, the no-network dialog is shown. Otherwise dlfeature.xml from the
         // cache directory is loaded and reported back with tag 21.
         if (!((ISDHomeMasterView) getParent()).isReady()) {
            this.runOnUiThread(new FeatureNoNetworkDialogTask(this));
         } else {
            DataLoaderThread loader;

            // The cached load uses tag 21, which is why the third branch below also leads to
            // loadArticles.
            loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "dlfeature.xml", this, this, 21, 0);
            loader.start();
         }
      } else if (success && tag == 21) {
         loadArticles(result);
      }
   }

   /**
    * Empties every view and refetches the feed with the same language rule as onCreate, so the
    * list and the pages refill through onDataLoaded as usual.
    */
   @Override
   public void onRefresh() {

      // Releases the detail page bitmaps only in the two-pane layout. detailViews is null until
      // showDetailPages has run.
      if (isTablet && detailViews != null) {
         for (int i = 0; i < detailViews.length; ++i) {
            ((ImageView) detailViews[i].findViewById(R.id.imageview)).setImageBitmap(null);
            ((ImageView) detailViews[i].findViewById(R.id.imagevideo)).setImageBitmap(null);
         }
      }

      // Clearing this first means clearContent and reloadIfLoaded do nothing until a new load sets
      // it again.
      this.loaded = false;
      listView.setAdapter(null);
      mainImage.setImageDrawable(null);
      titleText.setText(null);
      titleDateText.setText(null);
      detailText.setText(null);
      videoImage.setVisibility(View.INVISIBLE);
      pagerTextImage.setVisibility(View.INVISIBLE);
      thumbnails[0].setImageDrawable(null);
      thumbnails[1].setImageDrawable(null);
      thumbnails[2].setImageDrawable(null);
      thumbnails[3].setImageDrawable(null);
      String urlString;
      if (this.languageIndex == 0) {
         urlString = "https://www.news.gov.hk/en/feature/index.rssf.xml";
      } else if (this.languageIndex == 2) {
         urlString = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/feature/index.rssf.xml";
      } else {
         urlString = "https://www.news.gov.hk/tc/feature/index.rssf.xml";
      }

      FeedLoader feedLoader = new FeedLoader(urlString, this, 0, 0);
      feedLoader.start();

   }

   /**
    * Routes each bitmap result by tag. Tag 0 is a feature bitmap and tag 1 a header image at id.
    * Tags 21 and 22 are a detail page's image and video picture at id, and tag 31 is a photo pager
    * page. Each failure gets its own placeholder runnable, and all UI work is posted to the main
    * thread.
    */
   @Override
   public void onBitmapLoaded(Bitmap bitmap, Boolean success, int id, int tag) {
      Runnable runnable;
      if (success && tag == 0) {
         runnable = new FeatureBitmapRunnable(this, bitmap);
      } else if (success && tag == 1) {
         runnable = new SetHeaderImageRunnable(this, id, bitmap);
      } else if (!success && tag == 0) {
         runnable = new FeatureViewUpdater(this);
         this.runOnUiThread(runnable);
         return;
      } else if (!success && tag == 1) {
         runnable = new SetHeaderPlaceholderRunnable(this, id);
         this.runOnUiThread(runnable);
         return;
      } else if (success && tag == 21 && detailViews != null) {
         runnable = new SetFeaturePageImageRunnable(this, id, bitmap);
      } else if (success && tag == 22 && detailViews != null) {
         runnable = new SetPageVideoRunnable(this, id, bitmap);
      } else if (success && tag == 31 && photoViews != null) {
         runnable = new SetPhotoImageRunnable(this, id, bitmap);
      } else if (!success && tag == 21 && detailViews != null) {
         runnable = new FeaturePagePlaceholderRunnable(this, id);
      } else if (!success && tag == 22 && detailViews != null) {
         runnable = new FeatureVideoBackgroundTask(this, id);
      } else {
         // Only a failed tag 31 load with the pager still open goes past this point. Everything
         // else ends here without action, including the tag 14 bookmark downloads.
         if (success || tag != 31 || photoViews == null) {
            return;
         }

         runnable = new FeatureImageTask(this, id);
      }

      runOnUiThread(runnable);
   }

   /**
    * The feed is handled on its own thread, so this returns before the articles are shown.
    */
   public void loadArticles(Object result) {
      FeatureLoadThread loadThread = new FeatureLoadThread(this, result);
      loadThread.start();
   }

   /**
    * Builds the photo pager for one article. With reset, article 0 is used instead of
    * currentIndex; index is the photo page to open, not the article. The page count is the
    * article's large image separators plus one, so two separators give three pages. The large
    * image, image title and image caption parts must each hold at least that many entries.
    */
   public static void showPhotoPager(ISDFeatureMasterView master, NewsItemData feature, int index, boolean reset) {
      // Must be called only in the two-pane layout, the only one where onCreate sets photoLayout.
      master.photoLayout.setVisibility(View.VISIBLE);
      ViewPager pager = (ViewPager) master.findViewById(R.id.pager2);
      TextView posText = (TextView) master.findViewById(R.id.pos_text2);
      // For example, with currentIndex 4 and reset false, the photos of article 4 are shown; with
      // reset true, those of article 0.
      int idx = master.currentIndex;
      if (reset) {
         idx = 0;
      }

      LayoutInflater inflater = LayoutInflater.from(master);
      int timesCount = feature.countLargeImageSeparators(idx) + 1;
      ArrayList list = new ArrayList();
      // Any previous photoViews array is replaced here, and onBackPressed and onBitmapLoaded then
      // treat the pager as open.
      master.photoViews = new View[timesCount];
      // Every page starts unloaded. These flags and the large image links are handed to the
      // page-change listener below, not loaded here.
      Boolean[] photoLoaded = new Boolean[timesCount];
      String[] timeArray = feature.getLargeImageParts(idx);
      String[] tagArray = feature.getImageTitleParts(idx);
      String[] subtitleArray = feature.getImageCaptionParts(idx);
      for (int i = 0; i < timesCount; ++i) {
         photoLoaded[i] = false;
         master.photoViews[i] = inflater.inflate(R.layout.isdphotoplayeritem, null);
         TextView title = (TextView) master.photoViews[i].findViewById(R.id.title);
         title.setText(tagArray[i]);
         TextView mainText = (TextView) master.photoViews[i].findViewById(R.id.main_text);
         Spanned subText = Html.fromHtml(subtitleArray[i]);
         mainText.setText(subText);
         // Links web URLs, email addresses, phone numbers and map addresses.
         mainText.setAutoLinkMask(Linkify.ALL);
         ImageView imageView = (ImageView) master.photoViews[i].findViewById(R.id.imageview);
         imageView.setContentDescription(tagArray[i]);
         // posText is one shared label outside the pages, so each pass of the loop sets it again
         // to the same size.
         switch (master.fontSize) {
            default:
               break;
            case 1:
               mainText.setTextSize(17.0f);
               posText.setTextSize(17.0f);
               break;
            case 2:
               mainText.setTextSize(19.0f);
               posText.setTextSize(19.0f);
               break;
            case 3:
               mainText.setTextSize(21.0f);
               posText.setTextSize(21.0f);
               break;
            case 4:
               mainText.setTextSize(23.0f);
               posText.setTextSize(23.0f);
               break;
            case 5:
               mainText.setTextSize(27.0f);
               posText.setTextSize(27.0f);
               break;
            case 6:
               mainText.setTextSize(31.0f);
               posText.setTextSize(31.0f);
               break;
            case 7:
               mainText.setTextSize(35.0f);
               posText.setTextSize(35.0f);
         }

         list.add(master.photoViews[i]);
      }

      pager.setAdapter(new PageAdapter(list));
      pager.setCurrentItem(index, true);
      pager.setOnPageChangeListener(new FeaturePhotoPageChangeListener(master, posText, timesCount, photoLoaded, timeArray));
   }

   /**
    * Closes the photo overlay and releases each page's bitmap. Setting photoViews to null is the
    * signal that onBackPressed and onBitmapLoaded use to tell the pager is closed.
    */
   public final void hidePhotoPager() {
      if (photoLayout.getVisibility() == View.VISIBLE) {
         photoLayout.setVisibility(View.GONE);
      }

      if (photoViews != null) {
         for (int i = 0; i < photoViews.length; ++i) {
            ImageView imageView = (ImageView) photoViews[i].findViewById(R.id.imageview);
            imageView.setImageBitmap(null);
         }

         photoViews = null;
      }
   }

   /**
    * Does nothing unless content was loaded. Otherwise it drops the feed, releases all bitmaps and,
    * in the two-pane layout, closes the photo pager before detaching the detail adapter.
    */
   public void clearContent() {
      if (loaded) {
         // With feed null, bookmark, exlink, sharebtn, fontdown, fontup and nightmode all do
         // nothing. loaded is left as is, so reloadIfLoaded can still refetch afterward.
         feed = null;
         mainImage.setImageDrawable(null);
         thumbnails[0].setImageDrawable(null);
         thumbnails[1].setImageDrawable(null);
         thumbnails[2].setImageDrawable(null);
         thumbnails[3].setImageDrawable(null);
         if (detailViews != null) {
            for (int i = 0; i < detailViews.length; ++i) {
               ((ImageView) detailViews[i].findViewById(R.id.imageview)).setImageBitmap(null);
               ((ImageView) detailViews[i].findViewById(R.id.imagevideo)).setImageBitmap(null);
            }
         }

         if (isTablet) {
            hidePhotoPager();
            viewPager.setAdapter(null);
         }
      }
   }

   /**
    * Shows the spinner first, so a programmatic reload looks the same as a swipe, then takes the
    * onRefresh path.
    */
   public void reloadIfLoaded() {
      if (loaded) {
         refreshLayout.setRefreshing(true);
         onRefresh();
      }
   }

   /**
    * Stores the current article as bookmark number btCount, after refusing one whose link is
    * already saved.
    */
   public void bookmark(View view) {

      if (feed != null) {
         boolean isDuplicate = false;
         SharedPreferences preferences = this.getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
         // The count key starts at 0 when missing, so the first bookmark gets index 0.
         int btCount = preferences.getInt("bm_lenght_key", 0);

         for (int i = 0; i < btCount; i++) {
            // A missing link entry reads as a single space, which cannot equal a real link.
            String savedLink = preferences.getString("bm_getlink_key_" + i, " ");
            if (feed.links[currentIndex].equals(savedLink)) {
               isDuplicate = true;
               break;
            }
         }

         if (isDuplicate) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(R.string.bookmark_same).setPositiveButton(android.R.string.ok, null).create();
            alertDialog.show();
         } else {

            String[] timeParts = feed.getLargeImageParts(currentIndex);
            String thumbnailLink = feed.thumbnails[currentIndex];
            // These downloads use tag 14. Neither onDataLoaded nor onBitmapLoaded in this class has
            // a branch for tag 14.
            DataLoaderThread thumbnailThread = new DataLoaderThread("", thumbnailLink, this, this, 14, 20);
            thumbnailThread.start();

            // A length of 1 or less, such as the single space used elsewhere in this class to mean
            // no value, counts as no image and skips the download.
            if (feed.getImage(currentIndex).length() > 1) {
               String imageLink = feed.getImage(currentIndex);
               DataLoaderThread imageThread = new DataLoaderThread("", imageLink, this, this, 14, 1);
               imageThread.start();
            }

            if (feed.videoImages[currentIndex].length() > 1) {
               String videoLink = feed.videoImages[currentIndex];
               DataLoaderThread videoThread = new DataLoaderThread("", videoLink, this, this, 14, 2);
               videoThread.start();
            }

            // Only the first large image part is tested, and that decides whether all parts are
            // fetched.
            if (timeParts[0].length() > 1) {
               for (int i = 0; i < timeParts.length; i++) {
                  String partLink = timeParts[i];
                  DataLoaderThread partThread = new DataLoaderThread("", partLink, this, this, 14, i);
                  partThread.start();
               }
            }

            // Each call below takes the key returned by the call before it, together with a value
            // and the next prefix joined to btCount. Every value therefore lands on the key built
            // one step earlier, and reordering the calls would move values to other keys.
            SharedPreferences.Editor editor = preferences.edit();
            String videoKey = "bm_bm_getvideo_key_key_" + btCount;
            String vimageKey = StringUtils.putStringAndConcat(editor, videoKey, feed.videoUrls[currentIndex], "bm_bm_getvimage_key_key_", btCount);
            String captionTextKey = StringUtils.putStringAndConcat(editor, vimageKey, feed.videoImages[currentIndex], "bm_bm_getimage_caption_textall_key_key_", btCount);
            String captionTitleKey = StringUtils.putStringAndConcat(editor, captionTextKey, feed.imageCaptions[currentIndex], "bm_bm_getimage_caption_titleall_key_key_", btCount);
            String largeImageKey = StringUtils.putStringAndConcat(editor, captionTitleKey, feed.imageTitles[currentIndex], "bm_bm_getlargeimageall_key_key_", btCount);
            String imageKey = StringUtils.putStringAndConcat(editor, largeImageKey, feed.largeImages[currentIndex], "bm_bm_getimage_key_key_", btCount);
            String thumbnailKey = StringUtils.putStringAndConcat(editor, imageKey, feed.images[currentIndex], "bm_bm_getthumbnail_key_key_", btCount);
            String detailKey = StringUtils.putStringAndConcat(editor, thumbnailKey, feed.thumbnails[currentIndex], "bm_bm_getnews_detail_key_key_", btCount);
            String descriptionKey = StringUtils.putStringAndConcat(editor, detailKey, feed.newsDetails[currentIndex], "bm_getdescription_key_", btCount);
            String pubDateKey = StringUtils.putStringAndConcat(editor, descriptionKey, feed.descriptions[currentIndex], "bm_getpubDate_key_", btCount);
            // The value written under the key returned here is feed.links. That is what the
            // duplicate check above reads back from the bm_getlink_key_ entries, so keep that
            // pairing if the chain changes.
            String linkKey = StringUtils.putStringAndConcat(editor, pubDateKey, feed.pubDates[currentIndex], "bm_getlink_key_", btCount);
            String titleKey = StringUtils.putStringAndConcat(editor, linkKey, feed.links[currentIndex], "bm_gettitle_key_", btCount);
            // The title is written last under the key the chain ends with.
            editor.putString(titleKey, feed.titles[currentIndex]);
            // The count grows only after all values are staged. commit writes synchronously, so
            // the next bookmark reads the new count.
            editor.putInt("bm_lenght_key", btCount + 1);
            editor.commit();

            AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(R.string.bookmarked).setPositiveButton(android.R.string.ok, null).create();
            alertDialog.show();
         }
      }
   }

   /**
    * Builds one detail page per article for the two-pane layout; in portrait it does nothing. Only
    * page 0 gets its image requests here; the page-change listener installed at the end receives
    * this activity for the other pages.
    */
   public void showDetailPages() {
      int i;
      if (isTablet) {
         SharedPreferences preferences = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
         // The text scale is reloaded from preferences here with a default of 3, replacing any
         // value set by fontup or fontdown.
         fontSize = preferences.getInt("fontsize_key", 3);

         // Busy-wait until the detail pager is available.
         while (viewPager == null) ;
         LayoutInflater inflater = LayoutInflater.from(this);
         ArrayList list = new ArrayList();
         // Both arrays are sized by titles, so pubDates, newsDetails, videoImages and the image
         // data must hold at least as many entries.
         detailViews = new View[feed.titles.length];
         loadedFlags = new Boolean[this.feed.titles.length];

         for (i = 0; i < this.feed.titles.length; ++i) {
            loadedFlags[i] = false;
            detailViews[i] = inflater.inflate(R.layout.isdhomedetailitem, null);
            TextView posText = (TextView) detailViews[i].findViewById(R.id.pos_text);

            // Gives labels like "3/10" for the third of ten articles.
            posText.setText((i + 1) + "/" + feed.titles.length);
            TextView titleText = (TextView) detailViews[i].findViewById(R.id.title);

            titleText.setText(feed.titles[i]);
            TextView dateText = (TextView) detailViews[i].findViewById(R.id.title_date);
            dateText.setText(feed.formatLongDate(this, feed.pubDates[i]));
            TextView mainText = (TextView) detailViews[i].findViewById(R.id.main);
            Spanned subText = Html.fromHtml(feed.newsDetails[i]);
            mainText.setText(subText);
            mainText.setAutoLinkMask(Linkify.ALL);
            switch (fontSize) {
               case 1:
                  mainText.setTextSize(17.0f);
                  posText.setTextSize(17.0f);
                  break;
               case 2:
                  mainText.setTextSize(19.0f);
                  posText.setTextSize(19.0f);
                  break;
               case 3:
                  mainText.setTextSize(21.0f);
                  posText.setTextSize(21.0f);
                  break;
               case 4:
                  mainText.setTextSize(23.0f);
                  posText.setTextSize(23.0f);
                  break;
               case 5:
                  mainText.setTextSize(27.0f);
                  posText.setTextSize(27.0f);
                  break;
               case 6:
                  mainText.setTextSize(31.0f);
                  posText.setTextSize(31.0f);
                  break;
               case 7:
                  mainText.setTextSize(35.0f);
                  posText.setTextSize(35.0f);
            }

            list.add(detailViews[i]);
         }

         viewPager.setAdapter(new PageAdapter(list));
         // loadedFlags[0] was just set to false in the loop, so this block runs whenever there is
         // at least one article.
         if (!loadedFlags[0]) {
            ImageView imageView = (ImageView) detailViews[0].findViewById(R.id.imageview);
            RelativeLayout layout = (RelativeLayout) detailViews[0].findViewById(R.id.imimage);
            // A single space marks an article with no image or video, the same marker bookmark
            // treats as absent.
            if (!feed.getImage(0).equals(" ")) {
               TextView wmkText = (TextView) detailViews[0].findViewById(R.id.imwmark);
               // The watermark reads "1/N", where N is the photo count. For example, two
               // separators give "1/3", which matches the page count of showPhotoPager.
               wmkText.setText(StringUtils.newBuilder("1/").append(feed.countLargeImageSeparators(0) + 1).toString());
               // The image is requested with tag 21, which onBitmapLoaded routes to this page.
               ImageLoadTask task = new ImageLoadTask(feed.getImage(0), this, this, 0, 21);
               task.start();
               layout.setVisibility(View.VISIBLE);
               imageView.setOnClickListener(new FeatureClickListener(this));
            }

            imageView = (ImageView) detailViews[0].findViewById(R.id.imagevideo);
            layout = (RelativeLayout) detailViews[0].findViewById(R.id.imvideo);
            if (!feed.videoImages[0].equals(" ")) {
               // The video picture uses tag 22. The full-screen and transcript buttons are wired
               // only when a video picture exists.
               ImageLoadTask task = new ImageLoadTask(feed.videoImages[0], this, this, 0, 22);
               task.start();
               layout.setVisibility(View.VISIBLE);
               imageView.setOnClickListener(new OnVideoClickListener(this));
               detailViews[0].findViewById(R.id.videoFullScreenBtn).setOnClickListener(new FullScreenClickListener(this, feed, 0));
               detailViews[0].findViewById(R.id.videoTranscriptBtn).setOnClickListener(new TranscriptClickListener(feed, 0, (TextView) detailViews[0].findViewById(R.id.transcriptTxt), (ScrollView) detailViews[0].findViewById(R.id.scrollViewTranscript)));
            }

            loadedFlags[0] = true;
         }

         viewPager.setOnPageChangeListener(new FeaturePageChangeListener(this));
      }

   }

   /**
    * Lowers the scale by one, stopping at 1, and applies it to every detail page. It needs
    * detailViews, so it must run only after showDetailPages has built the pages. The new size is
    * not written to preferences.
    */
   public void fontdown(View view) {
      if (feed != null) {
         if (fontSize > 1) {
            this.fontSize = fontSize - 1;
         }

         for (int i = 0; i < detailViews.length; ++i) {
            TextView mainText = (TextView) detailViews[i].findViewById(R.id.main);
            TextView posText = (TextView) detailViews[i].findViewById(R.id.pos_text);
            switch (this.fontSize) {
               default:
                  break;
               case 1:
                  mainText.setTextSize(17.0f);
                  posText.setTextSize(17.0f);
                  break;
               case 2:
                  mainText.setTextSize(19.0f);
                  posText.setTextSize(19.0f);
                  break;
               case 3:
                  mainText.setTextSize(21.0f);
                  posText.setTextSize(21.0f);
                  break;
               case 4:
                  mainText.setTextSize(23.0f);
                  posText.setTextSize(23.0f);
                  break;
               case 5:
                  mainText.setTextSize(27.0f);
                  posText.setTextSize(27.0f);
                  break;
               case 6:
                  mainText.setTextSize(31.0f);
                  posText.setTextSize(31.0f);
                  break;
               case 7:
                  mainText.setTextSize(35.0f);
                  posText.setTextSize(35.0f);
            }
         }

      }
   }

   /**
    * Raises the scale by one, stopping at 7, and applies it to every page in the same way as
    * fontdown. The same precondition on detailViews holds.
    */
   public void fontup(View view) {
      if (feed != null) {
         if (fontSize < 7) {
            this.fontSize = fontSize + 1;
         }

         for (int i = 0; i < detailViews.length; ++i) {
            TextView mainText = (TextView) detailViews[i].findViewById(R.id.main);
            TextView posText = (TextView) detailViews[i].findViewById(R.id.pos_text);
            switch (this.fontSize) {
               default:
                  break;
               case 1:
                  mainText.setTextSize(17.0f);
                  posText.setTextSize(17.0f);
                  break;
               case 2:
                  mainText.setTextSize(19.0f);
                  posText.setTextSize(19.0f);
                  break;
               case 3:
                  mainText.setTextSize(21.0f);
                  posText.setTextSize(21.0f);
                  break;
               case 4:
                  mainText.setTextSize(23.0f);
                  posText.setTextSize(23.0f);
                  break;
               case 5:
                  mainText.setTextSize(27.0f);
                  posText.setTextSize(27.0f);
                  break;
               case 6:
                  mainText.setTextSize(31.0f);
                  posText.setTextSize(31.0f);
                  break;
               case 7:
                  mainText.setTextSize(35.0f);
                  posText.setTextSize(35.0f);
            }
         }

      }
   }

   /**
    * Switches every detail page between a black background with white text and the reverse. It
    * recolours the text, the position label, both media layouts, the scroll area and both image
    * views, then flips nightMode. Like the font handlers, it needs detailViews to be built.
    */
   public void nightmode(View view) {
      if (feed != null) {
         if (!nightMode) {
            for (int i = 0; i < detailViews.length; ++i) {
               TextView mainText = (TextView) detailViews[i].findViewById(R.id.main);
               mainText.setBackgroundColor(getResources().getColor(R.color.black));
               mainText.setTextColor(getResources().getColor(R.color.white));
               TextView posText = (TextView) detailViews[i].findViewById(R.id.pos_text);
               posText.setTextColor(getResources().getColor(R.color.white));
               RelativeLayout imageLayout = (RelativeLayout) detailViews[i].findViewById(R.id.imimage);
               imageLayout.setBackgroundColor(getResources().getColor(R.color.black));
               imageLayout = (RelativeLayout) detailViews[i].findViewById(R.id.imvideo);
               imageLayout.setBackgroundColor(getResources().getColor(R.color.black));
               LinearLayout linearLayout = (LinearLayout) detailViews[i].findViewById(R.id.lilayout);
               linearLayout.setBackgroundColor(getResources().getColor(R.color.black));
               ScrollView scrollView = (ScrollView) detailViews[i].findViewById(R.id.scrollView1);
               scrollView.setBackgroundColor(getResources().getColor(R.color.black));
               ImageView imageView = (ImageView) detailViews[i].findViewById(R.id.imageview);
               imageView.setBackgroundColor(getResources().getColor(R.color.black));
               imageView = (ImageView) detailViews[i].findViewById(R.id.imagevideo);
               imageView.setBackgroundColor(getResources().getColor(R.color.black));
            }

            nightMode = true;
         } else {
            for (int i = 0; i < detailViews.length; ++i) {
               TextView mainText = (TextView) detailViews[i].findViewById(R.id.main);
               mainText.setBackgroundColor(getResources().getColor(R.color.white));
               mainText.setTextColor(getResources().getColor(R.color.black));
               TextView posText = (TextView) detailViews[i].findViewById(R.id.pos_text);
               posText.setTextColor(getResources().getColor(R.color.black));
               RelativeLayout imageLayout = (RelativeLayout) detailViews[i].findViewById(R.id.imimage);
               imageLayout.setBackgroundColor(getResources().getColor(R.color.white));
               imageLayout = (RelativeLayout) detailViews[i].findViewById(R.id.imvideo);
               imageLayout.setBackgroundColor(getResources().getColor(R.color.white));
               LinearLayout linearLayout = (LinearLayout) detailViews[i].findViewById(R.id.lilayout);
               linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
               ScrollView scrollView = (ScrollView) detailViews[i].findViewById(R.id.scrollView1);
               scrollView.setBackgroundColor(getResources().getColor(R.color.white));
               ImageView imageView = (ImageView) detailViews[i].findViewById(R.id.imageview);
               imageView.setBackgroundColor(getResources().getColor(R.color.white));
               imageView = (ImageView) detailViews[i].findViewById(R.id.imagevideo);
               imageView.setBackgroundColor(getResources().getColor(R.color.white));
            }

            nightMode = false;
         }
      }

   }

   /**
    * Opens feed.links for the current item, the same value stored as the bookmark link, in
    * whatever app handles ACTION_VIEW; does nothing without a feed.
    */
   public void exlink(View view) {
      if (feed != null) {
         Uri linkUri = Uri.parse(feed.links[currentIndex]);
         Intent intent = new Intent(Intent.ACTION_VIEW, linkUri);
         startActivity(intent);
      }
   }

   /**
    * Rendering title and link through Html.fromHtml turns the paragraph tags into line breaks, so
    * the shared text is the title followed by the link. The same fields, plus the thumbnail and
    * the detail text as plain text, go to the share dialog as its arguments.
    */
   public void sharebtn(View view) {

      if (feed != null) {
         String sharedText = StringUtils.newBuilder("").append(Html.fromHtml(feed.titles[currentIndex] + "<p>" + feed.links[currentIndex] + "</p>")).toString();
         Bundle bundle = new Bundle();
         bundle.putString("share", sharedText);
         StringUtils.putHtmlText(feed.titles[currentIndex], bundle, "title");
         StringUtils.putHtmlText(feed.links[currentIndex], bundle, "link");
         StringUtils.putHtmlText(feed.thumbnails[currentIndex], bundle, "pic");
         bundle.putString("cont", Html.fromHtml(feed.newsDetails[currentIndex]).toString());
         Intent intent = new Intent();
         intent.putExtras(bundle);
         FragmentManager fragmentManager = this.getFragmentManager();
         ShareDialogFragment shareDialogFragment = new ShareDialogFragment();
         shareDialogFragment.setArguments(intent.getExtras());
         shareDialogFragment.show(fragmentManager, "dialog");
      }
   }

   /**
    * A back press first closes an open photo pager. Only when none is open does it pass to the
    * host activity, which must exist because getParent is used without a check.
    */
   @Override
   public void onBackPressed() {
      if (photoViews != null) {
         hidePhotoPager();
      } else {
         this.getParent().onBackPressed();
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

   /**
    * These static accessors give helper classes read and write access to this activity's fields.
    * Each setter returns the value it was given, so a caller can assign and use the value in one
    * expression.
    */
   public static int getCurrentIndex(ISDFeatureMasterView master) {
      return master.currentIndex;
   }

   public static int setCurrentIndex(ISDFeatureMasterView master, int index) {
      master.currentIndex = index;
      return index;
   }

   /**
    * Setting a non-null feed here is what enables the button handlers, and showDetailPages reads
    * its arrays directly.
    */
   public static NewsItemData setFeed(ISDFeatureMasterView master, NewsItemData feed) {
      master.feed = feed;
      return feed;
   }

   public static Boolean isTablet(ISDFeatureMasterView master) {
      return master.isTablet;
   }

   /**
    * This is how loaded becomes true after a load, which re-enables clearContent and
    * reloadIfLoaded.
    */
   public static boolean setLoaded(ISDFeatureMasterView master, boolean loaded) {
      master.loaded = loaded;
      return loaded;
   }

   public static Bitmap[] setBitmaps(ISDFeatureMasterView master, Bitmap[] bitmaps) {
      master.bitmaps = bitmaps;
      return bitmaps;
   }

   public static String[] setImageTitles(ISDFeatureMasterView master, String[] imageTitles) {
      master.imageTitles = imageTitles;
      return imageTitles;
   }

   public static ImageView getMainImage(ISDFeatureMasterView master) {
      return master.mainImage;
   }

   public static String[] setTitles(ISDFeatureMasterView master, String[] titles) {
      master.titles = titles;
      return titles;
   }

   public static TextView getDetailText(ISDFeatureMasterView master) {
      return master.detailText;
   }

   public static ImageView getPagerTextImage(ISDFeatureMasterView master) {
      return master.pagerTextImage;
   }

   public static TextView getTitleText(ISDFeatureMasterView master) {
      return master.titleText;
   }

   public static TextView getTitleDateText(ISDFeatureMasterView master) {
      return master.titleDateText;
   }

   public static Boolean[] getLoadedFlags(ISDFeatureMasterView master) {
      return master.loadedFlags;
   }

   public static View[] getDetailViews(ISDFeatureMasterView master) {
      return master.detailViews;
   }

   public static View[] getPhotoViews(ISDFeatureMasterView master) {
      return master.photoViews;
   }

   public static NewsItemData getFeed(ISDFeatureMasterView master) {
      return master.feed;
   }

   public static ImageView getVideoImage(ISDFeatureMasterView master) {
      return master.videoImage;
   }

   public static ImageView[] getThumbnails(ISDFeatureMasterView master) {
      return master.thumbnails;
   }

   /**
    * Closes the photo pager for helper classes by calling hidePhotoPager, which also releases its
    * bitmaps and marks the pager as closed.
    */
   public static void dismissPhotoPager(ISDFeatureMasterView master) {
      master.hidePhotoPager();
   }

   public static ViewPager getViewPager(ISDFeatureMasterView master) {
      return master.viewPager;
   }

   public static ListView getListView(ISDFeatureMasterView master) {
      return master.listView;
   }

   public static SwipeRefreshLayout getRefreshLayout(ISDFeatureMasterView master) {
      return master.refreshLayout;
   }

   public static String[] getImageTitles(ISDFeatureMasterView master) {
      return master.imageTitles;
   }

   public static Bitmap[] getBitmaps(ISDFeatureMasterView master) {
      return master.bitmaps;
   }

   public static String[] getTitles(ISDFeatureMasterView master) {
      return master.titles;
   }
}
