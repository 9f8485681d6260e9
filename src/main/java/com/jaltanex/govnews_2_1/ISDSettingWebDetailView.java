package com.jaltanex.govnews_2_1;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.FeedCallback;
import unnamed.FeedLoader;
import unnamed.FinishOnClickListener;
import unnamed.LocaleUtils;
import unnamed.NewsItemData;
import unnamed.SettingDetailLoader;
import unnamed.ShowCachedContentRunnable;

/**
 * Shows one of four text pages (0 about us, 1 disclaimer, 2 privacy, 3 contact), fetched as a feed
 * in the saved language, with cached text as a fallback.
 */
public class ISDSettingWebDetailView extends BaseActivity implements FeedCallback {

	public String versionName = "", content = "";
	public ProgressDialog loadingDialog;
	public WebView webView;
	public TextView titleView;
	public Bundle extras;
	/**
	 * position stays -1 when the intent has no extras. No branch matches then, so no feed is
	 * loaded.
	 */
	public int language = 0, position = -1;
	/**
	 * A data structure to store the latest xml data
	 */
	public NewsItemData contentData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.isdsettingwebdetailview);

		// Retrieve the version
		try {
			PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			versionName = pinfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		// Retrieve the language option.
		SharedPreferences store = getSharedPreferences("preferences_key", Activity.MODE_PRIVATE);
		// Language 0 is English and 2 is Simplified. Anything else, including the default 1, takes
		// the Traditional URLs.
		language = store.getInt("language_key", 1); 

		// Show the loading dialog box
		loadingDialog = new ProgressDialog(this, android.R.style.Theme_Panel);
		loadingDialog.setIndeterminate(true);
		loadingDialog.show();

		// Get the clicked item position
		try {
			// Try to get all the passing values
			extras = getIntent().getExtras();
			// Without extras, getExtras() returns null and the exception leaves position at -1.
			// With extras but no "setpos", getInt returns 0, which selects about us.
			position = extras.getInt("setpos");
		} catch (Exception e) { }

		// Set the title
		titleView = (TextView) findViewById(R.id.title);

		webView = (WebView) findViewById(R.id.webView1);

		String feedUrl;
		// About us
		if (position == 0) {
			titleView.setText(getString(R.string.aboutus));

			// English
			if (language == 0) {
				// Queue work
				(new FeedLoader("https://www.feeds.example/en/android/xml/aboutus.rssf.xml", this, 0, 0) ).start();	
			}
			// Simplified
			else if (language == 2) {
				// Queue work
				(new FeedLoader("https://sc.feeds.example/TuniS/www.feeds.example/tc/android/xml/aboutus.rssf.xml", this, 0, 0) ).start();			
			}
			// Traditional
			else {
				// Queue work
				(new FeedLoader("https://www.feeds.example/tc/android/xml/aboutus.rssf.xml", this, 0, 0) ).start();			
			}
		}
		// Disclaimer
		else if (position == 1) {
			titleView.setText(getString(R.string.disclaimer));

			// English
			if (language == 0) {
				// Queue work
				(new FeedLoader("https://www.feeds.example/en/android/xml/importantnotices.rssf.xml", this, 0, 0) ).start();				
			}
			// Simplified
			else if (language == 2) {
				// Queue work
				(new FeedLoader("https://sc.feeds.example/TuniS/www.feeds.example/tc/android/xml/importantnotices.rssf.xml", this, 0, 0) ).start();	
			}
			// Traditional
			else {
				// Queue work
				(new FeedLoader("https://www.feeds.example/tc/android/xml/importantnotices.rssf.xml", this, 0, 0) ).start();	
			}
		}
		// Privacy
		else if (position == 2) {
			titleView.setText(getString(R.string.privacy));

			// English
			if (language == 0) {
				feedUrl = "https://www.feeds.example/en/android/xml/privacypolicy.rssf.xml";
			}
			// Simplified
			else if (language == 2) {
				feedUrl = "https://sc.feeds.example/TuniS/www.feeds.example/tc/android/xml/privacypolicy.rssf.xml";
			}
			// Traditional
			else {
				feedUrl = "https://www.feeds.example/tc/android/xml/privacypolicy.rssf.xml";
			}

			// Queue work
			( new FeedLoader(feedUrl, this, 0, 0) ).start();
		}
		// Contact
		else if (position == 3) {
			titleView.setText(getString(R.string.contactus));

			// English
			if (language == 0) {
				feedUrl = "https://www.feeds.example/en/android/xml/contactus.rssf.xml";
			}
			// Simplified
			else if (language == 2) {
				feedUrl = "https://sc.feeds.example/TuniS/www.feeds.example/tc/android/xml/contactus.rssf.xml";
			}
			// Traditional
			else {
				feedUrl = "https://www.feeds.example/tc/android/xml/contactus.rssf.xml";
			}

			// Queue work
			( new FeedLoader(feedUrl, this, 0, 0) ).start();
		}

		// Listeners.
		final Button backBtn = findViewById(R.id.back_btn);
		backBtn.setOnClickListener(new FinishOnClickListener(this));
	}

	/**
	 * Called when the feed loading has finished
	 */
	@Override
	public void onDataLoaded(Object data, Boolean success, int type, int step) {

		// Reinstate the Locale.
		Context context = this.getBaseContext();
		// The saved locale becomes both the JVM default and the base context's configuration.
		Locale locale = BaseActivity.getLocale(context);
		Locale.setDefault(locale);
		LocaleUtils.updateLocale(context, locale);

		// Update feeds.
		if (success && type == 0) {
			// Only results of type 0 are handled: success shows the fetched data, failure
			// falls back to the cache. Any other type is ignored.
			showContent(data);
		} else if ( !success && type == 0) {
			// On failure, shows the cached copy for this position instead.
			loadCachedContent();
		}
	}

	/**
	 * @return A data structure to store the latest xml data
	 */
	public static NewsItemData getContentData(ISDSettingWebDetailView setting) {
		return setting.contentData;
	}

	/**
	 * @param data A data structure to store the latest xml data
	 */
	public static NewsItemData setContentData(ISDSettingWebDetailView setting, NewsItemData data) {
		return setting.contentData = data;
	}
	public static int getPosition(ISDSettingWebDetailView setting) {
		return setting.position;
	}
	public static String getVersionName(ISDSettingWebDetailView setting) {
		return setting.versionName;
	}
	public static WebView getWebView(ISDSettingWebDetailView setting) {
		return setting.webView;
	}
	public static ProgressDialog getLoadingDialog(ISDSettingWebDetailView setting) {
		return setting.loadingDialog;
	}
	public static String getContent(ISDSettingWebDetailView setting) {
		return setting.content;
	}
	/**
	 * Show the RSS contents
	 */
	public void showContent(Object data) {
		// The view updates run on the UI thread because this method is reached from onDataLoaded.
		runOnUiThread(
				new SettingDetailLoader(this, data)
		);
	}
	/**
	 * Show the pre-cached contents
	 */
	public void loadCachedContent() {
		// Retrieve the shared preferences object
		SharedPreferences store = getSharedPreferences("preferences_key", Activity.MODE_PRIVATE);

		// For the category page
		if (position == 0) {
			// Each position has its own cache key. A position outside 0 to 3 leaves content at "".
			content = store.getString("web_aboutus", ""); 
		} else if (position == 1) {
			content = store.getString("web_importantnotices", ""); 
		} else if (position == 2) {
			content = store.getString("web_privacy", ""); 
		} else if (position == 3) {
			content = store.getString("web_contactus", ""); 
		}

		// Load the cached content
		runOnUiThread(
				new ShowCachedContentRunnable(this)
				);
	}
}
