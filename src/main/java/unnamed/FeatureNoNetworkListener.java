package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jaltanex.govnews_2_1.ISDFeatureMasterView;
import com.jaltanex.govnews_2_1.R;

/**
 * Buttons of the feature tab's no-network dialog. Retry reloads the feed; cancel offers the
 * offline copy (DownloadFeatureListener) when a download was made before ("dltime" > 0), as
 * DownloadModeDialogListener does for the video tab.
 */
public class FeatureNoNetworkListener implements DialogInterface.OnClickListener {
    public final FeatureNoNetworkDialogTask task;

    public FeatureNoNetworkListener(FeatureNoNetworkDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ISDFeatureMasterView.getRefreshLayout(task.view).setRefreshing(true);
            task.view.onRefresh();
        } else if (task.view.getSharedPreferences("preferences_key", Context.MODE_PRIVATE).getLong("dltime", 0L) > 0L) {
            new AlertDialog.Builder(task.view).setMessage(R.string.downloadmode).setCancelable(false).setPositiveButton(android.R.string.ok, new DownloadFeatureListener(this)).create().show();
        }
    }
}
