/*
 * Runs the main tabbed screen of a news reader. It applies the saved language before inflating the
 * layout, sizes the ad banner, starts the weather feed, builds five tabs that are each backed by
 * their own activity, and acts on a "type;data" payload from the launching intent. Feed downloads
 * run as a chain: each DataLoaderThread reports back through onDataLoaded with a type and a step,
 * and that handler starts the next loader, posts progress to the UI thread, and ends with
 * DownloadFinishRunnable or, on a failure, DownloadFailTask. Before the chain starts, feedUrls
 * must be filled by loadFeeds or onConfigLoaded, and language and downloadMode must already be
 * set, because they choose the URLs and the chain type. The back key, the menu key and
 * DrawerListener all share drawerOpen to know whether the drawer is showing.
 */
package com.jaltanex.govnews_2_1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;

import com.seltevex.advertisement.AdBanner;
import com.seltevex.advertisement.FullScreenAdBanner;
import com.seltevex.gcm.GCMReceiver;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiHelper;
import unnamed.BaseActivity;
import unnamed.DataLoaderThread;
import unnamed.DownloadFailTask;
import unnamed.DownloadFinishRunnable;
import unnamed.DownloadMessageTask;
import unnamed.DrawerButtonListener;
import unnamed.DrawerListener;
import unnamed.FeedCallback;
import unnamed.FeedLoader;
import unnamed.HomeTabChangeListener;
import unnamed.LoadDataRunnable;
import unnamed.LocaleUtils;
import unnamed.OnClickAboutListener;
import unnamed.OnClickCategoryListener;
import unnamed.OnClickContactListener;
import unnamed.OnClickDisclaimerListener;
import unnamed.OnClickFontListener;
import unnamed.OnClickLanguageListener;
import unnamed.OnClickPrivacyListener;
import unnamed.OnClickShowDialog;
import unnamed.OpenBookmarkListener;
import unnamed.PayloadNegativeListener;
import unnamed.PayloadNeutralListener;
import unnamed.StringUtils;
import unnamed.WeatherClickListener;
import unnamed.WeatherReport;
import unnamed.AdLoadListener;

/**
 * Implements AdLoadListener for the banner callbacks and FeedCallback for onDataLoaded. Most state
 * is kept in public fields or behind static getters, so the listener classes built with this
 * activity can read and change it.
 */
public class ISDHomeMasterView extends TabActivity implements AdLoadListener, FeedCallback {

	public String[] links;

	public String[] titles;

	/**
	 * Set by onWeatherLoaded and read through getLoadedData. It stays null until the first weather
	 * feed succeeds.
	 */
	public WeatherReport loadedData = null;
	/**
	 * Number of entries in the config's "categories" array. onConfigLoaded sizes feedUrls to this
	 * value plus one.
	 */
	public int categoryCount = 0;
	/**
	 * Chooses the chain type when a load starts: true gives type 13, false gives type 11. Only
	 * startDownload sets it to true, and nothing shown resets it.
	 */
	public boolean downloadMode = false;
	/**
	 * Kept by hand rather than read from DrawerLayout, so every code path that opens or closes the
	 * drawer must update it. onBackPressed and onCreateOptionsMenu both rely on it.
	 */
	public boolean drawerOpen = false;

	public TabHost tabHost;
	/**
	 * Starts as "1", the home tab, which is why onCreate's ad check passes on first launch. The
	 * static setter lets the tab-change listener update it.
	 */
	public String currentTabId = "1";
	/**
	 * The activity hosted by the tab that was current at the last refresh. refreshTab uses it
	 * before replacing it with the activity that is now current.
	 */
	public Activity currentActivity;
	/**
	 * Five inflated tab bar views in tab order. Index 0 is the home tab, and onCreate gives it
	 * only a black background, with no icon or label.
	 */
	public View[] tabIndicators;

	public FullScreenAdBanner fullScreenAdBanner;
	public AdBanner adBanner;
	public RelativeLayout weatherLayout;
	public TextView temperatureText;
	public TextView humidityText;
	public LinearLayout drawer;
	public DrawerLayout drawerLayout;
	public Button drawerButton;
	public ImageView[] tabIcons;

	/**
	 * Flag with no internal meaning; only setReady and isReady touch it here.
	 */
	public boolean ready = false;

	/**
	 * The data part of a "type;data" payload. It is stored on the activity so the payload dialog
	 * listeners, which receive this activity, can reach it. Case 6 also parses it as a tab index.
	 */
	public String payloadData;
	/**
	 * Read from preferences with a default of 1. The value 0 selects English, 2 selects Simplified
	 * Chinese with the "sc." hosts, and any other value selects the Hong Kong Chinese locale and
	 * "tc" feeds.
	 */
	public int language;

	//config loader
	public JSONObject config;
	/**
	 * Ordered URLs for the download chain: step k loads feedUrls[k-1], and step 14 loads
	 * feedUrls[10]. loadFeeds fills eleven slots, while onConfigLoaded fills categoryCount + 1.
	 */
	public String[] feedUrls;
	//download UI
	public ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		// Tablet builds release the orientation lock so the screen can rotate. Other builds keep
		// whatever orientation the manifest sets.
		if (getString(R.string.tablet).equals("1")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
		// The same preferences file holds "language_key" and the "dltime" stamp that the download
		// methods write.
		SharedPreferences sharedPref = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
		language = sharedPref.getInt("language_key", 1);
		Locale myLocale;
		// Maps the stored language to a locale. For example, the default value 1 falls through to
		// zh_HK.
		if (language == 0) {
			myLocale = new Locale("en");
		} else if (language == 2) {
			myLocale = new Locale("zh", "CN");
		} else {
			myLocale = new Locale("zh", "HK");
		}
		// The locale must be in place before super.onCreate and setContentView, so that strings
		// and layouts inflate in the chosen language.
		Locale.setDefault(myLocale);
		android.content.res.Configuration config = new android.content.res.Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		// Called only after the resource configuration is updated, for the reason given at the
		// locale step above.
		super.onCreate(savedInstanceState);

		// Portrait uses the phone layout and landscape uses the tablet layout. Both layouts must
		// contain every view id looked up below, or findViewById returns null.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			setContentView(R.layout.isdhomemasterview);
		} else {
			setContentView(R.layout.isdhomemastersubviewnewtablet);
		}

		TextView text = findViewById(R.id.lang_text);

		// Currently an empty hook. It runs before the language label is set, so anything it adds
		// would see the label as inflated.
		setupLayout();
		// Sets the drawer's language label: 2 shows language3, 0 shows language1, and anything
		// else shows language2.
		if (language == 2) {
			text.setText(R.string.language3);
		} else if (language == 0) {
			text.setText(R.string.language1);
		} else {
			text.setText(R.string.language2);
		}
		// The dialog is indeterminate and cannot be cancelled by the user. The download chain
		// updates its message through DownloadMessageTask.
		progressDialog = new ProgressDialog(ISDHomeMasterView.this, android.R.style.Theme_Panel);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);

		weatherLayout = (RelativeLayout) findViewById(R.id.weather);

		// Must come after setContentView because it looks up the drawer's menu rows by id.
		initMenuButtons();

		fullScreenAdBanner = (FullScreenAdBanner) findViewById(R.id.adImage);
		adBanner = (AdBanner) findViewById(R.id.adImage2);

		// Registers this activity to receive onAdBannerLoaded when the banner has loaded.
		adBanner.setInterface(this);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// The banner keeps a 6.4:1 ratio. In portrait it spans the full width, so 1080 px gives a
		// height of round(168.75) = 169. In landscape the tww dimension is subtracted first: 1920
		// − 400 = 1520 gives round(237.5) = 238.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			adBanner.getLayoutParams().width = metrics.widthPixels;
			adBanner.getLayoutParams().height = (int) Math.round(metrics.widthPixels / 6.4);
		} else {
			adBanner.getLayoutParams().width = (metrics.widthPixels - getResources().getDimensionPixelSize(R.dimen.tww));
			adBanner.getLayoutParams().height = (int) Math
					.round((metrics.widthPixels - getResources().getDimensionPixelSize(R.dimen.tww)) / 6.4);
		}

		// Array slots map to the ids in reverse: slot 0 is im6 down to slot 5 as im1, and slot 6
		// is im7.
		tabIcons = new ImageView[7];
		tabIcons[0] = (ImageView) findViewById(R.id.im6);
		tabIcons[1] = (ImageView) findViewById(R.id.im5);
		tabIcons[2] = (ImageView) findViewById(R.id.im4);
		tabIcons[3] = (ImageView) findViewById(R.id.im3);
		tabIcons[4] = (ImageView) findViewById(R.id.im2);
		tabIcons[5] = (ImageView) findViewById(R.id.im1);
		tabIcons[6] = (ImageView) findViewById(R.id.im7);

		temperatureText = (TextView) findViewById(R.id.measure);
		humidityText = (TextView) findViewById(R.id.measure2);

		// Tapping the weather area is handled by WeatherClickListener, which can read loadedData
		// through getLoadedData.
		weatherLayout.setOnClickListener(new WeatherClickListener(this));

		if (language == 2) {
			// The weather feed is loaded as type 2, step 0. onDataLoaded sends its result to
			// onWeatherLoaded. Language 2 uses the Simplified Chinese host and all other languages
			// use the same URL.
			FeedLoader weatherLoader = new FeedLoader("https://sc.news.gov.hk/TuniS/www.news.gov.hk/common/feedin/weather/publish_area/weather.xml", this, 2, 0);
			weatherLoader.start();
		}
		else {
			FeedLoader weatherLoader = new FeedLoader("https://www.news.gov.hk/common/feedin/weather/publish_area/weather.xml", this, 2, 0);
			weatherLoader.start();
		}


		drawer = (LinearLayout) findViewById(R.id.drawer);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
		// DrawerListener receives this activity, presumably so it can keep drawerOpen in step with
		// swipe gestures, which the code here does not track.
		drawerLayout.setDrawerListener(new DrawerListener(this));
		drawerButton = (Button) findViewById(R.id.drawerbtn);
		drawerButton.setOnClickListener(new DrawerButtonListener(this));

		tabHost = (TabHost) findViewById(android.R.id.tabhost);

		// Each indicator is inflated from the same isdtabbar layout. Indexes 1–4 then get their
		// own icon and label.
		tabIndicators = new View[5];
		for (int i = 0; i < tabIndicators.length; i++) {
			tabIndicators[i] = getLayoutInflater().inflate(R.layout.isdtabbar, null);
		}

		((ImageView) tabIndicators[1].findViewById(R.id.imageView1)).setImageResource(R.drawable.isd_video_tab);
		((ImageView) tabIndicators[2].findViewById(R.id.imageView1)).setImageResource(R.drawable.isd_feature_tab);
		((ImageView) tabIndicators[3].findViewById(R.id.imageView1)).setImageResource(R.drawable.isd_press_tab);
		((ImageView) tabIndicators[4].findViewById(R.id.imageView1)).setImageResource(R.drawable.isd_links_tab);

		((TextView) tabIndicators[1].findViewById(R.id.tabtext)).setText(R.string.video);
		((TextView) tabIndicators[2].findViewById(R.id.tabtext)).setText(R.string.feature);
		((TextView) tabIndicators[3].findViewById(R.id.tabtext)).setText(R.string.press);
		((TextView) tabIndicators[4].findViewById(R.id.tabtext)).setText(R.string.link);

		// Marks the home tab as selected at start, since tab "1" is current when the host first
		// shows.
		tabIndicators[0].findViewById(R.id.mainback).setBackgroundColor(getResources().getColor(R.color.black));

		// Tab ids "1" to "5" in order are home, video, feature, press and links. refreshTab and
		// the payload tab switch both depend on this order.
		Intent homeSubViewIntent = new Intent().setClass(this, ISDHomeMasterSubView.class);

		TabSpec homeSubViewTabSpec = tabHost.newTabSpec("1").setIndicator(tabIndicators[0]).setContent(homeSubViewIntent);

		tabHost.addTab(homeSubViewTabSpec);

		Intent videoSubViewIntent = new Intent().setClass(this, ISDVideoMasterView.class);

		TabSpec videoSubViewTabSpec = tabHost.newTabSpec("2").setIndicator(tabIndicators[1]).setContent(videoSubViewIntent);

		tabHost.addTab(videoSubViewTabSpec);

		Intent featureSubViewIntent = new Intent().setClass(this, ISDFeatureMasterView.class);

		TabSpec featureSubViewTabSpec = tabHost.newTabSpec("3").setIndicator(tabIndicators[2]).setContent(featureSubViewIntent);

		tabHost.addTab(featureSubViewTabSpec);

		Intent pressSubViewIntent = new Intent().setClass(this, ISDPressMasterView.class);

		TabSpec pressSubViewTabSpec = tabHost.newTabSpec("4").setIndicator(tabIndicators[3]).setContent(pressSubViewIntent);

		tabHost.addTab(pressSubViewTabSpec);

		Intent linksSubViewIntent = new Intent().setClass(this, ISDLinksMasterView.class);

		TabSpec linksSubViewTabSpec = tabHost.newTabSpec("5").setIndicator(tabIndicators[4]).setContent(linksSubViewIntent);

		tabHost.addTab(linksSubViewTabSpec);

		// Captures the home tab's activity right after the tabs are added, so refreshTab's first
		// call has something to reset.
		currentActivity = getCurrentActivity();

		// The tab-change listener is set after the tabs are added, so building the tabs does not
		// trigger it.
		tabHost.setOnTabChangedListener(new HomeTabChangeListener(this));

		// Publishes this activity as the shared context in ApiHelper and registers for push
		// messages, both on every onCreate.
		ApiHelper.appContext = this;
		GCMReceiver.registerGcm(this);
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.getString("payload") != null) {
				// the payload is "<type>;<data>"
				if(extras.getString("payload").split(";").length > 1) {
					// Only the first two segments are used. For example, "6;2" gives type "6" and
					// data "2", and "2;x;y" gives data "x", with "y" ignored.
					String type = extras.getString("payload").split(";")[0];
					String data = extras.getString("payload").split(";")[1];
					AlertDialog.Builder builder = new AlertDialog.Builder(ISDHomeMasterView.this);

					payloadData = data;
					// Other numeric types do nothing beyond storing payloadData.
					switch (Integer.parseInt(type)) {
						case 2:
							// Types 2 and 5 build the same dialog: the message formats the data
							// into payload_message, with an open button and a cancel button.
							builder.setMessage(String.format(getResources().getString(R.string.payload_message), data));

							builder.setNeutralButton(getResources().getString(R.string.payload_open), new PayloadNeutralListener(ISDHomeMasterView.this));

							builder.setNegativeButton(getResources().getString(R.string.cancel), new PayloadNegativeListener(ISDHomeMasterView.this));

							builder.show();
							break;
						case 5:
							builder.setMessage(String.format(getResources().getString(R.string.payload_message), data));

							builder.setNeutralButton(getResources().getString(R.string.payload_open), new PayloadNeutralListener(ISDHomeMasterView.this));

							builder.setNegativeButton(getResources().getString(R.string.cancel), new PayloadNegativeListener(ISDHomeMasterView.this));

							builder.show();
							break;
						case 6:
							try {
								// Switches by position, not by tab id. For example, data "2" opens
								// the third tab, the feature tab with id "3". A non-numeric or
								// out-of-range value is swallowed, and the current tab stays.
								tabHost.setCurrentTab(Integer.parseInt(payloadData));
							} catch (Exception e) {

							}
							break;
					}
				}
			}
		}
		// The full-screen and small banners load only while the home tab is current and
		// ApiHelper.initialized is false.
		if (currentTabId.equals("1")) {
			if (!ApiHelper.initialized) {
				fullScreenAdBanner.reloadBanner();
				adBanner.showAd("com.android.isd.banner1", 10);
			}
		}
	}

	/**
	 * Static getters and setters let listener classes built with this activity read its state
	 * without a subclass.
	 */
	public static WeatherReport getLoadedData(ISDHomeMasterView view) {
		return view.loadedData;
	}

	public static int getLanguage(ISDHomeMasterView view) {
		return view.language;
	}

	public static ProgressDialog getProgressDialog(ISDHomeMasterView view) {
		return view.progressDialog;
	}

	public static String getCurrentTabId(ISDHomeMasterView view) {
		return view.currentTabId;
	}

	public static void setCurrentTabId(ISDHomeMasterView view, String tabId) {
		view.currentTabId = tabId;
	}

	public static View[] getTabIndicators(ISDHomeMasterView view) {
		return view.tabIndicators;
	}

	/**
	 * INVISIBLE hides the banner but keeps its layout space, so the views around it do not move.
	 */
	public void hideAdBanner() {
		adBanner.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAdBannerLoaded(AdBanner banner) {
		// As soon as a banner reports it has loaded, its ad rotation is restarted.
		banner.restartAd();
	}

	/**
	 * Stores the report, then posts LoadDataRunnable to the main thread, since this callback comes
	 * through onDataLoaded from the loader.
	 */
	public void onWeatherLoaded(Object data)
	{
		loadedData = (WeatherReport) data;
		ISDHomeMasterView.this.runOnUiThread(new LoadDataRunnable(ISDHomeMasterView.this));
	}
	/**
	 * Required by AdLoadListener; no action is taken here when an ad image loads or fails.
	 */
	@Override
	public void didFinishLoadAdImage(View bannerView) {
		
	}

	@Override
	public void didFailLoadAdImage(View bannerView) {
		
	}


	public void setupLayout()
	{

	}

	public void refreshTab(String nextTabId)
	{
		// Calls the reset method that matches nextTabId on the activity held in currentActivity.
		// Only NullPointerException is caught, so a null currentActivity is skipped. The press
		// tab, "4", has no reset.
		if (nextTabId.equals("1")) {
			try {
				ISDHomeMasterSubView subview = (ISDHomeMasterSubView) currentActivity;
				subview.unloadPage();
			} catch (NullPointerException e) {
			}
		} else if (nextTabId.equals("2")) {
			try {
				ISDVideoMasterView subview = (ISDVideoMasterView) currentActivity;
				subview.clearData();
			} catch (NullPointerException e) {
			}
		} else if (nextTabId.equals("3")) {
			try {
				ISDFeatureMasterView subview = (ISDFeatureMasterView) currentActivity;
				subview.clearContent();
			} catch (NullPointerException e) {
			}
		} else if (nextTabId.equals("4")) {
			// nothing to reset for the press tab
		} else if (nextTabId.equals("5")) {
			try {
				ISDLinksMasterView subview = (ISDLinksMasterView) currentActivity;
				subview.doNothing();
			} catch (NullPointerException e) {
			}
		}
		// Re-reads the host's current activity so the next refresh targets the tab now showing.
		currentActivity = getCurrentActivity();
	}

	@Override
	public void onBackPressed()
	{
		// While the drawer is open, back closes it and clears the flag. Only when it is closed
		// does back go to the default handling.
		if (drawerOpen)
		{
			drawerLayout.closeDrawer(drawer);
			drawerOpen = false;
		}
		else
		{
			super.onBackPressed();
		}
	}

	/**
	 * Only isReady reads this value.
	 */
	public void setReady(boolean rd) {
		ready = rd;
	}

	/**
	 * The manual download entry point. It shows the dialog at "0%", stamps the time and runs the
	 * chain as type 13.
	 */
	public void startDownload() {
		progressDialog.setMessage(getString(R.string.downloading) + "   0%");
		progressDialog.show();

		Time time = new Time();
		time.setToNow();
		SharedPreferences sharedPref = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		// "dltime" is stored as epoch milliseconds in local time, because toMillis(false) keeps
		// the Time's DST state. commit writes it synchronously.
		editor.putLong("dltime", time.toMillis(false));
		editor.commit();

		// Must be set before loadFeeds, which reads it to choose type 13 for the first loader.
		downloadMode = true;
		loadFeeds();
	}

	/**
	 * Builds categoryCount + 1 URLs, with the ticker feed inserted at index 1 and the categories
	 * shifted up. For example, 3 categories give [cat0, ticker, cat1, cat2]. The chain in
	 * onDataLoaded reads up to feedUrls[10], so the config needs at least 10 categories. A
	 * JSONException leaves the remaining slots null.
	 */
	public void onConfigLoaded(Object data)
	{
		// Reached from onDataLoaded when type 10, step 0 succeeds. If the categories array is
		// empty, categoryCount is 0 and feedUrls has one slot. getJSONObject(0) then throws, so
		// feedUrls[0] stays null and the first loader gets a null URL.
		config = (JSONObject) data;
		try {
			categoryCount = config.getJSONArray("categories").length();
			feedUrls = new String[categoryCount+1];
			for (int i=0;i<categoryCount+1;i++)
			{
				if (i == 0)
				{
					feedUrls[i] = config.getJSONArray("categories").getJSONObject(i).getString("url");
				}
				else if (i == 1)
				{
					if (language == 0)
						feedUrls[i] = "https://www.news.gov.hk/en/common/html/ticker.rssf.xml";
					else if (language == 2)
						feedUrls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/common/html/ticker.rssf.xml";
					else
						feedUrls[i] = "https://www.news.gov.hk/tc/common/html/ticker.rssf.xml";
				}
				else
				{
					feedUrls[i] = config.getJSONArray("categories").getJSONObject(i-1).getString("url");
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		DataLoaderThread loader;
		// Starts step 1 of the same chain that loadFeeds starts, but with config-derived URLs.
		if (downloadMode)
			loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[0], this, this, 13, 1);
		else
			loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[0], this, this, 11, 1);
		loader.start();
	}

	/**
	 * Posts the message to the main thread so DownloadMessageTask can touch the dialog from any
	 * thread.
	 */
	public void showProgress(String message) {
		this.runOnUiThread(new DownloadMessageTask(ISDHomeMasterView.this, message));
	}

	// Chains the feed downloads step by step: type 11 for a normal load, 13 for a
	// manual download, 12 for the closing related-links feed.
	@Override
	public void onDataLoaded(Object data, Boolean success, int type, int step)
	{
		// Weather results, type 2, go straight to onWeatherLoaded and never enter the download
		// chain.
		if (success == true && type == 2)
		{
			onWeatherLoaded(data);
		}
		else
		{
			// A failed weather load is ignored, so it never shows the download failure UI.
			if (success == false && type == 2)
			{

			}
			else
			{
				// Any other failure posts DownloadFailTask and starts no further loader, so the
				// chain stops at that step.
				if (success == false)
				{
					this.runOnUiThread(new DownloadFailTask(ISDHomeMasterView.this));
				}
				else
				{
					// Type 10, step 0 is the config result, which builds feedUrls and starts step
					// 1.
					if (success == true && type == 10 && step == 0)
					{
						onConfigLoaded(data);
					}
					else if (success == true && type == 11 && step == 1)
					{
						// Step k has just finished, so this loads feedUrls[k-1] tagged with step
						// k+1. For example, when step 1 (feedUrls[0]) finishes, step 2 loads
						// feedUrls[1].
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[1], this, this, 11, 2);
						loader.start();
					}
					else if (success == true && type == 11 && step == 2)
					{
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[2], this, this, 11, 3);
						loader.start();
					}
					else if (success == true && type == 11 && step == 3)
					{
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[3], this, this, 11, 4);
						loader.start();
					}
					else if (success == true && type == 11 && step == 4) {
						// After step 4, four feeds are done. Progress text then goes 25%, 50%
						// after step 8, 70% after step 11 and 90% after step 15.
						this.runOnUiThread(new DownloadMessageTask(ISDHomeMasterView.this, "25%"));
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[4], this, this, 11, 5);
						loader.start();
					}
					else if (success == true && type == 11 && step == 5) {
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[5], this, this, 11, 6);
						loader.start();
					}
					else if (success == true && type == 11 && step == 6) {
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[6], this, this, 11, 7);
						loader.start();
					}
					else if (success == true && type == 11 && step == 7) {
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[7], this, this, 11, 8);
						loader.start();
					}
					else if (success == true && type == 11 && step == 8) {
						this.runOnUiThread(new DownloadMessageTask(ISDHomeMasterView.this, "50%"));
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[8], this, this, 11, 9);
						loader.start();
					}
					else if (success == true && type == 11 && step == 9) {
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[9], this, this, 11, 10);
						loader.start();
					}
					else if (success == true && type == 11 && step == 10) {
						// Steps 11 to 14 use fixed, language-chosen URLs instead of feedUrls, so
						// only eleven array slots are read.
						DataLoaderThread loader;
						if (language == 0)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/en/common/html/pstory.rssf.xml", this, this, 11, 11);
						else if (language == 2)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/common/html/pstory.rssf.xml", this, this, 11, 11);
						else
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/tc/common/html/pstory.rssf.xml", this, this, 11, 11);
						loader.start();
					}
					else if (success == true && type == 11 && step == 11)
					{
						this.runOnUiThread(new DownloadMessageTask(ISDHomeMasterView.this, "70%"));
						DataLoaderThread loader;
						if (language == 0)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/en/news_video/index.rssf.xml", this, this, 11, 12);
						else if (language == 2)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/news_video/index.rssf.xml", this, this, 11, 12);
						else
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/tc/news_video/index.rssf.xml", this, this, 11, 12);
						loader.start();
					}
					else if (success == true && type == 11 && step == 12)
					{
						DataLoaderThread loader;
						if (language == 0)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/en/feature/index.rssf.xml", this, this, 11, 13);
						else if (language == 2)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/feature/index.rssf.xml", this, this, 11, 13);
						else
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/tc/feature/index.rssf.xml", this, this, 11, 13);
						loader.start();
					}
					else if (success == true && type == 11 && step == 13)
					{
						DataLoaderThread loader;
						if (language == 0)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.info.gov.hk/gia/rss/general_en.xml", this, this, 11, 14);
						else if (language == 2)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://sc.isd.gov.hk/TuniS/www.info.gov.hk/gia/rss/general_zh.xml", this, this, 11, 14);
						else
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.info.gov.hk/gia/rss/general_zh.xml", this, this, 11, 14);
						loader.start();
					}
					else if (success == true && type == 11 && step == 14)
					{
						// Reads the last slot, so feedUrls must hold at least eleven entries by
						// this point.
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[10], this, this, 11, 15);
						loader.start();
					}
					else if (success == true && type == 11 && step == 15)
					{
						this.runOnUiThread(new DownloadMessageTask(ISDHomeMasterView.this, "90%"));
						DataLoaderThread loader;
						if (language == 0)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/en/android/xml/relatedlink.rssf.xml", this, this, 12, 16);
						else if (language == 2)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/android/xml/relatedlink.rssf.xml", this, this, 12, 16);
						else
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/tc/android/xml/relatedlink.rssf.xml", this, this, 12, 16);
						loader.start();
					}
					else if (success == true && type == 12 && step == 16)
					{
						// The last feed is in, so DownloadFinishRunnable runs on the main thread
						// to close out the download.
						this.runOnUiThread(new DownloadFinishRunnable(ISDHomeMasterView.this));
					}
					else if (success == true && type == 13 && step == 1)
					{
						// The type 13 chain loads the same URLs in the same order as type 11. It
						// differs only in where progress is posted: it shows 90% after step 13 and
						// posts nothing at step 15.
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[1], this, this, 13, 2);
						loader.start();
					}
					else if (success == true && type == 13 && step == 2)
					{
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[2], this, this, 13, 3);
						loader.start();
					}
					else if (success == true && type == 13 && step == 3)
					{
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[3], this, this, 13, 4);
						loader.start();
					}
					else if (success == true && type == 13 && step == 4) {
						this.runOnUiThread(new DownloadMessageTask(ISDHomeMasterView.this, "25%"));
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[4], this, this, 13, 5);
						loader.start();
					}
					else if (success == true && type == 13 && step == 5) {
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[5], this, this, 13, 6);
						loader.start();
					}
					else if (success == true && type == 13 && step == 6) {
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[6], this, this, 13, 7);
						loader.start();
					}
					else if (success == true && type == 13 && step == 7) {
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[7], this, this, 13, 8);
						loader.start();
					}
					else if (success == true && type == 13 && step == 8) {
						this.runOnUiThread(new DownloadMessageTask(ISDHomeMasterView.this, "50%"));
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[8], this, this, 13, 9);
						loader.start();
					}
					else if (success == true && type == 13 && step == 9) {
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[9], this, this, 13, 10);
						loader.start();
					}
					else if (success == true && type == 13 && step == 10) {
						DataLoaderThread loader;
						if (language == 0)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/en/common/html/pstory.rssf.xml", this, this, 13, 11);
						else if (language == 2)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/common/html/pstory.rssf.xml", this, this, 13, 11);
						else
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/tc/common/html/pstory.rssf.xml", this, this, 13, 11);
						loader.start();
					}
					else if (success == true && type == 13 && step == 11)
					{
						this.runOnUiThread(new DownloadMessageTask(ISDHomeMasterView.this, "70%"));
						DataLoaderThread loader;
						if (language == 0)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/en/news_video/index.rssf.xml", this, this, 13, 12);
						else if (language == 2)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/news_video/index.rssf.xml", this, this, 13, 12);
						else
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/tc/news_video/index.rssf.xml", this, this, 13, 12);
						loader.start();
					}
					else if (success == true && type == 13 && step == 12)
					{
						DataLoaderThread loader;
						if (language == 0)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/en/feature/index.rssf.xml", this, this, 13, 13);
						else if (language == 2)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/feature/index.rssf.xml", this, this, 13, 13);
						else
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/tc/feature/index.rssf.xml", this, this, 13, 13);
						loader.start();
					}
					else if (success == true && type == 13 && step == 13)
					{
						this.runOnUiThread(new DownloadMessageTask(ISDHomeMasterView.this, "90%"));
						DataLoaderThread loader;
						if (language == 0)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.info.gov.hk/gia/rss/general_en.xml", this, this, 13, 14);
						else if (language == 2)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://sc.isd.gov.hk/TuniS/www.info.gov.hk/gia/rss/general_zh.xml", this, this, 13, 14);
						else
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.info.gov.hk/gia/rss/general_zh.xml", this, this, 13, 14);
						loader.start();
					}
					else if (success == true && type == 13 && step == 14)
					{
						// Same as the type 11 step 14 branch, reading feedUrls[10].
						DataLoaderThread loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[10], this, this, 13, 15);
						loader.start();
					}
					else if (success == true && type == 13 && step == 15)
					{
						// Hands over to type 12, step 16, the same closing feed the type 11 chain
						// uses.
						DataLoaderThread loader;
						if (language == 0)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/en/android/xml/relatedlink.rssf.xml", this, this, 12, 16);
						else if (language == 2)
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/android/xml/relatedlink.rssf.xml", this, this, 12, 16);
						else
							loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), "https://www.news.gov.hk/tc/android/xml/relatedlink.rssf.xml", this, this, 12, 16);
						loader.start();
					}
				}
			}
		}
	}

	/**
	 * Reports the flag set by setReady; it starts false.
	 */
	public boolean isReady()
	{
		return ready;
	}


	/**
	 * Locks the orientation to the current one so a rotation does not recreate the activity while
	 * the download runs. Unlike startDownload, it leaves downloadMode as it is, so the chain type
	 * follows the last mode.
	 */
	public void restartDownload() {
		if(this.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		// Same dialog reset and "dltime" stamp as startDownload.
		progressDialog.setMessage(getString(R.string.downloading) + "   0%");
		progressDialog.show();

		Time time = new Time();
		time.setToNow();
		SharedPreferences sharedPref = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putLong("dltime", time.toMillis(false));
		editor.commit();

		loadFeeds();
	}

	public void loadFeeds()
	{
		// Replaces feedUrls with eleven fixed, language-chosen URLs, overwriting anything
		// onConfigLoaded built. Index 0 is the top-stories feed, index 1 the ticker, and 2–10 the
		// category and section lists.
		feedUrls = new String[11];
		for (int i = 0; i < 11; i++) {
			if (i == 0) {
				if (language == 0)
					feedUrls[i] = "https://www.news.gov.hk/en/common/html/topstories.rssf.xml";
				else if (language == 2)
					feedUrls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/common/html/topstories.rssf.xml";
				else
					feedUrls[i] = "https://www.news.gov.hk/tc/common/html/topstories.rssf.xml";
			} else if (i == 1) {
				if (language == 0)
					feedUrls[i] = "https://www.news.gov.hk/en/common/html/ticker.rssf.xml";
				else if (language == 2)
					feedUrls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/common/html/ticker.rssf.xml";
				else
					feedUrls[i] = "https://www.news.gov.hk/tc/common/html/ticker.rssf.xml";
			}
			else if (i == 2)
			{
				if (language == 0)
					feedUrls[i] = "https://www.news.gov.hk/en/categories/finance/html/articlelist.rssf.xml";
				else if (language == 2)
					feedUrls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/categories/finance/html/articlelist.rssf.xml";
				else
					feedUrls[i] = "https://www.news.gov.hk/tc/categories/finance/html/articlelist.rssf.xml";
			}
			else if (i == 3)
			{
				if (language == 0)
					feedUrls[i] = "https://www.news.gov.hk/en/categories/school_work/html/articlelist.rssf.xml";
				else if (language == 2)
					feedUrls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/categories/school_work/html/articlelist.rssf.xml";
				else
					feedUrls[i] = "https://www.news.gov.hk/tc/categories/school_work/html/articlelist.rssf.xml";
			}
			else if (i == 4)
			{
				if (language == 0)
					feedUrls[i] = "https://www.news.gov.hk/en/categories/health/html/articlelist.rssf.xml";
				else if (language == 2)
					feedUrls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/categories/health/html/articlelist.rssf.xml";
				else
					feedUrls[i] = "https://www.news.gov.hk/tc/categories/health/html/articlelist.rssf.xml";
			}
			else if (i == 5)
			{
				if (language == 0)
					feedUrls[i] = "https://www.news.gov.hk/en/categories/environment/html/articlelist.rssf.xml";
				else if (language == 2)
					feedUrls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/categories/environment/html/articlelist.rssf.xml";
				else
					feedUrls[i] = "https://www.news.gov.hk/tc/categories/environment/html/articlelist.rssf.xml";
			}
			else if (i == 6)
			{
				if (language == 0)
					feedUrls[i] = "https://www.news.gov.hk/en/categories/law_order/html/articlelist.rssf.xml";
				else if (language == 2)
					feedUrls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/categories/law_order/html/articlelist.rssf.xml";
				else
					feedUrls[i] = "https://www.news.gov.hk/tc/categories/law_order/html/articlelist.rssf.xml";
			}
			else if (i == 7)
			{
				if (language == 0)
					feedUrls[i] = "https://www.news.gov.hk/en/categories/infrastructure/html/articlelist.rssf.xml";
				else if (language == 2)
					feedUrls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/categories/infrastructure/html/articlelist.rssf.xml";
				else
					feedUrls[i] = "https://www.news.gov.hk/tc/categories/infrastructure/html/articlelist.rssf.xml";
			}
			else if (i == 8)
			{
				if (language == 0)
					feedUrls[i] = "http://www.news.gov.hk/en/categories/admin/html/articlelist.rssf.xml";
				else if (language == 2)
					feedUrls[i] = "http://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/categories/admin/html/articlelist.rssf.xml";
				else
					feedUrls[i] = "http://www.news.gov.hk/tc/categories/admin/html/articlelist.rssf.xml";
			}
			else if (i == 9)
			{
				if (language == 0)
					feedUrls[i] = "https://www.news.gov.hk/en/record/html/articlelist.rssf.xml";
				else if (language == 2)
					feedUrls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/record/html/articlelist.rssf.xml";
				else
					feedUrls[i] = "https://www.news.gov.hk/tc/record/html/articlelist.rssf.xml";
			}
			else if (i == 10)
			{
				if (language == 0)
					feedUrls[i] = "https://www.news.gov.hk/en/city_life/html/articlelist.rssf.xml";
				else if (language == 2)
					feedUrls[i] = "https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/city_life/html/articlelist.rssf.xml";
				else
					feedUrls[i] = "https://www.news.gov.hk/tc/city_life/html/articlelist.rssf.xml";
			}
		}
		// Starts step 1 with feedUrls[0]. Each later step is launched from onDataLoaded.
		DataLoaderThread loader;
		if (downloadMode)
			loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[0], this, this, 13, 1);
		else
			loader = new DataLoaderThread(StringUtils.appendCacheDir(this, StringUtils.newBuilder("")), feedUrls[0], this, this, 11, 1);
		loader.start();
	}

	//menu

	public void initMenuButtons()
	{
		// Looks up nine menu rows inside the drawer and gives each one a listener built with this
		// activity.
		downloadLayout = (RelativeLayout) findViewById(R.id.rl_download);
		bookmarkLayout = (RelativeLayout) findViewById(R.id.rl_bookmark);
		fontLayout = (RelativeLayout) findViewById(R.id.rl_font);
		categoryLayout = (RelativeLayout) findViewById(R.id.rl_category);
		languageLayout = (RelativeLayout) findViewById(R.id.rl_language);
		aboutUsLayout = (RelativeLayout) findViewById(R.id.rl_aboutus);
		disclaimerLayout = (RelativeLayout) findViewById(R.id.rl_disclaimer);
		privacyLayout = (RelativeLayout) findViewById(R.id.rl_privacy);
		contactUsLayout = (RelativeLayout) findViewById(R.id.rl_contactus);

		downloadLayout.setOnClickListener(new OnClickShowDialog(ISDHomeMasterView.this));
		bookmarkLayout.setOnClickListener(new OpenBookmarkListener(ISDHomeMasterView.this));
		fontLayout.setOnClickListener(new OnClickFontListener(ISDHomeMasterView.this));
		categoryLayout.setOnClickListener(new OnClickCategoryListener(ISDHomeMasterView.this));
		languageLayout.setOnClickListener(new OnClickLanguageListener(ISDHomeMasterView.this));
		aboutUsLayout.setOnClickListener(new OnClickAboutListener(ISDHomeMasterView.this));
		disclaimerLayout.setOnClickListener(new OnClickDisclaimerListener(ISDHomeMasterView.this));
		privacyLayout.setOnClickListener(new OnClickPrivacyListener(ISDHomeMasterView.this));
		contactUsLayout.setOnClickListener(new OnClickContactListener(ISDHomeMasterView.this));
	}

	/**
	 * Menu row views, filled by initMenuButtons.
	 */
	public RelativeLayout downloadLayout;
	public RelativeLayout bookmarkLayout;
	public RelativeLayout fontLayout;
	public RelativeLayout categoryLayout;
	public RelativeLayout languageLayout;
	public RelativeLayout aboutUsLayout;
	public RelativeLayout disclaimerLayout;
	public RelativeLayout privacyLayout;
	public RelativeLayout contactUsLayout;

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The menu key opens or closes the drawer and flips drawerOpen to match.
		if (drawerOpen)
		{
			drawerOpen = false;
			drawerLayout.closeDrawer(drawer);
		}
		else
		{

			drawerOpen = true;
			drawerLayout.openDrawer(drawer);
		}
		// Returning false means no options menu is shown, so the menu key only toggles the drawer.
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
	}


	/**
	 * Reloads the weather each time the activity comes back from being stopped, using the same
	 * language rule as onCreate.
	 */
	@Override
	public void onRestart() {
		super.onRestart();
		if (language == 2) {
			FeedLoader weatherLoader = new FeedLoader("https://sc.news.gov.hk/TuniS/www.news.gov.hk/common/feedin/weather/publish_area/weather.xml", this, 2, 0);
			weatherLoader.start();
		}
		else {
			FeedLoader weatherLoader = new FeedLoader("https://www.news.gov.hk/common/feedin/weather/publish_area/weather.xml", this, 2, 0);
			weatherLoader.start();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Re-applies the locale that BaseActivity reports on every resume, so a language change
		// made elsewhere takes effect without recreating the screen.
		Locale myLocale = BaseActivity.getLocale(getBaseContext());
		Locale.setDefault(myLocale);
		LocaleUtils.updateLocale(getBaseContext(), myLocale);
	}
}
