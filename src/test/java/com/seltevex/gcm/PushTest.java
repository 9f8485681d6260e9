/*
 * Checks push handling in the running app: the main screen's start registers and sends a token
 * that shows up in Host.records(), receive broadcasts with usable content become one notification
 * that reopens the main screen, and both installation-id helpers return the same kind of id.
 * Because records is one list shared for the whole JVM, checks only look at entries added after a
 * saved size. The id test clears the static caches and the id files between reads, so each read
 * has to derive the id again or read it back from its file.
 */
package com.seltevex.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;

import harness.Host;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdConfig;
import unnamed.InstallationId;

/** Push registration at the main screen's start, push messages as notifications, the device id. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * Shared by every test in the JVM, so entries from earlier tests are still present and must be
	 * skipped.
	 */
	static final List<String> records = Host.records();
	final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void mainScreenRegistersAndSendsTheToken() throws Exception {
		int before = records.size();
		Host.start(0);
		Host.until(() -> {
			synchronized (records) {
				// The token is sent as 36 characters of lowercase hex digits and dashes.
				return records.subList(before, records.size()).stream().anyMatch(r -> r.matches("registergcm [0-9a-f-]{36}"));
			}
		});
		// A device with no push service still opens the main screen.
		shadowOf(app.getPackageManager()).removeService(new ComponentName(app, "PushService"));
		Host.start(0);
	}

	@Test
	public void pushMessageBecomesNotificationThatOpensTheMainScreenWithItsPayload() throws Exception {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		app.getSharedPreferences("preferences_key", 0).edit().putInt("push_key", 1).commit();
		// "NULL" and a missing or non-numeric controller show nothing.
		for (String[] push : new String[][] {{"NULL", "6"}, {"No controller", null}, {"Bad controller", "x"}, {"Tab three", "6"}}) {
			// Addressed to the app's own package so its receive handler gets the broadcast.
			app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
					.putExtra("message", push[0]).putExtra("controller", push[1]).putExtra("url", "2"));
			shadowOf(Looper.getMainLooper()).idle();
		}
		List<Notification> shown = shadowOf(manager).getAllNotifications();
		// Only "Tab three", the last push, has a message other than "NULL" and a numeric
		// controller.
		assertEquals(1, shown.size());
		Notification notification = shown.get(0);
		assertEquals("GovNews", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Tab three", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(Notification.DEFAULT_VIBRATE, notification.defaults);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		// The payload joins the controller and the url with ";": "6" and "2" give "6;2".
		assertEquals("6;2", tap.getStringExtra("payload"));
		assertEquals(ISDHomeMasterView.class.getName(), tap.getComponent().getClassName());
	}

	@Test
	public void deviceIdIsTheAndroidIdOrAStableRandomOne() throws Exception {
		// With the ANDROID_ID that Host sets, both helpers return it unchanged.
		assertEquals("5f8a1c2e9b7d3a60", AdConfig.getInstallationId(app));
		assertEquals("5f8a1c2e9b7d3a60", InstallationId.getInstallationId(app));
		// The shared emulator value and a missing id both give a stable random id, for the push and the ads.
		for (String shared : new String[] {"9774d56d682e549c", null}) {
			Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, shared);
			// Deleting both files and both caches forces a new id to be made.
			app.deleteFile("INSTALLATION");
			app.deleteFile("CMINSTALLATION");
			InstallationId.sID = null;
			AdConfig.installationId = null;
			String id = InstallationId.getInstallationId(app), adId = AdConfig.getInstallationId(app);
			InstallationId.sID = null;
			AdConfig.installationId = null;
			// A generated id is 32 lowercase hex digits.
			assertTrue(id.matches("[0-9a-f]{32}") && adId.matches("[0-9a-f]{32}"));
			// The caches were cleared but the files kept, so the same ids must come back from the
			// files.
			assertEquals(id, InstallationId.getInstallationId(app));
			assertEquals(adId, AdConfig.getInstallationId(app));
			InstallationId.sID = null;
			AdConfig.installationId = null;
		}
	}
}
