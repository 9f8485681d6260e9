/*
 * When run, sets the held view to GONE, so it is hidden and takes no layout space.
 */
package unnamed;

import android.view.View;

import com.seltevex.advertisement.FullScreenAdBanner;

public class AdHideRunnable implements Runnable {
    public final View banner;

    public AdHideRunnable(View banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        this.banner.setVisibility(View.GONE);
    }
}
