package unnamed;

import com.seltevex.advertisement.FullScreenAdBanner;

public class AdShowRunnable implements Runnable {
    public final AdOwner owner;
    public final AdRequest ad;

    public AdShowRunnable(AdOwner owner, AdRequest ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void run() {
        // Passes the ad's display time to the owner's banner when run.
        FullScreenAdBanner.applyDisplayTime(owner.banner, this.ad.displayTime);
    }
}
