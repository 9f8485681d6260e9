package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.seltevex.advertisement.AdBanner;

import java.util.Calendar;

/**
 * Background thread that notifies the ad listener, sends a log line with the seconds shown, and
 * then has the main thread blank the popup's web view.
 */
public class LogLoadThread extends Thread {
    public final AdPopupDialog holder;

    public LogLoadThread(final AdPopupDialog holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void run() {
        Object calendar;

        if(this.holder.adBanner != null && this.holder.adListener != null) {
            this.holder.adListener.onAdBannerLoaded(this.holder.adBanner);
        }

        long now = System.currentTimeMillis();
        // seconds the banner was shown
        this.holder.endTime = (((long)(now / 1000)));
        // This is in seconds only if startTime is also stored in seconds. For example, 1000 - 940
        // gives 60.
        long elapsed = this.holder.endTime - this.holder.startTime;
        calendar = Calendar.getInstance();
        // The argument order must match the placeholders in AdConfig.loggingUrl.
        String logMessage = String.format(AdConfig.loggingUrl, this.holder.bannerId, ((long)elapsed), this.holder.deviceId, AdConfig.getAppVersionName(), Integer.valueOf(0x2), this.holder.url);


        LogRecord log = new LogRecord();
        log.url = logMessage;

        AdRequester.instance.send(log, null);

        // A web view may be used on the main thread only.
        new Handler(Looper.getMainLooper()).post(() -> this.holder.webView.loadData("", "text/html", "UTF-8"));
    }
}
