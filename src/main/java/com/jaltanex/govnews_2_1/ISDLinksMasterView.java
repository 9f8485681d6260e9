/*
 * Fetches the related-links feed for the stored language and passes each successful result to
 * loadLinks, which hands it to a separate thread. onCreate and onRefresh start a FeedLoader with
 * response type 1, and onDataLoaded answers a failed type-1 load by reading the cached dllink.xml
 * with response type 22, so one callback serves both sources. Helper classes reach the list view,
 * swipe container, links and thumbnails through the static accessors.
 */
package com.jaltanex.govnews_2_1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.seltevex.customview.refreshlayout.SwipeRefreshLayout;

import unnamed.BannerItem;
import unnamed.DataLoaderThread;
import unnamed.FeedCallback;
import unnamed.FeedLoader;
import unnamed.LinkItemClickListener;
import unnamed.LinksMasterAdapter;
import unnamed.LinksLoadThread;
import unnamed.StringUtils;

public class ISDLinksMasterView extends Activity implements SwipeRefreshLayout.OnRefreshListener, FeedCallback {

	/**
	 * Starts at 0, but onCreate overwrites it from the preferences, where a missing key gives 1.
	 */
	public int language = 0;
	public BannerItem links;
	public ListView listView;
	public SwipeRefreshLayout swipeContainer;
	public Bitmap[] thumbnails;

	// Static accessors used by the helper classes
	public static BannerItem getLinks(ISDLinksMasterView view)
	{
		return view.links;
	}

	public static BannerItem setLinks(ISDLinksMasterView view, BannerItem links)
	{
		view.links = links;
		return links;
	}

	public static Bitmap[] setThumbnails(ISDLinksMasterView view, Bitmap[] thumbnails)
	{
		view.thumbnails = thumbnails;
		return thumbnails;
	}

	public static Bitmap[] getThumbnails(ISDLinksMasterView view)
	{
		return view.thumbnails;
	}

	public static ListView getListView(ISDLinksMasterView view)
	{
		return view.listView;
	}

	public static SwipeRefreshLayout getSwipeContainer(ISDLinksMasterView view)
	{
		return view.swipeContainer;
	}

	/**
	 * The links are handled on their own thread, which also fetches the banner images.
	 */
	public void loadLinks(Object result)
	{
		new LinksLoadThread(this, result).start();
	}
	
	public void doNothing()
	{
	}
	
	@Override
	public void onBackPressed()
	{
		// Back is handed to the hosting parent activity; getParent() is null unless this activity
		// is embedded in another, so it must run inside one.
		this.getParent().onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url;

		// Portrait uses the phone layout; any other orientation loads the tablet layout.
		setContentView(((getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) ? R.layout.isdlinksmasterview : R.layout.isdlinksmasterview_tablet);
		SharedPreferences preference = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
		language = preference.getInt("language_key", 1);
		
		swipeContainer = (SwipeRefreshLayout) this.findViewById(R.id.swipe_container);
		swipeContainer.setOnRefreshListener(this);
		// The spinner shows from the start because the first feed load begins at the end of
		// onCreate.
		swipeContainer.setRefreshing(true);
		
		listView = (ListView) findViewById(R.id.listView1);
		OnItemClickListener itemListener = new LinkItemClickListener(this);
		listView.setOnItemClickListener(itemListener);
		
		// Language 0 selects the English feed, 2 the sc feed, and any other value, including the
		// default 1, the tc feed; onRefresh repeats this mapping, so both must change together.
		switch (language)
		{
		case 0:
			url = "https://www.feeds.example/en/android/xml/relatedlink.rssf.xml";
			break;
		case 2:
			url = "https://sc.feeds.example/TuniS/www.feeds.example/tc/android/xml/relatedlink.rssf.xml";
			break;
		default:
			url = "https://www.feeds.example/tc/android/xml/relatedlink.rssf.xml";
			break;
		}

		// Response type 1 marks the online feed, which onDataLoaded matches on.
		new FeedLoader(url, this, 1, 0).start();
	}

	@Override
	public void onRefresh() {
		LinksMasterAdapter adapter;

		adapter = (LinksMasterAdapter) listView.getAdapter();
		// With no adapter on the list yet, a pull returns without starting a new load.
		if (adapter == null)
		{
			return;
		}
		for (int i = 0; i < adapter.bitmaps.length; i++)
		{
			View itemView = listView.getAdapter().getView(i, null, null);
			ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView1);
			imageView.setImageBitmap(null);
		}
		// Same language-to-URL mapping as onCreate, again with response type 1 so that a failure
		// falls back to the cache.
		switch (language)
		{
			case 0:
				new FeedLoader("https://www.feeds.example/en/android/xml/relatedlink.rssf.xml", this, 1, 0).start();
				break;
			case 2:
				new FeedLoader("https://sc.feeds.example/TuniS/www.feeds.example/tc/android/xml/relatedlink.rssf.xml", this, 1, 0).start();
				break;
			default:
				new FeedLoader("https://www.feeds.example/tc/android/xml/relatedlink.rssf.xml", this, 1, 0).start();
		}
	}

	@Override
	public void onDataLoaded(Object result, Boolean success, int responseType, int state) {
		// Type 1 is the online feed and type 22 the cached copy; a failed type-22 load matches no
		// branch and is dropped.
		if (success && responseType == 1)
		{
			// Only the online result calls setReady(false) on the parent, which must be an
			// ISDHomeMasterView or the cast throws.
			loadLinks(result);
			((ISDHomeMasterView) getParent()).setReady(false);
		}
		else if (!success && responseType == 1)
		{
			// Online feed failed: fall back to the cached copy
			new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "dllink.xml", this, this, 22, 0).start();
		}
		else if (success && responseType == 22)
		{
			// A cached result is passed to loadLinks the same way but leaves the parent's ready
			// flag untouched.
			loadLinks(result);
		}
	}
}
