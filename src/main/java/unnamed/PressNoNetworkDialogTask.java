/*
 * Shows a non-cancelable no-network dialog on the press view with cancel and retry buttons, each
 * wired to a listener holding this task. Any exception while building or showing the dialog is
 * discarded, so running the task never throws.
 */
package unnamed;

import android.app.AlertDialog;

import com.jaltanex.govnews_2_1.ISDPressMasterView;
import com.jaltanex.govnews_2_1.R;

public class PressNoNetworkDialogTask implements Runnable {

    public final ISDPressMasterView view;

    public PressNoNetworkDialogTask(ISDPressMasterView view) {
        this.view = view;
    }

    @Override
    public void run() {
        try {
            new AlertDialog.Builder(view).setMessage(R.string.nonetwork).setCancelable(false).setNegativeButton(android.R.string.cancel, new DownloadModeClickListener(this)).setPositiveButton(R.string.retry, new RetryListener(this)).create().show();
        } catch (Exception e) {
        }
    }
}
