package com.seltevex.advertisement;

import static harness.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.R;

import harness.Host;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdPopupDialog;

/** The main screen's banner and full-screen ad, run from the launcher against the stand-in ad server. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	static final List<String> records = Host.records();

	static long logs(String biid, int type) {
		synchronized (records) {
			return records.stream().filter(r -> r.contains("&biid=" + biid + "&") && r.contains("&log_type=" + type + "&")).count();
		}
	}

	static boolean logged(String biid, int type) {
		return logs(biid, type) > 0;
	}

	/** The closed popup's page is blanked by the main thread, the only one a device lets use a web view: not while it waits, though the close's log has gone out. */
	static void blanked(AdPopupDialog dialog, long closeLogs) throws Exception {
		WebView page = dialog.findViewById(R.id.popup_webView);
		for (int i = 0; i < 500 && logs(dialog.bannerId, 2) < closeLogs; i++) {
			Thread.sleep(20);
		}
		assertNull(shadowOf(page).getLastLoadData());
		until(10000, () -> !dialog.isShowing() && shadowOf(page).getLastLoadData() != null && "".equals(shadowOf(page).getLastLoadData().data));
	}

	static boolean clickLogged(String action) {
		synchronized (records) {
			return records.stream().anyMatch(r -> r.contains("&log_type=1&") && r.contains(action));
		}
	}

	/** Moves the banner on, as its display timer does, until the stand-in's banner biid is shown. */
	static void show(AdBanner banner, String biid) throws Exception {
		for (int i = 0; i < 15 && !biid.equals(banner.bannerId); i++) {
			banner.restartAd();
			until(3000, () -> banner.adImage.getVisibility() == View.VISIBLE);
		}
		assertEquals(biid, banner.bannerId);
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
	}

	@Test
	public void bannerIsShownAndChangesAfterItsDisplayTime() throws Exception {
		ISDHomeMasterView home = Host.start(0);
		AdBanner banner = home.adBanner;
		until(3000, () -> banner.getVisibility() == View.VISIBLE && banner.adImage.getVisibility() == View.VISIBLE);
		assertNotNull(banner.adImage.getDrawable());
		String first = banner.bannerId;
		until(12000, () -> !first.equals(banner.bannerId) && banner.adImage.getVisibility() == View.VISIBLE);
		// Once its screen is gone, the banner changes no more.
		String last = banner.bannerId;
		home.getWindowManager().removeViewImmediate(home.getWindow().getDecorView());
		assertThrows(AssertionError.class, () -> until(11000, () -> !last.equals(banner.bannerId)));
	}

	@Test
	public void bannerClicksOpenPopupImagePageOrSystemAndLog() throws Exception {
		ISDHomeMasterView home = Host.start(0);
		AdBanner banner = home.adBanner;
		show(banner, "101");
		banner.performClick();
		Intent popup = shadowOf((Activity) home).getNextStartedActivity();
		assertEquals(AdImageView.class.getName(), popup.getComponent().getClassName());
		assertTrue(popup.getStringExtra("AdImageUrl").endsWith("/tall-p101.png"));
		until(10000, () -> logged("101", 1));

		show(banner, "102");
		banner.performClick();
		AdPopupDialog dialog = (AdPopupDialog) ShadowDialog.getLatestDialog();
		WebView page = dialog.findViewById(R.id.popup_webView);
		assertEquals("https://www.news.gov.hk/ad.html", shadowOf(page).getLastLoadedUrl());
		// The page's links: a message whose text holds a lone "%", and a link that no app on the device takes.
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "sms:12345?body=Hello%20100%"));
		assertEquals("Hello 100%", shadowOf((Activity) home).getNextStartedActivity().getStringExtra("sms_body"));
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:ads@news.gov.hk"));
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
		dialog.findViewById(R.id.closeBtn).performClick();
		blanked(dialog, 1);
		until(10000, () -> logged("102", 1));
		show(banner, "102");
		banner.performClick();
		((AdPopupDialog) ShadowDialog.getLatestDialog()).onBackPressed();
		blanked((AdPopupDialog) ShadowDialog.getLatestDialog(), 2);

		show(banner, "104");
		banner.performClick();
		Intent sms = shadowOf((Activity) home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("sms:12345", sms.getDataString());
		assertEquals("Hello there", sms.getStringExtra("sms_body"));

		show(banner, "105");
		banner.performClick();
		assertEquals("https://www.news.gov.hk/ad.html", shadowOf((Activity) home).getNextStartedActivity().getDataString());
		// The click reloads the banner before it logs, so these logs are matched by their action, not the banner id.
		until(10000, () -> clickLogged("action_para=sms:12345?") && clickLogged("action_para=rhttps://www.news.gov.hk/ad.html&"));

		show(banner, "106");
		banner.performClick();
		assertEquals(View.INVISIBLE, banner.adImage.getVisibility());
		until(3000, () -> !"106".equals(banner.bannerId));

		// Where no app takes the banner's link, the click only reloads; an answer with an empty popup size hides the banner.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		show(banner, "105");
		banner.performClick();
		until(3000, () -> !"105".equals(banner.bannerId) && banner.adImage.getVisibility() == View.VISIBLE);
		banner.showAd("com.android.isd.banner2", 10);
		until(3000, () -> banner.getVisibility() == View.GONE);
	}

	@Test
	public void fullScreenAdShowsThenHidesAfterItsTimeOnCloseOrOnABadAnswer() throws Exception {
		FullScreenAdBanner full = Host.start(0).fullScreenAdBanner;
		until(3000, () -> full.getVisibility() == View.VISIBLE && full.bannerImage.getVisibility() == View.VISIBLE);
		assertEquals("201", full.bannerId);
		until(7000, () -> full.getVisibility() == View.GONE);
		full.reloadBanner();
		until(3000, () -> full.getVisibility() == View.VISIBLE);
		full.closeButton.performClick();
		assertEquals(View.GONE, full.getVisibility());
		// An answer with an empty popup size hides the ad at once, not when its time is up.
		full.reloadBanner();
		until(3000, () -> full.getVisibility() == View.VISIBLE);
		full.showBanner("com.android.isd.fullscreen2", 5);
		until(3000, () -> full.getVisibility() == View.GONE);
	}

	/** Native graphics: an image that is not in the cache is not read from it, but fetched. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void popupImageScreenShowsTheImageAndLogsItsStayOnCloseAndBack() throws Exception {
		ISDHomeMasterView home = Host.start(0);
		show(home.adBanner, "101");
		home.adBanner.performClick();
		Intent popup = shadowOf((Activity) home).getNextStartedActivity();
		// As on a device, the main thread may not use the network.
		ProxySelector network = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				if (Looper.getMainLooper().isCurrentThread()) {
					throw new IllegalStateException("network on the main thread");
				}
				return network.select(uri);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
				network.connectFailed(uri, address, e);
			}
		});
		for (int i = 0; i < 2; i++) {
			int before = records.size();
			AdImageView screen = (AdImageView) Host.launch(popup);
			until(3000, () -> screen.adImageView.getDrawable() != null && screen.adImageView.getDrawable().getIntrinsicWidth() > 0);
			if (i == 0) {
				screen.closeButton.performClick();
			} else {
				screen.onBackPressed();
			}
			assertTrue(screen.isFinishing());
			assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
			assertEquals("banner1", shadowOf(screen).getResultIntent().getStringExtra("AdImageId"));
			until(3000, () -> records.size() > before && logged("101", 3));
		}
	}
}
