/*
 * Dismisses the home view's progress dialog, then shows a download-finished alert whose OK button
 * is handled by OrientationResetListener through this runnable.
 */
package unnamed;

import android.app.AlertDialog;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.R;

public class DownloadFinishRunnable implements Runnable {
    public final ISDHomeMasterView view;

    public DownloadFinishRunnable(ISDHomeMasterView homeView) {
        this.view = homeView;
    }

    @Override
    public void run() {
        ISDHomeMasterView.getProgressDialog(this.view).dismiss();
        new AlertDialog.Builder(this.view).setMessage(R.string.donwload_finish).setPositiveButton(
                 android.R.string.ok, new OrientationResetListener(this)).create().show();
    }
}
