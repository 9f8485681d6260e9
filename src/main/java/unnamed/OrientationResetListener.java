/*
 * Handles an alert button, whichever was pressed, by reading the view's tablet string resource and
 * resetting the requested orientation when it equals "1".
 */
package unnamed;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;

import com.jaltanex.govnews_2_1.R;

public class OrientationResetListener
  implements DialogInterface.OnClickListener
{
  public final DownloadFinishRunnable owner;

  public OrientationResetListener(DownloadFinishRunnable runnable)
  {
    this.owner = runnable;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    // Tablets get their orientation unlocked again
    if (this.owner.view.getString(R.string.tablet).equals("1"))
      this.owner.view.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }
}
