package unnamed;

import android.view.View;

import com.seltevex.advertisement.FullScreenAdBanner;

public class BannerShowTask implements Runnable {

	public final FullScreenAdBanner banner;

	public BannerShowTask(FullScreenAdBanner banner) {
		this.banner=banner;
	}

	@Override
	public void run() {
		banner.setVisibility(View.VISIBLE);
	}
}
