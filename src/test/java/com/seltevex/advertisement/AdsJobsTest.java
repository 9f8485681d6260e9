package com.seltevex.advertisement;

import static harness.Host.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.R;

import harness.Host;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AdPopupDialog;

/** The ad jobs, from the launcher to the main screen's banner and full-screen ad, against the stand-in ad server. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
	static final List<String> records = Host.records();

	static boolean logged(String biid, int type) {
		return records.stream().anyMatch(r -> r.contains("&biid=" + biid + "&") && r.contains("&log_type=" + type + "&"));
	}

	static boolean clickLogged(String action) {
		return records.stream().anyMatch(r -> r.contains("&log_type=1&") && r.contains(action));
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
		AdBanner banner = Host.start(0).adBanner;
		until(3000, () -> banner.getVisibility() == View.VISIBLE && banner.adImage.getVisibility() == View.VISIBLE);
		assertNotNull(banner.adImage.getDrawable());
		String first = banner.bannerId;
		until(12000, () -> !first.equals(banner.bannerId) && banner.adImage.getVisibility() == View.VISIBLE);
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
		assertEquals("https://www.news.gov.hk/ad.html", shadowOf((WebView) dialog.findViewById(R.id.popup_webView)).getLastLoadedUrl());
		dialog.findViewById(R.id.closeBtn).performClick();
		until(10000, () -> logged("102", 1) && logged("102", 2) && !dialog.isShowing());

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
	}

	@Test
	public void fullScreenAdShowsThenHidesAfterItsTimeOrOnClose() throws Exception {
		FullScreenAdBanner full = Host.start(0).fullScreenAdBanner;
		until(3000, () -> full.getVisibility() == View.VISIBLE && full.bannerImage.getVisibility() == View.VISIBLE);
		assertEquals("201", full.bannerId);
		until(7000, () -> full.getVisibility() == View.GONE);
		full.reloadBanner();
		until(3000, () -> full.getVisibility() == View.VISIBLE);
		full.closeButton.performClick();
		assertEquals(View.GONE, full.getVisibility());
	}

	@Test
	public void popupImageScreenShowsTheImageAndLogsItsStayOnCloseAndBack() throws Exception {
		ISDHomeMasterView home = Host.start(0);
		show(home.adBanner, "101");
		home.adBanner.performClick();
		Intent popup = shadowOf((Activity) home).getNextStartedActivity();
		for (int i = 0; i < 2; i++) {
			int before = records.size();
			AdImageView screen = (AdImageView) Host.launch(popup);
			assertNotNull(screen.adImageView.getDrawable());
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
