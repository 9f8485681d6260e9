package com.jaltanex.govnews_2_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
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

import com.seltevex.customview.refreshlayout.SwipeRefreshLayout;

import harness.Host;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

import unnamed.ApiHelper;

/** The video tab, the video player and the feature tab, run from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {
	private static final ProxySelector NET = ProxySelector.getDefault();
	private final Application app = RuntimeEnvironment.getApplication();
	private ISDHomeMasterView home;

	@After
	public void online() {
		ProxySelector.setDefault(NET);
	}

	/** Cuts the device off: every connection goes to a closed port. */
	private static void offline() {
		ProxySelector.setDefault(new ProxySelector() {
			public List<Proxy> select(URI uri) {
				return List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
			}

			public void connectFailed(URI uri, SocketAddress sa, IOException e) {
			}
		});
	}

	/** Starts the program from its launcher as a reader who chose English, then taps main-screen tab n. */
	private Activity start(int n) throws Exception {
		app.getSharedPreferences("preferences_key", 0).edit().putInt("language_key", 0).commit();
		home = (ISDHomeMasterView) Host.follow(Host.launch(new Intent(app, ISDSplashScreen.class)), 2000);
		return tab(n);
	}

	private Activity tab(int n) throws Exception {
		home.tabHost.getTabWidget().getChildTabViewAt(n - 1).performClick();
		Host.follow(home, 100);
		return home.getCurrentActivity();
	}

	/** Lets the app's threads, the clock and the screen (drawing drives the pagers' scrolls) run until the condition holds. */
	private void await(BooleanSupplier condition) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		}
	}

	/** Waits until the tab shows its header: title and picture. */
	private void loaded(Activity a) throws Exception {
		await(() -> !text(a, R.id.title).isEmpty() && shows(a, R.id.imageView1));
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static boolean shows(Activity a, int id) {
		return shows(a.getWindow().getDecorView(), id);
	}

	private static boolean shows(View v, int id) {
		ImageView image = (ImageView) v.findViewById(id);
		return image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() != null;
	}

	/** Pulls the list's refresh layout down past its trigger, as a finger does. */
	private static void pull(Activity a) throws Exception {
		SwipeRefreshLayout layout = (SwipeRefreshLayout) a.findViewById(R.id.swipe_container);
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 600, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 100, 600, 0));
	}

	/** The view with this text under root, e.g. a toolbar button. */
	private static View button(View root, int text) {
		if (root instanceof TextView && ((TextView) root).getText().toString().equals(root.getResources().getString(text))) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = button(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** What the user would find offline after an earlier download: the stand-in's feed saved under isdnew. */
	private void downloaded(String feed, String file) throws Exception {
		File dir = new File(app.getCacheDir(), "isdnew");
		dir.mkdirs();
		Files.writeString(new File(dir, file).toPath(), Files.readString(Path.of("stubs", feed)).replace("{lang}", "en"));
		app.getSharedPreferences("preferences_key", 0).edit().putLong("dltime", System.currentTimeMillis()).commit();
	}

	@Test
	public void videoTabListsVideosRefreshesAndReloadsOnReturn() throws Exception {
		Activity video = start(2);
		loaded(video);
		assertEquals("Video 1 (en)", text(video, R.id.title));
		assertEquals(View.VISIBLE, video.findViewById(R.id.imvideo).getVisibility());
		ListView list = (ListView) video.findViewById(R.id.listView1);
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("Video 2 (en)", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
		assertEquals(View.VISIBLE, row.findViewById(R.id.imageView2).getVisibility());
		await(() -> shows(list.getAdapter().getView(0, null, list), R.id.imageView1));
		pull(video);
		assertNull(list.getAdapter());
		loaded(video);
		tab(3);
		assertNull(ISDVideoMasterView.getNewsData((ISDVideoMasterView) video));
		tab(2);
		loaded(video);
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void videoTabOfflineRetriesOrReadsDownloadedCopy() throws Exception {
		downloaded("video.xml", "dlvideo.xml");
		start(1);
		offline();
		Activity video = tab(2);
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.nonetwork), shadowOf(dialog).getMessage().toString());
		online();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		loaded(video);
		offline();
		pull(video);
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog mode = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.downloadmode), shadowOf(mode).getMessage().toString());
		mode.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "Video 1 (en)".equals(text(video, R.id.title)));
		assertTrue(home.isReady());
	}

	@Test
	public void videoRowAndHeaderOpenTheirItem() throws Exception {
		Activity video = start(2);
		loaded(video);
		ListView list = (ListView) video.findViewById(R.id.listView1);
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(ISDHomeDetailView.class.getName(), opened.getComponent().getClassName());
		assertEquals(2, opened.getIntExtra("pos", -1));
		assertEquals("Video 3 (en)", ApiHelper.primaryConfig.ids[2]);
		video.findViewById(R.id.imageView1).performClick();
		assertEquals(0, shadowOf(app).getNextStartedActivity().getIntExtra("pos", -1));
		video.findViewById(R.id.pagertext).performClick();
		assertEquals(0, shadowOf(app).getNextStartedActivity().getIntExtra("pos", -1));
	}

	@Test
	@Config(qualifiers = "land")
	public void videoDetailPagerPhotosAndActionsInLandscape() throws Exception {
		ISDVideoMasterView video = (ISDVideoMasterView) start(2);
		loaded(video);
		ViewPager pager = (ViewPager) video.findViewById(R.id.depager);
		assertEquals(3, pager.getAdapter().getCount());
		ListView list = (ListView) video.findViewById(R.id.listView1);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		View page = ISDVideoMasterView.getPageViews(video)[1];
		await(() -> shows(page, R.id.imageview) && shows(page, R.id.imagevideo));
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Video 2 (en)", ((TextView) page.findViewById(R.id.title)).getText().toString());
		page.findViewById(R.id.imageview).performClick();
		assertEquals(View.VISIBLE, video.findViewById(R.id.vpagelay2).getVisibility());
		await(() -> shows(ISDVideoMasterView.getPagerItemViews(video)[0], R.id.imageview));
		assertEquals("1/1", text(video, R.id.pos_text2));
		video.onBackPressed();
		assertEquals(View.GONE, video.findViewById(R.id.vpagelay2).getVisibility());
		page.findViewById(R.id.imagevideo).performClick();
		Intent player = shadowOf(app).getNextStartedActivity();
		assertEquals(ISDVideoPlayerView.class.getName(), player.getComponent().getClassName());
		assertEquals(1, player.getIntExtra("pos", -1));
		View root = video.getWindow().getDecorView();
		TextView main = (TextView) page.findViewById(R.id.main);
		float size = main.getTextSize();
		button(root, R.string.fontup).performClick();
		assertTrue(main.getTextSize() > size);
		button(root, R.string.fontdown).performClick();
		assertEquals(size, main.getTextSize(), 0.01);
		button(root, R.string.nightmode).performClick();
		assertEquals(video.getResources().getColor(R.color.white), main.getCurrentTextColor());
		button(root, R.string.bookmark).performClick();
		SharedPreferences prefs = video.getSharedPreferences("preferences_key", 0);
		assertEquals("https://www.news.gov.hk/en/video/2.htm", prefs.getString("bm_getlink_key_0", null));
		assertEquals("Video 2 (en)", prefs.getString("bm_gettitle_key_0", null));
		assertEquals("https://www.news.gov.hk/images/red-video-2t.jpg", prefs.getString("bm_bm_getthumbnail_key_key_0", null));
		assertEquals("https://www.news.gov.hk/video/clip-2.mp4", prefs.getString("bm_bm_getvideo_key_key_0", null));
		button(root, R.string.bookmark).performClick();
		assertEquals(app.getString(R.string.bookmark_same), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		button(root, R.string.sharedialog_title).performClick();
		Host.follow(home, 100);
		Bundle shared = video.getFragmentManager().findFragmentByTag("dialog").getArguments();
		assertEquals("Video 2 (en)", shared.getString("title"));
		assertEquals("https://www.news.gov.hk/images/red-video-2t.jpg", shared.getString("pic"));
		button(root, R.string.exlink).performClick();
		assertEquals("https://www.news.gov.hk/en/video/2.htm", shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void playerPlaysTheRowsVideoAndKeepsItsPlace() throws Exception {
		Activity video = start(2);
		loaded(video);
		ListView list = (ListView) video.findViewById(R.id.listView1);
		list.getAdapter().getView(0, null, list).findViewById(R.id.imageView1).performClick();
		ISDVideoPlayerView player = (ISDVideoPlayerView) Host.follow(home, 200);
		VideoView view = (VideoView) player.findViewById(R.id.videoView1);
		ShadowVideoView shadow = shadowOf(view);
		assertEquals("https://www.news.gov.hk/video/clip-2.mp4", shadow.getVideoURIString());
		assertTrue(ISDVideoPlayerView.getLoadingDialog(player).isShowing());
		shadow.getOnPreparedListener().onPrepared(null);
		assertFalse(ISDVideoPlayerView.getLoadingDialog(player).isShowing());
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
		view.seekTo(4000);
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(player);
		assertEquals(4000, view.getCurrentPosition());
		assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
		shadow.getOnCompletionListener().onCompletion(null);
		assertTrue(player.isFinishing());
	}

	@Test
	public void featureTabShowsFeaturesWithThumbnailsAndRefreshes() throws Exception {
		Activity feature = start(3);
		loaded(feature);
		await(() -> shows(feature, R.id.im1) && shows(feature, R.id.im2));
		assertEquals("Feature 1 (en)", text(feature, R.id.title));
		assertEquals("About feature 1.", text(feature, R.id.detext));
		assertNull(((ImageView) feature.findViewById(R.id.im3)).getDrawable());
		assertEquals("Park", feature.findViewById(R.id.im2).getContentDescription());
		ListView list = (ListView) feature.findViewById(R.id.listView1);
		assertEquals(2, list.getAdapter().getCount());
		pull(feature);
		assertNull(list.getAdapter());
		loaded(feature);
		tab(2);
		assertNull(ISDFeatureMasterView.getFeed((ISDFeatureMasterView) feature));
		tab(3);
		loaded(feature);
		await(() -> shows(feature, R.id.im1));
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void featureThumbnailAndRowOpenTheirPages() throws Exception {
		Activity feature = start(3);
		loaded(feature);
		await(() -> feature.findViewById(R.id.im2).hasOnClickListeners());
		feature.findViewById(R.id.im2).performClick();
		Intent photos = shadowOf(app).getNextStartedActivity();
		assertEquals(ISDPhotoPlayerSubView.class.getName(), photos.getComponent().getClassName());
		assertEquals(0, photos.getIntExtra("pos", -1));
		assertEquals(1, photos.getIntExtra("subpos", -1));
		assertEquals("Feature 1 (en)", ApiHelper.secondaryConfig.ids[0]);
		ListView list = (ListView) feature.findViewById(R.id.listView1);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent detail = shadowOf(app).getNextStartedActivity();
		assertEquals(ISDHomeDetailView.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("pos", -1));
	}

	@Test
	public void featureTabOfflineRetriesOrReadsDownloadedCopy() throws Exception {
		downloaded("feature.xml", "dlfeature.xml");
		start(1);
		offline();
		Activity feature = tab(3);
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.nonetwork), shadowOf(dialog).getMessage().toString());
		online();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		loaded(feature);
		offline();
		pull(feature);
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog mode = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.downloadmode), shadowOf(mode).getMessage().toString());
		mode.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		await(() -> "Feature 1 (en)".equals(text(feature, R.id.title)));
		assertTrue(home.isReady());
	}

	@Test
	@Config(qualifiers = "land")
	public void featureDetailPagesPhotosAndActionsInLandscape() throws Exception {
		ISDFeatureMasterView feature = (ISDFeatureMasterView) start(3);
		loaded(feature);
		ViewPager pager = (ViewPager) feature.findViewById(R.id.depager);
		assertEquals(3, pager.getAdapter().getCount());
		await(() -> feature.findViewById(R.id.im2).hasOnClickListeners());
		feature.findViewById(R.id.im2).performClick();
		assertEquals(View.VISIBLE, feature.findViewById(R.id.vpagelay2).getVisibility());
		assertEquals(1, ((ViewPager) feature.findViewById(R.id.pager2)).getCurrentItem());
		await(() -> shows(ISDFeatureMasterView.getPhotoViews(feature)[1], R.id.imageview));
		assertEquals("2/2", text(feature, R.id.pos_text2));
		feature.onBackPressed();
		ListView list = (ListView) feature.findViewById(R.id.listView1);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		View page = ISDFeatureMasterView.getDetailViews(feature)[1];
		await(() -> shows(page, R.id.imageview) && shows(page, R.id.imagevideo));
		assertEquals(1, pager.getCurrentItem());
		assertEquals("Feature 2 (en)", ((TextView) page.findViewById(R.id.title)).getText().toString());
		page.findViewById(R.id.imagevideo).performClick();
		Intent player = shadowOf(app).getNextStartedActivity();
		assertEquals(ISDVideoPlayerView.class.getName(), player.getComponent().getClassName());
		assertEquals("https://www.news.gov.hk/video/clip-f2.mp4", ApiHelper.primaryConfig.transcripts[player.getIntExtra("pos", -1)]);
		page.findViewById(R.id.imageview).performClick();
		await(() -> shows(ISDFeatureMasterView.getPhotoViews(feature)[0], R.id.imageview));
		assertEquals("1/1", text(feature, R.id.pos_text2));
		feature.onBackPressed();
		View root = feature.getWindow().getDecorView();
		TextView main = (TextView) page.findViewById(R.id.main);
		float size = main.getTextSize();
		button(root, R.string.fontdown).performClick();
		assertTrue(main.getTextSize() < size);
		button(root, R.string.nightmode).performClick();
		assertEquals(feature.getResources().getColor(R.color.white), main.getCurrentTextColor());
		button(root, R.string.bookmark).performClick();
		assertEquals("https://www.news.gov.hk/en/feature/2.htm", feature.getSharedPreferences("preferences_key", 0).getString("bm_getlink_key_0", null));
		button(root, R.string.sharedialog_title).performClick();
		Host.follow(home, 100);
		assertEquals("Feature 2 (en)", feature.getFragmentManager().findFragmentByTag("dialog").getArguments().getString("title"));
		button(root, R.string.exlink).performClick();
		assertEquals("https://www.news.gov.hk/en/feature/2.htm", shadowOf(app).getNextStartedActivity().getDataString());
	}
}
