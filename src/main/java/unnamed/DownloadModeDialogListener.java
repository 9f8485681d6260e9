/*
 * Handles the Cancel button of the no-network dialog. A second, non-cancelable download-mode
 * dialog appears only if a positive "dltime" value is stored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jaltanex.govnews_2_1.R;

public class DownloadModeDialogListener implements DialogInterface.OnClickListener
{
    public final VideoNoNetworkDialogTask owner;

    public DownloadModeDialogListener(VideoNoNetworkDialogTask owner)
    {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // A missing key reads as 0, so no second dialog appears.
        long downloadTime = this.owner.videoView.getSharedPreferences("preferences_key", Context.MODE_PRIVATE).getLong("dltime", 0L);
        if (downloadTime > 0L) {
            (new AlertDialog.Builder(this.owner.videoView)).setMessage(R.string.downloadmode).setCancelable(false).setPositiveButton(android.R.string.ok, new VideoDownloadListener(this)).create().show();
        }
    }
}
