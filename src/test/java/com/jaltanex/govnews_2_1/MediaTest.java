/*
 * Drives the video and feature tabs of the main screen under Robolectric: a test starts the app
 * with Host.start, switches tabs by clicking a tab widget child, and then checks views, dialogs
 * and started intents. Small helpers read a view's text, check that an ImageView holds a decoded
 * bitmap, and find a toolbar button by its label. Shared scenarios cover the offline retry with a
 * downloaded copy, an article page's video block and the video buttons, and both tabs reuse them.
 * The field home must be set, by start or Host.start, before tab is called, because tab reads it.
 * Feeds and pictures arrive later, so each check that depends on them waits with until.
 */
package com.jaltanex.govnews_2_1;

import static harness.Host.pull;
import static harness.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import harness.Host;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ApiHelper;

/** The video tab, the video player and the feature tab, run from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {
	/**
	 * The test application; its cache dir is where downloaded feeds are planted, and its
	 * preferences_key file is where bookmarks are read back.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Main screen activity; tab dereferences it, so every test sets it first.
	 */
	private ISDHomeMasterView home;

	/** Starts the program from its launcher as a reader who chose English, then taps main-screen tab n. */
	private Activity start(int n) throws Exception {
		home = Host.start(0);
		return tab(n);
	}

	/**
	 * Clicks tab widget child n - 1, so n counts from 1 (2 is video, 3 is feature); it then passes
	 * home and 100 to Host.follow before reading the current tab activity.
	 */
	private Activity tab(int n) throws Exception {
		home.tabHost.getTabWidget().getChildTabViewAt(n - 1).performClick();
		Host.follow(home, 100);
		return home.getCurrentActivity();
	}

	/** Waits until the tab shows its header: title and picture. */
	private void loaded(Activity a) throws Exception {
		// Both parts must hold, so a header with a title but no bitmap yet keeps the wait going.
		until(() -> !text(a, R.id.title).isEmpty() && shows(a, R.id.imageView1));
	}

	private static String text(Activity a, int id) {
		// The cast assumes id names a TextView in a's layout; any other view type throws
		// ClassCastException.
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static boolean shows(Activity a, int id) {
		return shows(a.getWindow().getDecorView(), id);
	}

	static boolean shows(View v, int id) {
		// Searches the whole view tree under v, so a list row, a pager page or a window's decor
		// view can all be passed; a missing id makes image null and throws.
		ImageView image = v.findViewById(id);
		// A null drawable, or a drawable of another type such as a placeholder colour, counts as
		// not shown; only a BitmapDrawable with a real bitmap passes.
		return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() != null;
	}

	/** The view with this text under root, e.g. a toolbar button. */
	private static View button(View root, int text) {
		// The label is compared with the resolved string of resource text, so only an exact,
		// whole-text match counts.
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(root.getResources().getString(text))) {
			return root;
		}
		// Depth-first over children in order, returning the first match found; a leaf that is not
		// a match and has no children yields null.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = button(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * With an earlier download of the stand-in's feed under isdnew, tab n opened offline shows the no-network dialog;
	 * Retry online loads the tab; a pull offline, Cancel and then the download-mode dialog read the downloaded copy.
	 */
	private void offlineRetriesOrReadsDownloadedCopy(int n, String feed, String firstTitle) throws Exception {
		File dir = new File(app.getCacheDir(), "isdnew");
		dir.mkdirs();
		// The content comes from <feed>.xml in the directory named by the stubs.dir system
		// property, with every {lang} replaced by en to match the English run.
		Files.writeString(new File(dir, "dl" + feed + ".xml").toPath(), Files.readString(Path.of(System.getProperty("stubs.dir"), feed + ".xml")).replace("{lang}", "en"));
		// Stores dltime as the current time in preferences_key, next to the planted file.
		app.getSharedPreferences("preferences_key", 0).edit().putLong("dltime", System.currentTimeMillis()).commit();
		// Opens tab 1 while still online and only then cuts the network, so the later switch to
		// tab n is what meets the missing network.
		start(1);
		Host.offline();
		Activity tab = tab(n);
		// The dialog is not shown synchronously with the tab switch; the wait needs one that both
		// exists and is showing.
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.nonetwork), shadowOf(dialog).getMessage().toString());
		Host.online();
		// The positive button is Retry; because the network is back, the tab now loads its feed.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		loaded(tab);
		Host.offline();
		// A pull while offline raises a second dialog; waiting for one that is not the first
		// avoids clicking the stale dialog.
		pull(tab.findViewById(R.id.title));
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		// The negative button is Cancel; idling the main looper afterwards lets the download-mode
		// dialog appear before it is read.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog mode = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.downloadmode), shadowOf(mode).getMessage().toString());
		// Accepting download mode makes the tab read dl<feed>.xml, whose first item supplies
		// firstTitle.
		mode.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		until(() -> firstTitle.equals(text(tab, R.id.title)));
		assertTrue(home.isReady());
	}

	/** Opens the article screen as the intent asks and checks its page's video block. */
	private void articleVideo(Intent opened, String clip, String transcript) throws Exception {
		// Host.launch starts the activity for the intent, and the pos extra picks which of its
		// itemViews pages to check.
		ISDHomeDetailView article = (ISDHomeDetailView) Host.launch(opened);
		View page = article.itemViews[opened.getIntExtra("pos", -1)];
		// Waits until the still has a click listener; a click before that would not start the
		// video.
		until(() -> page.findViewById(R.id.imagevideo).hasOnClickListeners());
		videoBlock(page, clip, transcript);
	}

	/** An article page's still plays the item's video in place, then its buttons work. */
	static void videoBlock(View page, String clip, String transcript) {
		// Tapping the still starts the page's own VideoView, whose shadow must report the clip URL
		// and the START state.
		page.findViewById(R.id.imagevideo).performClick();
		VideoView player = page.findViewById(R.id.imageVideoPlayer);
		assertEquals(clip, shadowOf(player).getVideoURIString());
		assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
		videoButtons(page, clip, transcript);
	}

	/** Full screen plays the page's video in the player; Transcript shows the page's transcript, a second tap hides it. */
	static void videoButtons(View page, String clip, String transcript) {
		page.findViewById(R.id.videoFullScreenBtn).performClick();
		// The full screen button starts ISDVideoPlayerView; the clip is checked through
		// ApiHelper.primaryConfig.videoUrls at the intent's pos, so that pos must index that
		// array.
		Intent player = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ISDVideoPlayerView.class.getName(), player.getComponent().getClassName());
		assertEquals(clip, ApiHelper.primaryConfig.videoUrls[player.getIntExtra("pos", -1)]);
		// The transcript button toggles: the first tap fills transcriptTxt and shows
		// scrollViewTranscript, and the second tap sets it to GONE.
		page.findViewById(R.id.videoTranscriptBtn).performClick();
		assertEquals(transcript, ((TextView) page.findViewById(R.id.transcriptTxt)).getText().toString());
		assertEquals(View.VISIBLE, page.findViewById(R.id.scrollViewTranscript).getVisibility());
		page.findViewById(R.id.videoTranscriptBtn).performClick();
		assertEquals(View.GONE, page.findViewById(R.id.scrollViewTranscript).getVisibility());
	}

	@Test
	public void videoTabListsVideosRefreshesAndReloadsOnReturn() throws Exception {
		// With invalid image data refused, decoding the non-image thumbnail gives no bitmap, which
		// the check on row 1 below depends on.
		ShadowBitmapFactory.setAllowInvalidImageData(false);
		Activity video = start(2);
		loaded(video);
		// The header shows item 0, so the list holds the other two items and row 0 is Video 2.
		assertEquals("Video 1 (en)", text(video, R.id.title));
		assertEquals(View.VISIBLE, video.findViewById(R.id.imvideo).getVisibility());
		ListView list = video.findViewById(R.id.listView1);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Video 2 (en)", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.imageView2).getVisibility());
		// Each poll asks the adapter for a fresh row view, so the check sees whatever the adapter
		// binds at that moment.
		until(() -> shows(list.getAdapter().getView(0, null, list), R.id.imageView1));
		// video 3's thumbnail is no image: its row shows the loading picture
		until(() -> shows(list.getAdapter().getView(1, null, list), R.id.imageView1));
		// A pull drops the adapter at once; the tab then reloads, which loaded waits for.
		pull(video.findViewById(R.id.title));
		assertNull(list.getAdapter());
		loaded(video);
		// Leaving for tab 3 sets the video tab's news data to null; returning to tab 2 reloads it
		// and rebuilds the same two rows.
		tab(3);
		assertNull(ISDVideoMasterView.getNewsData((ISDVideoMasterView) video));
		tab(2);
		loaded(video);
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void videoTabOfflineRetriesOrReadsDownloadedCopy() throws Exception {
		offlineRetriesOrReadsDownloadedCopy(2, "video", "Video 1 (en)");
		// in download mode a pull reads the downloaded copy straight away; an empty one stops the spinner too
		Files.writeString(new File(app.getCacheDir(), "isdnew/dlvideo.xml").toPath(), "<rss><channel></channel></rss>");
		// The pull targets swipe_container on the activity that is current after the helper, which
		// is still the video tab.
		View refresh = home.getCurrentActivity().findViewById(R.id.swipe_container);
		pull(refresh);
		// The refresh layout's refreshing field is read by reflection; the wait ends only when it
		// turns false.
		until(() -> !(Boolean) ReflectionHelpers.getField(refresh, "refreshing"));
	}

	@Test
	public void videoRowAndHeaderOpenTheirItem() throws Exception {
		Activity video = start(2);
		loaded(video);
		ListView list = video.findViewById(R.id.listView1);
		// Row 1 (position 1, id 1) opens pos 2, because the header takes item 0 and rows 0 and 1
		// are items 1 and 2.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(ISDHomeDetailView.class.getName(), opened.getComponent().getClassName());
		assertEquals(2, opened.getIntExtra("pos", -1));
		// The opened article reads its data from ApiHelper.primaryConfig, where index 2 is Video
		// 3.
		assertEquals("Video 3 (en)", ApiHelper.primaryConfig.titles[2]);
		articleVideo(opened, "https://www.news.gov.hk/video/clip-3.mp4", "Transcript of video 3.");
		// The header picture and pagertext both open item 0; each click is checked through its own
		// started intent.
		video.findViewById(R.id.imageView1).performClick();
		assertEquals(0, shadowOf(app).getNextStartedActivity().getIntExtra("pos", -1));
		video.findViewById(R.id.pagertext).performClick();
		assertEquals(0, shadowOf(app).getNextStartedActivity().getIntExtra("pos", -1));
	}

	@Test
	@Config(qualifiers = "w1024dp-h600dp-land")
	public void videoDetailPagerPhotosAndActionsInLandscape() throws Exception {
		// The wide landscape qualifier gives the layout with an inline depager, which the portrait
		// tests do not use.
		ISDVideoMasterView video = (ISDVideoMasterView) start(2);
		loaded(video);
		ViewPager pager = video.findViewById(R.id.depager);
		// The pager holds all three items, the header item included, while the list shows only
		// two.
		assertEquals(3, pager.getAdapter().getCount());
		ListView list = video.findViewById(R.id.listView1);
		// Row 0 is item 1, so the pager moves to page 1 and the page at index 1 is checked.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		View page = ISDVideoMasterView.getPageViews(video)[1];
		until(() -> shows(page, R.id.imageview) && shows(page, R.id.imagevideo));
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Video 2 (en)", ((TextView) page.findViewById(R.id.title)).getText().toString());
		// The page picture opens the photo overlay vpagelay2; this item has one photo, shown as
		// 1/1.
		page.findViewById(R.id.imageview).performClick();
		assertEquals(View.VISIBLE, video.findViewById(R.id.vpagelay2).getVisibility());
		until(() -> shows(ISDVideoMasterView.getPagerItemViews(video)[0], R.id.imageview));
		assertEquals("1/1", text(video, R.id.pos_text2));
		// Back first closes the overlay instead of leaving the activity.
		video.onBackPressed();
		assertEquals(View.GONE, video.findViewById(R.id.vpagelay2).getVisibility());
		// The page video starts the full player at pos 1, the same index as the pager page.
		page.findViewById(R.id.imagevideo).performClick();
		Intent player = shadowOf(app).getNextStartedActivity();
		assertEquals(ISDVideoPlayerView.class.getName(), player.getComponent().getClassName());
		assertEquals(1, player.getIntExtra("pos", -1));
		videoButtons(page, "https://www.news.gov.hk/video/clip-2.mp4", "Transcript of video 2.");
		// Page 0 is checked too, with its own clip and transcript, so each page's buttons act on
		// their own item.
		videoButtons(ISDVideoMasterView.getPageViews(video)[0], "https://www.news.gov.hk/video/clip-1.mp4", "Transcript of video 1.");
		View root = video.getWindow().getDecorView();
		TextView main = page.findViewById(R.id.main);
		float size = main.getTextSize();
		// Font up then font down brings the text back to its size within 0.01.
		button(root, R.string.fontup).performClick();
		assertTrue(main.getTextSize() > size);
		button(root, R.string.fontdown).performClick();
		assertEquals(size, main.getTextSize(), 0.01);
		// Night mode turns the main text white.
		button(root, R.string.nightmode).performClick();
		assertEquals(video.getResources().getColor(R.color.white), main.getCurrentTextColor());
		// The bookmark writes slot 0 under four keys; the thumbnail and video keys are named with
		// a doubled bm_ prefix and _key_key ending.
		button(root, R.string.bookmark).performClick();
		SharedPreferences prefs = video.getSharedPreferences("preferences_key", 0);
		assertEquals("https://www.news.gov.hk/en/video/2.htm", prefs.getString("bm_getlink_key_0", null));
		assertEquals("Video 2 (en)", prefs.getString("bm_gettitle_key_0", null));
		assertEquals("https://www.news.gov.hk/images/red-video-2t.jpg", prefs.getString("bm_bm_getthumbnail_key_key_0", null));
		assertEquals("https://www.news.gov.hk/video/clip-2.mp4", prefs.getString("bm_bm_getvideo_key_key_0", null));
		// Bookmarking the same item again is refused with the bookmark_same message.
		button(root, R.string.bookmark).performClick();
		assertEquals(app.getString(R.string.bookmark_same), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		button(root, R.string.sharedialog_title).performClick();
		// The share dialog fragment is only found after Host.follow; its arguments carry the
		// item's title and thumbnail as pic.
		Host.follow(home, 100);
		Bundle shared = video.getFragmentManager().findFragmentByTag("dialog").getArguments();
		assertEquals("Video 2 (en)", shared.getString("title"));
		assertEquals("https://www.news.gov.hk/images/red-video-2t.jpg", shared.getString("pic"));
		// The link button opens the item's page as the started intent's data.
		button(root, R.string.exlink).performClick();
		assertEquals("https://www.news.gov.hk/en/video/2.htm", shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void playerPlaysTheRowsVideoAndKeepsItsPlace() throws Exception {
		Activity video = start(2);
		loaded(video);
		ListView list = video.findViewById(R.id.listView1);
		// Tapping row 0's picture opens the player directly, without the article screen;
		// Host.follow with 200 returns that activity.
		list.getAdapter().getView(0, null, list).findViewById(R.id.imageView1).performClick();
		ISDVideoPlayerView player = (ISDVideoPlayerView) Host.follow(home, 200);
		VideoView view = player.findViewById(R.id.videoView1);
		ShadowVideoView shadow = shadowOf(view);
		assertEquals("https://www.news.gov.hk/video/clip-2.mp4", shadow.getVideoURIString());
		// A loading dialog shows until the player is prepared; the test calls the registered
		// prepared listener itself with null.
		assertTrue(ISDVideoPlayerView.getLoadingDialog(player).isShowing());
		shadow.getOnPreparedListener().onPrepared(null);
		assertFalse(ISDVideoPlayerView.getLoadingDialog(player).isShowing());
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
		// After a seek to 4000, a pause and resume keep the position and leave the video paused
		// rather than playing.
		view.seekTo(4000);
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(player);
		assertEquals(4000, view.getCurrentPosition());
		assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
		// Completion finishes the player activity.
		shadow.getOnCompletionListener().onCompletion(null);
		assertTrue(player.isFinishing());
	}

	@Test
	public void featureTabShowsFeaturesWithThumbnailsAndRefreshes() throws Exception {
		Activity feature = start(3);
		loaded(feature);
		// The header's im1 and im2 both get bitmaps, while im3 below stays without any drawable.
		until(() -> shows(feature, R.id.im1) && shows(feature, R.id.im2));
		assertEquals("Feature 1 (en)", text(feature, R.id.title));
		assertEquals("About feature 1.", text(feature, R.id.detext));
		assertNull(((ImageView) feature.findViewById(R.id.im3)).getDrawable());
		// im2's content description is set from the item's data, here Park.
		assertEquals("Park", feature.findViewById(R.id.im2).getContentDescription());
		ListView list = feature.findViewById(R.id.listView1);
		assertEquals(2, list.getAdapter().getCount());
		// As on the video tab, a pull drops the adapter before the tab reloads.
		pull(feature.findViewById(R.id.title));
		assertNull(list.getAdapter());
		loaded(feature);
		// Leaving for tab 2 sets the feature feed to null; returning reloads it, and im1 loads
		// again.
		tab(2);
		assertNull(ISDFeatureMasterView.getFeed((ISDFeatureMasterView) feature));
		tab(3);
		loaded(feature);
		until(() -> shows(feature, R.id.im1));
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void featureThumbnailAndRowOpenTheirPages() throws Exception {
		Activity feature = start(3);
		loaded(feature);
		// Clicks only once im2 has a listener, which is set when its picture is bound.
		until(() -> feature.findViewById(R.id.im2).hasOnClickListeners());
		feature.findViewById(R.id.im2).performClick();
		// im2 opens ISDPhotoPlayerSubView at item 0 and subpos 1, the second header picture.
		Intent photos = shadowOf(app).getNextStartedActivity();
		assertEquals(ISDPhotoPlayerSubView.class.getName(), photos.getComponent().getClassName());
		assertEquals(0, photos.getIntExtra("pos", -1));
		assertEquals(1, photos.getIntExtra("subpos", -1));
		// The feature titles live in ApiHelper.secondaryConfig, not primaryConfig.
		assertEquals("Feature 1 (en)", ApiHelper.secondaryConfig.titles[0]);
		ListView list = feature.findViewById(R.id.listView1);
		// Row 0 opens pos 1, because the header is item 0.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent detail = shadowOf(app).getNextStartedActivity();
		assertEquals(ISDHomeDetailView.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("pos", -1));
		articleVideo(detail, "https://www.news.gov.hk/video/clip-f2.mp4", "Transcript of feature 2.");
	}

	@Test
	public void featureTabOfflineRetriesOrReadsDownloadedCopy() throws Exception {
		offlineRetriesOrReadsDownloadedCopy(3, "feature", "Feature 1 (en)");
	}

	@Test
	@Config(qualifiers = "w1024dp-h600dp-land")
	public void featureDetailPagesPhotosAndActionsInLandscape() throws Exception {
		home = Host.start(0);
		// Goes offline before switching, so the feature tab opens straight into the no-network
		// dialog.
		Host.offline();
		ISDFeatureMasterView feature = (ISDFeatureMasterView) tab(3);
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// before the feed is in, the link button opens nothing; Retry online loads the tab
		button(feature.getWindow().getDecorView(), R.string.exlink).performClick();
		assertNull(shadowOf(app).getNextStartedActivity());
		Host.online();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		loaded(feature);
		ViewPager pager = feature.findViewById(R.id.depager);
		assertEquals(3, pager.getAdapter().getCount());
		until(() -> feature.findViewById(R.id.im2).hasOnClickListeners());
		// In landscape, im2 opens the overlay with pager2 at index 1 and the counter showing 2/2.
		feature.findViewById(R.id.im2).performClick();
		assertEquals(View.VISIBLE, feature.findViewById(R.id.vpagelay2).getVisibility());
		assertEquals(1, ((ViewPager) feature.findViewById(R.id.pager2)).getCurrentItem());
		until(() -> shows(ISDFeatureMasterView.getPhotoViews(feature)[1], R.id.imageview));
		assertEquals("2/2", text(feature, R.id.pos_text2));
		// Back closes the overlay so the list can be clicked.
		feature.onBackPressed();
		ListView list = feature.findViewById(R.id.listView1);
		// Row 0 moves the depager to page 1, the second feature.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		View page = ISDFeatureMasterView.getDetailViews(feature)[1];
		until(() -> shows(page, R.id.imageview) && shows(page, R.id.imagevideo));
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Feature 2 (en)", ((TextView) page.findViewById(R.id.title)).getText().toString());
		// The page video starts the player, and its pos indexes primaryConfig.videoUrls even for a
		// feature item.
		page.findViewById(R.id.imagevideo).performClick();
		Intent player = shadowOf(app).getNextStartedActivity();
		assertEquals(ISDVideoPlayerView.class.getName(), player.getComponent().getClassName());
		assertEquals("https://www.news.gov.hk/video/clip-f2.mp4", ApiHelper.primaryConfig.videoUrls[player.getIntExtra("pos", -1)]);
		videoButtons(page, "https://www.news.gov.hk/video/clip-f2.mp4", "Transcript of feature 2.");
		// The detail page's own picture opens the overlay at its single photo, shown as 1/1.
		page.findViewById(R.id.imageview).performClick();
		until(() -> shows(ISDFeatureMasterView.getPhotoViews(feature)[0], R.id.imageview));
		assertEquals("1/1", text(feature, R.id.pos_text2));
		feature.onBackPressed();
		View root = feature.getWindow().getDecorView();
		TextView main = page.findViewById(R.id.main);
		float size = main.getTextSize();
		// Font down alone shrinks the main text below its starting size.
		button(root, R.string.fontdown).performClick();
		assertTrue(main.getTextSize() < size);
		button(root, R.string.nightmode).performClick();
		assertEquals(feature.getResources().getColor(R.color.white), main.getCurrentTextColor());
		button(root, R.string.bookmark).performClick();
		// The bookmark stores the item's page link in slot 0.
		assertEquals("https://www.news.gov.hk/en/feature/2.htm", feature.getSharedPreferences("preferences_key", 0).getString("bm_getlink_key_0", null));
		button(root, R.string.sharedialog_title).performClick();
		Host.follow(home, 100);
		// Share arguments carry the feature's title.
		assertEquals("Feature 2 (en)", feature.getFragmentManager().findFragmentByTag("dialog").getArguments().getString("title"));
		button(root, R.string.exlink).performClick();
		assertEquals("https://www.news.gov.hk/en/feature/2.htm", shadowOf(app).getNextStartedActivity().getDataString());
	}
}
