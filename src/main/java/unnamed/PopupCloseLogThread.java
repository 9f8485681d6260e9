package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.seltevex.advertisement.AdBanner;

/**
 * Same logging sequence as PopupBackLogThread, reached through a PopupCloseListener: notify the
 * listener, log the seconds shown, blank the web view.
 */
public class PopupCloseLogThread extends Thread {
    public final PopupCloseListener closeListener;

    public PopupCloseLogThread(final PopupCloseListener closeListener) {
        super();
        this.closeListener = closeListener;
    }

    @Override
    public void run() {
        if(this.closeListener.dialog.adBanner != null && this.closeListener.dialog.adListener != null) {
            this.closeListener.dialog.adListener.onAdBannerLoaded(this.closeListener.dialog.adBanner);
        }

        long now = System.currentTimeMillis();
        // seconds the banner was shown
        this.closeListener.dialog.endTime = now / 1000;
        // This is in seconds only if startTime is too. For example, 1000 - 940 gives 60.
        long elapsed = this.closeListener.dialog.endTime - this.closeListener.dialog.startTime;
        // The argument order must match the placeholders in AdConfig.loggingUrl.
        String logUrl = String.format(AdConfig.loggingUrl, this.closeListener.dialog.bannerId, elapsed, this.closeListener.dialog.deviceId, AdConfig.getAppVersionName(), 2, this.closeListener.dialog.url);

        LogRecord log = new LogRecord();
        log.url = logUrl;
        AdRequester.instance.send(log, null);

        // A web view may be used on the main thread only.
        new Handler(Looper.getMainLooper()).post(() -> this.closeListener.dialog.webView.loadData("", "text/html", "UTF-8"));
    }
}
