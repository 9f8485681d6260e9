/*
 * Runnable that makes the given view visible when it runs.
 */
package unnamed;

import android.view.View;

import com.seltevex.advertisement.FullScreenAdBanner;

public class BannerShowTask implements Runnable {

	public final View banner;

	public BannerShowTask(View banner) {
		this.banner=banner;
	}

	@Override
	public void run() {
		banner.setVisibility(View.VISIBLE);
	}
}
