/*
 * Lists press-release feed items and, when the screen is landscape, shows the same items as
 * swipeable detail pages in a ViewPager. onCreate and onRefresh start a FeedLoader for one of
 * three feed URLs picked by the language preference, with this activity as the callback.
 * onDataLoaded hands a successful result to PressLoadThread. After a network failure it either
 * shows a no-network dialog or reloads the cached file "dlpress.xml". The font, night-mode, share,
 * link and bookmark handlers all act on pressData at currentIndex, and helper classes update that
 * shared state through the static accessors at the end.
 */
package com.jaltanex.govnews_2_1;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltevex.customview.refreshlayout.SwipeRefreshLayout;

import java.util.ArrayList;

import unnamed.ApiHelper;
import unnamed.BaseActivity;
import unnamed.FeedCallback;
import unnamed.FeedLoader;
import unnamed.PressLoadThread;
import unnamed.DataLoaderThread;
import unnamed.NewsItemData;
import unnamed.PressNoNetworkDialogTask;
import unnamed.PageAdapter;
import unnamed.PressPageChangeListener;
import unnamed.PressMasterItemClickListener;
import unnamed.PressScrollListener;
import unnamed.ShareDialogFragment;
import unnamed.StringUtils;

public class ISDPressMasterView extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, FeedCallback {
	public ListView listView;
	public NewsItemData pressData;
	public ViewPager viewPager;
	/**
	 * One inflated detail page per title, assigned only by setupDetailPages; the font and
	 * night-mode handlers loop over it.
	 */
	public View[] detailViews;
	/**
	 * Selects the feed URL: 0 and 2 each have their own URL and any other value, including the
	 * stored default 1, uses the third.
	 */
	public int language = 0;
	public ProgressDialog progressDialog;
	public SwipeRefreshLayout swipeRefresh;
	public boolean pendingRefresh = false;
	public Boolean tabletMode = false;
	/**
	 * Font step from 1 to 7, mapped to WebView default sizes 12, 14, 16, 18, 22, 26 and 30; the
	 * default 3 gives 16.
	 */
	public int fontSize = 3;
	public Boolean nightMode = false;
	/**
	 * Index into every pressData array, used by the share, link and bookmark handlers.
	 */
	public int currentIndex = 0;

	/**
	 * Builds one detail page per item from pressData, so pressData must already be set when this
	 * is called.
	 */
	public void setupDetailPages() {
		// In portrait there is no pager, so nothing is built.
		if (tabletMode) {
			// Restores the saved font step, falling back to 3 (16) when none is stored.
			fontSize = getSharedPreferences("preferences_key", Context.MODE_PRIVATE).getInt(
					"fontsize_key", 3);
			// busy-wait until the pager view exists
			while (viewPager == null) {
			}
			LayoutInflater layoutInflater = LayoutInflater.from(this);
			ArrayList<View> listPages = new ArrayList<View>();
			// Page count comes from titles. pubDates and descriptions are read at the same index and must be at
			// least as long.
			detailViews = new View[pressData.titles.length];
			// Per-page flags, all false at first, which the page-change listener receives below.
			Boolean[] pageState = new Boolean[pressData.titles.length];
			for (int i = 0; i < pressData.titles.length; i++) {
				pageState[i] = false;
				// If anything in a page fails, the rest of that page is skipped, but the slot is
				// still added after the try, so the pager keeps one page per title.
				try {
					detailViews[i] = layoutInflater.inflate(
							R.layout.isdpressdetailview, null);
					((TextView) detailViews[i].findViewById(R.id.title))
							.setText(pressData.titles[i]);
					((TextView) detailViews[i].findViewById(R.id.title_date))
							.setText(pressData.formatShortDate(this,
									pressData.pubDates[i]));
					WebView webView = (WebView) detailViews[i]
							.findViewById(R.id.webView1);
					// Page body is the description, the full date and a centred position counter;
					// the third of 10 items shows "3/10".
					webView.loadData(
							ApiHelper.htmlHead
									+ pressData.descriptions[i]
									+ "<br>"
									+ pressData.formatDateTime(this,
											pressData.pubDates[i])
									+ "<br><center>" + (i + 1) + "/"
									+ pressData.titles.length + "</center>"
									+ ApiHelper.htmlTail, "text/html; charset=UTF-8", "UTF-8");
					// Uses the raw description text as the WebView's accessibility description.
					webView.setContentDescription(pressData.descriptions[i]);
					// A step outside 1..7 matches no case and leaves the WebView's own default
					// size.
					switch (fontSize) {
					case 1:
						webView.getSettings().setDefaultFontSize(12);
						break;
					case 2:
						webView.getSettings().setDefaultFontSize(14);
						break;
					case 3:
						webView.getSettings().setDefaultFontSize(16);
						break;
					case 4:
						webView.getSettings().setDefaultFontSize(18);
						break;
					case 5:
						webView.getSettings().setDefaultFontSize(22);
						break;
					case 6:
						webView.getSettings().setDefaultFontSize(26);
						break;
					case 7:
						webView.getSettings().setDefaultFontSize(30);
						break;
					}
				} catch (Exception e) {
				}
				listPages.add(detailViews[i]);
			}
			viewPager.setAdapter(new PageAdapter(listPages));
			// currentIndex must lie within 0..titles.length-1.
			viewPager.setCurrentItem(currentIndex, true);
			// The listener gets the same pageState array that was filled above.
			viewPager
					.setOnPageChangeListener(new PressPageChangeListener(this,
							pageState));
		}
	}

	/**
	 * Raises the font one step, stopping at 7, and reapplies the size to every detail page.
	 * Repeated calls at 7 only reapply 30.
	 */
	public void fontup(View v) {
		if (pressData != null) {
			if (fontSize < 7) {
				fontSize++;
			}
			for (int i = 0; i < detailViews.length; i++) {
				WebView webView = (WebView) detailViews[i]
						.findViewById(R.id.webView1);
				switch (fontSize) {
				case 1:
					webView.getSettings().setDefaultFontSize(12);
					break;
				case 2:
					webView.getSettings().setDefaultFontSize(14);
					break;
				case 3:
					webView.getSettings().setDefaultFontSize(16);
					break;
				case 4:
					webView.getSettings().setDefaultFontSize(18);
					break;
				case 5:
					webView.getSettings().setDefaultFontSize(22);
					break;
				case 6:
					webView.getSettings().setDefaultFontSize(26);
					break;
				case 7:
					webView.getSettings().setDefaultFontSize(30);
					break;
				}
			}
		}
	}

	/**
	 * Lowers the font one step, stopping at 1 (12), and reapplies it to every page. The size is
	 * not saved to preferences here, so setupDetailPages restores the stored value on the next
	 * build.
	 */
	public void fontdown(View v) {
		if (pressData != null) {
			if (fontSize > 1) {
				fontSize--;
			}
			for (int i = 0; i < detailViews.length; i++) {
				WebView webView = (WebView) detailViews[i]
						.findViewById(R.id.webView1);
				switch (fontSize) {
				case 1:
					webView.getSettings().setDefaultFontSize(12);
					break;
				case 2:
					webView.getSettings().setDefaultFontSize(14);
					break;
				case 3:
					webView.getSettings().setDefaultFontSize(16);
					break;
				case 4:
					webView.getSettings().setDefaultFontSize(18);
					break;
				case 5:
					webView.getSettings().setDefaultFontSize(22);
					break;
				case 6:
					webView.getSettings().setDefaultFontSize(26);
					break;
				case 7:
					webView.getSettings().setDefaultFontSize(30);
					break;
				}
			}
		}
	}

	public void exlink(View v) {
		if (pressData != null) {
			// The entry in links is opened as the link, and sharebtn stores the same entry under
			// "link".
			Uri uri = Uri.parse(pressData.links[this.currentIndex]);
			startActivity(new Intent(android.content.Intent.ACTION_VIEW, uri));
		}
	}

	public void sharebtn(View view) {
		if (pressData != null) {
			// Share text is the titles entry followed by the links entry, with HTML tags stripped.
			Spanned cont = Html.fromHtml(pressData.titles[this.currentIndex]
					+ "<p>" + pressData.links[this.currentIndex] + "</p>");
			String content = StringUtils.newBuilder("").append(cont)
					.toString();
			// The dialog receives the keys "share", "title", "link", "pic" and "cont". "cont"
			// holds the item's news detail with HTML turned into plain text.
			Bundle myBundle = new Bundle();
			myBundle.putString("share", content);
			StringUtils.putHtmlText(pressData.titles[this.currentIndex],
					myBundle, "title");
			StringUtils.putHtmlText(pressData.links[this.currentIndex],
					myBundle, "link");
			StringUtils.putHtmlText(pressData.thumbnails[this.currentIndex],
					myBundle, "pic");
			myBundle.putString(
					"cont",
					Html.fromHtml(pressData.newsDetails[this.currentIndex])
							.toString());
			// The Intent only carries the bundle; its extras become the dialog's arguments.
			Intent myIntent = new Intent();
			myIntent.putExtras(myBundle);
			FragmentManager fragmentMgr = getFragmentManager();
			DialogFragment newFragment = new ShareDialogFragment();
			newFragment.setArguments(myIntent.getExtras());
			newFragment.show(fragmentMgr, "dialog");
		}
	}

	/**
	 * Toggles dark pages by reloading every WebView. Font settings are left alone, so the current
	 * size survives the switch.
	 */
	public void nightmode(View view) {
		if (pressData != null) {
			progressDialog.show();
			Boolean result = false;
			// Dark branch: black backgrounds and white text, with one extra line break before the
			// counter.
			if (!nightMode) {
				for (int i = 0; i < detailViews.length; i++) {
					RelativeLayout rl = (RelativeLayout) detailViews[i]
							.findViewById(R.id.pressrl);
					WebView webView = (WebView) detailViews[i]
							.findViewById(R.id.webView1);
					webView.setBackgroundColor(getResources().getColor(
							R.color.black));
					rl.setBackgroundColor(getResources().getColor(
							R.color.black));
					webView.loadData(
							ApiHelper.htmlHead
									+ "<font color='white'>"
									+ pressData.descriptions[i]
									+ "<br>"
									+ pressData.formatDateTime(this,
											pressData.pubDates[i])
									+ "<br><br><center>" + (i + 1) + "/"
									+ pressData.titles.length + "</center>"
									+ "</font>" + ApiHelper.htmlTail, "text/html; charset=UTF-8", "UTF-8");
				}
				result = true;
			} else {
				// Light branch rebuilds exactly the markup used by setupDetailPages, so the two
				// must change together.
				for (int i = 0; i < detailViews.length; i++) {
					RelativeLayout rl = (RelativeLayout) detailViews[i]
							.findViewById(R.id.pressrl);
					WebView webView = (WebView) detailViews[i]
							.findViewById(R.id.webView1);
					webView.setBackgroundColor(getResources().getColor(
							R.color.white));
					rl.setBackgroundColor(getResources().getColor(
							R.color.white));
					webView.loadData(
							ApiHelper.htmlHead
									+ pressData.descriptions[i]
									+ "<br>"
									+ pressData.formatDateTime(this,
											pressData.pubDates[i])
									+ "<br><center>" + (i + 1) + "/"
									+ pressData.titles.length + "</center>"
									+ ApiHelper.htmlTail, "text/html; charset=UTF-8", "UTF-8");
				}
				result = false;
			}
			// The flag is flipped only after all pages are reloaded.
			nightMode = result;
			progressDialog.dismiss();
		}
	}

	/**
	 * Appends the current item as a new bookmark whose keys carry the stored bookmark count as
	 * their index.
	 */
	public void bookmark(View view) {
		if (pressData != null) {
			SharedPreferences prefs = getSharedPreferences(
					"preferences_key", Context.MODE_PRIVATE);
			// With no bookmarks stored the count is 0, so the first key written is
			// "bm_bm_getvideo_key_key_0".
			int bmLength = prefs.getInt("bm_lenght_key", 0);
			SharedPreferences.Editor prEditor = prefs.edit();
			// each call stores a value under the given key and returns the next key
			String key = StringUtils.putStringAndConcat(prEditor, "bm_bm_getvideo_key_key_" + bmLength, pressData.videoUrls[this.currentIndex],
					"bm_bm_getvimage_key_key_", bmLength);
			key = StringUtils.putStringAndConcat(prEditor, key, pressData.videoImages[this.currentIndex],
					"bm_bm_getimage_caption_textall_key_key_", bmLength);
			key = StringUtils.putStringAndConcat(prEditor, key, pressData.imageCaptions[this.currentIndex],
					"bm_bm_getimage_caption_titleall_key_key_", bmLength);
			key = StringUtils.putStringAndConcat(prEditor, key, pressData.imageTitles[this.currentIndex],
					"bm_bm_getlargeimageall_key_key_", bmLength);
			key = StringUtils.putStringAndConcat(prEditor, key, pressData.largeImages[this.currentIndex],
					"bm_bm_getimage_key_key_", bmLength);
			key = StringUtils.putStringAndConcat(prEditor, key, pressData.images[this.currentIndex],
					"bm_bm_getthumbnail_key_key_", bmLength);
			key = StringUtils.putStringAndConcat(prEditor, key, pressData.thumbnails[this.currentIndex],
					"bm_bm_getnews_detail_key_key_", bmLength);
			key = StringUtils.putStringAndConcat(prEditor, key, pressData.newsDetails[this.currentIndex],
					"bm_getdescription_key_", bmLength);
			key = StringUtils.putStringAndConcat(prEditor, key, pressData.descriptions[this.currentIndex],
					"bm_getpubDate_key_", bmLength);
			key = StringUtils.putStringAndConcat(prEditor, key, pressData.pubDates[this.currentIndex],
					"bm_getlink_key_", bmLength);
			key = StringUtils.putStringAndConcat(prEditor, key, pressData.links[this.currentIndex],
					"bm_gettitle_key_", bmLength);
			// The title is the last field; its key comes from the chain above.
			prEditor.putString(key, pressData.titles[this.currentIndex]);
			// Bumping the count gives the next bookmark a fresh index, for example 0 becomes 1.
			prEditor.putInt("bm_lenght_key", bmLength + 1);
			// commit writes synchronously, so the count and fields are stored before the
			// confirmation dialog appears.
			prEditor.commit();
			new AlertDialog.Builder(this)
					.setMessage(R.string.bookmarked)
					.setPositiveButton(android.R.string.ok, null).create()
					.show();
		}
	}

	@Override
	public void onBackPressed() {
		// Back handling is passed to the hosting parent activity, which this activity relies on
		// existing.
		getParent().onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Orientation, not screen size, decides the mode: portrait gets the list-only layout, and
		// any other orientation loads the tablet layout and its pager.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			setContentView(R.layout.isdpressmasterview);
			tabletMode = false;
		} else {
			setContentView(R.layout.isdpressmasterview_tablet);
			viewPager = (ViewPager) findViewById(R.id.depager);
			tabletMode = true;
		}
		language = getSharedPreferences("preferences_key", Context.MODE_PRIVATE).getInt(
				"language_key", 1);
		progressDialog = new ProgressDialog(this, android.R.style.Theme_Panel);
		progressDialog.setIndeterminate(true);
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeRefresh.setOnRefreshListener(this);
		// The spinner shows from the start; the initial load is not started through onRefresh.
		swipeRefresh.setRefreshing(true);
		listView = (ListView) findViewById(R.id.listView1);
		listView.setOnItemClickListener(new PressMasterItemClickListener(this));
		listView.setOnScrollListener(new PressScrollListener(this));
		FeedLoader feedLoader;
		// This language-to-URL choice is repeated in onRefresh, so keep both in step.
		if (language == 0) {
			feedLoader = new FeedLoader(
					"https://www.info.gov.hk/gia/rss/general_en.xml", this,
					0, 0);
		} else if (language == 2) {
			feedLoader = new FeedLoader(
					"https://sc.isd.gov.hk/TuniS/www.info.gov.hk/gia/rss/general_zh.xml", this, 0, 0);
		} else {
			feedLoader = new FeedLoader(
					"https://www.info.gov.hk/gia/rss/general_zh.xml", this,
					0, 0);
		}
		feedLoader.start();
	}

	@Override
	public void onDataLoaded(Object result, Boolean success, int responseCode,
			int requestCode) {
		// Only responseCode 0 (live feed) and 21 (cached file) are handled; a failed cache read
		// and any other code fall through with no action.
		if (success && responseCode == 0) {
			loadFeed(result);
			(((ISDHomeMasterView) getParent())).setReady(false);
		} else if (!success && responseCode == 0) {
			// The no-network dialog runs through runOnUiThread so it is shown on the UI thread.
			if (!(((ISDHomeMasterView) getParent())).isReady()) {
				this.runOnUiThread(new PressNoNetworkDialogTask(this));
			} else {
				// Rereads the cached "dlpress.xml" from the cache directory with code 21, which
				// the last branch then handles.
				DataLoaderThread task = new DataLoaderThread(
						StringUtils.appendCacheDir(this, StringUtils.newBuilder("")),
						"dlpress.xml", this, this, 21, 0);
				task.start();
			}
		} else if (success && responseCode == 21) {
			loadFeed(result);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onRefresh() {
		// Clears the pending flag before reloading, so refreshIfPending starts at most one reload
		// per flag set.
		this.pendingRefresh = false;
		FeedLoader feedLoader;
		if (language == 0) {
			feedLoader = new FeedLoader(
					"https://www.info.gov.hk/gia/rss/general_en.xml", this,
					0, 0);
		} else if (language == 2) {
			feedLoader = new FeedLoader(
					"https://sc.isd.gov.hk/TuniS/www.info.gov.hk/gia/rss/general_zh.xml", this, 0, 0);
		} else {
			feedLoader = new FeedLoader(
					"https://www.info.gov.hk/gia/rss/general_zh.xml", this,
					0, 0);
		}
		feedLoader.start();
	}

	public void loadFeed(Object result) {
		// The feed is handled on its own thread, off the UI thread.
		PressLoadThread task = new PressLoadThread(this, result);
		task.start();
	}

	/**
	 * Helpers set pendingRefresh through setPendingRefresh; this turns a pending request into a
	 * visible reload.
	 */
	public void refreshIfPending() {
		if (pendingRefresh) {
			swipeRefresh.setRefreshing(true);
			onRefresh();
		}
	}

	/**
	 * These static accessors let the listener and thread classes read or set this activity's
	 * state. Each setter returns the value it stored.
	 */
	public static int setCurrentIndex(ISDPressMasterView view, int index) {
		view.currentIndex = index;
		return index;
	}

	public static NewsItemData setPressData(ISDPressMasterView view, NewsItemData data) {
		view.pressData = data;
		return data;
	}

	public static Boolean isTabletMode(ISDPressMasterView view) {
		return view.tabletMode;
	}

	public static boolean setPendingRefresh(ISDPressMasterView view, boolean pending) {
		view.pendingRefresh = pending;
		return pending;
	}

	public static NewsItemData getPressData(ISDPressMasterView view) {
		return view.pressData;
	}

	public static ViewPager getViewPager(ISDPressMasterView view) {
		return view.viewPager;
	}

	public static ListView getListView(ISDPressMasterView view) {
		return view.listView;
	}

	public static SwipeRefreshLayout getSwipeRefresh(ISDPressMasterView view) {
		return view.swipeRefresh;
	}
}
