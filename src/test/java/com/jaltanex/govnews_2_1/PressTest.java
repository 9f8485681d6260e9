/*
 * Drives the press and links tabs and the press release screen under Robolectric, starting the
 * English main screen once per test and switching tabs by index. Tests read the tab activities'
 * fields directly (listView, swipeRefresh, viewPager, detailViews and others) and call their
 * button handlers with a null view. Helpers read a row's text, click a row and then idle the main
 * looper, and read a WebView's loaded HTML, its font size or a page's background colour. Dialog
 * messages come from the latest AlertDialog, and started activities from the application's shadow.
 */
package com.jaltanex.govnews_2_1;

import static harness.Host.pull;
import static harness.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import harness.Host;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The press tab, the press release screen and the links tab, run from the launcher as a user does. */
@RunWith(RobolectricTestRunner.class)
public class PressTest {
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The preferences file that bookmarks and dltime are read from and written to.
	 */
	final SharedPreferences prefs = app.getSharedPreferences("preferences_key", 0);
	/**
	 * Created by tab on its first call and reused afterwards.
	 */
	ISDHomeMasterView home;

	/** Switches the English main screen to tab index (3 press, 4 links) and waits for its list. */
	Activity tab(int index) throws Exception {
		// Starts the app only once, so later calls switch tabs on the same main screen.
		if (home == null) {
			home = Host.start(0);
		}
		// setCurrentTab takes a 0-based index; idling the main looper lets the switch finish
		// before the current activity is read.
		home.tabHost.setCurrentTab(index);
		shadowOf(Looper.getMainLooper()).idle();
		Activity tab = home.getCurrentActivity();
		ListView list = tab.findViewById(R.id.listView1);
		// The tab counts as ready once its list has an adapter.
		until(() -> list.getAdapter() != null);
		return tab;
	}

	static String text(ListView list, int row, int id) {
		View v = list.getAdapter().getView(row, null, list).findViewById(id);
		// Falls back to the content description for non-text views such as the links tab's banner
		// images; a view with neither throws.
		return v instanceof TextView ? ((TextView) v).getText().toString() : v.getContentDescription().toString();
	}

	static void click(ListView list, int row) {
		// The row number serves as both position and id.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String page(View page) {
		// The HTML last passed to loadData on the page's webView1.
		return shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadData().data;
	}

	static int fontSize(View page) {
		return ((WebView) page.findViewById(R.id.webView1)).getSettings().getDefaultFontSize();
	}

	static int background(View page) {
		// The cast assumes pressrl's background is a ColorDrawable.
		return ((ColorDrawable) page.findViewById(R.id.pressrl).getBackground()).getColor();
	}

	static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void pressListRefreshesOnPullAndOnReturn() throws Exception {
		ISDPressMasterView press = (ISDPressMasterView) tab(3);
		assertEquals(3, press.listView.getAdapter().getCount());
		assertEquals("Press release 1 (en)", text(press.listView, 0, R.id.textView2));
		// The date starts 2024-1-15, with no zero before the month.
		assertTrue(text(press.listView, 0, R.id.textView1).startsWith("2024-1-15"));
		assertTrue(press.pendingRefresh);
		ListAdapter first = press.listView.getAdapter();
		// A pull replaces the adapter, so comparing adapter identity shows the reload.
		pull(press.swipeRefresh);
		until(() -> press.listView.getAdapter() != first);
		ListAdapter second = press.listView.getAdapter();
		// Leaving for tab 0 and returning to tab 3 builds yet another adapter.
		home.tabHost.setCurrentTab(0);
		home.tabHost.setCurrentTab(3);
		until(() -> press.listView.getAdapter() != second);
		assertEquals("Press release 3 (en)", text(press.listView, 2, R.id.textView2));
	}

	@Test
	public void noNetworkOffersRetryAndTheDownloadedCopy() throws Exception {
		ISDPressMasterView press = (ISDPressMasterView) tab(3);
		ListAdapter live = press.listView.getAdapter();
		// The network goes away and the list is pulled.
		Host.offline();
		pull(press.swipeRefresh);
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.nonetwork), alert());
		Host.online();
		// Retry after going back online reloads the list with a new adapter.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		until(() -> press.listView.getAdapter() != live);
		File dir = new File(app.getCacheDir(), "isdnew");
		dir.mkdirs();
		// Plants a one-item downloaded copy and stores its dltime before the next offline pull.
		Files.writeString(new File(dir, "dlpress.xml").toPath(), "<rss><channel><item><title>Offline release</title><link>https://www.info.gov.hk/gia/o.htm</link>"
				+ "<pubDate>Tue, 16 Jan 2024 10:00:00 +0800</pubDate><description>Kept</description></item></channel></rss>");
		prefs.edit().putLong("dltime", System.currentTimeMillis()).commit();
		Host.offline();
		pull(press.swipeRefresh);
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
		// Cancel, followed by idling the looper, brings up the download-mode dialog; accepting it
		// loads the one planted item.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(app.getString(R.string.downloadmode), alert());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		until(() -> press.listView.getAdapter().getCount() == 1);
		assertEquals("Offline release", text(press.listView, 0, R.id.textView2));
		assertTrue(home.isReady());
		// In download mode a failed fetch reads the downloaded copy without asking.
		ListAdapter offline = press.listView.getAdapter();
		// reset clears the recorded dialogs, so the null check below sees only dialogs raised by
		// this pull.
		ShadowAlertDialog.reset();
		pull(press.swipeRefresh);
		until(() -> press.listView.getAdapter() != offline);
		assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void rowOpensReleaseScreenWithItsActions() throws Exception {
		ISDPressMasterView press = (ISDPressMasterView) tab(3);
		click(press.listView, 1);
		// Host.follow with 1000 returns the detail screen opened by the row click.
		ISDPressDetailView detail = (ISDPressDetailView) Host.follow(home, 1000);
		assertEquals(1, detail.pager.getCurrentItem());
		View page = detail.itemViews[1];
		assertEquals("Press release 2 (en)", ((TextView) page.findViewById(R.id.title)).getText().toString());
		// Row 1 opens item index 1 of 3, so the HTML holds its text and the position 2/3; the HTML
		// itself is the failure message.
		assertTrue(page(page), page(page).contains("Text of press release 2.") && page(page).contains("2/3"));
		// Font up sets the WebView's default font size to 18.
		detail.fontup(null);
		assertEquals(18, fontSize(page));
		// Night mode blacks out pressrl's background and wraps the text in a white font tag.
		detail.nightmode(null);
		assertEquals(app.getColor(R.color.black), background(page));
		assertTrue(page(page).contains("<font color='white'>"));
		// Full screen hides the top bar; back then restores the footer bar instead of finishing.
		detail.fullscr(null);
		assertEquals(View.GONE, detail.findViewById(R.id.topbar).getVisibility());
		detail.onBackPressed();
		assertEquals(View.VISIBLE, detail.findViewById(R.id.footerbar).getVisibility());
		assertFalse(detail.isFinishing());
		// The link button opens the release's page with ACTION_VIEW.
		detail.exlink(null);
		Intent web = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https://www.info.gov.hk/gia/general/202401/14/P2.htm", web.getDataString());
		detail.sharebtn(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(detail.getFragmentManager().findFragmentByTag("dialog"));
		// The first bookmark is confirmed, and the second is refused as bookmark_same, so
		// bm_lenght_key stays at 1.
		detail.bookmark(null);
		assertEquals(app.getString(R.string.bookmarked), alert());
		detail.bookmark(null);
		assertEquals(app.getString(R.string.bookmark_same), alert());
		assertEquals(1, prefs.getInt("bm_lenght_key", 0));
		assertEquals("Press release 2 (en)", prefs.getString("bm_gettitle_key_0", ""));
		// The back button finishes the screen.
		detail.findViewById(R.id.back_btn).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	@Config(qualifiers = "w1024dp-h600dp-land")
	public void landscapeReaderFollowsTheTappedRow() throws Exception {
		ISDPressMasterView press = (ISDPressMasterView) tab(3);
		// The wide landscape layout puts the tab in tabletMode with an inline pager over all three
		// releases.
		assertTrue(press.tabletMode);
		assertEquals(3, press.viewPager.getAdapter().getCount());
		// Here row 2 maps straight to pager item 2 and currentIndex 2, with no header offset.
		click(press.listView, 2);
		assertEquals(2, press.viewPager.getCurrentItem());
		assertEquals(2, press.currentIndex);
		// Font down also reaches detailViews[0], not only the current page, setting 14.
		press.fontdown(null);
		assertEquals(14, fontSize(press.detailViews[0]));
		press.nightmode(null);
		// Night mode likewise reaches detailViews[2].
		assertEquals(app.getColor(R.color.black), background(press.detailViews[2]));
		press.exlink(null);
		assertEquals("https://www.info.gov.hk/gia/general/202401/12/P3.htm", shadowOf(app).getNextStartedActivity().getDataString());
		// The bookmark stores the current item's link, the same one the link button opened.
		press.bookmark(null);
		assertEquals("https://www.info.gov.hk/gia/general/202401/12/P3.htm", prefs.getString("bm_getlink_key_0", ""));
	}

	@Test
	public void linksTabShowsBannersThatOpenTheSite() throws Exception {
		ISDLinksMasterView links = (ISDLinksMasterView) tab(4);
		assertEquals(3, links.listView.getAdapter().getCount());
		// Banner rows carry the site name as the image's content description and show a bitmap.
		assertEquals("Site two (en)", text(links.listView, 1, R.id.imageView1));
		assertTrue(((ImageView) links.listView.getAdapter().getView(1, null, links.listView).findViewById(R.id.imageView1)).getDrawable() instanceof BitmapDrawable);
		// The main screen is not ready on this online path.
		assertFalse(home.isReady());
		// Row 1 opens its site with ACTION_VIEW.
		click(links.listView, 1);
		Intent site = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("https://www.feeds.example/", site.getDataString());
		ListAdapter live = links.listView.getAdapter();
		// A pull replaces the adapter with a new one.
		pull(links.swipeContainer);
		until(() -> links.listView.getAdapter() != live);
		// Without network the downloaded dllink.xml fills the list.
		File dir = new File(app.getCacheDir(), "isdnew");
		dir.mkdirs();
		Files.writeString(new File(dir, "dllink.xml").toPath(), "<rss><channel><item><alt>Offline site</alt>"
				+ "<image>https://www.news.gov.hk/images/wide-link1.png</image><link>https://www.info.gov.hk/</link></item></channel></rss>");
		// Offline, the pull fills the list from dllink.xml with one row; unlike the press tab, no
		// dltime is stored and no dialog is answered first.
		Host.offline();
		pull(links.swipeContainer);
		until(() -> links.listView.getAdapter().getCount() == 1);
		assertEquals("Offline site", text(links.listView, 0, R.id.imageView1));
		assertNotSame(live, links.listView.getAdapter());
	}
}
