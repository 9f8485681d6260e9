/*
 * Runnable that closes the ISDHomeMasterView's progress dialog and then shows an alert with the
 * download-failure message. Its OK button has no listener, so tapping it only closes the alert.
 */
package unnamed;

import android.app.AlertDialog;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.R;

public class DownloadFailTask implements Runnable
{
    public DownloadFailTask(ISDHomeMasterView view)
    {
        this.view = view;
    }

    @Override
    public void run()
    {
        ISDHomeMasterView.getProgressDialog(view).dismiss();
        (new AlertDialog.Builder(view)).setMessage(R.string.download_fail).setPositiveButton(android.R.string.ok, null).create().show();
    }

    public final ISDHomeMasterView view;
}
