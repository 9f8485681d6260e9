package unnamed;

import com.seltevex.advertisement.FullScreenAdBanner;

public class AdShowRunnable implements Runnable {
    public final AdOwner owner;
    public final AdBanner2 ad;

    public AdShowRunnable(AdOwner owner, AdBanner2 adBanner2) {
        this.owner = owner;
        this.ad = adBanner2;
    }

    @Override
    public void run() {
        // Passes the ad's display time to the owner's banner when run.
        FullScreenAdBanner.applyDisplayTime(owner.banner, this.ad.displayTime);
    }
}
