/*
 * Runs the launcher, the language chooser and the main screen under Robolectric as a user would,
 * checking stored preferences, started intents, dialogs and files under the cache directory.
 * setClock aligns the device clock with real time before each test because download ages are
 * compared against System.currentTimeMillis. click and settle advance the main looper and draw the
 * window so drawer animations complete. next pops the most recently started intent, and several
 * tests call it before a tap to clear older ones.
 */
package com.jaltanex.govnews_2_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import harness.Host;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;

import unnamed.ApiHelper;
import unnamed.FontSizeDialog;

/** The start, language chooser and main screen, each run from the launcher as a user does. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("preferences_key", 0);

	/** The device clock shows the real time (Robolectric's starts at 0). */
	@Before
	public void setClock() {
		// Download times in these tests come from System.currentTimeMillis, so a device clock
		// stuck at 0 would make every age check come out wrong.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
	}

	/** The main screen in English, reached from the launcher. */
	private ISDHomeMasterView home() throws Exception {
		// Host.start(0) reaches the main screen with English chosen; calling it without an
		// argument stops at the chooser when no language is stored.
		return Host.start(0);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		settle(a);
	}

	/** Lets animations run: the clock moves on and the screen is drawn (drawing drives the drawer's slide). */
	private static void settle(Activity a) {
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// The drawer's slide advances only when the window is drawn, so each 100 ms step also
			// draws onto a small bitmap; ten steps give one second.
			a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		}
	}

	private Intent next() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void splashExpiresOldDownloadArmsAdsAndMovesOn() throws Exception {
		File old = new File(app.getCacheDir(), "isdnew/dljson1.xml");
		old.getParentFile().mkdirs();
		old.createNewFile();
		// 86460000 ms is 24 hours and one minute, so the saved download counts as expired.
		prefs.edit().putLong("dltime", System.currentTimeMillis() - 86460000L).commit();
		ApiHelper.initialized = true;
		assertTrue(Host.start() instanceof ISDLaunchLangView);
		// An expired download is deleted, dltime is reset to 0 and ApiHelper.initialized is
		// cleared; with no language stored, the launcher opens the chooser.
		assertFalse(old.exists());
		assertEquals(0, prefs.getLong("dltime", -1));
		assertFalse(ApiHelper.initialized);
		// A download younger than 24 h stays, and a chosen language leads straight to the main screen.
		old.createNewFile();
		// 3600000 ms is one hour, so the copy stays, and because a language is stored the launcher
		// goes straight to the main screen.
		prefs.edit().putLong("dltime", System.currentTimeMillis() - 3600000L).putInt("language_key", 1).commit();
		assertTrue(Host.start() instanceof ISDHomeMasterView);
		assertTrue(old.exists());
	}

	@Test
	public void languageChooserStoresChoiceAndOpensMainScreen() throws Exception {
		Activity chooser = Host.start();
		chooser.findViewById(R.id.cn).performClick();
		// The cn button stores language 2, sets the default locale to simplified Chinese and
		// finishes the chooser.
		ISDHomeMasterView home = (ISDHomeMasterView) Host.follow(chooser, 1000);
		assertTrue(chooser.isFinishing());
		assertEquals(2, prefs.getInt("language_key", -1));
		assertEquals(Locale.SIMPLIFIED_CHINESE, Locale.getDefault());
		assertEquals(app.getString(R.string.language3), ((TextView) home.findViewById(R.id.lang_text)).getText().toString());
		// the main screen's feeds follow the language
		home.tabHost.setCurrentTab(3);
		ListView press = ((ISDPressMasterView) home.getCurrentActivity()).listView;
		Host.until(() -> press.getAdapter() != null);
		assertEquals("Press release 1 (sc)", ((TextView) press.getAdapter().getView(0, null, press).findViewById(R.id.textView2)).getText().toString());
	}

	@Test
	public void mainScreenShowsFiveTabsAndColoursTheSelectedOne() throws Exception {
		ISDHomeMasterView home = home();
		assertEquals("English", ((TextView) home.findViewById(R.id.lang_text)).getText().toString());
		assertEquals(5, home.tabHost.getTabWidget().getTabCount());
		// a phone holds the main screen upright (only a tablet, values-sw600dp, follows the sensor)
		assertEquals("0", home.getString(R.string.tablet));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.getPackageManager().getActivityInfo(home.getComponentName(), 0).screenOrientation);
		assertTrue(home.getCurrentActivity() instanceof ISDHomeMasterSubView);
		home.tabHost.setCurrentTab(3);
		shadowOf(Looper.getMainLooper()).idle();
		// Tab ids are one-based strings, so index 3 gives "4".
		assertEquals("4", ISDHomeMasterView.getCurrentTabId(home));
		for (int i = 0; i < 5; i++) {
			int colour = ((ColorDrawable) home.tabIndicators[i].findViewById(R.id.mainback).getBackground()).getColor();
			// Only the selected tab gets the black background; the other four use isd_black.
			assertEquals(app.getColor(i == 3 ? R.color.black : R.color.isd_black), colour);
		}
		assertEquals(View.INVISIBLE, home.adBanner.getVisibility());
	}

	@Test
	public void weatherHeaderAndWeatherScreen() throws Exception {
		ISDHomeMasterView home = home();
		// With no report loaded yet, a tap fetches it again instead of opening the weather screen.
		home.loadedData = null;
		home.temperatureText.setText("");
		home.findViewById(R.id.weather).performClick();
		assertTrue(Host.follow(home, 1000) == home);
		// Once fetched, the header shows temperature in °C and humidity in %.
		assertEquals("18°C", home.temperatureText.getText().toString());
		assertEquals("65%", home.humidityText.getText().toString());
		assertNotNull(((ImageView) home.findViewById(R.id.im6)).getDrawable());
		home.findViewById(R.id.weather).performClick();
		ISDWeatherView weather = (ISDWeatherView) Host.follow(home, 1000);
		assertEquals("18°C", weather.nowTemperature.getText().toString());
		assertEquals("Fine and dry. Cool in the morning.", weather.nowText.getText().toString());
		// The first day's line joins its low and high with " - ".
		assertEquals("15°C - 21°C", weather.day1Temperature.getText().toString());
		assertEquals(app.getString(R.string.tuesday), weather.day1Week.getText().toString());
		assertNotNull(weather.mainImage.getDrawable());
		click(weather, R.id.back_btn);
		assertTrue(weather.isFinishing());
	}

	@Test
	public void drawerOpensClosesAndEachEntryOpensItsScreen() throws Exception {
		ISDHomeMasterView home = home();
		click(home, R.id.drawerbtn);
		assertTrue(home.drawerOpen);
		assertTrue(home.drawerLayout.isDrawerOpen(home.drawer));
		home.onBackPressed();
		settle(home);
		assertFalse(home.drawerOpen);
		assertFalse(home.drawerLayout.isDrawerOpen(home.drawer));
		assertFalse(home.isFinishing());
		home.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		home.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
		settle(home);
		assertTrue(home.drawerOpen);
		assertTrue(home.drawerLayout.isDrawerOpen(home.drawer));
		// Pops any earlier intent so that each next() below sees only the entry just tapped.
		next();
		click(home, R.id.rl_bookmark);
		assertEquals(ISDSettingBookmarkDetailView.class.getName(), next().getComponent().getClassName());
		click(home, R.id.rl_category);
		assertEquals(ISDSettingCategoryDetailView.class.getName(), next().getComponent().getClassName());
		int[] pages = {R.id.rl_aboutus, R.id.rl_disclaimer, R.id.rl_privacy, R.id.rl_contactus};
		for (int i = 0; i < pages.length; i++) {
			click(home, pages[i]);
			Intent web = next();
			assertEquals(ISDSettingWebDetailView.class.getName(), web.getComponent().getClassName());
			// The four web pages share one activity and are told apart by "setpos", 0 to 3 in
			// drawer order.
			assertEquals(i, web.getIntExtra("setpos", -1));
		}
		click(home, R.id.rl_font);
		// The font entry shows FontSizeDialog as a fragment tagged "dialog" instead of starting an
		// activity.
		assertTrue(home.getFragmentManager().findFragmentByTag("dialog") instanceof FontSizeDialog);
		click(home, R.id.rl_language);
		assertEquals(ISDLaunchLangView.class.getName(), next().getComponent().getClassName());
		// Picking language reopens the chooser and finishes the main screen.
		assertTrue(home.isFinishing());
	}

	@Test
	public void offlineDownloadSavesEveryFeed() throws Exception {
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		ISDHomeMasterView home = home();
		click(home, R.id.rl_download);
		DialogFragment confirm = (DialogFragment) home.getFragmentManager().findFragmentByTag("dialog");
		// The confirm button in the download dialog starts the download, which writes dltime and
		// shows the progress dialog.
		confirm.getView().findViewById(R.id.comfirm).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.progressDialog.isShowing());
		assertTrue(prefs.getLong("dltime", 0) > 0);
		// Polls for up to 30 seconds, idling the looper every 50 ms, until the progress dialog
		// closes.
		for (long end = System.currentTimeMillis() + 30000; home.progressDialog.isShowing() && System.currentTimeMillis() < end; Thread.sleep(50)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.donwload_finish), shadowOf(done).getMessage().toString());
		File dir = new File(app.getCacheDir(), "isdnew");
		// Each of the eleven category feeds is saved as dljson1 to dljson11.
		for (int i = 1; i <= 11; i++) {
			assertTrue("dljson" + i, new File(dir, "dljson" + i + ".xml").exists());
		}
		assertTrue(Files.readString(new File(dir, "dljson11.xml").toPath()).contains("city_life story 1"));
		assertTrue(new File(dir, ApiHelper.toPathSegment("https://www.news.gov.hk/images/red-finance-1t.jpg")).exists());
		// a picture that is no image leaves no file, so a later download tries it again
		assertFalse(new File(dir, ApiHelper.toPathSegment("https://www.news.gov.hk/images/broken-finance-2t.jpg")).exists());
		for (String name : new String[] {"dlpstory", "dlvideo", "dlfeature", "dlpress", "dllink"}) {
			assertTrue(name, new File(dir, name + ".xml").exists());
		}
	}

	@Test
	public void pushPayloadShowsLinkDialogOrSwitchesTab() throws Exception {
		prefs.edit().putInt("language_key", 0).commit();
		String link = "https://www.news.gov.hk/en/a.htm";
		// Payload type 2 carries a link after the ";" and shows a dialog ending with that link,
		// with an Open and a Cancel button.
		Host.launch(new Intent(app, ISDHomeMasterView.class).putExtra("payload", "2;" + link));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().endsWith(link));
		assertEquals("Open", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		assertEquals(app.getString(R.string.cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		// Open starts an ACTION_VIEW intent on the link.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent view = next();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(link, view.getDataString());
		// Payload type 6 switches the main screen to the tab whose index follows the ";", here 2.
		ISDHomeMasterView home = (ISDHomeMasterView) Host.launch(new Intent(app, ISDHomeMasterView.class).putExtra("payload", "6;2"));
		assertEquals(2, home.tabHost.getCurrentTab());
	}
}
