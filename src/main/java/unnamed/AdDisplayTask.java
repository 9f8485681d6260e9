package unnamed;

import android.app.Activity;

import com.seltevex.advertisement.AdBanner;

import java.util.TimerTask;

/**
 * Fires when the banner's display time is over: loads the next banner on the UI thread.
 */
public class AdDisplayTask extends TimerTask {
    public final AdBanner banner;

    public AdDisplayTask(AdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        ((Activity) banner.context).runOnUiThread(banner::restartAd);
    }
}
