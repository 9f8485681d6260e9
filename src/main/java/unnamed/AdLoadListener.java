/*
 * Callbacks for a loaded banner and for success or failure of an ad image load.
 */
package unnamed;

import android.view.View;

import com.seltevex.advertisement.AdBanner;

public abstract interface AdLoadListener
{
  public abstract void onAdBannerLoaded(AdBanner banner);

  public abstract void didFinishLoadAdImage(View view);

  public abstract void didFailLoadAdImage(View view);
}
