/*
 * Drives the home tab, the article screen and the photo viewers under Robolectric, each test
 * starting from the launcher through Host.start and waiting with Host.until on flags the
 * activities set when loading ends. The helpers chain together: homeTab reaches the loaded home
 * tab, row builds list rows straight from the adapter, and article taps a row and follows the
 * started article pager. Tests read and write the app's settings through the "preferences_key"
 * shared preferences, check views by id and inspect started intents and their "pos" extras. Each
 * test pops started intents with getNextStartedActivity, so every check sees the intent its own
 * tap produced.
 */
package com.jaltanex.govnews_2_1;

import static harness.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import harness.Host;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowVideoView;

/** The home tab, article screen and photo viewers, run from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The same preferences file the app reads, so values put here before homeTab change what the
	 * home tab builds.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("preferences_key", 0);

	/** From the launcher (language already chosen) to the home tab with its top stories and list loaded. */
	private ISDHomeMasterSubView homeTab() throws Exception {
		// Starts with a language already chosen; the feeds then carry the "(tc)" suffix seen in
		// the assertions.
		ISDHomeMasterView main = Host.start(1);
		ISDHomeMasterSubView home = (ISDHomeMasterSubView) main.getCurrentActivity();
		// Later steps read the header and list, so this waits for the load flag and for both
		// layout arrays to exist.
		until(() -> home.loadDone && home.tabLayouts != null && home.pageViews != null);
		return home;
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static View row(ISDHomeMasterSubView home, int i) {
		ListView list = home.listView;
		// A null convertView makes the adapter build a fresh row each call, so the row reflects
		// the adapter's current data rather than a recycled view.
		return list.getAdapter().getView(i, null, list);
	}

	private Activity follow(Activity from) throws Exception {
		// Returns the activity that from starts next, as Host.follow builds it.
		return Host.follow(from, 800);
	}

	@Test
	public void categoryStripFollowsMenuOrderAndVisibility() throws Exception {
		// tab_list is read as two-digit codes in order. item1 stays "Main" and items 2 onward take
		// the codes in turn, so item2 gets 02, item3 gets 01 and item4 gets 03. select_tab05 false
		// hides code 05, which lands on item6.
		prefs.edit().putString("tab_list", "02010304050607080910111213141516").putBoolean("select_tab05", false).commit();
		ISDHomeMasterSubView home = homeTab();
		assertEquals("Main", text(home.getWindow().getDecorView(), R.id.text1));
		assertEquals("News Ticker", text(home.getWindow().getDecorView(), R.id.text2));
		assertEquals("Top Stories", text(home.getWindow().getDecorView(), R.id.text3));
		assertEquals(View.GONE, home.findViewById(R.id.item6).getVisibility());
		// slots 12..14 come from the menu feed, 15 and 16 are empty and hidden
		assertEquals("Culture (tc)", text(home.getWindow().getDecorView(), R.id.text14));
		// Code 15 falls on item16, and the menu feed has no entry for it, so the slot stays
		// hidden.
		assertEquals(View.GONE, home.findViewById(R.id.item16).getVisibility());
		// The menu feed is stored as a JSON array of names, each prefixed by its two-digit code.
		assertEquals("[\"12Sport (tc)\",\"13Culture (tc)\",\"14Travel (tc)\"]", prefs.getString("DynamicMenu1", ""));
		// a touch on the strip at its start hides the left arrow
		View strip = home.findViewById(R.id.hsv1);
		// A press at x 5, y 5 while the strip is still at its start leaves nothing to scroll left,
		// so the left arrow goes invisible.
		strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.INVISIBLE, home.findViewById(R.id.lefta).getVisibility());
		// the fourth tab shows the finance slot (tab_list code 03)
		home.findViewById(R.id.item4).performClick();
		// The adapter may still hold the previous tab's list, so the wait also needs the first
		// title to come from the finance feed.
		until(() -> home.listView.getAdapter() != null && home.newsData.titles[0].startsWith("finance"));
		// tabIndex is zero-based, so the fourth item gives 3.
		assertEquals(3, home.tabIndex);
		// The top-stories header is hidden on a category tab.
		assertEquals(View.GONE, home.imageLayout.getVisibility());
		assertEquals("finance story 1 (tc)", text(row(home, 0), R.id.textView2));
		// a menu tab
		home.findViewById(R.id.item14).performClick();
		until(() -> home.listView.getAdapter() != null && home.newsData.titles[0].startsWith("culture"));
		// fast switches back and forth: each tap is taken (a tap while a load starts is ignored, so loading must end)
		for (int i = 0; i < 100; i++) {
			home.findViewById(i % 2 == 0 ? R.id.item3 : R.id.item4).performClick();
			until(() -> !home.loading);
		}
	}

	@Test
	public void topStoriesHeaderPagesDotsAndPhotoTap() throws Exception {
		ISDHomeMasterSubView home = homeTab();
		// Four top stories give four header pages and four indicator dots.
		assertEquals(4, home.pager.getAdapter().getCount());
		assertEquals(4, ((ViewGroup) home.findViewById(R.id.pagertext2)).getChildCount());
		assertEquals("pstory story 1 (tc)", home.pagerText.getText().toString());
		ImageView photo = (ImageView) home.listItemViews[0].findViewById(R.id.imageview);
		// The first header photo must be loaded before paging, or the later tap would act on an
		// empty image.
		until(() -> photo.getDrawable() != null);
		home.pager.setCurrentItem(1, false);
		// Idling the main looper runs the page-change callbacks that update the caption and the
		// dots.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("pstory story 2 (tc)", home.pagerText.getText().toString());
		// The dot for the selected page switches to the red control drawable.
		assertEquals(R.drawable.isd_home_image_control_red, shadowOf(home.thumbnails[1].getDrawable()).getCreatedFromResId());
		home.listItemViews[1].findViewById(R.id.imageview).performClick();
		Intent viewer = shadowOf(app).getNextStartedActivity();
		assertEquals(ISDPhotoPlayerView.class.getName(), viewer.getComponent().getClassName());
		// The intent's "pos" equals the index of the tapped header page.
		assertEquals(1, viewer.getIntExtra("pos", -1));
	}

	@Test
	public void photoViewersStoryGalleryAndArticlePhotos() throws Exception {
		ISDHomeMasterSubView home = homeTab();
		until(() -> ((ImageView) home.listItemViews[0].findViewById(R.id.imageview)).getDrawable() != null);
		home.listItemViews[0].findViewById(R.id.imageview).performClick();
		// The home tab lives inside its parent activity, which starts the viewer, so the parent is
		// the one followed.
		ISDPhotoPlayerView gallery = (ISDPhotoPlayerView) follow(home.getParent());
		// The counter is one-based over the four top stories.
		assertEquals("1/4", text(gallery.getWindow().getDecorView(), R.id.pos_text));
		gallery.pager.setCurrentItem(1, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("2/4", text(gallery.getWindow().getDecorView(), R.id.pos_text));
		assertEquals("Photo 1", text(gallery.itemViews[1], R.id.title));
		assertEquals("Photo of pstory story 2.", text(gallery.itemViews[1], R.id.main_text));
		until(() -> ((ImageView) gallery.itemViews[1].findViewById(R.id.imageview)).getDrawable() != null);
		// sharebtn accepts any view; the share dialog fragment tagged "dialog" receives the
		// current photo's story title.
		gallery.sharebtn(gallery.pager);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("pstory story 2 (tc)", gallery.getFragmentManager().findFragmentByTag("dialog").getArguments().getString("title"));
		gallery.findViewById(R.id.back_btn).performClick();
		assertTrue(gallery.isFinishing());
		// one article's photos, from the article screen, starting at its first photo
		home.listView.performItemClick(row(home, 0), 0, 0);
		ISDHomeDetailView article = (ISDHomeDetailView) follow(home.getParent());
		until(() -> article.itemReady[0]);
		article.itemViews[0].findViewById(R.id.imageview).performClick();
		ISDPhotoPlayerSubView photos = (ISDPhotoPlayerSubView) follow(article);
		View bar = photos.getWindow().getDecorView();
		// The first story has three photos, and the viewer opens at the first of them.
		assertEquals("1/3", text(bar, R.id.pos_text));
		((ViewPager) photos.findViewById(R.id.pager)).setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3/3", text(bar, R.id.pos_text));
		assertEquals("Third photo of topstories story 1.", text(photos.itemViews[2], R.id.main_text));
		until(() -> ((ImageView) photos.itemViews[2].findViewById(R.id.imageview)).getDrawable() != null);
		photos.sharebtn(bar);
		shadowOf(Looper.getMainLooper()).idle();
		Bundle shared = photos.getFragmentManager().findFragmentByTag("dialog").getArguments();
		// The share arguments carry the third photo's picture address and the article's page
		// address.
		assertEquals("https://www.news.gov.hk/images/blue-topstories-1C.jpg", shared.getString("pic"));
		assertEquals("https://www.news.gov.hk/tc/topstories/1.htm", shared.getString("link"));
		photos.findViewById(R.id.back_btn).performClick();
		assertTrue(photos.isFinishing());
	}

	@Test
	public void newsListRowsVideoBadgeAndPullToRefresh() throws Exception {
		// With invalid image data disallowed, BitmapFactory yields no bitmap for bytes that are
		// not an image, which is what lets a broken thumbnail be told apart.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		ISDHomeMasterSubView home = homeTab();
		assertEquals(4, home.listView.getAdapter().getCount());
		View second = row(home, 1);
		assertEquals("topstories story 2 (tc)", text(second, R.id.textView2));
		// The date line is year-month-day, then two spaces and the weekday name.
		assertEquals("2024-1-14  Sunday", text(second, R.id.textView1));
		// The video badge shows only on rows whose story has a video; the first row has none.
		assertEquals(View.VISIBLE, second.findViewById(R.id.imageView2).getVisibility());
		assertEquals(View.GONE, row(home, 0).findViewById(R.id.imageView2).getVisibility());
		// the row's thumbnail is fetched and kept under cacheDir/isdnew
		until(() -> new File(app.getCacheDir(), "isdnew" + unnamed.ApiHelper.toPathSegment(home.newsData.thumbnails[0])).exists());
		// story 2's thumbnail is no image: its row shows the loading picture, and no file is kept for it
		until(() -> MediaTest.shows(row(home, 1), R.id.imageView1));
		assertTrue(!new File(app.getCacheDir(), "isdnew" + unnamed.ApiHelper.toPathSegment(home.newsData.thumbnails[1])).exists());
		// A tap on a video row's picture starts the player, with "pos" set to that row.
		second.findViewById(R.id.imageView1).performClick();
		Intent video = shadowOf(app).getNextStartedActivity();
		assertEquals(ISDVideoPlayerView.class.getName(), video.getComponent().getClassName());
		assertEquals(1, video.getIntExtra("pos", -1));
		// pull the list down past the trigger distance
		Host.pull(home.findViewById(R.id.swipe_container));
		// loadDone drops right after the pull, which shows a reload began; the wait then lets it
		// finish with the same four rows.
		assertTrue(!home.loadDone);
		until(() -> home.loadDone);
		assertEquals(4, home.listView.getAdapter().getCount());
	}

	@Test
	public void offlineFallbackNoNetworkAndEmptyTabMessages() throws Exception {
		ISDHomeMasterSubView home = homeTab();
		// an offline download exists; then the network goes away
		File dir = new File(app.getCacheDir(), "isdnew");
		dir.mkdirs();
		// The feed template has its language placeholder set to tc, and each saved file gets its
		// own feed name so its titles show where they came from.
		String feed = new String(Files.readAllBytes(Paths.get(System.getProperty("stubs.dir", "stubs"), "news.xml")), "UTF-8").replace("{lang}", "tc");
		Files.write(new File(dir, "dlpstory.xml").toPath(), feed.replace("{feed}", "saved pstory").getBytes("UTF-8"));
		Files.write(new File(dir, "dljson1.xml").toPath(), feed.replace("{feed}", "saved top").getBytes("UTF-8"));
		// A download time of now keeps the saved copy fresh; MainScreenTest shows that copies
		// older than a day are cleared.
		prefs.edit().putLong("dltime", System.currentTimeMillis()).commit();
		Host.offline();
		// a menu tab has no downloaded copy
		home.findViewById(R.id.item13).performClick();
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(app.getString(R.string.nonetwork), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// back on the main tab the top stories fail: no-network dialog, Cancel, then read the download
		home.findViewById(R.id.item1).performClick();
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// On the main tab, Cancel on the no-network dialog leads to the download-mode question
		// instead of a retry.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.downloadmode), shadowOf(offline).getMessage().toString());
		// The neutral button loads the saved copies: the list from dljson1 and the header from
		// dlpstory.
		offline.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		until(() -> home.listView.getAdapter() != null && home.newsData.titles[0].startsWith("saved top"));
		assertEquals("saved pstory story 1 (tc)", home.pagerText.getText().toString());
	}

	/** A list tap opens the article pager at that row. */
	private ISDHomeDetailView article(int row) throws Exception {
		ISDHomeMasterSubView home = homeTab();
		home.listView.performItemClick(row(home, row), row, row);
		// The article pager is started by the home tab's parent activity, so that is where follow
		// looks.
		return (ISDHomeDetailView) follow(home.getParent());
	}

	@Test
	public void articleScreenPagesImagesAndPhotos() throws Exception {
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		ISDHomeDetailView article = article(1);
		View page = article.itemViews[1];
		// The counter is one-based over the four stories, and row 1 opens at page 2.
		assertEquals("2/4", text(page, R.id.pos_text));
		assertEquals("topstories story 2 (tc)", text(page, R.id.title));
		assertEquals("2024-1-14  Sunday", text(page, R.id.title_date));
		assertEquals("2024-1-13  Saturday", text(article.itemViews[2], R.id.title_date));
		assertEquals("Body of topstories story 2.", text(page, R.id.main).trim());
		// The story's photo counter reads one of one.
		assertEquals("1/1", text(page, R.id.imwmark));
		// Waits for both the photo and the video still, since the video block checked below needs
		// the still in place.
		until(() -> ((ImageView) page.findViewById(R.id.imageview)).getDrawable() != null && ((ImageView) page.findViewById(R.id.imagevideo)).getDrawable() != null);
		assertEquals(View.VISIBLE, page.findViewById(R.id.imvideo).getVisibility());
		page.findViewById(R.id.imageview).performClick();
		Intent photos = shadowOf(app).getNextStartedActivity();
		assertEquals(ISDPhotoPlayerSubView.class.getName(), photos.getComponent().getClassName());
		// "pos" carries the article's index, 1.
		assertEquals(1, photos.getIntExtra("pos", -1));
		MediaTest.videoBlock(page, "https://www.news.gov.hk/video/clip-news2.mp4", "Transcript of the topstories story 2 video.");
		// a bookmark keeps no file for the story's thumbnail, which is no image, so a later one tries again
		article.bookmark(page);
		for (Thread saving : Thread.getAllStackTraces().keySet()) {
			// Bookmarking saves on DataLoaderThread threads, so each one is joined (up to twenty
			// seconds) before the file check.
			if (saving instanceof unnamed.DataLoaderThread) saving.join(20000);
		}
		// The thumbnail is not an image, so nothing is written under filesDir for it.
		assertTrue(!new File(app.getFilesDir(), unnamed.ApiHelper.toPathSegment(article.newsData.thumbnails[1])).exists());
		article.findViewById(R.id.back_btn).performClick();
		assertTrue(article.isFinishing());
	}

	@Test
	public void articleActionsBookmarkBrowserShareFontNightFullScreen() throws Exception {
		ISDHomeDetailView article = article(0);
		View bar = article.findViewById(R.id.footerbar);
		View page = article.itemViews[0];
		article.bookmark(bar);
		// bm_lenght_key counts bookmarks; the first goes into slot 0 with its title and link.
		assertEquals(1, prefs.getInt("bm_lenght_key", 0));
		assertEquals("topstories story 1 (tc)", prefs.getString("bm_gettitle_key_0", ""));
		assertEquals("https://www.news.gov.hk/tc/topstories/1.htm", prefs.getString("bm_getlink_key_0", ""));
		article.bookmark(bar);
		// Bookmarking the same article again leaves the count at 1 and shows the bookmark_same
		// message.
		assertEquals(1, prefs.getInt("bm_lenght_key", 0));
		assertEquals(app.getString(R.string.bookmark_same), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		article.exlink(bar);
		// exlink starts a browser intent whose data is the article's page address.
		assertEquals("https://www.news.gov.hk/tc/topstories/1.htm", shadowOf(app).getNextStartedActivity().getDataString());
		article.sharebtn(bar);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("https://www.news.gov.hk/tc/topstories/1.htm", article.getFragmentManager().findFragmentByTag("dialog").getArguments().getString("link"));
		float size = ((TextView) page.findViewById(R.id.main)).getTextSize();
		article.fontup(bar);
		// fontup raises the body text size on the page being shown.
		assertTrue(((TextView) page.findViewById(R.id.main)).getTextSize() > size);
		article.nightmode(bar);
		// Night mode gives the body a black background.
		assertEquals(app.getColor(R.color.black), ((ColorDrawable) page.findViewById(R.id.main).getBackground()).getColor());
		article.findViewById(R.id.button6).performClick();
		assertEquals(View.GONE, article.findViewById(R.id.topbar).getVisibility());
		// While full screen, Back restores the bars instead of finishing the activity.
		article.onBackPressed();
		assertEquals(View.VISIBLE, article.findViewById(R.id.footerbar).getVisibility());
		assertTrue(!article.isFinishing());
	}

	@Test
	@Config(qualifiers = "w1024dp-h600dp-land")
	public void twoPaneDetailPagerVideoTranscriptAndPhotoOverlay() throws Exception {
		ISDHomeMasterSubView home = homeTab();
		View root = home.getWindow().getDecorView();
		assertEquals(4, home.detailPager.getAdapter().getCount());
		assertEquals("2024-1-13  Saturday", text(home.detailViews[2], R.id.title_date));
		// a list tap moves the detail pager beside the list; the page's video still loads
		home.listView.performItemClick(row(home, 1), 1, 1);
		View page = home.detailViews[1];
		until(() -> ((ImageView) page.findViewById(R.id.imagevideo)).getDrawable() != null);
		assertEquals(1, home.detailPager.getCurrentItem());
		// A tap on the still hides it and starts the inline VideoView, which Robolectric's video
		// shadow records as START.
		page.findViewById(R.id.imagevideo).performClick();
		VideoView player = page.findViewById(R.id.imageVideoPlayer);
		assertEquals(View.VISIBLE, player.getVisibility());
		assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
		// The transcript button fills transcriptTxt from the feed's transcripts at this page's
		// index.
		page.findViewById(R.id.videoTranscriptBtn).performClick();
		assertEquals("Transcript of the topstories story 2 video.", text(page, R.id.transcriptTxt));
		// a tablet-size screen (values-sw600dp) takes the tablet text sizes: A+ from level 3 is 23 sp, not 18
		home.fontup(root);
		// The expected size is 23 sp times the scaled density, with 0.5 pixel of tolerance.
		assertEquals(23 * app.getResources().getDisplayMetrics().scaledDensity, ((TextView) page.findViewById(R.id.transcriptTxt)).getTextSize(), 0.5);
		page.findViewById(R.id.videoFullScreenBtn).performClick();
		// The full-screen button starts the player at the current page, 1.
		assertEquals(1, shadowOf(app).getNextStartedActivity().getIntExtra("pos", -1));
		home.bookmark(root);
		// In two-pane mode a bookmark takes the story shown in the detail pager.
		assertEquals("topstories story 2 (tc)", prefs.getString("bm_gettitle_key_0", ""));
		// the first article's picture opens the overlay on its three photos; Back closes it first
		home.listView.performItemClick(row(home, 0), 0, 0);
		home.detailViews[0].findViewById(R.id.imageview).performClick();
		// Opening the overlay on the first article shows its three photos, counted from 1.
		until(() -> "1/3".equals(text(root, R.id.pos_text2)));
		assertEquals(View.VISIBLE, home.findViewById(R.id.vpagelay2).getVisibility());
		// While the overlay is open, Back closes it first.
		home.onBackPressed();
		assertEquals(View.GONE, home.findViewById(R.id.vpagelay2).getVisibility());
		// a header photo opens the overlay with one page per top story
		home.listItemViews[0].findViewById(R.id.imageview).performClick();
		// A header photo opens the same overlay, this time with one page for each of the four top
		// stories.
		until(() -> "1/4".equals(text(root, R.id.pos_text2)));
		until(() -> ((ImageView) home.photoViews[0].findViewById(R.id.imageview)).getDrawable() != null);
	}
}
