/*
 * A Runnable that shows a non-cancelable no-network dialog on the video view. Cancel goes to
 * DownloadModeDialogListener and Retry goes to DialogConfirmListener; both are given this task so
 * they can reach videoView.
 */
package unnamed;

import android.app.AlertDialog;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;
import com.jaltanex.govnews_2_1.R;

public class VideoNoNetworkDialogTask implements Runnable
{
    public final ISDVideoMasterView videoView;

    public VideoNoNetworkDialogTask(ISDVideoMasterView videoView)
    {
        this.videoView = videoView;
    }

    public void run()
    {
        // Any exception from building or showing the dialog is swallowed, so in that case neither
        // a dialog nor an error appears.
        try
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.videoView);
            builder.setMessage(R.string.nonetwork).setCancelable(false).setNegativeButton(android.R.string.cancel, new DownloadModeDialogListener(this)).setPositiveButton(R.string.retry, new DialogConfirmListener(this)).create().show();
        }
        catch (Exception e) {}
    }
}
