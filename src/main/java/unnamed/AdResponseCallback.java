package unnamed;

import android.app.Activity;

import com.seltevex.advertisement.AdBanner;

/**
 * Hands the banner's ad answer to AdBanner.parseJson; a failed request hides the banner.
 */
public class AdResponseCallback implements ResponseListener {
    public final AdBanner banner;

    public AdResponseCallback(AdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onFinishReceived(ResponseData data) {
        AdBanner.parseJson(banner, data.jsonString);
    }

    @Override
    public void onFailReceived(ResponseData data) {
        ((Activity) banner.context).runOnUiThread(new AdHideRunnable(banner));
    }
}
