package unnamed;

import android.view.View;

import com.seltevex.advertisement.FullScreenAdBanner;

/**
 * Close button of the full-screen ad: stops its display timer and hides it.
 */
public class CloseButtonListener implements View.OnClickListener {
    public final FullScreenAdBanner banner;

    public CloseButtonListener(FullScreenAdBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onClick(View view) {
        banner.displayTimer.cancel();
        new AdHideRunnable(banner).run();
    }
}
