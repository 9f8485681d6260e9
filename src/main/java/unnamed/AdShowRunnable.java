/*
 * When run, passes the ad request's display time to FullScreenAdBanner.applyDisplayTime for the
 * banner held by the owning response callback.
 */
package unnamed;

import com.seltevex.advertisement.FullScreenAdBanner;

public class AdShowRunnable implements Runnable {
    public final FullScreenAdResponseCallback owner;
    public final AdRequest ad;

    public AdShowRunnable(FullScreenAdResponseCallback owner, AdRequest ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void run() {
        FullScreenAdBanner.applyDisplayTime(owner.banner, this.ad.displayTime);
    }
}
