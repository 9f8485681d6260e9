package unnamed;

import android.app.Activity;

import com.seltevex.advertisement.FullScreenAdBanner;

import java.util.TimerTask;

/**
 * Fires when the full-screen ad's display time is over: hides it on the UI thread.
 */
public class DisplayTimerTask extends TimerTask {
    public final FullScreenAdBanner banner;

    public DisplayTimerTask(FullScreenAdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        ((Activity) banner.context).runOnUiThread(new AdHideRunnable(banner));
    }
}
