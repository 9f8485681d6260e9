package unnamed;

import com.seltevex.advertisement.FullScreenAdBanner;

/**
 * Hands the full-screen ad answer to its banner and, in timed mode, starts its display time from
 * when it is shown; a failed request hides the banner.
 */
public class FullScreenAdResponseCallback implements ResponseListener {
    public final FullScreenAdBanner banner;

    public FullScreenAdResponseCallback(FullScreenAdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onFinishReceived(ResponseData data) {
        FullScreenAdBanner.applyBannerResponse(banner, data.jsonString);
        AdRequest ad = (AdRequest) data;
        if (banner.displayMode == 1) {
            ad.displayTime = banner.displaySeconds;
            ad.activity.runOnUiThread(new AdShowRunnable(this, ad));
        }
    }

    @Override
    public void onFailReceived(ResponseData data) {
        ((AdRequest) data).activity.runOnUiThread(new AdHideRunnable(banner));
    }
}
