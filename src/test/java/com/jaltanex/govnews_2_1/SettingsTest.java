/*
 * Drives the drawer's settings screens end to end under Robolectric, checking both the views and
 * the "preferences_key" store that those screens read and write. Each test calls open(), which
 * taps an entry on the English main screen and follows the app to whatever it starts.
 * saveBookmarks() seeds that store in the per-index key layout the bookmark screens read, plus a
 * cached thumbnail file, so it must run before the bookmark list is opened. The home field is
 * reused within a test, so later taps, the font dialog and tab switches act on the same main
 * screen. Loading that happens off the main thread is waited out with until() and Host.follow().
 */
package com.jaltanex.govnews_2_1;

import static com.jaltanex.govnews_2_1.PressTest.alert;
import static com.jaltanex.govnews_2_1.PressTest.click;
import static com.jaltanex.govnews_2_1.PressTest.fontSize;
import static com.jaltanex.govnews_2_1.PressTest.text;
import static harness.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.DragEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import harness.Host;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ApiHelper;

/** The screens the main screen's drawer opens: bookmarks, a bookmark, font size, category order, language, web pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * The Robolectric application, used for resources, the files directory and started-intent
	 * checks.
	 */
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The same store the app uses, so values seeded here are what the screens read, and values the
	 * screens write can be asserted.
	 */
	final SharedPreferences prefs = app.getSharedPreferences("preferences_key", 0);
	/**
	 * Null until the first open() in a test, then kept so every later drawer tap and dialog lookup
	 * acts on the same main screen.
	 */
	ISDHomeMasterView home;

	/** Taps a drawer entry of the English main screen and returns the screen it opens. */
	Activity open(int entry) throws Exception {
		// JUnit builds a new instance per test, so each test starts its own main screen on its
		// first open().
		if (home == null) {
			home = Host.start(0);
		}
		home.findViewById(entry).performClick();
		// follow() returns the last activity launched once none has started for 1000 ms, or home
		// itself when the entry opens a dialog instead, as the font entry does.
		return Host.follow(home, 1000);
	}

	/** Two saved bookmarks as the article screens write them: a news story with pictures and video, then a press release. */
	void saveBookmarks() throws Exception {
		// Each row holds twelve values in the order of keys; the press release has a single space
		// in every picture and video slot instead of a URL.
		String[][] slots = {
				{"Story one", "https://www.news.gov.hk/en/s1.htm", "1/15/2024 10:30:00", "<p>Summary</p>", "<p>Story text</p>", "https://www.news.gov.hk/images/red-t-1.jpg",
						"https://www.news.gov.hk/images/red-i-1.jpg", "https://www.news.gov.hk/images/red-l-1.jpg", "Cap", "Caption", "https://www.news.gov.hk/images/blue-v-1.jpg", "https://www.news.gov.hk/video/clip-1.mp4"},
				{"Press two", "https://www.info.gov.hk/gia/p2.htm", "Sun, 14 Jan 2024 18:00:00 +0800", "<p>Release text</p>", " ", " ", " ", " ", " ", " ", " ", " "}};
		// The slot index is appended to each prefix, so slot 0's title is stored under
		// "bm_gettitle_key_0" and slot 1's under "bm_gettitle_key_1".
		String[] keys = {"bm_gettitle_key_", "bm_getlink_key_", "bm_getpubDate_key_", "bm_getdescription_key_", "bm_bm_getnews_detail_key_key_", "bm_bm_getthumbnail_key_key_",
				"bm_bm_getimage_key_key_", "bm_bm_getlargeimageall_key_key_", "bm_bm_getimage_caption_titleall_key_key_", "bm_bm_getimage_caption_textall_key_key_", "bm_bm_getvimage_key_key_", "bm_bm_getvideo_key_key_"};
		// The count must match the number of seeded slots; 2 makes the list read slots 0 and 1.
		SharedPreferences.Editor editor = prefs.edit().putInt("bm_lenght_key", 2);
		for (int i = 0; i < 2; i++) {
			for (int k = 0; k < keys.length; k++) {
				editor.putString(keys[k] + i, slots[i][k]);
			}
		}
		// commit() writes synchronously, so the values are in place before the list screen reads
		// them.
		editor.commit();
		// Writes a 4×4 JPEG at the files-directory path derived from row 0's thumbnail URL, so the
		// list can show that thumbnail from disk as a BitmapDrawable.
		try (FileOutputStream out = new FileOutputStream(app.getFilesDir() + ApiHelper.toPathSegment(slots[0][5]))) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
	}

	@Test
	public void bookmarkListShowsDeletesAndCloses() throws Exception {
		saveBookmarks();
		ISDSettingBookmarkDetailView list = (ISDSettingBookmarkDetailView) open(R.id.rl_bookmark);
		// The adapter is set once loading finishes, so counts can only be read after it appears.
		until(() -> list.listView.getAdapter() != null);
		assertEquals(2, list.listView.getAdapter().getCount());
		assertEquals("Press two", text(list.listView, 1, R.id.textView2));
		// Row 0's stored date is shown reformatted with the year first.
		assertTrue(text(list.listView, 0, R.id.textView1).startsWith("2024"));
		assertTrue(((ImageView) list.listView.getAdapter().getView(0, null, list.listView).findViewById(R.id.imageView1)).getDrawable() instanceof BitmapDrawable);
		// Puts the list in delete mode, so the next row click asks for confirmation instead of
		// opening the article.
		list.findViewById(R.id.del_btn).performClick();
		click(list.listView, 0);
		assertEquals(app.getString(R.string.delete_book), alert());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the confirm button before the counts are checked.
		shadowOf(Looper.getMainLooper()).idle();
		// Deleting slot 0 shifts the press release down into slot 0, and the stored count drops
		// from 2 to 1.
		assertEquals(1, prefs.getInt("bm_lenght_key", 0));
		assertEquals(1, list.listView.getAdapter().getCount());
		assertEquals("Press two", text(list.listView, 0, R.id.textView2));
		// Delete mode ends after a confirmed delete, so row clicks open articles again.
		assertFalse(list.confirmingDelete);
		list.findViewById(R.id.back_btn).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void bookmarkRowOpensTheSavedArticleWithPictureAndVideo() throws Exception {
		saveBookmarks();
		ISDSettingBookmarkDetailView list = (ISDSettingBookmarkDetailView) open(R.id.rl_bookmark);
		until(() -> list.listView.getAdapter() != null);
		click(list.listView, 0);
		// The article screen opens from the list, not from home, so follow() starts from list.
		ISDBookmarkDetailView article = (ISDBookmarkDetailView) Host.follow(list, 500);
		assertEquals("Story one", ((TextView) article.findViewById(R.id.title)).getText().toString());
		assertEquals("Story text", ((TextView) article.findViewById(R.id.main)).getText().toString().trim());
		ImageView picture = article.findViewById(R.id.imageview);
		ImageView video = article.findViewById(R.id.imagevideo);
		// Both images load asynchronously, so clicks before they appear would test nothing.
		until(() -> picture.getDrawable() instanceof BitmapDrawable && video.getDrawable() instanceof BitmapDrawable);
		picture.performClick();
		Intent photos = shadowOf(app).getNextStartedActivity();
		assertEquals(ISDPhotoPlayerSubView.class.getName(), photos.getComponent().getClassName());
		// The photo screen gets only an index, and that index must select this article's title in
		// the shared ApiHelper.secondaryConfig the article filled.
		assertEquals("Story one", ApiHelper.secondaryConfig.titles[photos.getIntExtra("pos", -1)]);
		video.performClick();
		Intent player = shadowOf(app).getNextStartedActivity();
		assertEquals(ISDVideoPlayerView.class.getName(), player.getComponent().getClassName());
		// Likewise, the index passed to the player must select the saved clip in
		// ApiHelper.primaryConfig.
		assertEquals("https://www.news.gov.hk/video/clip-1.mp4", ApiHelper.primaryConfig.videoUrls[player.getIntExtra("pos", -1)]);
	}

	@Test
	public void fontSizeIsSavedOnConfirmOnlyAndArticlesOpenWithIt() throws Exception {
		// The font entry shows a DialogFragment tagged "dialog" on home rather than an activity,
		// so open()'s return value is not used.
		open(R.id.rl_font);
		DialogFragment dialog = (DialogFragment) home.getFragmentManager().findFragmentByTag("dialog");
		SeekBar seek = dialog.getView().findViewById(R.id.seekBar1);
		TextView preview = dialog.getView().findViewById(R.id.fonttext);
		// With no saved size, the slider starts at 2.
		assertEquals(2, seek.getProgress());
		seek.setProgress(5);
		// The text size in pixels is divided by scaledDensity to get back to sp: progress 5
		// previews as 26 sp.
		assertEquals(26f, preview.getTextSize() / app.getResources().getDisplayMetrics().scaledDensity, 0.01);
		dialog.getView().findViewById(R.id.comfirm).performClick();
		// The stored value is the progress plus one: 5 is saved as 6.
		assertEquals(6, prefs.getInt("fontsize_key", 0));
		home.findViewById(R.id.rl_font).performClick();
		// Lets the new dialog attach before it is looked up by its tag.
		shadowOf(Looper.getMainLooper()).idle();
		dialog = (DialogFragment) home.getFragmentManager().findFragmentByTag("dialog");
		((SeekBar) dialog.getView().findViewById(R.id.seekBar1)).setProgress(0);
		dialog.getView().findViewById(R.id.cancel).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(home.getFragmentManager().findFragmentByTag("dialog"));
		// Cancel drops the slider's 0, so the size confirmed earlier (6) stays.
		assertEquals(6, prefs.getInt("fontsize_key", 0));
		// Tab 3 is the press list, whose detail screen reads the saved size.
		home.tabHost.setCurrentTab(3);
		ISDPressMasterView press = (ISDPressMasterView) home.getCurrentActivity();
		until(() -> press.listView.getAdapter() != null);
		click(press.listView, 0);
		ISDPressDetailView detail = (ISDPressDetailView) Host.follow(home, 500);
		// A saved 6 gives 26 sp in the article, the same as the preview showed for progress 5.
		assertEquals(26, fontSize(detail.itemViews[0]));
	}

	@Test
	public void categoryOrderDragsThePressedRowAndTheMainScreenFollows() throws Exception {
		ISDSettingCategoryDetailView order = (ISDSettingCategoryDetailView) open(R.id.rl_category);
		// Each tabs entry starts with a two-character code (row 1 holds "02"), which the row's
		// label leaves out.
		assertEquals(order.tabs.get(1).substring(2), ((TextView) order.listView.getChildAt(1).findViewById(R.id.textView1)).getText().toString());
		((CheckBox) order.listView.getChildAt(1).findViewById(R.id.imageView1)).performClick();
		// Unchecking row 1 stores that row's tab code, so "02" becomes select_tab02 = false.
		assertFalse(prefs.getBoolean("select_tab02", true));
		// A long press on row 2's handle starts a drag that carries position 2; the finger then moves over row 1.
		View.OnDragListener drag = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(order.listView, "getListenerInfo"), "mOnDragListener");
		// ListView has no public getter for its drag listener, so it is read through View's
		// internal listener holder.
		drag.onDrag(order.listView, DragEvent.obtain(DragEvent.ACTION_DRAG_STARTED, 0, 0, 0, 0, 0, 2, null, null, null, null, false));
		shadowOf(Looper.getMainLooper()).idle();
		// The row being dragged is hidden while its neighbours stay visible.
		assertEquals(View.INVISIBLE, order.listView.getChildAt(2).getVisibility());
		assertEquals(View.VISIBLE, order.listView.getChildAt(0).getVisibility());
		// One pixel above row 1's bottom edge puts the finger inside row 1.
		int y = order.listView.getChildAt(1).getBottom() - 1;
		drag.onDrag(order.listView, DragEvent.obtain(DragEvent.ACTION_DRAG_LOCATION, 0, y, 0, 0, 0, 2, null, null, null, null, false));
		drag.onDrag(order.listView, DragEvent.obtain(DragEvent.ACTION_DRAG_ENDED, 0, y, 0, 0, 0, 2, null, null, null, null, true));
		// Dropping row 2 onto row 1 swaps their entries: "03" now comes before "02".
		assertTrue(order.tabs.get(1).startsWith("03") && order.tabs.get(2).startsWith("02"));
		// scrolled down, the top row dragged upward: the row above it is off screen, and nothing moves
		order.listView.setSelection(5);
		shadowOf(Looper.getMainLooper()).idle();
		for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DRAG_LOCATION, DragEvent.ACTION_DRAG_ENDED}) {
			drag.onDrag(order.listView, DragEvent.obtain(action, 0, 0, 0, 0, 0, 5, null, null, null, null, true));
		}
		order.findViewById(R.id.back_btn).performClick();
		// On back the order is saved as the codes joined: "01", "03", "02" give "010302…"; 32
		// characters means 16 two-character codes.
		assertTrue(prefs.getString("tab_list", "").startsWith("010302"));
		assertEquals(32, prefs.getString("tab_list", "").length());
		Intent restart = shadowOf(app).getNextStartedActivity();
		// Clearing the task makes the main screen start anew and read the saved order.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());
		ISDHomeMasterView again = (ISDHomeMasterView) Host.launch(restart);
		shadowOf(Looper.getMainLooper()).idle();
		ISDHomeMasterSubView strip = (ISDHomeMasterSubView) again.getCurrentActivity();
		// The second slot now holds the tab coded "03", whose zero-based index is 2.
		assertEquals(2, strip.tabOrder[1]);
		assertEquals(View.GONE, strip.tabLayouts[3].getVisibility());
	}

	@Test
	public void webPagesShowTheirFeedAndTheKeptCopyOffline() throws Exception {
		ISDSettingWebDetailView about = (ISDSettingWebDetailView) open(R.id.rl_aboutus);
		assertEquals(app.getString(R.string.aboutus), about.titleView.getText().toString());
		// the page's HTML goes in whole, # and % included, not read as a URL's percent-encoded text
		until(() -> shadowOf(about.webView).getLastLoadDataWithBaseURL() != null);
		String page = shadowOf(about.webView).getLastLoadDataWithBaseURL().data;
		// The page holds the fetched text, the CSS colour kept intact, and the version line built
		// from the version string and versionName.
		assertTrue(page, page.contains("aboutus (en)") && page.contains("color:#336699") && page.contains(app.getString(R.string.version) + " " + about.versionName));
		// The device's ANDROID_ID is written into the page.
		assertTrue(page.contains(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID)));
		// The fetched page is kept under "web_aboutus" so it can be shown offline.
		assertTrue(prefs.getString("web_aboutus", "").contains("aboutus (en)"));
		about.findViewById(R.id.back_btn).performClick();
		assertTrue(about.isFinishing());
		ISDSettingWebDetailView privacy = (ISDSettingWebDetailView) open(R.id.rl_privacy);
		until(() -> shadowOf(privacy.webView).getLastLoadDataWithBaseURL() != null);
		assertTrue(prefs.getString("web_privacy", "").contains("privacypolicy (en)"));
		// Without network the page opens with the kept copy.
		prefs.edit().putString("web_privacy", "<p>Kept privacy</p>").commit();
		// Every connection now goes to a closed local port, so the fetch fails.
		Host.offline();
		ISDSettingWebDetailView kept = (ISDSettingWebDetailView) open(R.id.rl_privacy);
		until(() -> shadowOf(kept.webView).getLastLoadDataWithBaseURL() != null);
		// On failure, the kept copy is loaded exactly as stored.
		assertEquals("<p>Kept privacy</p>", shadowOf(kept.webView).getLastLoadDataWithBaseURL().data);
		// The loading dialog is closed even though the fetch failed.
		assertFalse(kept.loadingDialog.isShowing());
	}
}
