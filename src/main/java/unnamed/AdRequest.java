package unnamed;

import android.app.Activity;

/**
 * Ad request packet: the URL of a banner request or log call, the activity that asked and the display time.
 */
public class AdRequest extends ResponseData {
    public Activity activity;
    public int displayTime;
}
