/*
 * Closes the ad image screen when it is clicked. It first logs how long the screen stayed open, as
 * a log call of type 3 that carries the encoded image URL. It then returns the ad image id as an
 * OK result and finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.seltevex.advertisement.AdImageView;

import java.net.URLEncoder;

public class AdImageCloseListener
  implements View.OnClickListener
{
  public final AdImageView adImageView;

  @Override
  public void onClick(View view)
  {
    // Times are whole seconds: start 1000 and end 1012 give a stay_time of 12.
    this.adImageView.endTime = (System.currentTimeMillis() / 1000L);
    long stayTime = this.adImageView.endTime - this.adImageView.startTime;
    // Order must match the six %s slots of AdConfig.loggingUrl, biid first and action_para last.
    Object[] args = new Object[6];
    args[0] = AdImageView.getAdId(this.adImageView);
    args[1] = stayTime;
    args[2] = AdImageView.getDeviceId(this.adImageView);
    args[3] = AdConfig.getAppVersionName();
    args[4] = 3;
    // The image URL is encoded so that it fits as a single query value in the last slot.
    args[5] = URLEncoder.encode(AdImageView.getImageUrl(this.adImageView));
    String logUrl = String.format(AdConfig.loggingUrl, args);
    LogRecord record = new LogRecord();
    record.url = logUrl;
    // The log call is sent on its own thread with no listener, so closing does not wait for it or
    // learn whether it worked.
    AdRequester.instance.send(record, null);
    Intent intent = new Intent();
    intent.putExtra(AdConfig.adImageIdKey, AdImageView.getAdImageId(this.adImageView));
    (this.adImageView.getParent() == null ? this.adImageView : this.adImageView.getParent()).setResult(Activity.RESULT_OK, intent);
    this.adImageView.finish();
  }

  public AdImageCloseListener(AdImageView adImageView)
  {
    this.adImageView = adImageView;
  }
}
