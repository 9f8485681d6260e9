package com.jaltanex.govnews_2_1;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.Time;

import java.io.File;

import unnamed.ApiHelper;
import unnamed.BaseActivity;
import unnamed.SplashLoader;
import unnamed.StringUtils;

/**
 * The splash screen (a launch screen)
 */
public class ISDSplashScreen extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.isdsplashscreen);

		// Retrieve the shared preferences object
		final SharedPreferences store = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);

		// Retrieve last time from the key
		final long lasttime = store.getLong("dltime", 0);
		String str = StringUtils.newBuilder("").append(lasttime + 86400000).toString(); 
		// A stored time of 0 means no download time is recorded, so the cache is not checked.
		if (lasttime > 0) {
			// Get the current time
			Time now = new Time();
			now.setToNow();

			// 86400000 ms is 24 hours. Example: files stored at time 1,000,000,000 are kept until
			// 1,086,400,000.
			if ((lasttime + 86400000) > now.toMillis(false)) {
				str = StringUtils.newBuilder("").append(now.toMillis(false)).toString();
			} else {
				// Delete the cached files
				final File folder = new File(getCacheDir() + "/isdnew");
				// listFiles() returns null when the folder is missing. The exists() check guards
				// the loop that reads its length.
				final File[] listOfFiles = folder.listFiles();
				if (folder.exists()) {
					for (int i = 0; i < listOfFiles.length; i++) {
						File file = listOfFiles[i];
						if (file.exists()) {
							// Only direct children are deleted. delete() fails on a subfolder that
							// is not empty.
							file.delete();
						}
					}
				}

				// Reset the time
				// Prepare to edit the shared preferences
				SharedPreferences.Editor editor = store.edit();
				// Resetting to 0 skips the expiry check on later launches until a new time is
				// stored.
				editor.putLong("dltime", 0);
				editor.commit();
			}
		}

		// Mark the app as not initialized
		ApiHelper.initialized = false;
		
		// Start the splash loader
		new SplashLoader(this).start();
	}
}
