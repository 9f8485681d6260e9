package unnamed;

import com.seltevex.advertisement.AdBanner;
import com.seltevex.advertisement.FullScreenAdBanner;

/**
 * Click log of an ad view: calls the logging URL with the banner id, the device id, log type 1 and
 * the clicked action or popup URL.
 */
public class AdClickLogThread extends Thread {
    public final String bannerId;
    public final String deviceId;
    public final String url;

    public AdClickLogThread(AdBanner banner, String url) {
        this(AdBanner.getBannerId(banner), AdBanner.getClientId(banner), url);
    }

    public AdClickLogThread(FullScreenAdBanner banner, String url) {
        this(FullScreenAdBanner.getBannerId(banner), FullScreenAdBanner.getDeviceId(banner), url);
    }

    public AdClickLogThread(String bannerId, String deviceId, String url) {
        this.bannerId = bannerId;
        this.deviceId = deviceId;
        this.url = url;
    }

    @Override
    public void run() {
        LogRecord record = new LogRecord();
        record.url = String.format(AdConfig.loggingUrl, bannerId, 0, deviceId, AdConfig.getAppVersionName(), 1, url);
        RegisterTask.fetch(record);
    }
}
