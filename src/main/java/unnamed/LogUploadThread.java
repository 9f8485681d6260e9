package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.seltevex.advertisement.AdBanner;

import java.util.Calendar;

/**
 * Same logging sequence as LogLoadThread, reached through a PopupCloseListener: notify the
 * listener, log the seconds shown, blank the web view.
 */
public class LogUploadThread extends Thread {
    public final PopupCloseListener holder;

    public LogUploadThread(final PopupCloseListener holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void run() {
        Object calendar;

        if(this.holder.dialog.adBanner != null && this.holder.dialog.adListener != null) {
            this.holder.dialog.adListener.onAdBannerLoaded(this.holder.dialog.adBanner);
        }

        long now = System.currentTimeMillis();
        // seconds the banner was shown
        this.holder.dialog.endTime = (((long)(now / 1000)));
        // This is in seconds only if startTime is too. For example, 1000 - 940 gives 60.
        long elapsed = this.holder.dialog.endTime - this.holder.dialog.startTime;
        calendar = Calendar.getInstance();
        // The argument order must match the placeholders in AdConfig.loggingUrl.
        String logMessage = String.format(AdConfig.loggingUrl, this.holder.dialog.bannerId, ((long)elapsed), this.holder.dialog.deviceId, AdConfig.getAppVersionName(), Integer.valueOf(2), this.holder.dialog.url);

        LogRecord log = new LogRecord();
        log.url = logMessage;
        AdRequester.instance.send(log, null);

        // A web view may be used on the main thread only.
        new Handler(Looper.getMainLooper()).post(() -> this.holder.dialog.webView.loadData("", "text/html", "UTF-8"));
    }
}
