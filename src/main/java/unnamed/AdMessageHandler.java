/*
 * Moves the display of an ad view's downloaded image onto the main thread. The handler is built on
 * the main looper for either kind of banner. Each message shows the bitmap the view already holds
 * and reports the outcome to that view's load listener.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.seltevex.advertisement.AdBanner;
import com.seltevex.advertisement.FullScreenAdBanner;

/**
 * Shows an ad view's downloaded image on the UI thread (what 1) and tells its load listener; what 2
 * (refused) and 0 (bad answer) report a failed load.
 */
public class AdMessageHandler extends Handler {
    public final View view;
    public final AdBanner banner;
    public final FullScreenAdBanner fullScreenBanner;

    public AdMessageHandler(AdBanner banner) {
        super(Looper.getMainLooper());
        // The banner is also kept as a plain View, which is what the listener receives for either
        // kind.
        this.view = banner;
        this.banner = banner;
        this.fullScreenBanner = null;
    }

    public AdMessageHandler(FullScreenAdBanner banner) {
        super(Looper.getMainLooper());
        this.view = banner;
        // Only one of banner and fullScreenBanner is set, and handleMessage chooses its fields by
        // testing banner.
        this.banner = null;
        this.fullScreenBanner = banner;
    }

    @Override
    public void handleMessage(Message msg) {
        ImageView image = banner != null ? banner.adImage : fullScreenBanner.bannerImage;
        // The bitmap is read from the view when the message arrives, not carried in the message.
        Bitmap bitmap = banner != null ? banner.adBitmap : fullScreenBanner.bannerBitmap;
        AdLoadListener listener = banner != null ? banner.callback : fullScreenBanner.adCallback;
        if (msg.what == 1) {
            image.setImageBitmap(bitmap);
            image.setVisibility(View.VISIBLE);
        }
        // With no listener, only the image update on success takes place.
        if (listener == null) {
            return;
        }
        if (msg.what == 1) {
            listener.didFinishLoadAdImage(view);
        } else {
            listener.didFailLoadAdImage(view);
        }
    }
}
