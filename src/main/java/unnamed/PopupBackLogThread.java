package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.seltevex.advertisement.AdBanner;

/**
 * Background thread that notifies the ad listener, sends a log line with the seconds shown, and
 * then has the main thread blank the popup's web view.
 */
public class PopupBackLogThread extends Thread {
    public final AdPopupDialog dialog;

    public PopupBackLogThread(final AdPopupDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if(this.dialog.adBanner != null && this.dialog.adListener != null) {
            this.dialog.adListener.onAdBannerLoaded(this.dialog.adBanner);
        }

        long now = System.currentTimeMillis();
        // seconds the banner was shown
        this.dialog.endTime = now / 1000;
        // This is in seconds only if startTime is also stored in seconds. For example, 1000 - 940
        // gives 60.
        long elapsed = this.dialog.endTime - this.dialog.startTime;
        // The argument order must match the placeholders in AdConfig.loggingUrl.
        String logUrl = String.format(AdConfig.loggingUrl, this.dialog.bannerId, elapsed, this.dialog.deviceId, AdConfig.getAppVersionName(), 2, this.dialog.url);


        LogRecord log = new LogRecord();
        log.url = logUrl;

        AdRequester.instance.send(log, null);

        // A web view may be used on the main thread only.
        new Handler(Looper.getMainLooper()).post(() -> this.dialog.webView.loadData("", "text/html", "UTF-8"));
    }
}
